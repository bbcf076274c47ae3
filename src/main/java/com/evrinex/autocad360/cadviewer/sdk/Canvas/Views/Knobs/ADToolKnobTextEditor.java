/*
 * Shows a text knob whose field feeds the typed text to a listener. setupAnnotatoinView builds the
 * field and confirm button, and it must run before setKnobData, which uses the field. The first
 * knob data seeds the text and reports the placement; later data only updates the color.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;

/**
 * The text knob: a field where the user types the text of a text tool, with a button that
 * completes it. The typed text goes to the listener as it changes.
 */
public class ADToolKnobTextEditor extends ADToolKnobBaseView {

    public interface EditTextKnobEventListener {
        void insertTextComplete(String text);

        void insertTextUpdated(String text);

        void insertTextKnobPlaced(ADToolKnobTextEditor editText, boolean isValid);
    }

    private EditText _editText;
    private EditTextKnobEventListener _listener;
    private boolean _placed;

    public ADToolKnobTextEditor(Context context) {
        super(context);
    }

    @Override
    public void setupAnnotatoinView() {
        inflate(getContext(), R.layout.knob_text_editor, this);
        _editText = (EditText) findViewById(R.id.KnobEditText);
        _editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (_listener != null) {
                    // This fires on every edit, including the setText in setKnobData, so seeding
                    // the text also reports it as an update.
                    _listener.insertTextUpdated(s.toString());
                }
            }
        });
        findViewById(R.id.confirmButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_listener != null) {
                    // The confirm button sends the field's current text, which may be empty.
                    _listener.insertTextComplete(_editText.getText().toString());
                }
            }
        });
    }

    public void setEditTextKnobEventListener(EditTextKnobEventListener listener) {
        _listener = listener;
    }

    public EditText editText() {
        return _editText;
    }

    /** The first knob data seeds the text and places the knob; later data only moves it. */
    @Override
    public void setKnobData(ADToolKnob knobData) {
        super.setKnobData(knobData);
        // The text color follows each knob data, unlike the text, which is seeded only once.
        _editText.setTextColor(knobData.textColor);
        if (!_placed) {
            _placed = true;
            _editText.setText(knobData.displayedValue);
            // The caret goes to the end so the user's typing appends to the seeded text.
            _editText.setSelection(_editText.getText().length());
            if (_listener != null) {
                // The knob's isSelected flag is reported as the placement's validity.
                _listener.insertTextKnobPlaced(this, knobData.isSelected);
            }
        }
    }
}
