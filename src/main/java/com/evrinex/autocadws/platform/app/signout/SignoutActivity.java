/*
 * Asks the user to confirm signing out and records an analytics event each time the screen opens.
 * The activity has no layout of its own: it builds an alert dialog in doOnCreate. Yes calls the
 * app manager's logout, and No dismisses the dialog. Whichever way the dialog closes, the dismiss
 * listener finishes the activity, so the activity lasts only as long as the dialog.
 */
package com.evrinex.autocadws.platform.app.signout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.evrinex.autocadws.platform.app.ManagedActivity;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class SignoutActivity extends ManagedActivity {

	/**
	 * Finishing here, rather than in each button handler, covers every way the dialog can close:
	 * Yes, No (which dismisses explicitly) and Back.
	 */
	private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
		public void onDismiss(DialogInterface dialog) {
			SignoutActivity.this.finish();
		}
	};

	private DialogInterface.OnClickListener yesClicked = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichBtn) {
			// sign out
			NAndroidAppManager.getInstance().logout();
		}
	};

	private DialogInterface.OnClickListener noClicked = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int whichBtn) {
			dialog.dismiss();

		}
	};

	@Override
	protected void doOnCreate(Bundle icicle) {
		super.doOnCreate(icicle);

		// The event is logged before the dialog appears, so it counts every time the screen opens,
		// including when the user then declines.
		Map<String,String> params = new HashMap<String,String>();
		params.put("Action", "Signout");
		FlurryAgent.onEvent("Drawings", params);

		// prepare
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(AndroidPlatformServices.localize("confirmSignout"));
		builder.setPositiveButton(AndroidPlatformServices.localize("yes"),
				yesClicked);
		builder.setNegativeButton(AndroidPlatformServices.localize("no"),
				noClicked);

		// build & show
		AlertDialog dlg = builder.create();
		// The listener is attached to the built dialog, not the builder, so it must be set after
		// create() and before show().
		dlg.setOnDismissListener(dismissListener);
		dlg.show();
	}
}
