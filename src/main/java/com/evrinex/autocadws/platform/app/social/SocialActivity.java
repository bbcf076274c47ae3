/*
 * Shows a screen of four buttons that open social web pages or the feedback form. One shared click
 * listener turns each button's tag into a SocialActionType constant and logs a "Join" event with
 * that tag. For page types it opens WebActivity with a localized title and a URL read from the app
 * manager's configuration, and for FEEDBACK it starts FeedbackActivity. The action bar strategy
 * supplies the menu resource and the home button but handles no menu items.
 */
package com.evrinex.autocadws.platform.app.social;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.ManagedWithBarActivity;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.app.social.feedback.FeedbackActivity;
import com.evrinex.autocadws.platform.app.web.WebActivity;
import com.evrinex.autocadws.platform.wsdk.AcActionBarStrategy;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SocialActivity extends ManagedWithBarActivity {

	private Button btnFirst;
	private Button btnSecond;
	private Button btnThird;
	private Button btnFourth;

	/**
	 * Which action a button triggers depends only on the tag set on it in the layout, not on the
	 * field it is stored in.
	 */
	private View.OnClickListener buttonListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Enum.valueOf needs the tag text to match a constant name exactly; for example, a tag
			// of "TWITTER" yields TWITTER. Any other text throws IllegalArgumentException, and a
			// view without a tag fails on toString().
			SocialActionType type = Enum.valueOf(SocialActionType.class, view
					.getTag().toString());

			Map<String, String> params = new HashMap<String, String>();
			// The raw tag text is logged as the Action, so the event name matches the enum
			// constant's spelling.
			params.put("Action", view.getTag().toString());
			FlurryAgent.onEvent("Join", params);

			// There is no default branch, so a type without a case only gets the analytics event
			// and opens nothing.
			switch (type) {
			case FACEBOOK:
				openPage(getString(R.string.social_facebookview_title),
						NAndroidAppManager.getInstance().getConfigurationString("facebookLink"));
				break;
			case TWITTER:
				openPage(getString(R.string.social_twitterview_title),
						NAndroidAppManager.getInstance().getConfigurationString("twitterLink"));
				break;
			case YOUTUBE:
				openPage(getString(R.string.social_youtubeview_title),
						NAndroidAppManager.getInstance().getConfigurationString("youTubeLink"));
				break;
			case SINABLOG:
				openPage(getString(R.string.social_sinablogview_title),
						NAndroidAppManager.getInstance().getConfigurationString("sinaBlogLink"));
                break;
            case MICROBLOG:
                openPage(getString(R.string.social_microblogview_title),
                		NAndroidAppManager.getInstance().getConfigurationString("microBlogLink"));
				break;
			case TODOU:
				openPage(getString(R.string.social_todouview_title),
						NAndroidAppManager.getInstance().getConfigurationString("todouLink"));
				break;
			case FEEDBACK:
				startFeedbackActivity();
                break;

			}

		}
	};

	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		super.doOnCreate(savedInstanceState);

		// This parameterless "Join" event marks that the screen was opened; the click listener
		// logs the same event name again with an Action parameter.
		FlurryAgent.onEvent("Join");

		setContentView(R.layout.social);

		// These lookups must follow setContentView, because findViewById searches the layout that
		// call inflated.
		btnFirst = (Button)findViewById(R.id.social_btnFirst);
		btnSecond = (Button)findViewById(R.id.social_btnSecond);
		btnThird = (Button)findViewById(R.id.social_btnThird);
		btnFourth = (Button)findViewById(R.id.social_btnFourth);

		btnFirst.setOnClickListener(buttonListener);
		btnSecond.setOnClickListener(buttonListener);
		btnThird.setOnClickListener(buttonListener);
		btnFourth.setOnClickListener(buttonListener);

		setTitle(R.string.main_menu_social_title);
	}

	/**
	 * WebActivity reads the title and address back under its own extra keys. The URL is passed
	 * exactly as the configuration returned it.
	 */
	protected void openPage(String title, String urlString) {
        Intent webIntent = new Intent(this, WebActivity.class);
        webIntent.putExtra(WebActivity.TITLE_EXTRA, title);
        webIntent.putExtra(WebActivity.URL_EXTRA, urlString);
        startActivity(webIntent);
    }

	protected void startFeedbackActivity() {

		Intent intent = new Intent(SocialActivity.this, FeedbackActivity.class);
		startActivity(intent);
	}

	/**
	 * Builds a send intent with the message/rfc822 type so that the chooser offers mail apps. The
	 * recipient comes from the "feedbackEmail" configuration entry.
	 */
	protected void startEmailActivity() {

		// "unknown" stays in place when the package lookup throws, so the body always has a
		// version field.
		String version = "unknown";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e) {
		}

		// The body begins with two line breaks, leaving room to type above the device model, OS
		// release, default locale and app version name.
		String emailBody = String.format("\n\nTech data: %s %s %s PG %s",
				android.os.Build.MODEL, android.os.Build.VERSION.RELEASE,
				Locale.getDefault(), version);

		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {NAndroidAppManager.getInstance().getConfigurationString("feedbackEmail")});
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "AutoCAD 360 Feedback");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);
		startActivity(Intent.createChooser(emailIntent, "Select email application."));
	}

	@Override
	public int activityMenuResource() {
		return R.menu.social_menu;
	}

	/**
	 * The strategy returns the same menu resource as activityMenuResource above, so both paths
	 * inflate social_menu.
	 */
	@Override
	protected AcActionBarStrategy createDefaultActionBarStrategy() {
		return new AcActionBarStrategy() {

			@Override
			public boolean onOptionsItemSelected(MenuItem item) {
				// Returns false for every item, so this strategy consumes no menu selection.
				boolean rc = false;
				return rc;
			}

			@Override
			public int activityMenuResource() {
				return R.menu.social_menu;
			}

			@Override
			public boolean shouldShowHomeButton() {
				return true;
			}

			@Override
			public void setActivity(ActionBarActivity activity) {
				// do nothing
			}

			@Override
			public boolean onPrepareOptionsMenu(final Menu menu) {
				return true;
			}

			@Override
			public boolean onCreateOptionsMenu(final Menu menu) {
				return true;
			}
		};

	}

}
