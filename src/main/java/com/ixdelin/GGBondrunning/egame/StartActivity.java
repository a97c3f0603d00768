/*
 * Launcher that decides which screen to open first, then finishes itself about two seconds later
 * on a background thread. Checks run in a fixed order, and the first match wins. Carrier type 1
 * with an app signature digest that differs from sign enters the isMigu path. Package names ending
 * in sjzs, anzhi or hisense get LoadActivity. Channel "138" gets SplashActivity, loaded by name.
 * Any other case goes straight to AppActivity.
 */
package com.ixdelin.GGBondrunning.egame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.demo_test.GudaActivity;

public class StartActivity extends Activity {
	/**
	 * Compared against the digest returned by MD5.getSign for this app.
	 */
	public static String sign ="50534304101fabd2c95c57d8203af003";
	public static boolean isMigu = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int phoneType = TelephoneUtils.getProvidersType(this);
		String signMD5 = com.example.demo_test.MD5.getSign(this);
		String packageName = getPackageName();

		String ChannelID= TelephoneUtils.getChannelID(StartActivity.this,"channelId");
		// Appending "" turns a null channel id into the text "null". substring(4) then drops the
		// first four characters, so "abcd138" becomes "138". An id shorter than four characters
		// makes substring throw.
		ChannelID=ChannelID+"";
		ChannelID=ChannelID.substring(4);

		// Both flags are set before MiguActivity is called, so code reading either isMigu sees
		// true from then on.
		if(phoneType == 1&&(!signMD5.equals(sign))){
			isMigu = true;
			GudaActivity.isMigu = true;
			GudaActivity.MiguActivity(this);
		}else if(packageName.endsWith("sjzs")||packageName.endsWith("anzhi")||packageName.endsWith("hisense")){
			Intent intent = new Intent(this, LoadActivity.class);
			startActivity(intent);
		}else if(ChannelID.equals("138")){
			try {
				// The splash class is looked up by name at run time. If it is not found, the error
				// is only printed and no activity is started in this branch.
				Class splash = Class.forName("com.example.demo_test.SplashActivity");
				Intent intent = new Intent(this, splash);
				startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}else {
			Intent intent = new Intent(this, AppActivity.class);
			startActivity(intent);
		}
		// The delay runs in every branch, so this activity finishes even when no other activity
		// was launched.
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
}
