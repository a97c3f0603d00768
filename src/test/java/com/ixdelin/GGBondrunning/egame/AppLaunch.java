package com.ixdelin.GGBondrunning.egame;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app the way Android does (the manifest's application first, then the
 * launcher activity, then each activity that it starts) and prints each screen reached.
 * Run with: mvn -q test -Dtest=AppLaunch
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

    @Test
    public void launch() throws Exception {
        Intent next = new Intent(Intent.ACTION_MAIN).setClassName(
                "com.ixdelin.GGBondrunning.qq", StartActivity.class.getName());
        while (next != null) {
            Class<? extends Activity> screen =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            System.out.println("Screen: " + screen.getSimpleName());
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            next = shadowOf(activity).getNextStartedActivity();
        }
    }
}
