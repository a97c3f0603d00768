package com.ixdelin.GGBondrunning.egame;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * The game's activity. The native game (libgugame161) runs in it and reaches Java through the
 * static members below.
 */
public class AppActivity extends Activity {
    public static Activity context;
    public static int phoneType;
    public static String ChannelID;
    /** The game's switch for the pay statistics; only the game sets it. */
    public static int j1 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        phoneType = TelephoneUtils.getProvidersType(this);
        // Same derivation as StartActivity: "1000138" becomes "138".
        ChannelID = TelephoneUtils.getChannelID(this, "channelId") + "";
        ChannelID = ChannelID.substring(4);
    }

    // Implemented by the native game.
    public static native void paySuccess();

    public static native void payFaild();

    public static native void getSetbuyinfo(int state);

    public static native void tongJi(int type);

    public static native void startPlayVideo();

    public static void showToast(final String text) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
