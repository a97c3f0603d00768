/*
 * Runs a loopback HTTP server for tests and points the app's "gudaDataUrl" meta-data at it, so
 * GudaData's posts land here. Each request is stored as one line in a blocking queue, and tests
 * read that queue with next(timeout). Each instance binds its own port and rewrites the URL, so
 * tests create one in setup and stop it in teardown.
 */
package com.ixdelin.GGBondrunning.egame;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The Guda data server on loopback, which the app's meta-data is pointed at: keeps each request. */
class DataServer {
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<String>();
    private final HttpServer server;

    DataServer() throws IOException {
        // Port 0 lets the system pick a free port, and the URL reads the real port back from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The "\\A" delimiter makes next() return the whole body as one token.
                String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
                requests.add(exchange.getRequestMethod() + " "
                        + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                        + URLDecoder.decode(body, "UTF-8"));
                // A length of -1 means no response body, and the client's getResponseCode then
                // sees 200.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
        // The "/data" path is served by the "/" context, which matches every path.
        setMetaData("gudaDataUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/data");
    }

    /** The next request as "METHOD content-type decoded-body", null when none came in time. */
    String next(long millis) throws InterruptedException {
        // Returns null after the wait, and tests use that to assert that nothing was sent.
        return requests.poll(millis, TimeUnit.MILLISECONDS);
    }

    void stop() {
        server.stop(0);
    }

    static void setMetaData(String key, String value) {
        Context app = RuntimeEnvironment.getApplication();
        // Edits the meta-data bundle that Robolectric holds for the package, so later
        // getApplicationInfo lookups in TelephoneUtils.getChannelID see the new value.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(key, value);
    }
}
