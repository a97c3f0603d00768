package com.ixdelin.GGBondrunning.egame;

import android.content.Context;

import com.example.demo_test.GudaActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.util.reflector.Reflector.reflector;

/** Jobs 8 to 13: the statistics bridge that the native game calls. */
@RunWith(RobolectricTestRunner.class)
public class UmengTest {
    private static final String REPORT = "POST application/x-www-form-urlencoded ";
    /**
     * Event codes passed to umeng_Event_Statistical, as these tests use them.
     */
    private static final int FAILD = 4, SUCCESS = 5, PAUSE = 6, SHOP = 13;
    private DataServer server;

    @Before
    public void setUp() throws Exception {
        server = new DataServer();
        // AppActivity's onCreate fills the statics that umeng reads, so it must run before any
        // umeng call.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What the SDK stand-in was asked, one entry a call. */
    private static List<String> sdkCalls() {
        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GudaActivity")) {
            // The ThirdPartyAppInit line comes from app start-up, not from umeng, so it is left
            // out.
            if (!item.msg.startsWith("ThirdPartyAppInit")) {
                calls.add(item.msg);
            }
        }
        return calls;
    }

    @Test
    public void levelStartIsKeptAndReported() throws Exception {
        // For (3, 5), level 5 is kept as an int and as a string and copied to
        // GudaActivity.Level_num. The call reports "type=2&passID=5" and makes no SDK call.
        umeng.umeng_Level_Statistical(3, 5);
        assertEquals(5, umeng.level);
        assertEquals("5", umeng.level_num);
        assertEquals("5", GudaActivity.Level_num);
        assertEquals(REPORT + "type=2&passID=5", server.next(5000));
        assertTrue(sdkCalls().isEmpty());
    }

    @Test
    public void levelResultsAndShopAreReported() throws Exception {
        umeng.umeng_Level_Statistical(3, 5);
        // Drains the level-start report so the next poll sees only the shop report.
        server.next(5000);
        umeng.umeng_Event_Statistical(SHOP);
        // The shop report names the gift pack "商城_" followed by the current level, here 5.
        assertEquals(REPORT + "type=3&giftPack=商城_5&operation=1", server.next(5000));
        umeng.umeng_Event_Statistical(SUCCESS);
        // SUCCESS at level 5 reports passResult=1 and calls GudaB once.
        assertEquals(REPORT + "type=4&passID=5&passResult=1", server.next(5000));
        assertEquals("[GudaB]", sdkCalls().toString());
        umeng.umeng_Event_Statistical(FAILD);
        // The expected FAILD report carries passID=0 and passResult=2.
        assertEquals(REPORT + "type=4&passID=0&passResult=2", server.next(5000));
        umeng.umeng_Event_Statistical(0);
        // An unknown event code sends nothing within 300 ms.
        assertNull(server.next(300));
    }

    @Test
    public void adRulesByLevel() throws Exception {
        // Ad rules: at level 2 a pause calls nothing but a success calls GudaB. At level 3 a pause
        // calls GudaB. At level 1 a success adds nothing.
        umeng.umeng_Level_Statistical(3, 2);
        umeng.umeng_Event_Statistical(PAUSE);
        assertTrue(sdkCalls().isEmpty());
        umeng.umeng_Event_Statistical(SUCCESS);
        assertEquals("[GudaB]", sdkCalls().toString());
        umeng.umeng_Level_Statistical(3, 3);
        umeng.umeng_Event_Statistical(PAUSE);
        assertEquals("[GudaB, GudaB]", sdkCalls().toString());
        umeng.umeng_Level_Statistical(3, 1);
        umeng.umeng_Event_Statistical(SUCCESS);
        assertEquals(2, sdkCalls().size());
    }

    @Test
    public void channels138And139TellTheSdk() {
        for (String channel : new String[] {"138", "139"}) {
            // For channels 138 and 139, a level start logs "Umeng Start" and a success logs "Umeng
            // Finish", in that order.
            AppActivity.ChannelID = channel;
            umeng.umeng_Level_Statistical(3, 1);
            umeng.umeng_Event_Statistical(SUCCESS);
        }
        assertEquals("[Umeng Start, Umeng Finish, Umeng Start, Umeng Finish]", sdkCalls().toString());
    }

    @Test
    public void virtualGoodsGoOutByShortNameAndCount() {
        // Goods index 16 keeps the short name "Revive" and sends Umeng event "purchase_2" with the
        // quantity 3 and that type.
        umeng.umeng_VirtualGoods_Statistical(16, 3);
        assertEquals("Revive", umeng.Virtual_goods);
        assertEquals("purchase_2 {quantity=3, type=Revive}", ShadowMobclickAgent.lastEvent);
    }

    @Test
    public void propsGoOutByFullName() {
        // Props are kept by full name, so index 0 gives "Props_Shield".
        umeng.umeng_Props_Statistical(0, 2);
        assertEquals("Props_Shield", umeng.Consume_goods);
    }

    @Test
    public void realSpendKeepsAmountAndSourceByProvider() {
        // Expected source for each UMphoneType: 0 gives 7, 1 gives 5, 2 gives 6 and 3 gives 7. The
        // amount, 600, is kept in Real_pay every time.
        int[] sources = {7, 5, 6, 7};
        for (int type = 0; type <= 3; type++) {
            umeng.UMphoneType = type;
            umeng.umeng_Real_Statistical(0, 600);
            assertEquals(600, umeng.Real_pay);
            assertEquals(sources[type], umeng.source);
        }
    }

    @Test
    public void virtualSpendPrintsAndChecksTheIndex() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            // Index 1 works and index 2 throws. Both calls print first, which shows that the print
            // happens before the array lookup.
            umeng.umeng_Virtual_Statistical(1, 10);
            umeng.umeng_Virtual_Statistical(2, 10);
            fail("index 2 is out of range");
        } catch (ArrayIndexOutOfBoundsException expected) {
        } finally {
            // Restores the real stdout in finally so later output is not captured.
            System.setOut(out);
        }
        assertEquals("YM_Virtual_Statistical\nYM_Virtual_Statistical\n", printed.toString());
    }

    /** Keeps the last event that the app sends to Umeng with a map, then hands it on to Umeng. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * Static, so its value stays between tests, and tests read it right after the call they
         * make.
         */
        static String lastEvent;

        @Implementation
        protected static void onEvent(Context context, String event, Map<String, String> map) {
            lastEvent = event + " " + map;
            // The @Direct reflector call runs the real MobclickAgent.onEvent, so recording the
            // event does not replace Umeng's own behaviour.
            reflector(Umeng.class).onEvent(context, event, map);
        }

        @ForType(MobclickAgent.class)
        interface Umeng {
            @Static
            @Direct
            void onEvent(Context context, String event, Map<String, String> map);
        }
    }
}
