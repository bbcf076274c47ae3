/*
 * Implements an editable knob with a main and a secondary text field through which a tool value is
 * typed. Focus in either field starts edit mode, each text change validates the focused field and
 * sends the prospective value to the listener, and losing focus in both ends edit mode and sends
 * the final value. Enter clears focus when both fields are valid, which ends the edit through the
 * focus callback. setUnitsType should come before setKnobData, and a listener must be set before
 * editing.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs;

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
import com.lanvavex.core.OpenGLCanvas.Knobs.AccurateEditText;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ADDrawingSettings;
import com.evrinex.autocad360.cadviewer.sdk.Utils.InputUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditKnob extends BaseInputKnob implements TextWatcher, View.OnFocusChangeListener
{
    public static final String TAG = EditKnob.class.getSimpleName();

    /**
     * True between startEditMode and endEditMode; while false, text changes send no onEdit and
     * setKnobData refreshes the display.
     */
    private boolean mInEditMode;

    /**
     * First run of letters found in the displayed value, appended back when building data; it
     * keeps its earlier value when a new value has no letters.
     */
    private String mUnitsSymbol;

    private ADDrawingSettings.ADUnitType mUnitType;
    private ADToolData mCurrentToolData;

    private AccurateEditText mMainEditText;
    private AccurateEditText mSecondaryEditText;

    /**
     * The field that last held focus; validation checks only this one, and startEditMode and
     * endEditMode rely on onFocusChange having set it.
     */
    private AccurateEditText mCurrentEditText;
    /**
     * Each field's result is cached separately, so it survives while the other field is edited.
     */
    private boolean mIsMainValueValid;
    private boolean mIsSecondaryValueValid;

    public EditKnob(Context context)
    {
        super(context);
    }

    // Enables the fields on the first touch that reaches the knob.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (mMainEditText.isEnabled() == false)
        {
            mMainEditText.setEnabled(true);
            mSecondaryEditText.setEnabled(true);
        }
        return false;
    }

    @Override
    public void setupKnobView()
    {
        setFocusableInTouchMode(true);

        inflate(getContext(), R.layout.accurate_edit_knob, this);

        mMainEditText = (AccurateEditText) findViewById(R.id.mainEditText);
        mSecondaryEditText = (AccurateEditText) findViewById(R.id.secondaryEditText);

        // Both fields start disabled and are enabled by onInterceptTouchEvent on the first touch.
        mMainEditText.setEnabled(false);
        mSecondaryEditText.setEnabled(false);

        mMainEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        mSecondaryEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);

        //Enable selection, disable long click
        mMainEditText.setTextIsSelectable(true);
        mSecondaryEditText.setTextIsSelectable(true);

        // The knob is the watcher and focus listener for both fields, so those callbacks read both
        // fields rather than the one that fired.
        mMainEditText.addTextChangedListener(this);
        mSecondaryEditText.addTextChangedListener(this);
        mMainEditText.setOnFocusChangeListener(this);
        mSecondaryEditText.setOnFocusChangeListener(this);

        mMainEditText.setLongClickable(false);
        mSecondaryEditText.setLongClickable(false);
    }

    @Override
    public void setKnobData(ADToolKnob knobData)
    {
        super.setKnobData(knobData);

        if (!mInEditMode)
        {
            // Only outside edit mode, so new knob data does not overwrite text being typed.
            mCurrentToolData = new ADToolData(knobData.toolDataType, mUnitType, knobData.displayedValue);
            setKnobDisplayValue(new ADToolData(knobData.toolDataType, knobData.displayedValue, ""));

            // Example: a displayed value of 12.5mm gives the symbol mm.
            Pattern p = Pattern.compile("[a-zA-Z]+");
            Matcher m = p.matcher(knobData.displayedValue);

            if (m.find())
            {
                mUnitsSymbol = m.group(0).length() > 0 ? m.group(0) : "";
            }
        }
    }

    public void startEditMode()
    {
        mInEditMode = true;

        mIsMainValueValid = true;
        mIsSecondaryValueValid = true;
        mMainEditText.setValid(true);
        mSecondaryEditText.setValid(true);

        // The secondary field is shown only when the current data has a secondary part.
        mSecondaryEditText.setVisibility(TextUtils.isEmpty(mCurrentToolData.secondaryValue()) ? View.GONE : View.VISIBLE);

        // mInEditMode is already true here, so these setText calls fire onTextChanged and reach
        // onEdit before onEditStart is sent.
        mMainEditText.setText(mCurrentToolData.primaryValue());
        mSecondaryEditText.setText(mCurrentToolData.secondaryValue());

        if (ADDrawingSettings.isTwoFieldsTool(mUnitType, mKnobData.toolDataType))
        {
            mMainEditText.setPrefix(" '");
            mSecondaryEditText.setPrefix(" \"");
        }

        mCurrentEditText.selectAll();

        mListener.onEditStart(this);
    }

    public void endEditMode()
    {
        // Cleared first so the setText inside setKnobDisplayValue below sends no onEdit.
        mInEditMode = false;

        ADToolData toolData = currentToolData();

        setKnobDisplayValue(toolData);

        mCurrentEditText.clearFocus();

        mMainEditText.clearPrefix();
        mSecondaryEditText.clearPrefix();
        mSecondaryEditText.setVisibility(GONE);//It's hidden agian no need the prefix

        mListener.onEditEnd(this, toolData);
    }

    private void setKnobDisplayValue(ADToolData toolData)
    {
        String displayedValue = toolData.primaryValue();

        if (toolData.toolDataType() == ADToolConstants.ADToolDataTypes.ADToolDataTypeAngle)
        {
            displayedValue = String.format(getResources().getString(R.string.format_degrees), displayedValue);
        }

        mMainEditText.setText(displayedValue);
    }

    public void setUnitsType(ADDrawingSettings.ADUnitType unitType)
    {
        mUnitType = unitType;
    }

    /**
     * Re-checks only the focused field and returns true only if both cached results hold, so an
     * invalid secondary keeps this false while the main field is edited.
     */
    protected boolean validateKnobValue()
    {
        if (mCurrentEditText == mMainEditText)
        {
            mIsMainValueValid = isMainTextValid(mCurrentEditText.getText().toString());
            mMainEditText.setValid(mIsMainValueValid);
        }
        else if (mCurrentEditText == mSecondaryEditText)
        {
            mIsSecondaryValueValid = isSecondaryTextValid(mCurrentEditText.getText().toString());
            mSecondaryEditText.setValid(mIsSecondaryValueValid);
        }

        return  mIsMainValueValid && mIsSecondaryValueValid;
    }

    private boolean isOkButtonEnabled()
    {
        return mIsMainValueValid && mIsSecondaryValueValid;
    }

    /**
     * Types without a case are logged and treated as invalid.
     */
    private boolean isMainTextValid(String str)
    {
        boolean ret = false;
        switch (mKnobData.toolDataType)
        {
        case ADToolDataTypeAngle:
            ret = InputUtil.isDecimal(str);
            break;
        case ADToolDataTypeScale:
            ret = InputUtil.isPositiveDecimal(str);
            break;
        case ADToolDataTypeRadius:
            ret = validateRadius(str);
            break;
        case ADToolDataTypeDistance:
        case ADToolDataTypeWidth:
        case ADToolDataTypeHeight:
            ret = validateDistance(str);
            break;
        default:
            Log.e(TAG, "No validation for tool type: " + mKnobData.toolDataType);
            break;
        }
        return ret;
    }

    private boolean isSecondaryTextValid(String str)
    {
        boolean ret;

        // Unit types that are neither architectural nor engineering are logged and fall back to
        // decimal checking.
        if(ADDrawingSettings.isArchitecturalUnits(mUnitType))
        {
            ret = InputUtil.isNonNegativeFraction(str);
        }
        else if(ADDrawingSettings.isEngineeringUnits(mUnitType))
        {
            ret = InputUtil.isDecimal(str);
        }
        else
        {
            Log.e(TAG, "Unkown unit type for validate second field, the type is: " + mUnitType);
            ret = InputUtil.isDecimal(str);
        }

        return ret;
    }

    private boolean validateDistance(String str) {
            return ADDrawingSettings.isImperialUnits(mUnitType) ? InputUtil.isWholeNumber(str) : InputUtil.isDecimal(str);
    }

    public boolean validateRadius(String str)
    {
        return ADDrawingSettings.isImperialUnits(mUnitType) ? InputUtil.isNonNegativeWholeNumber(str) : InputUtil
                .isNonNegativeDecimal(str);
    }

    private ADToolData currentToolData()
    {
        String value = mMainEditText.getText().toString();

        if (ADDrawingSettings.isTwoFieldsTool(mUnitType, mKnobData.toolDataType))
        {
            // Two-field tools join both fields through the format resource.
            value = String.format(getResources().getString(R.string.format_accurate_editing), value,
                    mSecondaryEditText.getText().toString());
        }

        value = !TextUtils.isEmpty(mUnitsSymbol) ? String.format(getResources().getString(R.string.format_units), value, mUnitsSymbol)
                : value;

        return new ADToolData(mKnobData.toolDataType, value, "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Runs after the text is replaced, so currentToolData sees the new value.
        if (mInEditMode)
        {
            mListener.onEdit(this, validateKnobValue(), currentToolData());
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Both fields are checked on a change to either. Each setText below fires the watcher
        // again; that pass sees the normalised text and changes nothing.
        String mainText = mMainEditText.getText().toString();
        String secondaryText = mSecondaryEditText.getText().toString();

        //If entire number is deleted, fill with zeroes
        if (mainText.isEmpty() || mainText.equals("00"))
        {
            mMainEditText.setText("0");
            mMainEditText.setSelection(1);
        }

        // An empty secondary field is filled too, even while it is hidden.
        if (secondaryText.isEmpty() || secondaryText.equals("00"))
        {
            mSecondaryEditText.setText("0");
            mSecondaryEditText.setSelection(1);
        }

        // remove the "0" in the digital number if the number is like "01" but not "0." or "0°".
        if(mainText.length()==2 && mainText.substring(0,1).equals("0") && !mainText.substring(1,2).equals(".") && !mainText.substring(1,2).equals("\u00b0"))
        {
            mMainEditText.setText(mainText.substring(1,2));
            mMainEditText.setSelection(1);
        }

        if(secondaryText.length()==2 && secondaryText.substring(0,1).equals("0") && !secondaryText.substring(1,2).equals(".") && !secondaryText.substring(1,2).equals("\u00b0"))
        {
            mSecondaryEditText.setText(secondaryText.substring(1,2));
            mSecondaryEditText.setSelection(1);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // The fields' own focus is read rather than the arguments, and edit mode starts only if it
        // is off, so focus landing in either field while editing just updates mCurrentEditText.
        if (mMainEditText.hasFocus() || mSecondaryEditText.hasFocus())
        {
            mCurrentEditText = mMainEditText.hasFocus() ? mMainEditText : mSecondaryEditText;

            if (!mInEditMode)
            {
                startEditMode();
            }
        }
        else if (!mMainEditText.hasFocus() && !mSecondaryEditText.hasFocus())
        {
            endEditMode();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Enter with an invalid value is passed on unhandled; the on-screen keypad's done key
        // sends Enter through the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && isOkButtonEnabled())
        {
            // Losing focus leads to onFocusChange, which ends edit mode and reports the final
            // data.
            mCurrentEditText.clearFocus();
            return true;
        }

        return super.dispatchKeyEvent(event);
    }
}
