package com.evrinex.autocadws.platform.app.accurateediting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.app.manager.NUnitsManager;
import com.evrinex.autocadws.platform.services.graphics.AndroidGraphicsServices;

/**
 * The main component of the unit edit box that is used to display the data needed for each drawing tool.
 */
public class UnitEditBoxViewMode extends UnitEditBoxMode implements View.OnClickListener
{
    private TextView labelTextView;
    private Button doneBtn;
    private ImageView bgRightImage;
    private ImageView bgCenterImage;
    // static values
    private static final int EMPTY_VIEW_WIDTH_DP = 46;
    private static final int DONE_BUTTON_WIDTH_DP = 26;
    /**
     * These strings are width samples measured with the label's paint to set its minimum width.
     * They are never displayed.
     */
    private static final String ROTATE_MIN_TEXT = "360D";
    private static final String INCHES_MIN_TEXT = "3F 3/4I";
    private static final String SCALE_MIN_TEXT = "9.99";

    private int doneBtnWidth;

    public UnitEditBoxViewMode(Context context, UnitEditBox unitBoxContainer)
    {
        super(context, unitBoxContainer);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.accurate_editing_view_mode, this);

        // Clip nothing out of this view. This means that children UnitBoxView's might be drawn outside their area
        this.setClipChildren(false);

        // Assign the inner components of the main edit text view
        labelTextView = (TextView)findViewById(R.id.aeLabelTextView);
        doneBtn = (Button)findViewById(R.id.aeDoneButton);
        bgCenterImage = (ImageView)findViewById(R.id.aeValueImageCenter);
        bgRightImage = (ImageView)findViewById(R.id.aeViewImageRight);

        DoneButtonClickListener clickListener = new DoneButtonClickListener();

        doneBtn.setOnClickListener(clickListener);
        bgRightImage.setOnClickListener(clickListener);
        labelTextView.setOnClickListener(this);

        // set the static values
        emptyViewWidth = (int)Math.round(EMPTY_VIEW_WIDTH_DP * AndroidGraphicsServices.dpToPixelsFactor());
        // At a factor of 2, 26 dp becomes 52 px, which getEmptyViewWidth adds only while Done is
        // visible.
        doneBtnWidth = (int)Math.round(DONE_BUTTON_WIDTH_DP * AndroidGraphicsServices.dpToPixelsFactor());
    }

    public String getLabelText()
    {
        return labelTextView.getText().toString();
    }

    public void setValues(UnitEditBoxParams params)
    {
        // Sets up the main TextView with the provided text and shows or hides the done button
        setDisplayedValueFromString(params.getDisplayedValue(), params.getToolDataType(), params.isUnitlessTool());

        if (params.getEnableDone())
            showDoneButton();
        else
            hideDoneButton();
    }

    @Override
    public int getEmptyViewWidth()
    {
        // The width depends on Done's visibility, so setValues must run before the box is
        // positioned.
        if (doneBtn.getVisibility() == View.VISIBLE)
            return emptyViewWidth + doneBtnWidth;
        else
            return emptyViewWidth;
    }

    @Override
    public int getTextWidth()
    {
        String textToMeasure = (String)labelTextView.getText();
        float width = labelTextView.getPaint().measureText(textToMeasure);
        return Math.round(width);
    }

    protected void setFixedTextLayoutParams(View fixedTextView)
    {
        LayoutParams params = (LayoutParams)fixedTextView.getLayoutParams();
        fixedTextView.setLayoutParams(params);
    }

    private void setDisplayedValueFromString(String newValue, int toolDataType, boolean isUnitless)
    {
        // Formats the displayed value and adjusts the minimal label width.
        // Handles numbers in imperial format: "1'-5 3/4"".
        if (newValue.equals("0"))
        {
            // Make sure the "0" gets the sign of the current unit type.
            switch (NUnitsManager.getCurrentUnitType())
            {
                // Only these unit type codes get a sign after "0", with 201 and 203 taking the
                // inches mark and 202 and 204 the feet mark. Any other type shows a bare "0".
                case 201:
                case 203:
                    newValue += "\"";
                    break;
                case 202:
                case 204:
                    newValue += "'";
                    break;
            }
            // The minimum width is measured on the text including the appended sign.
            setMinimalLabelWidth(labelTextView, newValue);
            labelTextView.setText(newValue);
        }
        else
        {
            // Defining whether a number is in imperial or decimal format.
            boolean isImperial = newValue.contains("'") ? true : false;

            // Values in imperial format are separated by "-". All other values by "."
            String delimeter = isImperial ? "-" : "\\.";
            // split takes a regex, so "." is escaped. "1'-5 3/4\"" splits into "1'" and "5 3/4\"",
            // and "12.5" splits into "12" and "5".
            String[] splittedValue = newValue.split(delimeter);
            String result = splittedValue[0];

            // Only the first two pieces are rejoined, so "1.2.3" becomes "1.2".
            if (splittedValue.length > 1)
            {
                String stringDelimiter = isImperial ? "-" : ".";
                result += stringDelimiter + splittedValue[1];
            }

            // Determine minimal suitable field width (data type 2 is angle, 3 is scale).
            if (toolDataType == 2)
            {
                // Adding degree sign to an angle format number
                result += "°";
                setMinimalLabelWidth(labelTextView, ROTATE_MIN_TEXT);
            }
            else if (toolDataType == 3)
            {
                // Scale values use a fixed minimal width
                setMinimalLabelWidth(labelTextView, SCALE_MIN_TEXT);
            }
            else if (toolDataType == 2)
            {
                // Set minimal text width for an angle expecting max value to be 360° (width "360D")
                setMinimalLabelWidth(labelTextView, ROTATE_MIN_TEXT);
            }
            else if (isImperial)
            {
                // Reserve room for the feet part plus the inches part
                setMinimalLabelWidth(labelTextView, splittedValue[0] + INCHES_MIN_TEXT);
            }
            else
            {
                // The trailing space adds one space's width of slack beyond the value.
                setMinimalLabelWidth(labelTextView, result + " ");
            }

            // Decimal values are displayed according to the user's units preference,
            // except for angles and unitless tools.
            if (!isImperial && toolDataType != 2 && !isUnitless)
            {
                // Converting to decimal and back reformats the value in the user's current unit
                // format.
                double valueInDecimal = NUnitsManager.convertFormatToDecimal(result);
                result = NUnitsManager.convertDecimalToFormat(valueInDecimal);
            }

            // Set value of main TextView
            labelTextView.setText(result);
        }
    }

    private class DoneButtonClickListener implements OnClickListener
    {
        @Override
        public void onClick(View arg0)
        {
            // This listener is also attached to the right background image, and it ignores clicks
            // while Done is hidden.
            if (doneBtn.getVisibility() == View.VISIBLE)
                unitBoxContainer.doneClicked();
        }
    };

    @Override
    public void onClick(View v)
    {
        // Clicking the label will setup the edit mode
        DrawingActivity da = (DrawingActivity)getContext();
        // The tool is dispatched for input at this knob before the edit UI is shown.
        da.dispatchFreeTransformToolForUserInput(unitBoxContainer.getKnobIndex());
        unitBoxContainer.showEditMode();
    }

    void setMinimalLabelWidth(TextView label, String text)
    {
        // Get width of given text in pixels and round it up to guarantee its presence inside TextView
        int minTextWidth = (int)Math.ceil(label.getPaint().measureText(text));
        // Rounding up keeps the whole text inside the label. For example, 40.2 px becomes 41.
        label.setMinimumWidth(minTextWidth);
    }

    private void showDoneButton()
    {
        // Margins are recomputed only when the visibility actually changes.
        if (doneBtn.getVisibility() != View.VISIBLE)
        {
            // If Done button is hidden show it
            setViewMargins(true);
            doneBtn.setVisibility(View.VISIBLE);
        }
    }

    private void hideDoneButton()
    {
        if (doneBtn.getVisibility() != View.VISIBLE)
        {
            // If Done button is already hidden, just reset view margins
            setViewMargins(false);
        }
        else
        {
            setViewMargins(false);
            doneBtn.setVisibility(View.GONE);
        }
    }

    private void setViewMargins(boolean showDone)
    {
        // Resets value text margins thus adjusting position of inner elements
        int centerRightMargin;
        int rightLeftMargin;

        // Calculate layout margins depending on whether the done button is shown
        if (showDone)
        {
            // At a factor of 2 this gives 20 px, and the next line gives -24 px. The negative left
            // margin lets the right image overlap the center image's edge.
            centerRightMargin = Math.round(10 * AndroidGraphicsServices.dpToPixelsFactor()); // Space between elements
            rightLeftMargin = Math.round(-12 * AndroidGraphicsServices.dpToPixelsFactor()); // Space that shows center image edge
        }
        else
        {
            // With Done hidden both margins are zero, so the center and right images sit flush.
            centerRightMargin = 0;
            rightLeftMargin = 0;
        }

        RelativeLayout.LayoutParams centerParams = (RelativeLayout.LayoutParams)bgCenterImage.getLayoutParams();
        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams)bgRightImage.getLayoutParams();

        // Layout view according to new width using margins from measured variables
        centerParams.setMargins(0, 0, centerRightMargin, 0);
        rightParams.setMargins(rightLeftMargin, 0, 0, 0);

        bgCenterImage.setLayoutParams(centerParams);
        bgRightImage.setLayoutParams(rightParams);
    }
}
