/*
 * Full-screen, non-cancelable progress dialog that builds its own view tree in code. A centered
 * vertical layout holds a spinner and a fixed black "please wait" label, set over the dialog_cm
 * drawable background. The constructor dims what lies behind the dialog and sizes the window to a
 * square based on the shorter side of the default display.
 */
package com.ixdelin.GGBondrunning.egame;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdelin.GGBondrunning.qq.R;

public class MyProgressDialog extends Dialog {
    private Context mContext;
    private WindowManager.LayoutParams lp;

    /**
     * Returns the default display's metrics, including pixel width and height.
     */
    public static DisplayMetrics getDisplayMetrics(Context aty) {
        // Fills a fresh DisplayMetrics from the default display of the WINDOW_SERVICE window
        // manager.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) aty.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public MyProgressDialog(Context context) {
        // Using a full-screen, no-title theme lets the content layout fill the whole window.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        mContext = context;
        // Centers the window, dims the content behind it to half strength and keeps the dialog
        // itself fully opaque, then writes these attributes back to the window.
        lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        this.lp.dimAmount = 0.5f;
        this.lp.alpha = 1.0f;
        this.getWindow().setAttributes(lp);
        DisplayMetrics dm = getDisplayMetrics(mContext);
        // This local lp shadows the field, although both come from getWindow().getAttributes().
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The square side is the smaller display dimension. For example, 1920x1080 gives 1080x1080
        // in landscape, and 1080x1920 also gives 1080x1080 in portrait.
        if (dm.widthPixels > dm.heightPixels)// 动态适配ProguessDialog大小
        {
            lp.width = dm.heightPixels;
            lp.height = dm.heightPixels;
        } else {
            lp.width = dm.widthPixels;
            lp.height = dm.widthPixels;
        }

        // Neither the back key nor a touch outside can close the dialog, so it stays up until code
        // calls dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        try {

            // The root RelativeLayout fills the window and carries the background drawable. The
            // LinearLayout inside it is centered with CENTER_IN_PARENT and stacks the spinner
            // above the text.
            RelativeLayout relativeLayout = new RelativeLayout(mContext);
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));

            setContentView(relativeLayout);

            relativeLayout.setBackgroundResource(R.drawable.dialog_cm);
            // Layout
            LinearLayout linearLayout = new LinearLayout(mContext);
            RelativeLayout.LayoutParams lLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            linearLayout.setLayoutParams(lLayoutParams);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);

            relativeLayout.addView(linearLayout);

            // progressBar
            ProgressBar progressBar = new ProgressBar(mContext);
            progressBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(progressBar);
            // TextView
            TextView tv = new TextView(mContext);
            RelativeLayout.LayoutParams tLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(tLayoutParams);

            tv.setText("处理中，请稍等");
            tv.setTextColor(Color.BLACK);
            // Text size 20 uses TextView's default unit, scaled pixels.
            tv.setTextSize(20);

            linearLayout.addView(tv);

        } catch (Exception ex) {
        }

    }

}
