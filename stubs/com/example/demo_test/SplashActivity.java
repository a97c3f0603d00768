package com.example.demo_test;

import android.app.Activity;

/** Stand-in for the publisher SDK's splash screen (channel 138): a bare Activity. */
public class SplashActivity extends Activity {
}
