package com.evrinex.autocadws.platform.app.startup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Entry of the platform screens: brings the app forward and hands what it was started with (a
 * file to open, url-scheme parameters, a notification's extras) to StartupActivity.
 */
public class LaunchActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, StartupActivity.class);
		copyExtrasToIntent(intent, getIntent().getExtras());
		startActivity(intent);
		finish();
	}

	/**
	 * Copies every extra of the bundle into the intent; a null bundle copies nothing.
	 */
	public static void copyExtrasToIntent(Intent intent, Bundle extras) {
		if (extras != null) {
			intent.putExtras(extras);
		}
	}
}
