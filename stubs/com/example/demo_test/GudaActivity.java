package com.example.demo_test;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the publisher's (Guda) SDK: billing answers unpaid, and the other calls only log
 * a line naming themselves.
 */
public class GudaActivity {
    private static final String TAG = "GudaActivity";
    private static final GudaActivity instance = new GudaActivity();
    private static int payResult = 1;

    public static boolean isMigu = false;
    public static String Level_num;

    public interface Callback {
        void excute(int result);
    }

    public static GudaActivity getInstance() {
        return instance;
    }

    /** For tests only: makes EgamePay answer paid (0) or, again, unpaid. */
    public static void setPaidForTest(boolean paid) {
        payResult = paid ? 0 : 1;
    }

    /** No billing here: the result is unpaid (non-zero) unless a test set it. */
    public void EgamePay(int price, Callback callback) {
        Log.i(TAG, "EgamePay " + price);
        callback.excute(payResult);
    }

    public static void MiguActivity(Activity activity) {
        Log.i(TAG, "MiguActivity " + activity.getClass().getSimpleName());
    }

    public static void ThirdPartyAppInit(Context context) {
        Log.i(TAG, "ThirdPartyAppInit " + context.getPackageName());
    }

    public static void GudaB() {
        Log.i(TAG, "GudaB");
    }

    public static void Umeng(String event) {
        Log.i(TAG, "Umeng " + event);
    }
}
