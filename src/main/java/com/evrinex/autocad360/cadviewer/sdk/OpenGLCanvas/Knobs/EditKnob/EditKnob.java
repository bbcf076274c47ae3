/*
 * A knob view that lets the user type an exact tool value into a main field and, for two-field
 * unit formats, a secondary field. Focus drives the cycle: when either field gains focus, edit
 * mode starts, and each text change is validated and reported to the EditEventListener through
 * onEdit. When neither field holds focus, edit mode ends and the composed value is written back
 * into the main field. setKnobData refreshes the baseline only outside edit mode, and Enter
 * commits by clearing focus once both fields are valid.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs.EditKnob;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs.BaseKnobView;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ADDrawingSettings;
import com.evrinex.autocad360.cadviewer.sdk.Utils.InputUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditKnob extends BaseKnobView implements TextWatcher, View.OnFocusChangeListener {

    public static final String TAG = EditKnob.class.getSimpleName();

    /**
     * Listener notified when editing of the knob starts, changes or ends
     */
    public static interface EditEventListener {
        public void onEditStart(EditKnob releasedKnob);
        public void onEditEnd(EditKnob releasedKnob);
        public void onEdit(boolean okEnabled, ADToolData toolData);
    }


    /** Accurate Edit Views **/
    private AccurateEditText mMainEditText;
    private AccurateEditText mSecondaryEditText;
    /**
     * The field that last gained focus. startEditMode, endEditMode, validation and Enter handling
     * all act on it, so a field must have gained focus before they run.
     */
    private AccurateEditText mCurrentEditText;

    /**
     * First run of letters found in the displayed value, appended when composing. It keeps its old
     * value when a new value has no letters.
     */
    private String mUnitsSymbol;

    private EditEventListener mListener;
    /**
     * While true, setKnobData leaves the fields and baseline alone and text changes are reported
     * to the listener.
     */
    private boolean mInEditMode;

    /**
     * Baseline captured by setKnobData outside edit mode. startEditMode loads the fields from it
     * and onTextChanged compares against it.
     */
    private ADToolData mCurrentToolData;

    /**
     * Last validation result per field. validateKnobValue updates only the focused one, and both
     * must be true for Enter to commit.
     */
    private boolean mIsMainValueValid;
    private boolean mIsSecondaryValueValid;

    private ADDrawingSettings.ADUnitType mUnitType;

    public EditKnob(Context context, ADToolKnob knob) {
        super(context, knob);
        setFocusableInTouchMode(true);
        // The edit fields are assigned in setupKnobView, which must therefore already have run
        // during the super constructor. They have no field initializers that could reset them
        // afterwards.
        mMainEditText.addTextChangedListener(this);
        mSecondaryEditText.addTextChangedListener(this);

        mMainEditText.setOnFocusChangeListener(this);
        mSecondaryEditText.setOnFocusChangeListener(this);

        mMainEditText.setLongClickable(false);
        mSecondaryEditText.setLongClickable(false);
    }

    public void setEditEventListener(EditEventListener eventListener){
        mListener = eventListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e){
        // The fields start disabled. The first touch that reaches this view enables both, and
        // returning false lets the touch continue to the children so the tapped field can take
        // focus.
        if(!mMainEditText.isEnabled()) {
            mMainEditText.setEnabled(true);
            mSecondaryEditText.setEnabled(true);
        }

        return false;
    }


    @Override
    public void setupKnobView() {

        inflate(getContext(), R.layout.accurate_edit_knob, this);
        mMainEditText = (AccurateEditText)findViewById(R.id.mainEditText);
        mSecondaryEditText = (AccurateEditText)findViewById(R.id.secondaryEditText);


        // Disabled until onInterceptTouchEvent sees a touch.
        mMainEditText.setEnabled(false);
        mSecondaryEditText.setEnabled(false);

        mMainEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        mSecondaryEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);

        mMainEditText.setTextIsSelectable(true);
        mSecondaryEditText.setTextIsSelectable(true);
    }

    public void setKnobData(ADToolKnob knob){
        super.setKnobData(knob);

        if (!mInEditMode){
            // Outside edit mode the baseline and display follow the tool. During editing, incoming
            // values are ignored so the user's typing is not overwritten.
            mCurrentToolData = new ADToolData(knob.toolDataType, mUnitType, knob.displayedValue);
            setKnobDisplayValue(new ADToolData(knob.toolDataType, knob.displayedValue, ""));

            //Update units
            Pattern compiledPattern = Pattern.compile("[a-zA-Z]+");
            // For example, a displayed value of 12.5mm gives the symbol mm, while 3.2 leaves the
            // previous symbol in place.
            Matcher matcher = compiledPattern.matcher(knob.displayedValue);

            if (matcher.find()) {
                mUnitsSymbol = matcher.group(0).length() > 0 ? matcher.group(0) : "";
            }
        }
    }

    public void startEditMode(){
        mInEditMode = true;
        // Both fields start each session valid, clearing error state left by the previous one.
        mIsMainValueValid = true;
        mIsSecondaryValueValid = true;
        mMainEditText.setValid(true);
        mSecondaryEditText.setValid(true);

        // The secondary field appears only when the baseline has a secondary value.
        mSecondaryEditText.setVisibility(TextUtils.isEmpty(mCurrentToolData.secondaryValue())? View.GONE: View.VISIBLE);
        mMainEditText.setText(mCurrentToolData.primaryValue());
        mSecondaryEditText.setText(mCurrentToolData.secondaryValue());

        // Two-field tools mark the main field with ' and the secondary field with ".
        if(ADDrawingSettings.isTwoFieldsTool(mUnitType, mKnobData.toolDataType)) {
            mMainEditText.setPrefix(" '");
            mSecondaryEditText.setPrefix(" \"");
        }

        // Selecting all lets the first typed key replace the loaded value.
        mCurrentEditText.selectAll();
        // The listener is notified without a null check, so one must be set before the first
        // focus.
        mListener.onEditStart(this);
    }

    public void endEditMode(){
        // Clearing the flag first keeps the setText in setKnobDisplayValue from being reported
        // through onEdit.
        mInEditMode = false;
        setKnobDisplayValue(currentToolData());
        mCurrentEditText.clearFocus();

        mMainEditText.clearPrefix();
        mSecondaryEditText.clearPrefix();
        mSecondaryEditText.setVisibility(View.GONE);

        mListener.onEditEnd(this);
    }

    /**
     * Angles are wrapped in the degrees format string, and other types show the primary value as
     * is. Setting the text runs the TextWatcher callbacks, including the zero normalisation in
     * afterTextChanged.
     */
    private void setKnobDisplayValue(ADToolData toolData){
        String value;
        value = toolData.primaryValue();
        if(toolData.toolDataType() == ADToolConstants.ADToolDataTypes.ADToolDataTypeAngle) {
            value = String.format(getResources().getString(R.string.format_degrees), toolData.primaryValue());
        }
        mMainEditText.setText(value);
    }


    public void setUnitsType(ADDrawingSettings.ADUnitType type){
        mUnitType = type;
    }

    /**
     * Validates the current displayed value
     * @return true if the current value is valid
     */
    protected boolean validateKnobValue() {
        // Only the focused field is rechecked. The other keeps its last result, and the return
        // value combines both.
        if(mCurrentEditText == mMainEditText) {
            final boolean result = isMainTextValid(mCurrentEditText.getText().toString());
            mMainEditText.setValid(result);
            mIsMainValueValid = result;
        }
        else if(mCurrentEditText == mSecondaryEditText) {
            final boolean result = isSecondaryTextValid(mCurrentEditText.getText().toString());
            mSecondaryEditText.setValid(result);
            mIsSecondaryValueValid = result;
        }

        return mIsMainValueValid && mIsSecondaryValueValid;
    }

    private boolean isOkButtonEnabled() {
        return mIsMainValueValid && mIsSecondaryValueValid;
    }


    private boolean isMainTextValid(String text) {
        boolean valid = false;
        final ADToolConstants.ADToolDataTypes toolDataType = mKnobData.toolDataType;
        // Unlisted data types log an error and count as invalid.
        switch (toolDataType) {
            case ADToolDataTypeAngle:
                valid = InputUtil.isDecimal(text);
                break;
            case ADToolDataTypeScale: {
                valid = InputUtil.isPositiveDecimal(text);
                break;
            }
            case ADToolDataTypeRadius: {
                valid = validateRadius(text);
                break;
            }
            case ADToolDataTypeDistance:
            case ADToolDataTypeWidth:
            case ADToolDataTypeHeight: {
                valid = validateDistance(text);
                break;
            }
            default: {
                Log.e(TAG, "No validation for tool type: " + toolDataType);
                break;
            }
        }
        return valid;
    }

    private boolean isSecondaryTextValid(String text) {
        boolean valid;
        ADDrawingSettings.ADUnitType unitType = mUnitType;
        // Architectural units accept a non-negative fraction and engineering units a decimal. Any
        // other unit type logs an error and falls back to the decimal rule.
        if(ADDrawingSettings.isArchitecturalUnits(unitType)){
            valid = InputUtil.isNonNegativeFraction(text);
        }else if(ADDrawingSettings.isEngineeringUnits(unitType)){
            valid = InputUtil.isDecimal(text);
        }else{
            Log.e(TAG, "Unkown unit type for validate second field, the type is: " + unitType);
            valid = InputUtil.isDecimal(text);
        }

        return valid;
    }

    private boolean validateDistance(String text) {
        boolean valid;
        ADDrawingSettings.ADUnitType unitType = mUnitType;
        // Imperial units accept only whole numbers here, and all other units accept decimals.
        if(ADDrawingSettings.isImperialUnits(unitType)){
            valid = InputUtil.isWholeNumber(text);
        }else{
            valid = InputUtil.isDecimal(text);
        }
        return valid;
    }

    public boolean validateRadius(String text) {
        boolean valid;
        ADDrawingSettings.ADUnitType unitType = mUnitType;
        // Imperial is checked before fractional, so a unit type that matches both gets the
        // whole-number rule.
        if(ADDrawingSettings.isImperialUnits(unitType)){
            valid = InputUtil.isNonNegativeWholeNumber(text);
        } else if (ADDrawingSettings.isFractionalUnits(unitType)){
            valid = InputUtil.isNonNegativeFraction(text);
        } else{
            valid = InputUtil.isNonNegativeDecimal(text);
        }
        return valid;
    }

    private ADToolData currentToolData() {
        String primaryValue = mMainEditText.getText().toString();
        // For two-field tools, both fields are merged by the format_accurate_editing string before
        // the units symbol is added through format_units. The secondary value of the result is
        // always empty.
        if(ADDrawingSettings.isTwoFieldsTool(mUnitType, mKnobData.toolDataType)) {
            primaryValue = String.format(getResources().getString(R.string.format_accurate_editing),
                    primaryValue, mSecondaryEditText.getText().toString());
        }

        if(!TextUtils.isEmpty(mUnitsSymbol)){
            primaryValue = String.format(getResources().getString(R.string.format_units),
                    primaryValue, mUnitsSymbol);
        }

        return new ADToolData(mKnobData.toolDataType, primaryValue, "");
    }

    /** TextWatcher interface implementation **/
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A change is reported only when the composed value differs from the value captured at the
        // last setKnobData. Typing the original value back reports only when it makes both fields
        // valid again.
        if(mInEditMode) {
            ADToolData currentToolData = currentToolData();
            if(currentToolData.mPrimaryValue.equals(mCurrentToolData.mPrimaryValue) == false) {
                // validateKnobValue rechecks the focused field, and its combined result tells the
                // listener whether OK may be enabled.
                mListener.onEdit(validateKnobValue(), currentToolData);
            } else if (!isOkButtonEnabled()) {
                // The value is back at the baseline, so any error shown on either field is cleared
                // and OK is enabled.
                mIsMainValueValid = true;
                mIsSecondaryValueValid = true;
                mMainEditText.setValid(true);
                mSecondaryEditText.setValid(true);
                mListener.onEdit(true, currentToolData);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String mainTextValue = mMainEditText.getText().toString();
        String secondaryTextValue = mSecondaryEditText.getText().toString();
        // Normalises both fields after each edit: an empty field or 00 becomes 0 with the cursor
        // after it.
        if (mainTextValue.isEmpty() || mainTextValue.equals("00")) {
            // Each setText re-enters this callback with the new text, which then matches none of
            // the rules for that field.
            mMainEditText.setText("0");
            mMainEditText.setSelection(1);
        }
        if (secondaryTextValue.isEmpty() || secondaryTextValue.equals("00")) {
            mSecondaryEditText.setText("0");
            mSecondaryEditText.setSelection(1);
        }
        // A leading zero before any other second character is dropped, so 05 becomes 5, while 0.
        // and 0° are kept.
        if (mainTextValue.length() == 2 && mainTextValue.substring(0, 1).equals("0")
                && !mainTextValue.substring(1, 2).equals(".") && !mainTextValue.substring(1, 2).equals("°")) {
            mMainEditText.setText(mainTextValue.substring(1, 2));
            mMainEditText.setSelection(1);
        }
        if (secondaryTextValue.length() == 2 && secondaryTextValue.substring(0, 1).equals("0")
                && !secondaryTextValue.substring(1, 2).equals(".") && !secondaryTextValue.substring(1, 2).equals("°")) {
            mSecondaryEditText.setText(secondaryTextValue.substring(1, 2));
            mSecondaryEditText.setSelection(1);
        }

    }

    /** android.view.View.OnFocusChangeListener interface implementation **/
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
       // Focus is read from both fields rather than from the arguments. Moving focus from one
       // field to the other only switches mCurrentEditText and keeps the session open, and the
       // session ends only when neither field holds focus.
       if(mMainEditText.hasFocus() || mSecondaryEditText.hasFocus()) {
           mCurrentEditText = mMainEditText.hasFocus()?mMainEditText:mSecondaryEditText;
           if(!mInEditMode) {
               startEditMode();
           }
       }
        else if(!mMainEditText.hasFocus() && !mSecondaryEditText.hasFocus()) {
           endEditMode();
       }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        // Enter, such as the Done key of KeyboardView, commits only when both fields are valid,
        // and clearing focus ends edit mode through onFocusChange. Any other key, or Enter while
        // invalid, goes through normal dispatch.
        if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (isOkButtonEnabled()) {
                mCurrentEditText.clearFocus();
                handled = true;
            }
        }

        if(!handled) {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }
}
