package com.unicom.shield;

import android.app.Application;

/** Stand-in for China Unicom's application shield: a plain Application that adds nothing. */
public class UnicomApplicationWrapper extends Application {
}
