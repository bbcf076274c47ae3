/*
 * A knob view with a main and a secondary text field for typing a tool value exactly, which checks
 * input as it is typed and reports to the knob's listener. Focus drives the cycle: when either
 * field gains focus, startEditMode loads the stored primary and secondary values. When neither
 * field holds focus, endEditMode rebuilds an ADToolData from the fields and passes it to
 * onEditEnd. While editing, each text change validates the focused field and reports the combined
 * value through onEdit. The field references are null until setupKnobView has run.
 */
package com.lanvavex.core.OpenGLCanvas.Knobs;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.lanvavex.core.Editing.Tools.ADToolConstants;
import com.lanvavex.core.Editing.Tools.ADToolData;
import com.lanvavex.core.Editing.Tools.ADToolKnob;
import com.lanvavex.core.Preferences.ADDrawingSettings;
import com.lanvavex.core.R;
import com.lanvavex.core.Utils.InputUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditKnob extends BaseInputKnob implements TextWatcher, View.OnFocusChangeListener{

    public static final String TAG = EditKnob.class.getSimpleName();
    /**
     * True from startEditMode until endEditMode. It gates onEdit reports and stops setKnobData
     * from overwriting the fields while the user types.
     */
    public boolean mInEditMode;
    public AccurateEditText mMainEditText;
    public AccurateEditText mSecondaryEditText;
    /**
     * Whichever field last gained focus, assigned in onFocusChange. startEditMode, endEditMode,
     * dispatchKeyEvent and validateKnobValue all read it, so it must be set before they run.
     */
    public AccurateEditText mCurrentEditText;
    /**
     * Built in setKnobData with the current unit type; startEditMode loads the fields from its
     * primary and secondary values.
     */
    public ADToolData mCurrentToolData;
    public ADDrawingSettings.ADUnitType mUnitType;
    /**
     * The first run of letters in the displayed value. When a new displayed value has no letters,
     * the previous symbol is kept.
     */
    public String mUnitsSymbol;
    /**
     * Both flags are reset to true in startEditMode, and each is updated only while its own field
     * is current.
     */
    public boolean mIsMainValueValid;
    public boolean mIsSecondaryValueValid;

    public EditKnob(Context context) {
        super(context);
    }

    /**
     * For two-field tools the two texts are joined with format_accurate_editing; otherwise only
     * the main text is used. The unit symbol is appended with format_units only when one is known,
     * and the secondary value is left empty.
     */
    private ADToolData currentToolData(){
        String mainValue = mMainEditText.getText().toString();
        String secondValue = mSecondaryEditText.getText().toString();
        String value;
        if (ADDrawingSettings.isTwoFieldsTool(mUnitType, mKnobData.toolDataType)) value = String.format(getResources().getString(R.string.format_accurate_editing), mainValue, secondValue);
        else value = mainValue;
        String valueWithUnit = value;
        if (!TextUtils.isEmpty(mUnitsSymbol))valueWithUnit = String.format(getResources().getString(R.string.format_units), value, mUnitsSymbol);
        return new ADToolData(mKnobData.toolDataType,valueWithUnit, "");
    }

    private boolean isMainTextValid(String mainText) {
        if (TextUtils.isEmpty(mainText)) {
            Log.e(TAG, "Main text not valid - it's empty");
            return false;
        } else {
            switch (mKnobData.toolDataType) {
                case ADToolDataTypeAngle:
                    return InputUtil.isDecimal(mainText);
                case ADToolDataTypeDistance:
                case ADToolDataTypeHeight:
                case ADToolDataTypeWidth:
                    return validateDistance(mainText);
                case ADToolDataTypeRadius:
                    return validateRadius(mainText);
                // The default label sits before the Scale case, but a switch matches by label, so
                // Scale input still reaches its own check.
                default:
                    Log.e(TAG, "No validation for tool type: " + mKnobData.toolDataType);
                    return false;
                case ADToolDataTypeScale:
                    return InputUtil.isPositiveDecimal(mainText);
            }
        }
    }

    private boolean isOkButtonEnabled() {
        return (mIsMainValueValid && mIsSecondaryValueValid);
    }

    /**
     * Architectural units take a non-negative fraction and engineering units take a decimal. Any
     * other unit type is logged and checked as a decimal.
     */
    private boolean isSecondaryTextValid(String secondText) {
        boolean valid;
        if (ADDrawingSettings.isArchitecturalUnits(mUnitType)) {
            valid = InputUtil.isNonNegativeFraction(secondText);
        } else if (ADDrawingSettings.isEngineeringUnits(mUnitType)) {
            valid = InputUtil.isDecimal(secondText);
        } else {
            Log.e(TAG, "Unkown unit type for validate second field, the type is: " + mUnitType);
            valid = InputUtil.isDecimal(secondText);
        }
        return valid;
    }

    /**
     * Only the main field is written; angle values are wrapped with format_degrees.
     */
    private void setKnobDisplayValue(ADToolData toolData) {
        String value = toolData.primaryValue();
        if (toolData.toolDataType() == ADToolConstants.ADToolDataTypes.ADToolDataTypeAngle) {
            value = String.format(getResources().getString(R.string.format_degrees), value);
        }
        mMainEditText.setText(value);
    }

    private boolean validateDistance(String text) {
        boolean valid;
        valid = InputUtil.isDecimal(text);
        return valid;
    }

    // Replaces empty or "00" input with "0" and drops a redundant leading zero.
    @Override
    public void afterTextChanged(final Editable s) {
        String main = mMainEditText.getText().toString();
        String second = mSecondaryEditText.getText().toString();

        // main and second are read once at the start, so later checks see the text as it was
        // before these blocks changed it. setText runs this watcher again, but the result "0"
        // fails both the empty/"00" test and the length-2 test, so it stops there.
        if (main.isEmpty() || main.equals("00")) {
            mMainEditText.setText("0");
            mMainEditText.setSelection(1);
        }

        if (second.isEmpty() || second.equals("00")) {
            mSecondaryEditText.setText("0");
            mSecondaryEditText.setSelection(1);
        }

        // For example, "05" becomes "5" with the cursor after it. "0." and "0°" are left alone so
        // a decimal point or degree sign can follow the zero.
        if (main.length() == 2 && main.substring(0,1).equals("0") && !main.substring(1, 2).equals(".") && !main.substring(1, 2).equals("°")) {
            mMainEditText.setText(main.substring(1, 2));
            mMainEditText.setSelection(1);
        }

        if (second.length() == 2 && second.substring(0,1).equals("0") && !second.substring(1, 2).equals(".") && !second.substring(1, 2).equals("°")) {
            mSecondaryEditText.setText(second.substring(1, 2));
            mSecondaryEditText.setSelection(1);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence builder, int start, int count, int after) {

    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Enter is consumed only when both fields are valid. Clearing focus from the current field
        // lets onFocusChange end editing; otherwise the key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && isOkButtonEnabled()) {
            mCurrentEditText.clearFocus();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void endEditMode() {
        // The flag is cleared before any text is set, so the setText in setKnobDisplayValue is not
        // reported through onTextChanged. The tool data must be built before setKnobDisplayValue
        // overwrites the main field.
        mInEditMode = false;
        ADToolData endEditingToolData = currentToolData();
        setKnobDisplayValue(endEditingToolData);
        mCurrentEditText.clearFocus();
        mMainEditText.clearPrefix();
        mSecondaryEditText.clearPrefix();
        mSecondaryEditText.setVisibility(GONE);
        mListener.onEditEnd(this, endEditingToolData);
    }

    public EditText getMainEditText() {
        return mMainEditText;
    }

    @Override
    public void onFocusChange(View view, final boolean hasFocus) {
        // Both fields share this listener. Editing ends only when neither holds focus; otherwise
        // the current field is updated, and startEditMode runs only if editing has not begun.
        if (!mMainEditText.hasFocus() && !mSecondaryEditText.hasFocus()) {
            endEditMode();
        } else {
            mCurrentEditText = mMainEditText.hasFocus() ? mMainEditText : mSecondaryEditText;

            if ((mInEditMode == false)) {
                startEditMode();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // The fields start disabled in setupKnobView, and the first touch anywhere in the knob
        // enables both. Returning false lets the touch still reach the children.
        if (!mMainEditText.isEnabled()) {
            mMainEditText.setEnabled(true);
            mSecondaryEditText.setEnabled(true);
        }
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set by code outside edit mode, as in setKnobData and endEditMode, is not reported.
        if (mInEditMode) {
            mListener.onEdit(this, validateKnobValue(),currentToolData());
        }
    }

    @Override
    public void setKnobData(final ADToolKnob knobData) {
        super.setKnobData(knobData);
        // While editing, new knob data only updates the base class; the fields and
        // mCurrentToolData keep the user's input.
        if (mInEditMode == false) {
            mCurrentToolData = new ADToolData(knobData.toolDataType, mUnitType, knobData.displayedValue);
            setKnobDisplayValue(new ADToolData(knobData.toolDataType, knobData.displayedValue, ""));
            // For example, a displayed value of "12.5mm" yields the symbol "mm". A degree-only
            // angle contains no letters and leaves the symbol unchanged.
            String pattern = "[a-zA-Z]+";
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(knobData.displayedValue);
            if (m.find()) {
                String unit = m.group(0);
                mUnitsSymbol = unit.length() > 0 ? unit : "";
            }
        }
    }

    /**
     * This should be set before setKnobData, which builds mCurrentToolData with it; validation and
     * the field layout also read it.
     */
    public void setUnitsType(ADDrawingSettings.ADUnitType unitType) {
        mUnitType = unitType;
    }

    @Override
    public void setupKnobView() {
        // The same knob watches text and focus for both fields, so its callbacks tell the fields
        // apart by focus. The soft keyboard is kept from opening on focus.
        setFocusableInTouchMode(true);
        inflate(getContext(), R.layout.accurate_edit_knob, this);

        mMainEditText = (AccurateEditText)findViewById(R.id.mainEditText);
        mSecondaryEditText = (AccurateEditText)findViewById(R.id.secondaryEditText);
        mMainEditText.setEnabled(false);
        mSecondaryEditText.setEnabled(false);
        mMainEditText.setShowSoftInputOnFocus(false);
        mSecondaryEditText.setShowSoftInputOnFocus(false);
        mMainEditText.addTextChangedListener(this);
        mSecondaryEditText.addTextChangedListener(this);
        mMainEditText.setOnFocusChangeListener(this);
        mSecondaryEditText.setOnFocusChangeListener(this);
        mMainEditText.setLongClickable(false);
        mSecondaryEditText.setLongClickable(false);

    }

    public void startEditMode() {
        mInEditMode = true;
        mIsMainValueValid = true;
        mIsSecondaryValueValid = true;
        mMainEditText.setValid(true);
        mSecondaryEditText.setValid(true);
        // The secondary field is shown only when the stored tool data has a secondary value.
        mSecondaryEditText.setVisibility(TextUtils.isEmpty(mCurrentToolData.secondaryValue()) ? GONE : VISIBLE);
        // mInEditMode is already true here, so these setText calls pass through onTextChanged and
        // report onEdit before onEditStart below.
        mMainEditText.setText(mCurrentToolData.primaryValue());
        mSecondaryEditText.setText(mCurrentToolData.secondaryValue());

        if (ADDrawingSettings.isTwoFieldsTool(mUnitType, mKnobData.toolDataType)){
            mMainEditText.setPrefix(" '");
            mSecondaryEditText.setPrefix(" \"");
        }
        // Selecting all lets the first keystroke replace the whole loaded value.
        mCurrentEditText.selectAll();
        mListener.onEditStart(this);
    }

    public boolean validateKnobValue() {
        // Only the current field is checked; the other field's flag keeps its last result, and the
        // two are combined for the return value.
        if (mCurrentEditText == mMainEditText) {
            mIsMainValueValid = isMainTextValid(mCurrentEditText.getText().toString());
            mMainEditText.setValid(mIsMainValueValid);
        } else if (mCurrentEditText == mSecondaryEditText) {
            mIsSecondaryValueValid = isSecondaryTextValid(mCurrentEditText.getText().toString());
            mSecondaryEditText.setValid(mIsSecondaryValueValid);
        }
        return mIsMainValueValid && mIsSecondaryValueValid;
    }

    public boolean validateRadius(String text) {
        boolean valid;

        // Imperial units accept only non-negative whole numbers, so "2.5" is rejected; other units
        // accept a non-negative decimal such as "2.5".
        if (ADDrawingSettings.isImperialUnits(mUnitType)) {
            valid = com.lanvavex.core.Utils.InputUtil.isNonNegativeWholeNumber(text);
        } else {
            valid = com.lanvavex.core.Utils.InputUtil.isNonNegativeDecimal(text);
        }

        return valid;
    }
}
