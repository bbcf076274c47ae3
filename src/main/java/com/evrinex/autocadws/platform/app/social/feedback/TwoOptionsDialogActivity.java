/*
 * Shows a two-button confirmation as a separate activity, so callers can use
 * startActivityForResult. The message and both button labels come from intent extras. The positive
 * button returns RESULT_OK and the negative button returns RESULT_CANCELED, and each finishes the
 * activity after dismissing the dialog.
 */
package com.evrinex.autocadws.platform.app.social.feedback;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.evrinex.autocadws.platform.app.ManagedActivity;

public class TwoOptionsDialogActivity extends ManagedActivity {

	/**
	 * These are the extra keys, not the displayed text; callers put the labels under them. For
	 * example, FeedbackActivity puts its localized "OK" under EXT_POS_BUTTON_TEXT.
	 */
	public static String EXT_MESSAGE_TEXT = "MessageText";
	public static String EXT_POS_BUTTON_TEXT = "Yes";
	public static String EXT_NEG_BUTTON_TEXT = "No";
	
	private AlertDialog dlg;

	private DialogInterface.OnClickListener yesClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichBtn) {
			dialog.dismiss();
			// The result must be set before finish() for the caller's onActivityResult to receive
			// it.
			setResult(RESULT_OK);
			TwoOptionsDialogActivity.this.finish();
		}
	};

	private DialogInterface.OnClickListener noClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichBtn) {
			dialog.dismiss();
			setResult(RESULT_CANCELED);
			TwoOptionsDialogActivity.this.finish();
		}
	};
	
	@Override
    public void doOnCreate(Bundle savedInstanceState)
    {
        super.doOnCreate( savedInstanceState );
        // prepare
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getIntent().getStringExtra(EXT_MESSAGE_TEXT));
        builder.setPositiveButton(getIntent().getStringExtra(EXT_POS_BUTTON_TEXT), yesClickListener);
        builder.setNegativeButton(getIntent().getStringExtra(EXT_NEG_BUTTON_TEXT), noClickListener);
        // Back and outside touches cannot close the dialog, so the result normally comes from one
        // of the two buttons.
        builder.setCancelable(false);

        // build & show
        dlg = builder.create();	        
        dlg.show();		
    }	

	@Override
	public void onDestroy()
	{
		// Dismissing a dialog that is still showing keeps its window from outliving the activity,
		// for example when the activity is destroyed by a configuration change.
		if (dlg != null && dlg.isShowing()) {
			dlg.dismiss();
		}
		dlg = null;
		super.onDestroy();
	}
	
	
}
