/*
 * Reads the multiline flag, the text and the callback pointer from the launching intent's extras
 * and shows the text in one field. Done, Cancel and Back each go through finishEdit, so each of
 * them returns the same result extras, and only performEdit tells apply from drop.
 */
package com.evrinex.autocadws.platform.app.text;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.ManagedActivity;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

/**
 * Edits the text of a drawing's text entity. It returns the callback pointer it was given, the
 * text, and whether the edit is to be applied (Done) or dropped (Cancel, Back).
 */
public class TextEditorActivity extends ManagedActivity {

	public static final String EXT_MULTILINE = "multiline";
	public static final String EXT_CALLBACK_POINTER = "callbackPointer";
	public static final String EXT_TEXT = "text";
	public static final String EXT_PERFORM_EDIT = "performEdit";

	private EditText _txtText;

	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		super.doOnCreate(savedInstanceState);
		setContentView(R.layout.text_editor);
		_txtText = (EditText) findViewById(R.id.textEditor_txtText);
		Button done = (Button) findViewById(R.id.textEditor_btnDone);
		Button cancel = (Button) findViewById(R.id.textEditor_btnCancel);

		// Without the multiline extra (default false), the field is made single-line plain text;
		// otherwise the layout's own input type stays.
		if (!getIntent().getBooleanExtra(EXT_MULTILINE, false)) {
			_txtText.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		_txtText.setText(getIntent().getStringExtra(EXT_TEXT));
		done.setText(AndroidPlatformServices.localize("done"));
		cancel.setText(AndroidPlatformServices.localize("cancel"));
		done.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finishEdit(true);
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finishEdit(false);
			}
		});
	}

	@Override
	public void onBackPressed() {
		finishEdit(false);
	}

	private void finishEdit(boolean performEdit) {
		Intent result = new Intent();
		// The pointer goes back unchanged, so the caller can find its callback; a missing extra
		// gives 0.
		result.putExtra(EXT_CALLBACK_POINTER, getIntent().getIntExtra(EXT_CALLBACK_POINTER, 0));
		result.putExtra(EXT_TEXT, _txtText.getText().toString());
		result.putExtra(EXT_PERFORM_EDIT, performEdit);
		// The result is RESULT_OK even on Cancel or Back, so the caller must read performEdit
		// rather than the result code.
		setResult(RESULT_OK, result);
		finish();
	}
}
