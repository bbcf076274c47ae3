/*
 * Knob with a text field and a confirm button that reports each text change to the knob listener
 * as new tool data. setupKnobView inflates the layout and registers this object as the field's
 * focus listener and text watcher. Gaining focus shows the soft keyboard and calls onEditStart.
 * Losing focus hides the keyboard and calls onEditEnd, which the confirm button also calls.
 * setKnobData copies the knob's displayed value into the field only once, so later data updates
 * keep the user's typing.
 */
package com.lanvavex.core.OpenGLCanvas.Knobs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.lanvavex.core.Editing.Tools.ADToolData;
import com.lanvavex.core.Editing.Tools.ADToolKnob;
import com.lanvavex.core.R;

/**
 * Purpose of class is to create a text input field on knob.
 */
public class TextKnob extends BaseInputKnob implements TextWatcher, View.OnFocusChangeListener {

	public EditText mKnobEditText;

    /**
     * Set after the first setKnobData, so the field is filled from knob data just once per knob.
     */
    public boolean mEditValueSet = false;

	/**
	 * Creates class.
	 *
	 * @param context the context.
	 */
	public TextKnob(Context context) {
		super(context);
	}

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, including the setText in setKnobData. It sends the whole
        // current text as the value and an empty string as the third argument.
        mListener.onEdit(this, true, new ADToolData(mKnobData.toolDataType, s.toString(), ""));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			showKeyboard(mKnobEditText);
			mListener.onEditStart(this);
		} else {
			hideKeyboard(mKnobEditText);
			mListener.onEditEnd(this, null);
		}
	}

    public void hideKeyboard(View view) {
        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Asks for focus each time the size changes, which for a new knob includes its first
		// layout.
		this.requestFocus();
	}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

	@Override
	public void setKnobData(ADToolKnob toolKnobData) {
		// setupKnobView must have run first, because mKnobEditText is assigned there.
		super.setKnobData(toolKnobData);

		mKnobEditText.setTextColor(toolKnobData.textColor);

        if (!mEditValueSet) {
            mKnobEditText.setText(toolKnobData.displayedValue);
            // Puts the cursor after the last character so typing appends to the shown value.
            mKnobEditText.setSelection(mKnobEditText.getText().length());

            mEditValueSet = true;
        }

	}

	@Override
	public void setupKnobView() {
		RelativeLayout.inflate(getContext(), R.layout.knob_text_editor, this);

		mKnobEditText = (EditText) findViewById(R.id.KnobEditText);

		ImageButton doneButton = (ImageButton) findViewById(R.id.confirmButton);

		mKnobEditText.setOnFocusChangeListener(this);
		mKnobEditText.addTextChangedListener(this);

		doneButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mListener.onEditEnd(TextKnob.this, null);
			}
		});
	}

	public void showKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

		// SHOW_IMPLICIT asks for the keyboard as an implicit request rather than a forced one.
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}
}
