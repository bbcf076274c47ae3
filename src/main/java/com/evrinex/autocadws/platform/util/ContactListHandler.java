package com.evrinex.autocadws.platform.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

/**
 * Fills an address field from the contacts (show, then onActivityResult) and checks the addresses
 * typed in it. A single-address field holds one address; otherwise addresses are separated by
 * commas and each picked contact is added to the list.
 */
public class ContactListHandler {

	public static final int PICK_CONTACT_REQUEST = 12000;

	private final Activity _activity;
	private final EditText _field;
	private final boolean _singleAddress;

	public ContactListHandler(Activity activity, EditText field) {
		this(activity, field, false);
	}

	public ContactListHandler(Activity activity, EditText field, boolean singleAddress) {
		_activity = activity;
		_field = field;
		_singleAddress = singleAddress;
	}

	public void show() {
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Email.CONTENT_URI);
		try {
			_activity.startActivityForResult(intent, PICK_CONTACT_REQUEST);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(_activity, AndroidPlatformServices.localize("noContactsApplication"), Toast.LENGTH_SHORT).show();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != PICK_CONTACT_REQUEST || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		String address = readAddress(data.getData());
		if (address == null || address.length() == 0) {
			return;
		}
		String current = _field.getText().toString().trim();
		if (_singleAddress || current.length() == 0) {
			_field.setText(address);
		} else {
			_field.setText(current.endsWith(",") ? current + " " + address : current + ", " + address);
		}
	}

	private String readAddress(Uri uri) {
		Cursor cursor = _activity.getContentResolver().query(uri, new String[] { ContactsContract.CommonDataKinds.Email.ADDRESS }, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	/**
	 * True when the field holds at least one address and every address in it is well formed;
	 * otherwise, with showMessage, a message says so.
	 */
	public boolean handlEmailValidation(boolean showMessage) {
		String text = _field.getText().toString().trim();
		String[] addresses = _singleAddress ? new String[] { text } : text.split("[,;]");
		boolean valid = text.length() > 0;
		boolean found = false;
		for (String address : addresses) {
			String trimmed = address.trim();
			found |= trimmed.length() > 0;
			if (trimmed.length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(trimmed).matches()) {
				valid = false;
			}
		}
		valid = valid && found;
		if (!valid && showMessage) {
			Toast.makeText(_activity, AndroidPlatformServices.localize("invalidEmailAddress"), Toast.LENGTH_LONG).show();
		}
		return valid;
	}
}
