/*
 * Shows a help web page with the action bar visible and a menu entry that opens the full tutorial.
 * Page loading comes from WebActivity; this class only sets the title and swaps in its own action
 * bar strategy. That strategy's item handler starts TutorialActivity with "shortTutorial" set to
 * false and reports the item as handled, and it returns false for any other item.
 */
package com.evrinex.autocadws.platform.app.web;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.tutorial.view.activities.TutorialActivity;
import com.evrinex.autocadws.platform.wsdk.AcActionBarStrategy;

public class HelpWebActivity extends WebActivity {

	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		super.doOnCreate(savedInstanceState);
		
		setTitle(R.string.HelpPageActionBarTitle);
	}

	@Override
	protected boolean shouldShowActionBarInWebActivity() {
		// Overrides the base default of false so that doOnCreate in WebActivity leaves the action
		// bar shown.
		return true;
	}
	
	@Override
	protected AcActionBarStrategy createDefaultActionBarStrategy() {
		return new AcActionBarStrategy() {

			@Override
			public boolean shouldShowHomeButton() {
				return true;
			}

			@Override
			public void setActivity(ActionBarActivity actionBarActivity) {}
			
			@Override
			public boolean onCreateOptionsMenu(Menu menu) { return true; }

			@Override
			public boolean onPrepareOptionsMenu(Menu menu) { return true; }

			@Override
			public int activityMenuResource() { return R.menu.help_menu;}

			@Override
			public boolean onOptionsItemSelected(MenuItem item) {
				boolean			overridden_operation = false;
				
				if (item.getItemId() == R.id.help_show_tutorial) {
					Intent intent = new Intent(HelpWebActivity.this, TutorialActivity.class);
					intent.putExtra("shortTutorial", false);
					HelpWebActivity.this.startActivity(intent);
					overridden_operation = true;
				}
				
				return overridden_operation;
			}
		};
	}	

}
