package com.ixdelin.GGBondrunning.egame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.demo_test.GudaActivity;
import com.ixdelin.GGBondrunning.qq.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5 to 7: purchase confirmation, payment outcome and the waiting dialog. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private AppActivity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Turns on the game's pay-statistics switch, which the game alone sets in the app.
        AppActivity.j1 = 1;
    }

    @After
    public void tearDown() {
        // Restores the unpaid answer so a paid result from one test cannot leak into the next.
        GudaActivity.setPaidForTest(false);
        AppActivity.j1 = 0;
    }

    private AlertDialog confirm(int price) {
        // Shows the confirmation for the item "钻石". A price of 600 shows as "6元" in the title.
        EgameDialog.EgameADM(game, "钻石", price);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Presses a button of the dialog and lets the main thread run what it posted. */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The click posts work to the main looper, and idling runs it so the toast exists before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String paylog() {
        StringBuilder calls = new StringBuilder();
        // EgameDialog's outcome callbacks log to "paylog", and each message is joined with a
        // trailing space, for example "success fail cancel ".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("paylog")) {
            calls.append(item.msg).append(' ');
        }
        return calls.toString();
    }

    @Test
    public void confirmedPurchaseIsPaidOnlyWhenBillingSaysSo() {
        AlertDialog dialog = confirm(600);
        assertEquals("尊敬的玩家，您即将购买钻石道具，资费6元（不含通讯费）", shadowOf(dialog).getTitle().toString());
        // The dialog is not cancelable, so the back key cannot dismiss it without a choice.
        assertFalse(shadowOf(dialog).isCancelable());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals("道具下发失败", ShadowToast.getTextOfLatestToast());

        GudaActivity.setPaidForTest(true);
        press(confirm(100), DialogInterface.BUTTON_POSITIVE);
        assertEquals("道具下发成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelPaysNothingAndShowsNoToast() {
        AlertDialog dialog = confirm(600);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // Cancel neither calls EgamePay (no log line starting "EgamePay") nor shows any toast.
        assertNull(ShadowToast.getLatestToast());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GudaActivity")) {
            assertFalse(item.msg.startsWith("EgamePay"));
        }
    }

    @Test
    public void priceMissingFromTheTableShowsNull() {
        // 300 has no entry in EgameDialog's price table, so the title reads "null元".
        assertEquals("尊敬的玩家，您即将购买钻石道具，资费null元（不含通讯费）",
                shadowOf(confirm(300)).getTitle().toString());
    }

    @Test
    public void paymentOutcomesReachTheGame() {
        EgameDialog.success();
        EgameDialog.fail();
        EgameDialog.cancel();
        // Each outcome reaches the game in call order, which shows up as one paylog entry per
        // call.
        assertEquals("success fail cancel ", paylog());
    }

    @Test
    public void waitingDialogIsASquareThatOnlyItsOwnerCloses() {
        MyProgressDialog dialog = new MyProgressDialog(game);
        dialog.show();
        DisplayMetrics dm = MyProgressDialog.getDisplayMetrics(game);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width and height both equal the shorter screen side, so a 480x800 screen gives a 480x480
        // window.
        assertEquals(Math.min(dm.widthPixels, dm.heightPixels), lp.width);
        assertEquals(lp.width, lp.height);

        // The content frame's first child is the layout root. Its first child is a column holding
        // the progress bar and then the text.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.dialog_cm, shadowOf(root.getBackground()).getCreatedFromResId());
        ViewGroup column = (ViewGroup) root.getChildAt(0);
        assertTrue(column.getChildAt(0) instanceof ProgressBar);
        assertEquals("处理中，请稍等", ((TextView) column.getChildAt(1)).getText().toString());

        // Neither the back key nor a touch outside closes the dialog, so only code holding it can
        // dismiss it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
    }
}
