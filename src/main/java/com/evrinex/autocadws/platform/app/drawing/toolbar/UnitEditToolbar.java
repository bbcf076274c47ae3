/*
 * Drives a custom on-screen keypad that edits a drawing tool's numeric value in the main and
 * secondary text fields of a UnitEditBox. Key presses on the KeyboardView are forwarded as key
 * events to whichever field has focus. Before each edit, two flags are set so that the input
 * filter screens the typed characters and a text watcher validates the result once. Valid text is
 * passed to the drawing activity's callback, in the form feet'-inches" in imperial distance mode,
 * and the last valid pair is kept as a fallback that is restored if the keypad is hidden while a
 * field is invalid. setupTextBoxes must wire each box, updateUnitToolbar loads a value, and
 * enterEditMode then shows the keypad.
 */
package com.evrinex.autocadws.platform.app.drawing.toolbar;

import android.graphics.Color;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.accurateediting.UnitEditBox;
import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.app.manager.NUnitsManager;
import com.evrinex.autocadws.platform.util.InputUtil;
import com.flurry.android.FlurryAgent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UnitEditToolbar {

    public static final int VT_TOOL_DATA_INPUT_DISTANCE = 0;
    public static final int VT_TOOL_DATA_INPUT_RADIUS = 1;
    public static final int VT_TOOL_DATA_INPUT_ANGLE = 2;
    public static final int VT_TOOL_DATA_INPUT_SCALE = 3;
    private static final int VT_UNIT_KEYBOARD_NONE = 0;
    private static final int VT_UNIT_KEYBOARD_IMPERIAL = 1;
    private static final int VT_UNIT_KEYBOARD_METRIC = 2;

    /**
     * Kept in ascending character order (space, '-', '.', '/', then the digits), because the input
     * filter looks characters up with Arrays.binarySearch, which needs a sorted array; adding a
     * character out of order would make lookups fail.
     */
    private static final char[] VALID_CHARS = {' ', '-', '.', '/', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

    /**
     * Same value as Android's KeyEvent.KEYCODE_DEL, which the keypad sends for backspace.
     */
    private static final int BACKSPACE_CODE = 67; 

    private DrawingActivity _drawingActivity;
    private KeyboardView _unitEditKeyboard;
    private int _unitEditKeyboardType;
    private UnitEditBox _unitEditBox;
    private UnitEditToolbarEditText _unitMainEditText;
    private UnitEditToolbarEditText _unitSecondaryEditText;
    private int _unitEditCallback;
    private boolean _keyboardVisible;
    private boolean _isUnitMainTextValid;
    private boolean _isUnitSecondaryTextValid;
    /**
     * One-shot flag: set just before a user edit and cleared by the first text watcher callback,
     * so text set by this class itself is not validated again.
     */
    private boolean _shouldProcessInput;
    /**
     * One-shot flag for the input filter: set before a user edit and cleared once a chunk of input
     * passes, so programmatic setText calls are not filtered.
     */
    private boolean _shouldFilterInput;
    private boolean _setDefaultValueOnClear;
    private CustomKeyboardPlaceHolder _keyboardPlaceholder;
    private UnitEditBox lastUnitEditBox;
    private boolean _mainTextFocusBackup;
    private boolean _secondaryTextFocusBackup;
    /**
     * Last values that passed validation; they are put back by restoreOriginalValues when the
     * keypad closes while a field is invalid.
     */
    private String _originalMainText;
    private String _originalSecondaryText;
    private int _toolType;
    private View _unitEditToolbarView;
    
    public UnitEditToolbar(DrawingActivity drawingActivity) {
        _drawingActivity = drawingActivity;
        // init must run before resetKeyboard, because resetKeyboard installs its keyboard on the
        // KeyboardView that init looks up. _toolType is still 0 (distance) at this point.
        init();
        _unitEditKeyboardType = 0;
        resetKeyboard();
        _keyboardVisible = false;
        _isUnitMainTextValid = true;
        _isUnitSecondaryTextValid = true;
        _shouldProcessInput = false;
        _shouldFilterInput = false;
        _setDefaultValueOnClear = true;
        _originalMainText = "0";
        _originalSecondaryText = "0";
        _toolType = VT_TOOL_DATA_INPUT_DISTANCE;
    }

    private void init() {
        _unitEditToolbarView = _drawingActivity.getLayoutInflater().inflate(R.layout.toolbar_unitedit, null);
        _unitEditKeyboard = (KeyboardView) _unitEditToolbarView.findViewById(R.id.unitedit_keyboard);
        _keyboardPlaceholder = (CustomKeyboardPlaceHolder) _unitEditToolbarView.findViewById(R.id.unitedit_keyboard_placeholder);
        _keyboardPlaceholder.setUnitEditToolbar(this);
    }
    
    public void enterEditMode() {
        // The keypad layout is rebuilt first so it matches the current tool and unit type before
        // it is shown.
        resetKeyboard();
        showKeyboard();

        // Builds the same string as performUnitEdit, for example main "5" and secondary "6" give
        // 5'-6" in imperial distance mode, or just the main text otherwise.
        String res = _unitMainEditText.getText().toString();
        if(shouldUseImperialUnitsMode(_toolType)) {
            res += "'-" + _unitSecondaryEditText.getText().toString();
            res += "\"";
        }
        _drawingActivity.toolUnitUpdateCallbackEditStarted(_unitEditCallback, res);
        
        // Focus is only forced onto the main field when neither field has it, so a field the user
        // already chose keeps focus.
        if (editTextsNotFocused()) {
            _unitMainEditText.requestFocus();
        }
        
    }

    private void exitEditingMode() {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("Type", "UnitKeyboard");
        paramsMap.put("Action", "OK");
        
        // Records an analytics event under "Editor" before the keypad closes.
        FlurryAgent.onEvent("Editor", paramsMap);
        
        // hideKeyboard runs before the activity is told editing is done, so any invalid text has
        // already been rolled back to the stored values.
        hideKeyboard();
        _drawingActivity.toDoWhenUnitEditDone();
        _drawingActivity.refreshToolView();
    }

    public void handleEnterPressed() {
        // Enter does nothing while either field holds invalid text; the user must correct it
        // first.
        if (_isUnitMainTextValid && _isUnitSecondaryTextValid) {
            if (_drawingActivity.shouldUnitEditFinishCurrentTool())
                finishCurrentTool();
            else
                exitEditingMode();
        }
    }
    
    private View.OnKeyListener _unitEditKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Hardware or IME keys reach the fields through this listener. Arming both flags here
            // lets the filter and text watcher handle the key that the default handling then
            // inserts.
            _shouldProcessInput = true;
            _shouldFilterInput = true;
            return false; // Return false so the default handling can kick in.
        }
    };
    
    private TextWatcher _unitEditSecondaryTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
            // Clearing the flag before validating matters: validation may call setText (for
            // example to put back "0"), which fires this watcher again, and that nested call must
            // not validate a second time.
            if (_shouldProcessInput) {
                _shouldProcessInput = false;
                afterSecondaryTextInput(); // Validate the changed text
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private TextWatcher _unitEditMainTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
            // Same one-shot guard as the secondary watcher; the flag is shared, so only the field
            // whose text changed first consumes it.
            if (_shouldProcessInput) {
                _shouldProcessInput = false;
                afterMainTextInput(); // Validate the changed text
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private InputFilter _unitEditInputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start,
                int end, Spanned dest, int dstart, int dend) {
            // Only input made while the flag is set is screened; setText calls from this class
            // pass through unchanged.
            if (_shouldFilterInput) {
                for (int i = start; i < end; i++) {
                    // The whole inserted chunk is rejected if any one of its characters is not in
                    // VALID_CHARS.
                    if (Arrays.binarySearch(VALID_CHARS, source.charAt(i)) < 0) {
                        // Returning the destination span that would have been replaced leaves the
                        // field's text exactly as it was.
                        return dest.subSequence(dstart, dend); // Don't add the character
                    }
                }
                // The flag is only cleared when input is accepted, so a rejected key leaves the
                // filter armed for a retry.
                _shouldFilterInput = false;
            }

            return null; // Accept the character
        }
    };

    private KeyboardView.OnKeyboardActionListener _keyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override public void swipeUp() { }
        @Override public void swipeRight() { }
        @Override public void swipeLeft() { }
        @Override public void swipeDown() { }
        @Override public void onText(CharSequence text) { }
        
        @Override
        public void onRelease(int primaryCode) {
            // Pairs with onPress, which sends the key-down; the key-up goes to the same focused
            // field.
            if (_unitMainEditText.isFocused()) {
                _unitMainEditText.onKeyUp(primaryCode, new KeyEvent(KeyEvent.ACTION_UP, primaryCode));
            } else if (_unitSecondaryEditText.isFocused()) {
                _unitSecondaryEditText.onKeyUp(primaryCode, new KeyEvent(KeyEvent.ACTION_UP, primaryCode));
            }
        }
        
        @Override
        public void onPress(int primaryCode) {
            // Enter is handled here and never forwarded as a key to a field.
            if (primaryCode == KeyEvent.KEYCODE_ENTER) {
                handleEnterPressed();
            } else if (_unitMainEditText.isFocused()) {
                updateEditTextValue(_unitMainEditText, primaryCode);
            } else if (_unitSecondaryEditText.isFocused()) {
                updateEditTextValue(_unitSecondaryEditText, primaryCode);
            }
        }
        
        @Override public void onKey(int primaryCode, int[] keyCodes) {}
    };

    /**
     * Sends one keypad code to a field as a key-down and then sets the caret explicitly. With no
     * selection, a normal key moves the caret one step right, capped at the text length; for
     * example, caret 1 in "12" becomes 2. Backspace moves it one step left (caret 2 in "125"
     * becomes 1), moves it to the end when it was at 0, and selects everything when the text has
     * dropped to "0", so the next digit replaces that zero. When a range was selected, the caret
     * goes to the end.
     */
    private void updateEditTextValue(UnitEditToolbarEditText editText, int primaryCode) {
        // Arms both one-shot flags so that the filter screens this key and the text watcher
        // validates the result.
        _shouldProcessInput = true;
        _shouldFilterInput = true;

        // Captured before the key-down, because inserting or deleting text changes the selection.
        int previousSelectionStart = editText.getSelectionStart();
        int previousSelectionEnd = editText.getSelectionEnd();

        editText.onKeyDown(primaryCode,
                new KeyEvent(KeyEvent.ACTION_DOWN, primaryCode));

        if (previousSelectionStart == previousSelectionEnd) { // Selection is at caret
            if (primaryCode != BACKSPACE_CODE) {
                editText.setSelection(previousSelectionStart + 1 > editText
                        .length() ? editText.length() // Ensure that the selection
                                : previousSelectionStart + 1); // point is valid
            } else {
                if (editText.getText().toString().equals("0")) {
                    editText.setSelection(0, 1); // Select the whole text box if only "0" is the contents
                } else {
                    int cursorPos = previousSelectionStart > 0 ? previousSelectionStart - 1 // Decrease the selection point by 1, so it trails to the left side
                            : editText.length(); // (At the start, it moves to the end instead)
                    
                    // Clamped because the deletion may have left the text shorter than the
                    // computed position.
                    editText.setSelection((editText.length() < cursorPos ? editText.length() : cursorPos)); // Ensure that the selection point is valid
                }
            }
        } else { // If a selection area is currently made
            editText.setSelection(editText.length());
        }
    }

    /**
     * Later edits, validation and callbacks all act on the fields of the box set here.
     */
    public void setCurrentEditBox(UnitEditBox currentEditBox) {
        _unitEditBox = currentEditBox;
        _unitMainEditText = _unitEditBox.getMainEditText();
        _unitSecondaryEditText = _unitEditBox.getSecondaryEditText();
    }

    public void setupTextBoxes(UnitEditBox editBox) {

        UnitEditToolbarEditText mainEditText = editBox.getMainEditText();
        UnitEditToolbarEditText secondaryEditText = editBox.getSecondaryEditText();
        
        // With input type TYPE_NULL, touching the field does not bring up the system soft
        // keyboard, so only this keypad is used.
        mainEditText.setInputType(InputType.TYPE_NULL); // Disable the soft keyboard caused by onTouch
        secondaryEditText.setInputType(InputType.TYPE_NULL); // Disable the soft keyboard caused by onTouch

        mainEditText.setFilters(new InputFilter[] { _unitEditInputFilter }); // Attach filter to prevent invalid character input e.g. alphabets
        secondaryEditText.setFilters(new InputFilter[] { _unitEditInputFilter }); // Attach filter to prevent invalid character input e.g. alphabets

        mainEditText.setUnitEditToolbar(this);
        secondaryEditText.setUnitEditToolbar(this);

        mainEditText.setSingleLine(true);
        secondaryEditText.setSingleLine(true);

        mainEditText.setValidChars(VALID_CHARS);
        secondaryEditText.setValidChars(VALID_CHARS);

        // Make the focused edit box the current one
        mainEditText.setOnFocusChangeListener(new OnEditBoxFocusChange(editBox));
        secondaryEditText.setOnFocusChangeListener(new OnEditBoxFocusChange(editBox));

        // The same keypad listener is reinstalled for each box wired up; it always acts on the
        // currently focused field.
        _unitEditKeyboard.setOnKeyboardActionListener(_keyboardActionListener);

        mainEditText.addTextChangedListener(_unitEditMainTextWatcher);
        secondaryEditText.addTextChangedListener(_unitEditSecondaryTextWatcher);
        
        // Both fields share one key listener and one filter, which all work through the shared
        // one-shot flags.
        mainEditText.setOnKeyListener(_unitEditKeyListener);
        secondaryEditText.setOnKeyListener(_unitEditKeyListener);
    }

    private void storeOriginalValues() {
        _originalMainText = _unitMainEditText.getText().toString();
        _originalSecondaryText = _unitSecondaryEditText.getText().toString();
    }

    /**
     * Puts back the last valid pair, clears the red styling and both invalid flags, and then
     * pushes the restored value to the activity through performUnitEdit.
     */
    private void restoreOriginalValues() {
        _unitMainEditText.setText(_originalMainText);
        _unitSecondaryEditText.setText(_originalSecondaryText);
        clearInvalidInputIndicator(_unitMainEditText);
        clearInvalidInputIndicator(_unitSecondaryEditText);

        _isUnitMainTextValid = true;
        _isUnitSecondaryTextValid = true;

        // The activity last received an edit made from valid text, so it is sent the restored
        // value again here to keep it in step with the fields.
        performUnitEdit();
    }

    public void setInvalidInputIndicator(EditText editText) {
        editText.setTextColor(_drawingActivity.getResources().getColor(R.color.unitedit_invalid_input_textcolor));
        editText.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void clearInvalidInputIndicator(EditText editText) {
        editText.setTextColor(Color.BLACK);
        editText.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Validates the main field after a user edit. Empty text becomes "0" when
     * _setDefaultValueOnClear is set. One leading zero is dropped, for example "05" becomes "5",
     * unless that would leave just "." ("0." is kept). The validity rule depends on the tool type:
     * any decimal for angle, positive decimal for scale, and for distance or radius it depends on
     * the unit system and type, with radius forbidding negatives. Valid text is pushed to the
     * activity only when this field has focus and the secondary field is valid.
     */
    private void afterMainTextInput() {
        String text = _unitMainEditText.getText().toString();
        
        if (text.length() == 0 && _setDefaultValueOnClear) {
            _unitMainEditText.setText("0");
            text = "0";
        }
        
        String noLeadingZeroText = removeLeadingZero(text);
        
        if (!text.equals(noLeadingZeroText)) {
            if (!noLeadingZeroText.equals(".")) {
                _unitMainEditText.setText(noLeadingZeroText);
                text = noLeadingZeroText;
            }
        }

        boolean validityCheck;
        
        if (_toolType == VT_TOOL_DATA_INPUT_ANGLE) {
            validityCheck = InputUtil.isDecimal(text);
        } else if (_toolType == VT_TOOL_DATA_INPUT_SCALE) {
            validityCheck = InputUtil.isPositiveDecimal(text);
        } else {
            if (!NUnitsManager.isUsingMetricSystem()) {
                if (_toolType == VT_TOOL_DATA_INPUT_RADIUS) {
                    validityCheck = InputUtil.isNonNegativeWholeNumber(text);
                } else
                    validityCheck = InputUtil.isWholeNumber(text);
            } else {
                if (isFractionalUnits(NUnitsManager.getCurrentUnitType())) {
                    if (_toolType == VT_TOOL_DATA_INPUT_RADIUS) {
                        validityCheck = InputUtil.isNonNegativeFraction(text);
                    } else
                        validityCheck = InputUtil.isFraction(text);
                } else {
                    if (_toolType == VT_TOOL_DATA_INPUT_RADIUS) {
                        validityCheck = InputUtil.isNonNegativeDecimal(text);
                    } else
                        validityCheck = InputUtil.isDecimal(text);
                }
            }
        }
        
        _isUnitMainTextValid = validityCheck;
        
        if (!validityCheck) {
            setInvalidInputIndicator(_unitMainEditText);
        } else {
            clearInvalidInputIndicator(_unitMainEditText);
            if (_unitMainEditText.isFocused()) {
                if (_isUnitSecondaryTextValid) {
                    // The values are stored before the callback, so this pair becomes the fallback
                    // if a later edit turns out invalid.
                    storeOriginalValues();
                    performUnitEdit();
                }
            }
        } 
    }
    
    private boolean editTextsNotFocused() {
        return ((_unitMainEditText.isFocused() == false) && (_unitSecondaryEditText.isFocused() == false));
    }

    /**
     * Validates the secondary field in the same steps as afterMainTextInput. Decimals are allowed
     * unless the unit type is architectural or fractional, in which case only non-negative
     * fractions pass. Valid text is pushed only when this field has focus and the main field is
     * valid.
     */
    private void afterSecondaryTextInput() {
        String text = _unitSecondaryEditText.getText().toString();
        
        if (text.length() == 0 && _setDefaultValueOnClear) {
            _unitSecondaryEditText.setText("0");
            text = "0";
        }
        
        String noLeadingZeroText = removeLeadingZero(text);
        
        if (!text.equals(noLeadingZeroText)) {
            if (!noLeadingZeroText.equals(".")) {
                _unitSecondaryEditText.setText(noLeadingZeroText);
                text = noLeadingZeroText;
            }
        }

        boolean isValid = false;

        int unitType = NUnitsManager.getCurrentUnitType();
        if (!isArchitecturalUnits(unitType) && !isFractionalUnits(unitType))
            isValid = InputUtil.isDecimal(text);
        else
            isValid = InputUtil.isNonNegativeFraction(text);
        
        _isUnitSecondaryTextValid = isValid;
        
        if (!isValid) {
            setInvalidInputIndicator(_unitSecondaryEditText);
        } else {
            clearInvalidInputIndicator(_unitSecondaryEditText);
            if (_unitSecondaryEditText.isFocused()) {
                if (_isUnitMainTextValid) {
                    storeOriginalValues();
                    performUnitEdit();
                }
            }
        } 

    }

    public void setShouldProcessInput(boolean shouldProcessInput) {
        _shouldProcessInput = shouldProcessInput;
    }

    public void setDefaultValueOnClear(boolean b) {
        _setDefaultValueOnClear = b;
    }

    public void setShouldFilterInput(boolean shouldFilterInput) {
        _shouldFilterInput = shouldFilterInput;
    }

    /**
     * Clears the drawing snapshot, marks the tool done on the toolbar, finishes it in the
     * activity, and then collapses the sub-toolbars.
     */
    private void finishCurrentTool() {
        _drawingActivity.getDrawingView().clearSnapshot();
        _drawingActivity.getDrawingView().getToolbarView().toolDone();
        _drawingActivity.finishCurrentTool();
        _drawingActivity.getDrawingView().getToolbarView().collapseSubToolbars(true);
    }
    
    /**
     * Sends the combined text and the knob index of the current box to the activity; in imperial
     * distance mode the fields are joined as main'-secondary".
     */
    private void performUnitEdit() {
        String res = _unitMainEditText.getText().toString();
    
        if(shouldUseImperialUnitsMode(_toolType)) {
            res += "'-" + _unitSecondaryEditText.getText().toString();
            res += "\"";
        }
        
        _drawingActivity.toolUnitUpdateCallback(_unitEditCallback, res, true, _unitEditBox.getKnobIndex());
    }

    private void resetKeyboard() {
        Keyboard keyboard = null;

        // The imperial layout is used only for distance or radius tools when the unit type is
        // architectural or fractional; every other case gets the metric layout. The type is
        // recorded so that updateUnitToolbar can skip rebuilding when the layout already matches.
        if (shouldUseImperialKeyBoard(_toolType, NUnitsManager.getCurrentUnitType())) {
            keyboard = new Keyboard(_drawingActivity, R.xml.unitedit_imperial_keyboard);
            _unitEditKeyboardType = VT_UNIT_KEYBOARD_IMPERIAL;
        } else {
            keyboard = new Keyboard(_drawingActivity, R.xml.unitedit_metric_keyboard);
            _unitEditKeyboardType = VT_UNIT_KEYBOARD_METRIC;
        }
        
        for(Keyboard.Key key : keyboard.getKeys()) {
            if(key.codes[0] == KeyEvent.KEYCODE_ENTER) {
                // Only keys whose first code is Enter get their icon wrapped.
                key.icon = new UnitEditKeyDrawable(key.icon, key);
            }
        }

        _unitEditKeyboard.setPreviewEnabled(false);
        _unitEditKeyboard.setKeyboard(keyboard);
    }
    
    /**
     * Loads a value from the activity into a box. callback is stored so later edits report to it.
     * The value is split into feet and inches in imperial mode and stripped of non-numeric text
     * otherwise. The result becomes the stored fallback, and any red styling left from an earlier
     * edit is cleared.
     */
    public void updateUnitToolbar(String data, int callback, int toolType, UnitEditBox currentEditBox) {
        _unitEditCallback = callback;
        if (shouldUseImperialUnitsMode(toolType)) {
            updateImperialUnitsMode(data, currentEditBox);
        } else {
            updateMetricUnitsMode(data, currentEditBox);
        }
        _toolType = toolType;
        storeOriginalValues();

        // Remove the invalid input indicator 
        clearInvalidInputIndicator(currentEditBox.getMainEditText());
        clearInvalidInputIndicator(currentEditBox.getSecondaryEditText());
    }

    private void updateMetricUnitsMode(String data, UnitEditBox currentEditBox) {
        if (_unitEditKeyboardType != VT_UNIT_KEYBOARD_METRIC) {
            resetKeyboard();
        }
        
        // Keeps only digits, '.' and '-', so "12.50 mm" becomes "12.50"; any unit text is
        // dropped.
        String result = data.replaceAll("[^\\d.-]", "");

        currentEditBox.getMainEditText().setText(result);
        // Selecting everything means the first key pressed replaces the loaded value rather than
        // appending to it.
        currentEditBox.getMainEditText().selectAll();
        currentEditBox.updateLayoutPosition();
    }

    private void updateImperialUnitsMode(String data, UnitEditBox currentEditBox) {
        if (_unitEditKeyboardType != VT_UNIT_KEYBOARD_IMPERIAL) {
            resetKeyboard();
        }
        
        boolean containsFeet = false;
        
        // The text before the first apostrophe is the feet value. Example: 5'-6" gives main "5",
        // and the secondary field takes the text from two characters after the apostrophe up to
        // the last character, which gives "6".
        int foot_index = data.indexOf("'");
        if (foot_index != -1) containsFeet = true;  // The string does contains feet

        if (containsFeet) { // Feet included in the string
            currentEditBox.getMainEditText().setText(data.substring(0, foot_index));
            // When nothing follows the apostrophe, inches default to "0".
            if (data.length() > foot_index + 1) {
                currentEditBox.getSecondaryEditText().setText(data.substring(foot_index + 2, (data.length() - 1)));
            } else {
                currentEditBox.getSecondaryEditText().setText("0");
            }
        } else { // Feet not included in string
            currentEditBox.getMainEditText().setText("0");
            // Without an apostrophe, feet become "0" and the secondary field keeps all but the
            // last two characters; the max call prevents a negative end index for strings shorter
            // than two.
            currentEditBox.getSecondaryEditText().setText(data.substring(0, Math.max(data.length()-2, 0)));
        }
        
        currentEditBox.updateLayoutPosition();
    }

    public void toolDone() {
        hideKeyboard();
    }

    public boolean isKeyboardVisible(){
    	return _keyboardVisible;
    }
    
    protected void showKeyboard() {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("Type", "UnitKeyboard");
        paramsMap.put("Action", "ShowKeyboard");
        
        FlurryAgent.onEvent("Editor", paramsMap);
        
        // The analytics event is sent on every call, but the view and toolbar change only when the
        // keypad is not already showing.
        if (!_keyboardVisible) {
            _unitEditKeyboard.setVisibility(View.VISIBLE);
            // The main toolbar is hidden with an argument that is true only when the activity is
            // not in full screen.
            _drawingActivity.getDrawingView().getToolbarView().hideMainToolbar(!_drawingActivity.inFullScreen());
            _keyboardVisible = true;
            // Sets the placeholder's fly-to-after-redraw flag, so positions are compared once the
            // keypad is laid out.
            _keyboardPlaceholder.setCallFlyToAfterRedraw(true);
        }
    }
    
    /**
     * Scrolls the drawing up when the edited knob would sit behind the keypad. Example: knob top
     * 900 and height 40, with the keypad top at 800, gives an overlap of 140, plus 40 of margin,
     * so the view scrolls by -180. Focus is saved first because scrolling can move it, and it is
     * restored 1500 ms later on the UI thread.
     */
    void flyToIfNeeded() {
        if (shouldFlyTo()) {
        	int offset = knobToKeyboardOffset() + _unitEditBox.getKnobHeight(); // Add knob height, so the knob won't be too close to the top of the screen
        	backupFocusState();
        	_drawingActivity.getDrawingView().scrollViewBy(0, -offset);
        	
        	// Restore the focus once the scrolling has settled
        	Handler h = new Handler();
        	h.postDelayed(new Runnable() {
        		@Override
        		public void run() {
        			// Checked because the delayed runnable may run after the activity reference
        			// has gone.
        			if(_drawingActivity != null) {
        				_drawingActivity.runOnUiThread(new Runnable() {
        					@Override
        					public void run() {
        						restoreFocusState();
        					}
        				});
        			}
        		}
        	}, 1500);
        	
        }
    }
    
	private boolean shouldFlyTo() {
        return knobToKeyboardOffset() > 0;
    }

    /**
     * Positive when the knob's bottom edge is below the keypad's top edge on screen, which is the
     * overlap in pixels; zero or negative means the knob is visible.
     */
    private int knobToKeyboardOffset() {
        int knobY = (int)_unitEditBox.getKnobScreenY(); // Get the screen coordinates of the knob
        int knobHeight = _unitEditBox.getKnobHeight();

        int[] unitEditKeyboardLocation = {0,0};
        _unitEditKeyboard.getLocationOnScreen(unitEditKeyboardLocation); // Get the screen coordinates of the unit edit keyboard
        int unitKeyboardTopY = unitEditKeyboardLocation[1];
        return knobY + knobHeight - unitKeyboardTopY;
    }

    public void hideKeyboard() {
        if (_keyboardVisible) {
            _unitEditKeyboard.setVisibility(View.GONE);
            
            _drawingActivity.getDrawingView().getToolbarView().closeUnitToolbar();
            
            _keyboardVisible = false;
            
            // Closing while either field is invalid rolls both fields back to the last valid pair
            // and re-sends that pair to the activity.
            if (_isUnitMainTextValid == false || _isUnitSecondaryTextValid == false) {
                restoreOriginalValues();
            }
            
        }
    }
    
    public void onOrientationChanged(int newOrientation) {
        // Rebuilds the keyboard for the new orientation; the keyboard's layout is built again from
        // its resource.
        resetKeyboard();
    }

    public View unitEditToolbarView() {
        return _unitEditToolbarView;
    }

    /**
     * Records which box and which of its fields had focus, for restoreFocusState to reapply.
     * Nothing is recorded when no box is current.
     */
    public void backupFocusState() {
        if (_unitEditBox != null) {
            lastUnitEditBox = _unitEditBox;
            _mainTextFocusBackup = _unitEditBox.getMainEditText().isFocused();
            _secondaryTextFocusBackup = _unitEditBox.getSecondaryEditText().isFocused();
        }
    }

    /**
     * Makes the saved box current again and refocuses whichever field had focus. If both flags are
     * set, the secondary field ends up focused because it is requested last.
     */
    public void restoreFocusState() {
        if (lastUnitEditBox != null) {
            setCurrentEditBox(lastUnitEditBox);
        }
        
        if (_mainTextFocusBackup && _unitMainEditText != null) {
            _unitMainEditText.requestFocus();
        }

        if (_secondaryTextFocusBackup && _unitSecondaryEditText != null) {
            _unitSecondaryEditText.requestFocus();
        }
    }
    
    /**
     * Feet-and-inches mode applies only to distance and radius tools when not using the metric
     * system; angle and scale always use the single main field.
     */
    public static boolean shouldUseImperialUnitsMode(int toolType) {
        return !NUnitsManager.isUsingMetricSystem() && isDistanceTool(toolType);
    }
    
    public static boolean shouldUseImperialKeyBoard(int toolType, int unitType) {
        return (isArchitecturalUnits(unitType) || isFractionalUnits(unitType) )&& isDistanceTool(toolType);
    }
    
    public static boolean isFractionalUnits(int unitType) {
        // Unit type 5 is the only value treated as fractional.
        return unitType == 5;
    }

    public static boolean isArchitecturalUnits(int unitType) {
        // Unit types 4, 201 and 202 are treated as architectural.
        return unitType == 4 || unitType == 201 
                || unitType == 202;
    }
    
    public static boolean isDistanceTool(int toolType) {
        return (toolType == VT_TOOL_DATA_INPUT_DISTANCE || toolType == VT_TOOL_DATA_INPUT_RADIUS);
    }

    /**
     * Makes a box current when one of its fields gains focus, so keys and callbacks go to that
     * box.
     */
    public class OnEditBoxFocusChange implements View.OnFocusChangeListener {

        UnitEditBox editBox;

        public OnEditBoxFocusChange(UnitEditBox _editBox) {
            editBox = _editBox;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Comparing knob indexes skips the switch when the focused box is already the current
            // one.
            if (hasFocus && _unitEditBox.getKnobIndex() != editBox.getKnobIndex()) {
                setCurrentEditBox(editBox);
            }
        }
    }
    
    /**
     * Drops only the first character, and only when the text is longer than one character and
     * starts with '0': "007" becomes "07" and "0" stays "0". Repeated edits remove further zeros
     * one at a time.
     */
    private String removeLeadingZero(String input) {
        if (input.length() > 1 && input.charAt(0) == '0')
            return input.substring(1);
        else
            return input;
    }
}
