package com.evrinex.autocadws.platform.app;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;

/**
 * Base of the platform's settings screens: a preference screen that becomes NAndroidAppManager's
 * current activity and shows getActionBarTitle as its title.
 */
public class PreferencesActivityWithActionBar extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NAndroidAppManager.getInstance().setCurrentActivity(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		String title = getActionBarTitle();
		if (title != null) {
			setTitle(title);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		NAndroidAppManager.getInstance().setCurrentActivity(this);
	}

	protected String getActionBarTitle() {
		return null;
	}
}
