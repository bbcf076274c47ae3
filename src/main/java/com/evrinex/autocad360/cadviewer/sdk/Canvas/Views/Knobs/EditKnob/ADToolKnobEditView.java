/*
 * A tool knob with a main field and an optional secondary field for typing an accurate value.
 * Focus drives the mode: when either field gains focus, KnobFocusHandler records it as the current
 * field and calls startEditMode, which fills the fields from the stored tool data and notifies the
 * listener. When neither field holds focus, endEditMode builds one value string from the fields,
 * shows it, and reports completion. While editing, the text watcher validates the current field by
 * tool type and unit type, marks it invalid, and reports changes and validity. The constructor
 * dereferences the fields that setupAnnotatoinView assigns, and _listener is used without null
 * checks.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs.EditKnob;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs.ADToolKnobBaseView;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ADDrawingSettings;
import com.evrinex.autocad360.cadviewer.sdk.Utils.InputUtil;
import com.evrinex.sdk.Printer.Printer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ADToolKnobEditView extends ADToolKnobBaseView 
{
	private ADExtendedEditText _mainEditText;
	private ADExtendedEditText _secondaryEditText;
	/**
	 * The field that last gained focus; validation and selection act on it. It is null until a
	 * field first gains focus.
	 */
	private ADExtendedEditText _currentEditText;
	/**
	 * Taken from the knob only outside edit mode; startEditMode fills the two fields from its
	 * primary and secondary values.
	 */
	private ADToolData _currentToolData;
	
	/**
	 * While true, setKnobData leaves the stored value and the main field alone, so knob updates
	 * don't overwrite typed text.
	 */
	private boolean _inEditMode;
	/**
	 * Gates the text watcher's validation and change reports; false while code fills the fields.
	 */
	private boolean _isTextChanged;
	/**
	 * Each field's last validation result; the value counts as valid only when both are true, and
	 * both reset to true at edit start.
	 */
	private boolean _isMainValueValid;
	private boolean _isSecondaryValueValid;
	private EditKnobEventListener _listener;
	private ADDrawingSettings.ADUnitType _unitType;
	/**
	 * The letters found in the knob's displayed value, appended again by currentToolData; it is
	 * kept when a later value has no letters.
	 */
	private String _unitsSymbol;
	
	public ADToolKnobEditView(Context context) 
	{
		super(context);
		setFocusableInTouchMode(true);

		_mainEditText.addTextChangedListener(_textWatcher);
		_secondaryEditText.addTextChangedListener(_textWatcher);

		// Disable long click
		_mainEditText.setLongClickable(false);
		_secondaryEditText.setLongClickable(false);
		// One handler serves both fields; it checks both fields' focus rather than the view it is
		// given.
		KnobFocusHandler focusHandler = new KnobFocusHandler();
		_mainEditText.setOnFocusChangeListener(focusHandler);
		_secondaryEditText.setOnFocusChangeListener(focusHandler);
	}
	
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// The fields are disabled when set up; the first touch that reaches this view enables
		// them, and returning false still passes the touch to the children.
		if(!_mainEditText.isEnabled())
		{
			_mainEditText.setEnabled(true);
			_secondaryEditText.setEnabled(true);
		}
		return false;
	}
	
	@Override
	public void setupAnnotatoinView()
	{
		inflate(getContext(), R.layout.knob_accurate_editing, this );

	    _mainEditText = (ADExtendedEditText) findViewById(R.id.mainEditText);
		_secondaryEditText = (ADExtendedEditText) findViewById(R.id.secondaryEditText);
		
		_mainEditText.setEnabled(false);
		_secondaryEditText.setEnabled(false);
		_mainEditText.setRawInputType(
				InputType.TYPE_CLASS_TEXT);
		_secondaryEditText.setRawInputType(
				InputType.TYPE_CLASS_TEXT);	
		_mainEditText.setTextIsSelectable(true);
		_secondaryEditText.setTextIsSelectable(true);
	}
	
	public void setEditKnobEventListener (EditKnobEventListener listener)
	{
		_listener = listener;
	}
	
	@Override
	public void setKnobData (ADToolKnob knob)
	{
		super.setKnobData(knob);
		if (!_inEditMode)
		{
			// Built with the unit type so that its primary and secondary values can fill the two
			// edit fields.
			_currentToolData = new ADToolData(
				knob.toolDataType,
				_unitType,
				knob.displayedValue);
			// The display shows the whole displayed value as the primary value, with an empty
			// secondary value.
			setKnobDisplayValue(new ADToolData(
				knob.toolDataType, 
				knob.displayedValue, ""));
			
			// For example, "12.5mm" sets _unitsSymbol to "mm", while a value without letters
			// leaves the earlier symbol unchanged.
			Pattern pattern = Pattern.compile("[a-zA-Z]+");
			Matcher matcher = pattern.matcher(knob.displayedValue);
			if(matcher.find()){
				_unitsSymbol = matcher.group(0).length() > 0 ? matcher.group(0) : "";
			}
		}	
	}
	
	public void startEditMode ()
	{
		_inEditMode = true;
		_isMainValueValid = true;
		_isSecondaryValueValid = true;
		// The secondary field is shown only when the stored data has a secondary value.
		_secondaryEditText.setVisibility(TextUtils.isEmpty(_currentToolData.secondaryValue()) ? View.GONE : View.VISIBLE);
		_mainEditText.setText(_currentToolData.primaryValue());
		_secondaryEditText.setText(_currentToolData.secondaryValue());
		
		if(ADDrawingSettings.isTwoFieldsTool(_unitType, _knobData.toolDataType))
		{
			// Add primary and secondary field prefixes ( ' and ")
			_mainEditText.setPrefix(" '");
			_secondaryEditText.setPrefix(" \"");
		}
		// Relies on the focus handler having set _currentEditText before calling this method.
		_currentEditText.selectAll();
		_listener.onEditStarted(this, currentToolData());
		// Set only after the setText calls above, so filling the fields triggers no validation and
		// no onEditChanged.
		_isTextChanged = true;
	}
	
	public boolean inEditMode()
	{
		return _inEditMode;
	}
	  
	public void endEditMode()
	{
		_inEditMode = false;
		// Cleared before setKnobDisplayValue rewrites the main field, so that rewrite is neither
		// validated nor reported.
		_isTextChanged = false;
		// Read before the display text replaces the main field, since currentToolData builds its
		// value from the field contents.
		ADToolData option = currentToolData();
		setKnobDisplayValue(option);
		_currentEditText.clearFocus();
		_mainEditText.clearPrefix();
		_secondaryEditText.clearPrefix();
		_secondaryEditText.setVisibility(View.GONE);
		_listener.onEditCompleted(option);
	}
	
	private void setKnobDisplayValue(final ADToolData toolData)
	{
		String displayedText = toolData.primaryValue();
		// Angles are wrapped in the degrees format string resource; other types show the primary
		// value as it is.
		if(toolData.mToolDataType == ADToolConstants.ADToolDataTypes.ADToolDataTypeAngle)
			displayedText = String.format(getResources().getString(R.string.format_degrees), displayedText);
		_mainEditText.setText(displayedText);
	}
	
	public void setUnitType(ADDrawingSettings.ADUnitType unitType)
	{
		_unitType = unitType;
	}
	
	public ADDrawingSettings.ADUnitType unitType()
	{
		return _unitType;
	}
	
	protected boolean validateKnobValue()
	{
		// Only the field being edited is revalidated; the other field keeps its last result, so an
		// invalid secondary field keeps the result false while the main field is typed in.
		if(_currentEditText == _mainEditText) {
			_isMainValueValid = isMainTextValid(_currentEditText.getText().toString());
			_mainEditText.setValid(_isMainValueValid);
		}
		else if(_currentEditText == _secondaryEditText){
			_isSecondaryValueValid = isSecondaryTextValid(_currentEditText.getText().toString());
			_secondaryEditText.setValid(_isSecondaryValueValid);
		}
		return (_isMainValueValid && _isSecondaryValueValid);	
	}
	
	private boolean isOkButtonEnabled()
	{
		return (_isMainValueValid && _isSecondaryValueValid);
    }

	private boolean isMainTextValid(String fieldText)
	{
		boolean isValid = false;
		// Angle accepts any decimal, distance, width and height depend on units, radius must be
		// non-negative, scale must be a positive decimal; other types are logged and rejected.
		switch(_knobData.toolDataType)
		{
		case ADToolDataTypeAngle:
			isValid = InputUtil.isDecimal(fieldText);
			break;
		case ADToolDataTypeDistance:
		case ADToolDataTypeWidth:
		case ADToolDataTypeHeight:
			isValid = validateDistance(fieldText);
			break;
		case ADToolDataTypeRadius:
			isValid = validateRadius(fieldText);
			break;
		case ADToolDataTypeScale:
			isValid = InputUtil.isPositiveDecimal(fieldText);
			break;
		default:
			Printer.e(TAG + ": No validation for tool type: " + _knobData.toolDataType);
			break;
		}
		return isValid;
	}

	private boolean isSecondaryTextValid(String secondaryFieldText) 
	{
		boolean isValid = false;
		// Architectural units take a non-negative fraction, engineering units a decimal; any other
		// unit type is logged and falls back to decimal.
		if (ADDrawingSettings.isArchitecturalUnits(_unitType))
		{
			isValid = InputUtil.isNonNegativeFraction(secondaryFieldText);
		}
		else if (ADDrawingSettings.isEngineeringUnits(_unitType))
		{
			isValid = InputUtil.isDecimal(secondaryFieldText);
		}
		else
		{
			Printer.e(TAG + ": Unkown unit type for validate second field, the type is: " + _unitType);
			isValid = InputUtil.isDecimal(secondaryFieldText);
		}
		return isValid;
	}
	
	private boolean validateDistance(String mainFieldText)
	{
		if ( ADDrawingSettings.isImperialUnits(_unitType))
			return  InputUtil.isWholeNumber(mainFieldText);
		else
			return InputUtil.isDecimal(mainFieldText);
	}
	
	public boolean validateRadius(String mainFieldText)
	{
		if ( ADDrawingSettings.isImperialUnits(_unitType))
			return InputUtil.isNonNegativeWholeNumber(mainFieldText);
		else if ( ADDrawingSettings.isFractionalUnits(_unitType))
			return InputUtil.isNonNegativeFraction(mainFieldText);
		else
			return InputUtil.isNonNegativeDecimal(mainFieldText);
	}
	
	private ADToolData currentToolData()
	{
		String primaryValue = _mainEditText.getText().toString();
		String toolKnobEditFormat;
		// For two-field tools, the main and secondary texts are joined with the accurate-editing
		// format; the units symbol is then appended with the units format.
		if(ADDrawingSettings.isTwoFieldsTool(_unitType, _knobData.toolDataType)){
			toolKnobEditFormat = getResources().getString(R.string.format_accurate_editing);
			primaryValue = String.format(toolKnobEditFormat, primaryValue, _secondaryEditText.getText().toString());
		}
		if(!TextUtils.isEmpty(_unitsSymbol)){
			toolKnobEditFormat = getResources().getString(R.string.format_units);
			primaryValue = String.format(toolKnobEditFormat, primaryValue, _unitsSymbol);
		}
		ADToolData option = new ADToolData(_knobData.toolDataType, primaryValue, "");	
		return option;	
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		boolean consumed = false;
		// Enter with both fields valid drops focus from the current field, so the focus handler
		// can end edit mode; otherwise the key gets default handling.
		if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER && isOkButtonEnabled())
		{
			_currentEditText.clearFocus();
 			consumed = true;
		}
		else
		{
			consumed = super.dispatchKeyEvent(event);		
		}
		
		return consumed;
	}
	
	/**
	 * onEditStarted and onEditCompleted bracket an edit; onEditChanged fires only for valid
	 * values, while onKnobValidityChanged fires after every watched change.
	 */
	public interface EditKnobEventListener
	{
		void onEditStarted(ADToolKnobEditView edit, ADToolData option);
		void onEditChanged(ADToolData option);
		void onEditCompleted(ADToolData option);
		void onKnobValidityChanged(boolean valid);
	}
	
	private TextWatcher _textWatcher = new TextWatcher()
	{
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (_isTextChanged)
			{
				// auto detect if value is valid and update the UI accordingly
				boolean valueIsValid = validateKnobValue();
				if(valueIsValid)
					_listener.onEditChanged(currentToolData());
				_listener.onKnobValidityChanged(valueIsValid);
			}
		}

		@Override
		public void afterTextChanged(Editable s) 
		{
			// Runs even when _isTextChanged is false and checks both fields after any change; its
			// own setText calls trigger the watcher again.
			String mainText = _mainEditText.getText().toString();
			String secondaryText = _secondaryEditText.getText().toString();

			// An empty field or "00" becomes "0", with the cursor after it.
			if(mainText.isEmpty() || mainText.equals("00"))
			{
				_mainEditText.setText("0");
				_mainEditText.setSelection(1);
			}

			if(secondaryText.isEmpty() || secondaryText.equals("00"))
			{
				_secondaryEditText.setText("0");
				_secondaryEditText.setSelection(1);
			}

			// A two-character value with a leading zero drops the zero, so "07" becomes "7", while
			// "0." and "0°" are kept for further typing.
			if(mainText.length() == 2 && mainText.substring(0, 1).equals("0") && !mainText.substring(1, 2).equals(".") && !mainText.substring(1, 2).equals("°"))
			{
				_mainEditText.setText(mainText.substring(1, 2));
				_mainEditText.setSelection(1);
			}

			if(secondaryText.length() == 2 && secondaryText.substring(0, 1).equals("0") && !secondaryText.substring(1, 2).equals(".") && !secondaryText.substring(1, 2).equals("°"))
			{
				_secondaryEditText.setText(secondaryText.substring(1, 2));
				_secondaryEditText.setSelection(1);
			}
		}
	};

	private class KnobFocusHandler implements View.OnFocusChangeListener
	{
		@Override
		public void onFocusChange(View v, boolean hasFocus)
		{		
			// Moving focus between the two fields only switches the current field; edit mode
			// starts on the first focus and ends once neither field has focus.
			boolean multiplateField = _mainEditText.hasFocus() || _secondaryEditText.hasFocus();
			if(multiplateField) // switch between primary and secondary field in case of multi-field knob.
			{
				_currentEditText = _mainEditText.hasFocus() ? _mainEditText : _secondaryEditText;
			}

			if(multiplateField && !_inEditMode)
			{
				startEditMode();
			}
			
			else if(!_mainEditText.hasFocus() && !_secondaryEditText.hasFocus())
			{
				endEditMode();
			}	
		}
	}
}
