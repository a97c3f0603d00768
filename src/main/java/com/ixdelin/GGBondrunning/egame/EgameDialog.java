/*
 * Shows a confirmation dialog for an in-game purchase on the UI thread, giving the item name and
 * the yuan price looked up from a price code. Confirming hands the same code to
 * GudaActivity.EgamePay. Its callback then reports the result through AppActivity's static
 * paySuccess or payFaild, getSetbuyinfo, optional tongJi and showToast. Cancelling reports failure
 * without starting a payment. Three small static hooks log a result and forward it to AppActivity.
 */
package com.ixdelin.GGBondrunning.egame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.demo_test.GudaActivity;

import java.util.HashMap;
import java.util.Map;

public class EgameDialog {
    /**
     * Maps the integer price code passed to EgameADM to the yuan amount shown in the dialog title,
     * for example 600 to "6". A code that is not in the map is concatenated as the text "null".
     */
    private static Map<Integer, String> giftPrices = new HashMap<Integer, String>() {
        {
            put(1, "0.1");
            put(9, "0.1");
            put(2901, "29");
            put(2001, "20");
            put(1001, "10");
            put(2900, "29");
            put(201, "2");
            put(1002, "10");
            put(2000, "20");
            put(600, "6");
            put(1000, "10");// 10
            put(1500, "15");// 15
            put(200, "2");
            put(2003, "20");
            put(601, "6");
            put(2002, "20");
            put(1200, "12");
            put(100, "1");
            put(203, "2");
            put(500, "5");
            put(1003, "10");
        }
    };

    /**
     * price serves two roles: it is the lookup key into giftPrices for the displayed amount, and
     * it is the code sent to EgamePay.
     */
    public static void EgameADM(final Activity activity, final String payName, final int price) {
        // The dialog is built and shown inside runOnUiThread, so callers may invoke this method
        // from a non-UI thread.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    TextView txt = new TextView(activity);
                    txt.setText("");

                    LinearLayout phone_LayoutAccount = new LinearLayout(activity);
                    LinearLayout.LayoutParams layoutAccount = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    phone_LayoutAccount.setGravity(Gravity.CENTER_HORIZONTAL);
                    layoutAccount.setMargins(10, 10, 10, 10);
                    phone_LayoutAccount.setLayoutParams(layoutAccount);
                    phone_LayoutAccount.addView(txt);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setView(phone_LayoutAccount);
                    builder.setTitle("尊敬的玩家，您即将购买" + payName
                            + "道具，资费" + giftPrices.get(price) + "元（不含通讯费）");
                    // With cancel disabled, the back key cannot dismiss the dialog, so the user
                    // must press one of the two buttons, and each button reports an outcome.
                    builder.setCancelable(false);
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A callback result of 0 counts as success. Any other
                                            // value follows the failure path.
                                            GudaActivity.getInstance().EgamePay(price, new GudaActivity.Callback() {
                                                @Override
                                                public void excute(int result) {
                                                    if (result == 0) { // 支付成功
                                                        AppActivity.paySuccess();
                                                        // getSetbuyinfo(0) is called on success, on failure
                                                        // and on cancel alike.
                                                        AppActivity.getSetbuyinfo(0);
                                                        // tongJi is reported only when AppActivity.j1 is 1,
                                                        // with code 20 for success and 30 for failure.
                                                        if (AppActivity.j1 == 1) {
                                                            AppActivity.tongJi(20);
                                                        }
                                                        AppActivity.showToast("道具下发成功");
                                                    }else {
                                                        AppActivity.payFaild();
                                                        AppActivity.getSetbuyinfo(0);
                                                        if (AppActivity.j1 == 1) {
                                                            AppActivity.tongJi(30);
                                                        }
                                                        AppActivity.showToast("道具下发失败");
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                    // Cancelling reports the same payFaild as a failed payment, but shows no toast
                    // and sends no tongJi code.
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    AppActivity.payFaild();
                                    AppActivity.getSetbuyinfo(0);
                                }
                            });
                    builder.show();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

    }


    public static void success() {

        Log.e("paylog", "success");
        AppActivity.paySuccess();
    }



    /**
     * fail and cancel both end in payFaild, so AppActivity cannot tell them apart. Only the log
     * text differs.
     */
    public static void fail() {
        Log.e("paylog", "fail");
        AppActivity.payFaild();
    }

    public static void cancel() {
        Log.e("paylog", "cancel");
        AppActivity.payFaild();
    }
}
