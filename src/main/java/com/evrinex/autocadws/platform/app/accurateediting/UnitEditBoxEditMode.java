/*
 * Builds the edit-mode half of a unit edit box: two edit texts and two side images that route
 * touches to them. The postfix signs, visibility and right padding of the edit texts follow the
 * tool data type. The owning UnitEditBox stores the type with setToolDataType and then calls
 * setupLayout before showing this mode. The parent's updateLayoutParams sizes the box from
 * getEmptyViewWidth plus getTextWidth. The toolbar writes the field text, so setValues leaves it
 * untouched.
 */
package com.evrinex.autocadws.platform.app.accurateediting;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.drawing.toolbar.UnitEditToolbar;
import com.evrinex.autocadws.platform.app.drawing.toolbar.UnitEditToolbarEditText;
import com.evrinex.autocadws.platform.services.graphics.AndroidGraphicsServices;

public class UnitEditBoxEditMode extends UnitEditBoxMode implements View.OnClickListener {
    
    private UnitEditToolbarEditText mainEditText;
    private UnitEditToolbarEditText secondaryEditText;
    private View editTextSpacer;
    
    /**
     * Right paddings in dp: the larger one is applied whenever a postfix sign is set (imperial and
     * angle layouts), the smaller one in the metric layout.
     */
    private static final int EDITTEXT_REGULAR_PADDING_DP = 5;
    private static final int EDITTEXT_WITH_POSTFIX_RIGHT_PADDING_DP = 15;
    /**
     * Width in dp added to the measured text width when the parent positions the box; at a density
     * factor of 2.0 it becomes round(51 * 2.0) = 102 px.
     */
    private static final int EMPTY_VIEW_WIDTH_DP = 51;
    /**
     * Stays 0 until setToolDataType is called, so the setupLayout run from the constructor works
     * with data type 0.
     */
    int toolDataType;
    
    private static final String FEET_SIGN = "'";
    private static final String INCHES_SIGN = "\"";
    private static final String DEGREE_SIGN = "°";
    
    public UnitEditBoxEditMode(Context context, UnitEditBox unitBoxContainer) {
        super(context, unitBoxContainer);
        
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.accurate_editing_edit_mode, this);
        
        // Clip nothing out of this view. This means that children UnitBoxView's might be drawn outside their area
        this.setClipChildren(false);

        // Assign the edit text components
        mainEditText = (UnitEditToolbarEditText) findViewById(R.id.aeMainEditText);
        secondaryEditText = (UnitEditToolbarEditText) findViewById(R.id.aeSecondaryEditText);
        mainEditText.setOnClickListener(this);
        
        editTextSpacer = findViewById(R.id.aeEditTextSpacer);

        ImageView imgLeft = (ImageView) findViewById(R.id.aeEditImageLeft);
        ImageView imgRight = (ImageView) findViewById(R.id.aeEditImageRight);
        
        imgLeft.setOnTouchListener(leftImageTouchListener);
        imgRight.setOnTouchListener(rightImageTouchListener);
        
        // Apply the layout for the current tool data type
        setupLayout();
        
        // set the static values (empty view width)
        emptyViewWidth = (int)Math.round(EMPTY_VIEW_WIDTH_DP * AndroidGraphicsServices.dpToPixelsFactor());
    }
    
    @Override
    public void onClick(View v) {
        Log.d("sdf", "sdf");
    }
    
    /**
     * Must run after setToolDataType for a new type to take effect; UnitEditBox.show sets the type
     * before showEditMode or showNoFocusEditMode call this.
     */
    public void setupLayout() {
        // Set actual layout, based on the tool data type (2 is the angle data type)
        if (UnitEditToolbar.shouldUseImperialUnitsMode(toolDataType))
            setImperialLayout();
        else if (toolDataType == 2)
            setRotateLayout();
        else
            setMetricLayout();
    }

    @Override
    public void setValues(UnitEditBoxParams params)
    {
        // Do nothing. The mainEditText content is set by the updateUnitToolbar method of the toolbar.
    }

    @Override
    public int getEmptyViewWidth() {
        return emptyViewWidth;
    }

    @Override
    public int getTextWidth() {
        // Both strings are measured with the main field's paint. The secondary text counts only
        // when that field is not GONE, as in the imperial layout, where main "12" and secondary
        // "6" are measured together as "126".
        String textToMeasure = mainEditText.getText().toString();
        if (secondaryEditText.getVisibility() != View.GONE) {
            textToMeasure += secondaryEditText.getText().toString();
        }
        float width = mainEditText.getPaint().measureText(textToMeasure);
        return Math.round(width);
    }
    
    public UnitEditToolbarEditText getMainEditText() {
        return mainEditText;
    }
    
    public UnitEditToolbarEditText getSecondaryEditText() {
        return secondaryEditText;
    }
    
    /**
     * Focuses the main field and selects all of its text, so typing replaces the value; returning
     * true consumes every touch event, including moves and releases.
     */
    private OnTouchListener leftImageTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent e) {
            mainEditText.requestFocus();
            mainEditText.selectAll();
            return true;
        }
    };
    
    /**
     * Goes to the inches field when it is visible and falls back to the main field in the metric
     * and angle layouts.
     */
    private OnTouchListener rightImageTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent e) {
            if (secondaryEditText.getVisibility() == View.VISIBLE)
                secondaryEditText.requestFocus();
            else
                mainEditText.requestFocus();
            return true;
        }
    };
    
    private void setImperialLayout() {
        editTextSpacer.setVisibility(View.VISIBLE);
        secondaryEditText.setVisibility(View.VISIBLE);
        mainEditText.setPostfixChar(FEET_SIGN);
        secondaryEditText.setPostfixChar(INCHES_SIGN);
        setEditTextRightPadding(secondaryEditText, EDITTEXT_WITH_POSTFIX_RIGHT_PADDING_DP);
        setEditTextRightPadding(mainEditText, EDITTEXT_WITH_POSTFIX_RIGHT_PADDING_DP);
    }
    
    /**
     * Metric and angle layouts both hide the spacer and the secondary field; only the angle layout
     * keeps a postfix sign and the wider padding.
     */
    private void setMetricLayout() {
        editTextSpacer.setVisibility(View.GONE);
        secondaryEditText.setVisibility(View.GONE);
        mainEditText.clearPostfixChar();
        setEditTextRightPadding(mainEditText, EDITTEXT_REGULAR_PADDING_DP);
    }
    
    private void setRotateLayout() {
        editTextSpacer.setVisibility(View.GONE);
        secondaryEditText.setVisibility(View.GONE);
        mainEditText.setPostfixChar(DEGREE_SIGN);
        setEditTextRightPadding(mainEditText, EDITTEXT_WITH_POSTFIX_RIGHT_PADDING_DP);
    }
    
    /**
     * Keeps the other three paddings and converts dp with Math.round; at a factor of 1.5, 15 dp
     * gives round(22.5) = 23 px.
     */
    private void setEditTextRightPadding(UnitEditToolbarEditText editText, int rightPaddingDp) {
        // convert the right padding in pixels
        int rightPaddingPx = Math.round(rightPaddingDp * AndroidGraphicsServices.dpToPixelsFactor());
        
        // set the right padding
        editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(), 
                rightPaddingPx, editText.getPaddingBottom());
    }

    /**
     * Only stores the type; nothing is laid out again until setupLayout runs.
     */
    public void setToolDataType(int toolDataType)
    {
        this.toolDataType = toolDataType;
    }

    public void selectText() {
        mainEditText.selectAll();
    }
}
