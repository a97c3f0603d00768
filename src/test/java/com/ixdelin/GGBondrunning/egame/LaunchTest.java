/*
 * Robolectric tests for start-up, carrier detection, the launcher's routing, the splash and the
 * game screen. Each test gets a fresh DataServer so GudaData's reports can be read back. The
 * static Migu flags are reset before each test so it starts from false. Routing is checked by
 * reading the intent an activity started, without running the next screen.
 */
package com.ixdelin.GGBondrunning.egame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.example.demo_test.GudaActivity;
import com.example.demo_test.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 to 4: start-up, launch routing, splash and the game screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private CmgameApplication app;
    private DataServer server;

    @Before
    public void setUp() throws Exception {
        // The test application is the manifest's CmgameApplication, so tests can call its onCreate
        // again with different SIM and meta-data settings.
        app = (CmgameApplication) RuntimeEnvironment.getApplication();
        server = new DataServer();
        StartActivity.isMigu = false;
        GudaActivity.isMigu = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void setSim(String operator) {
        // Sets the value that getSimOperator returns, which TelephoneUtils.getProvidersType then
        // reads.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
    }

    /** The screen that the activity opened, null when none. */
    private static String routeOf(Activity activity) {
        // getNextStartedActivity removes the recorded intent, and null means the activity started
        // nothing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String launch(Class<? extends StartActivity> launcher) {
        // setup() drives the activity through create, start and resume, so the routing done there
        // has already happened.
        return routeOf(Robolectric.buildActivity(launcher).setup().get());
    }

    @Test
    public void startUpOnChinaMobileLoadsBillingAndReportsTheStart() throws Exception {
        // "46000" is provider type 1, which the test expects to initialise billing and log the
        // SDK's ThirdPartyAppInit.
        setSim("46000");
        // cmInit is static, so it is cleared first to show that this onCreate set it.
        CmgameApplication.cmInit = false;
        app.onCreate();
        assertTrue(CmgameApplication.cmInit);
        assertSame(app, CmgameApplication.instance);
        assertTrue(ShadowLog.getLogsForTag("GudaActivity").get(0).msg.startsWith("ThirdPartyAppInit"));
        // The start report "type=1" comes from GudaData.appStart.
        assertEquals("POST application/x-www-form-urlencoded type=1", server.next(5000));
    }

    @Test
    public void startUpOtherProvidersAndImpOff() throws Exception {
        // "" (no SIM), "46001" (type 2) and "46003" (type 3) must each leave cmInit false, yet
        // every onCreate still posts type=1.
        for (String operator : new String[] {"", "46001", "46003"}) {
            setSim(operator);
            CmgameApplication.cmInit = false;
            app.onCreate();
            assertFalse(operator, CmgameApplication.cmInit);
            assertEquals("POST application/x-www-form-urlencoded type=1", server.next(5000));
        }
        // With "imp" false, a China Mobile SIM still sets cmInit, but appStart is expected to be
        // skipped, so mContext stays null.
        DataServer.setMetaData("imp", "false");
        GudaData.mContext = null;
        setSim("46000");
        app.onCreate();
        assertTrue(CmgameApplication.cmInit);
        assertNull(GudaData.mContext);
        // While mContext is null, GuddAgent returns before starting a thread, so no request
        // arrives within 500 ms.
        GudaData.GuddAgent("type", "2", "passID", "1");
        assertNull(server.next(500));
    }

    @Test
    public void providerTypes() {
        // Row i holds the operators expected to give type i+1.
        String[][] carriers = {
                {"46000", "46002", "46004", "46007", "46008"},
                {"46001", "46006", "46009"},
                {"46003", "46005", "46011"}};
        for (int type = 1; type <= 3; type++) {
            for (String operator : carriers[type - 1]) {
                setSim(operator);
                assertEquals(operator, type, TelephoneUtils.getProvidersType(app));
            }
        }
        setSim("310260");
        assertEquals(0, TelephoneUtils.getProvidersType(app));
    }

    @Test
    public void launcherRoutesToTheGameAndFinishes() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(AppActivity.class.getName(), routeOf(start));
        assertFalse(StartActivity.isMigu);
        // The launcher is expected to finish itself within 2.5 s after it opens the game.
        Thread.sleep(2500);
        assertTrue(start.isFinishing());
    }

    @Test
    public void channel138OpensTheSdkSplash() {
        // "1000138" loses its first four characters and becomes ChannelID "138", which routes to
        // the SDK splash.
        DataServer.setMetaData("channelId", "1000138");
        assertEquals(SplashActivity.class.getName(), launch(StartActivity.class));
    }

    /** StartActivity as built for a store whose package ends in sjzs. */
    public static class SjzsStartActivity extends StartActivity {
        @Override
        public String getPackageName() {
            // Overriding getPackageName sends meta-data lookups to the sjzs package that the test
            // installs.
            return "com.ixdelin.GGBondrunning.sjzs";
        }
    }

    @Test
    public void packageSuffixGoesToSplashBeforeChannel138ButAfterMigu() {
        // The sjzs package also carries channel "1000138", so getting LoadActivity shows that the
        // suffix check wins over channel 138.
        PackageInfo sjzs = new PackageInfo();
        sjzs.packageName = "com.ixdelin.GGBondrunning.sjzs";
        sjzs.applicationInfo = new ApplicationInfo();
        sjzs.applicationInfo.packageName = sjzs.packageName;
        sjzs.applicationInfo.metaData = new Bundle();
        sjzs.applicationInfo.metaData.putString("channelId", "1000138");
        shadowOf(app.getPackageManager()).installPackage(sjzs);
        assertEquals(LoadActivity.class.getName(), launch(SjzsStartActivity.class));

        // "46002" is type 1. With it, the launcher opens nothing and sets both Migu flags instead,
        // so the Migu route comes before the suffix route.
        setSim("46002");
        assertNull(launch(SjzsStartActivity.class));
        assertTrue(StartActivity.isMigu);
        assertTrue(GudaActivity.isMigu);
    }

    @Test
    public void splashFadesInThenOpensTheGameWithoutTransition() throws Exception {
        // LoadActivity's setup is expected to hold the thread for at least 2.5 s of fade-in before
        // it opens the game.
        long start = SystemClock.uptimeMillis();
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        assertTrue(SystemClock.uptimeMillis() - start >= 2500);
        assertEquals(AppActivity.class.getName(), routeOf(load));
        // 0 means no enter animation resource was requested for the switch to the game.
        assertEquals(0, shadowOf(load).getPendingTransitionEnterAnimationResourceId());
        // The splash stays alive right after opening the game and is expected to finish only
        // later.
        assertFalse(load.isFinishing());
        Thread.sleep(2500);
        assertTrue(load.isFinishing());
    }

    @Test
    public void gameScreenPublishesItsStateAndShowsToasts() {
        setSim("46001");
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(game, AppActivity.context);
        // "46001" gives provider type 2.
        assertEquals(2, AppActivity.phoneType);
        // ChannelID is the channelId meta-data without its first four characters, which here
        // leaves "100".
        assertEquals("100", AppActivity.ChannelID);
        AppActivity.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        AppActivity.paySuccess();
        AppActivity.getSetbuyinfo(0);
    }
}
