/*
 * Stores the "referrer" extra of the received broadcast in the default shared preferences, under
 * the key from the install-referrer string resource, so that later code can read it.
 */
package com.evrinex.autocadws.legacy.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.evrinex.autocadws.R;

public class CadReferrerReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		String referrer = extras.getString("referrer");
		// Save the install referrer to shared preferences.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.pref_install_referrer), referrer).apply();
	}
}
