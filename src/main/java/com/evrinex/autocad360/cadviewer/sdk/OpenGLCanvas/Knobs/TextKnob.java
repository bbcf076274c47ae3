/*
 * Shows a one-line text editor knob with a confirm button and reports editing to mListener. When
 * the field gains focus, it opens the soft keyboard and calls onEditStart. Every text change calls
 * onEdit with the field's text wrapped in ADToolData. Losing focus or tapping confirm calls
 * onEditEnd. setupKnobView must run before setKnobData, because it inflates the layout and assigns
 * the field that setKnobData writes to.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;

public class TextKnob  extends BaseInputKnob implements TextWatcher, View.OnFocusChangeListener {

    private EditText mKnobEditText;
    /**
     * Set by the first setKnobData call, so only the first knob data fills the field. Later
     * updates change only the text color and leave typed text in place.
     */
    private boolean mEditValueSet = false;

    public TextKnob(Context context) {
        super(context);
    }

    @Override
    public void setupKnobView() {
        inflate(getContext(), R.layout.knob_text_editor, this);
        mKnobEditText =  (EditText)findViewById(R.id.KnobEditText);
        final ImageButton confirmButton = (ImageButton) findViewById(R.id.confirmButton);
        mKnobEditText.setOnFocusChangeListener(this);
        mKnobEditText.addTextChangedListener(this);
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onEditEnd(TextKnob.this, null);
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Asks for focus each time the view is resized, which includes its first layout.
        requestFocus();
    }

    @Override
    public void setKnobData(ADToolKnob knobData) {
        super.setKnobData(knobData);
        mKnobEditText.setTextColor(knobData.textColor);
        if (!mEditValueSet){
            // setText fires afterTextChanged, so the initial value is also reported through
            // onEdit. The cursor is then moved to the end of the text.
            mKnobEditText.setText(knobData.displayedValue);
            mKnobEditText.setSelection(mKnobEditText.getText().length());
            mEditValueSet = true;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus){
            showKeyboard(mKnobEditText);
            mListener.onEditStart(this);
        } else {
            hideKeyboard(mKnobEditText);
            mListener.onEditEnd(this,null);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Sends the whole current text, not just the changed range, tagged with the knob's tool
        // data type. The third field is left empty.
        mListener.onEdit(this, true, new ADToolData(mKnobData.toolDataType, s.toString(),""));
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
