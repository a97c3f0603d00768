/*
 * Splash screen that fades the logo image in from fully transparent to opaque over 2500 ms. When
 * the fade ends it opens AppActivity with no transition animation, then closes itself from a
 * background thread about two seconds later.
 */
package com.ixdelin.GGBondrunning.egame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.ixdelin.GGBondrunning.qq.R;

public class LoadActivity extends Activity {
    AlphaAnimation enterAnim;
    ImageView img_logo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // Alpha runs from 0.0 (invisible) to 1.0 (opaque), so the logo starts hidden and becomes
        // fully visible.
        enterAnim =new AlphaAnimation(0.0f, 1.0f); // 渐变
        // 淡变不同于旋转和闪烁，属于渐变透明度的一种
        enterAnim.setDuration(2500);
        img_logo= findViewById(R.id.img_load);
        img_logo.setAnimation(enterAnim);
        // The listener is attached after setAnimation, but before the animation starts running
        // when the view is first drawn, so onAnimationEnd still fires.
        enterAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                Intent intent=new Intent(LoadActivity.this,AppActivity.class);
                startActivity(intent);
                // Passing 0 for both arguments turns off the enter and exit animations, so
                // AppActivity replaces the splash at once.
                overridePendingTransition(0, 0);
                // Sleeping two seconds before finish keeps this activity in the back stack while
                // AppActivity comes up. An interrupted sleep is printed, and finish still runs.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                }).start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

}
