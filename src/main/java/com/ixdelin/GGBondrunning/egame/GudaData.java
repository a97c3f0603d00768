package com.ixdelin.GGBondrunning.egame;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Reports the game's data to the publisher's (Guda) data server at the meta-data "gudaDataUrl".
 */
public class GudaData {
    /** Set by appStart; nothing is sent while it is null. */
    static Context mContext;

    public static void appStart(Context context) {
        mContext = context.getApplicationContext();
        GuddAgent("type", "1");
    }

    /**
     * Sends the pairs (key, value, key, value, ...) as one form POST on a background thread. A
     * failure is only printed.
     */
    public static void GuddAgent(final String... keysAndValues) {
        if (mContext == null) {
            return;
        }
        final String url = TelephoneUtils.getChannelID(mContext, "gudaDataUrl");
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    StringBuilder body = new StringBuilder();
                    for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                        if (body.length() > 0) {
                            body.append('&');
                        }
                        body.append(URLEncoder.encode(keysAndValues[i], "UTF-8")).append('=')
                                .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = connection.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (Exception e) {
                    System.err.println("GudaData: report failed: " + e);
                }
            }
        }).start();
    }
}
