/*
 * Share form for one file-system entry passed in the intent. The click handler reads the entry,
 * the addresses, the message and two permission boxes, disables the button and calls the native
 * core on a background thread. shareEntryReturned then closes the screen with RESULT_OK on status
 * 0, or shows an error and re-enables the button.
 */
package com.evrinex.autocadws.platform.app.share;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.ManagedActivity;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.entries.FileSystemEntryData;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

/**
 * Shares the entry in the "drawingData" extra with the addresses typed in. The native core
 * reports the outcome through shareEntryReturned (0 is success); the screen then closes.
 */
public class ShareActivity extends ManagedActivity implements IShareListener {

	/**
	 * Key of the intent extra that must hold the FileSystemEntryData to share; it is read on each
	 * click, not at creation.
	 */
	public static final String EXT_DRAWING_DATA = "drawingData";

	private EditText _txtTo;
	private EditText _txtMessage;
	private CheckBox _chkCanModify;
	private CheckBox _chkCanDownload;
	private Button _btnShare;

	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		super.doOnCreate(savedInstanceState);
		setContentView(R.layout.share);
		_txtTo = (EditText) findViewById(R.id.share_txtTo);
		_txtMessage = (EditText) findViewById(R.id.share_txtMessage);
		_chkCanModify = (CheckBox) findViewById(R.id.share_chkCanModify);
		_chkCanDownload = (CheckBox) findViewById(R.id.share_chkCanDownload);
		_btnShare = (Button) findViewById(R.id.share_btnShare);

		_txtTo.setHint(AndroidPlatformServices.localize("to"));
		_chkCanModify.setText(AndroidPlatformServices.localize("canModify"));
		_chkCanDownload.setText(AndroidPlatformServices.localize("canDownload"));
		_btnShare.setText(AndroidPlatformServices.localize("share"));
		_btnShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				shareClicked();
			}
		});
	}

	private void shareClicked() {
		final FileSystemEntryData entry = getIntent().getParcelableExtra(EXT_DRAWING_DATA);
		// The address field is passed on as one trimmed string, without being split.
		final String addresses = _txtTo.getText().toString().trim();
		// A missing entry or an empty address field returns silently: no message is shown and the
		// button stays enabled.
		if (entry == null || addresses.length() == 0) {
			return;
		}
		setElementClickable(_btnShare, false);
		// Unlike the addresses, the message is not trimmed, and it may be empty.
		final String message = _txtMessage.getText().toString();
		final boolean canModify = _chkCanModify.isChecked();
		final boolean canDownload = _chkCanDownload.isChecked();
		new Thread(new Runnable() {
			public void run() {
				NAndroidAppManager.getInstance().shareEntry(entry, addresses, message, canModify, canDownload);
			}
		}).start();
	}

	public void shareEntryReturned(final int status) {
		runOnUiThread(new Runnable() {
			public void run() {
				// Any nonzero status counts as failure; the different values are not told apart.
				if (status == 0) {
					setResult(RESULT_OK);
					finish();
				} else {
					Toast.makeText(ShareActivity.this, AndroidPlatformServices.localize("shareFailed"), Toast.LENGTH_LONG).show();
					setElementClickable(_btnShare, true);
				}
			}
		});
	}
}
