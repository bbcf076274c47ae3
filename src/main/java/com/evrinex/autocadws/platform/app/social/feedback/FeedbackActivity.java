/*
 * Collects user feedback and sends it as mail through the app manager. doOnCreate fills a locked
 * To field from configuration, a From field with the user's own address and a default subject.
 * sendButtonClicked validates the form and, when the reply address is still the account address,
 * first asks for confirmation through TwoOptionsDialogActivity with request code 13000.
 * doOnActivityResult resumes the send when the user confirms. Every other activity result goes to
 * ContactListHandler, which picks and validates the reply address.
 */
package com.evrinex.autocadws.platform.app.social.feedback;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.ManagedWithBarActivity;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.entitlements.AndroidEntitlementsManager;
import com.evrinex.autocadws.platform.util.ContactListHandler;
import com.evrinex.autocadws.platform.wsdk.AcActionBarStrategy;

import java.util.Locale;

public class FeedbackActivity extends ManagedWithBarActivity {

	private EditText _txtTo = null;
	private EditText _txtReplyTo = null;
	private EditText _txtSubject = null;
	private EditText _txtContent = null;


	private ContactListHandler _contactsListHandler;
	/**
	 * Set to true once the form is built. It is cleared only when the user confirms the reply
	 * address, which lets the follow-up call to sendButtonClicked skip the dialog. Choosing
	 * "change" leaves it true, so sending again with the same address asks again.
	 */
	private boolean _flagToCheck = false;

	@Override
	protected void doOnCreate(Bundle savedInstance) {
		super.doOnCreate(savedInstance);

		setContentView(R.layout.feedback);

		_txtTo = (EditText) findViewById(R.id.feedback_txtTo);
		_txtReplyTo = (EditText) findViewById(R.id.feedback_txtReplyTo);
        ImageButton contactsBtn = (ImageButton) findViewById(R.id.feedback_contactsBtn);
		_txtContent = (EditText) findViewById(R.id.feedback_txtContent);
		_txtSubject = (EditText) findViewById(R.id.feedback_txtSubject);

		_txtTo.setHint(AndroidPlatformServices.localize("feedbackTo"));
		_txtTo.setText(NAndroidAppManager.getInstance().getConfigurationString("feedbackEmail"));
		// Disabling the field keeps the recipient fixed at the configured address.
		_txtTo.setEnabled(false);

		_txtReplyTo.setHint(AndroidPlatformServices.localize("from"));
		_txtReplyTo.setText(NAndroidAppManager.getInstance().me().getAddress());
		_txtReplyTo.setFocusable(true);


		// The subject is set to the same string that verifyFeedback later compares against to tell
		// whether the user changed it.
		_txtSubject.setText(createSubjectString());
		_txtSubject.setHint(AndroidPlatformServices.localize("subject"));

		contactsBtn.setOnClickListener(contactsClickListener);

		// Created after the reply-address field is found, because the handler is bound to that
		// field. It later serves both the contacts button and the address check during sending.
		_contactsListHandler = new ContactListHandler(this, _txtReplyTo, true);

		_flagToCheck = true;

		_txtContent.requestFocus();

		setTitle(R.string.feedback);

	}

	/**
	 * Concatenates the configured prefix and the account address with no separator, giving
	 * "<prefix><address>". It is recomputed on each call, so it follows the current account
	 * address.
	 */
	private String createSubjectString(){

		return NAndroidAppManager.getInstance().getConfigurationString("feedbackEmailSubject")
				+ NAndroidAppManager.getInstance().me().getAddress();
	}

	public void doOnActivityResult(int requestCode, int resultCode, Intent data) {
		super.doOnActivityResult(requestCode, resultCode, data);
		// 13000: request code of the reply-address confirmation dialog
		if (requestCode == 13000) {
			// Result codes other than OK and CANCELED are ignored for this request.
			switch (resultCode) {
			case RESULT_OK:
				_flagToCheck = false;
				// The flag is cleared first, so this second pass skips the confirmation and goes
				// straight to sending.
				sendButtonClicked();
				break;

			case RESULT_CANCELED:
				_txtReplyTo.requestFocus();
				break;
			}
		} else {
			_contactsListHandler.onActivityResult(requestCode, resultCode, data);
		}
	}


	private View.OnClickListener contactsClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			contactsButtonClicked();
		}
	};

	private void contactsButtonClicked() {
        _contactsListHandler.show();
    }

	private void sendButtonClicked() {

		String version = "unknown";

		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e) {
		}

		// The form fails verification only when the content is empty and the subject still equals
		// the default. In that case the screen closes with RESULT_CANCELED, sends nothing and
		// shows no message.
		if (!verifyFeedback(_txtSubject.getText().toString(), _txtContent.getText().toString(), _txtReplyTo.getText().toString())) {
			setResult(RESULT_CANCELED);
			FeedbackActivity.this.finish();
		} else if (!_contactsListHandler.handlEmailValidation(true)) {
			_txtReplyTo.requestFocus();
		} else
		{
			// The confirmation is needed only while the reply address is exactly the account
			// address; any edited address skips the dialog. The localized warning is a format
			// string that receives the reply address.
			if (_flagToCheck && _txtReplyTo.getText().toString().equals(NAndroidAppManager.getInstance().me().getAddress())) {
				String msg = String.format(AndroidPlatformServices.localize("FeedbackReplyAddressWarning"),
						_txtReplyTo.getText().toString());
				Intent intent = new Intent(this,
						TwoOptionsDialogActivity.class);
				intent.putExtra(TwoOptionsDialogActivity.EXT_MESSAGE_TEXT,
						msg);
				intent.putExtra(
						TwoOptionsDialogActivity.EXT_POS_BUTTON_TEXT,
						AndroidPlatformServices.localize("OK"));
				intent.putExtra(
						TwoOptionsDialogActivity.EXT_NEG_BUTTON_TEXT,
						AndroidPlatformServices.localize("change"));
				startActivityForResult(intent,
						13000);
			} else {
				// Stays empty for users without a subscription. Otherwise it holds one of two
				// tags, chosen by isProPlus.
				String sku = "";
				if (AndroidEntitlementsManager.getInstance().isSubscribed()) {
	  				if (AndroidEntitlementsManager.getInstance().isProPlus()) {
						sku = "360#1B";
					} else {
						sku = "360#1A";
					}
				}

				// The technical block is appended after the user's text. It carries the device
				// model, OS release, locale, app version, account address and the subscription
				// tag.
				String emailBody = String.format("\n\nTech data: %s %s %s PG %s User: %s AutoCAD360#M %s",
						android.os.Build.MODEL, android.os.Build.VERSION.RELEASE,
						Locale.getDefault(), version, NAndroidAppManager.getInstance().me().getAddress(), sku);
				String subject = _txtSubject.getText().toString();
				String content = _txtContent.getText().toString() + emailBody;
				String to = _txtTo.getText().toString();
				String replyTo = _txtReplyTo.getText().toString();

				// The activity reports RESULT_OK and finishes whatever error code comes back;
				// handleResponse only shows a message.
				int err = NAndroidAppManager.getInstance().sendSimpleMail(to, content, subject, replyTo, true);
				handleResponse(err);

                setResult(RESULT_OK);
                FeedbackActivity.this.finish();
			}
		}
	}

	private void handleResponse(int err) {
		// Only positive codes count as failure, so zero and negative values show nothing.
		if (err > 0) {
			NAndroidAppManager.getInstance().showMessage(
					AndroidPlatformServices.localize("sendingFileFailed"));
		}
	}

	private boolean verifyFeedback(String subject, String msg, String replyTo) {
		// Returns true when there is any content or the subject differs from the default, ignoring
		// case. Empty content with the default subject in any letter case returns false.
		return (msg.length() != 0) || (!subject.equalsIgnoreCase(createSubjectString()));
	 }

	// Menu item clicks
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean rc = false;

		// The strategy's onOptionsItemSelected below routes the same send item to
		// sendButtonClicked. This version passes unknown items to the superclass, whereas the
		// strategy returns false for them.
		switch (item.getItemId()) {
		case R.id.feedback_ab_send:
			sendButtonClicked();
			rc = true;
			break;

		default:
			rc = super.onOptionsItemSelected(item);
			break;
		}

		return rc;
	}

	@Override
	protected void onHomeButtonPressed() {
		// The result is set before the base home handling runs, so the caller receives a cancel.
		setResult(RESULT_CANCELED);
		super.onHomeButtonPressed();
	}

	@Override
	protected AcActionBarStrategy createDefaultActionBarStrategy() {
		return new AcActionBarStrategy() {

			@Override
			public boolean onOptionsItemSelected(MenuItem item) {
				boolean rc = false;

				switch (item.getItemId()) {
					case R.id.feedback_ab_send:
						sendButtonClicked();
						rc = true;
						break;

					default:
						break;
				}

				return rc;
			}

			@Override
			public int activityMenuResource() {
				return R.menu.feedback_actionbar_menu;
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
