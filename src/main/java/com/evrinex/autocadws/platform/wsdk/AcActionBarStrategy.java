/*
 * Per-activity action bar behaviour, kept as an AcStrategy. It mirrors the options-menu callbacks
 * and supplies a menu resource and the home-button choice.
 */
package com.evrinex.autocadws.platform.wsdk;

import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;

public interface AcActionBarStrategy extends AcStrategy {
	boolean onCreateOptionsMenu(Menu menu);

	boolean onOptionsItemSelected(MenuItem item);

	boolean onPrepareOptionsMenu(Menu menu);

	boolean shouldShowHomeButton();

	void setActivity(ActionBarActivity activity);

	int activityMenuResource();
}
