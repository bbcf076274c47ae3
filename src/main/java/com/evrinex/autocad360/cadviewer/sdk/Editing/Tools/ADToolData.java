package com.evrinex.autocad360.cadviewer.sdk.Editing.Tools;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants.ADToolDataTypes;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ADDrawingSettings;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ADDrawingSettings.ADUnitType;

/**
 * A data type plus two string values, sent to native tool editing. The fields are public and
 * ADToolManager reads them directly.
 */
public class ADToolData {

    public ADToolDataTypes mToolDataType;
    public String mPrimaryValue;
    public String mSecondaryValue;

    public ADToolData(int nativeToolDataTypeCode, String primaryValue, String secondaryValue) {
        // Null when the code has no matching constant. ADToolManager calls
        // toolDataType().getNativeToolCode(), so it needs a non-null type here.
        this.mToolDataType = ADToolDataTypes.getByCode(nativeToolDataTypeCode);
        this.mPrimaryValue = primaryValue;
        this.mSecondaryValue = secondaryValue;
    }

    public ADToolData(ADToolDataTypes toolDataType, String primaryValue, String secondaryValue) {
        this.mToolDataType = toolDataType;
        this.mPrimaryValue = primaryValue;
        this.mSecondaryValue = secondaryValue;
    }

    /**
     * Splits user input into primary and secondary values. The feet/inches branch runs only when
     * isImperialUnits(unit) and isDistanceTool(toolDataType) are both true.
     */
    public ADToolData(ADToolDataTypes toolDataType, ADUnitType unit, String number){
        String primaryValue;
        String secondaryValue;

        boolean isDistanceToolType = ADDrawingSettings.isDistanceTool(toolDataType);
        //Metric should display in decimals
        boolean isMetric = ADDrawingSettings.isImperialUnits(unit);

        //Imperial will be in feet inches - should display number + feet + separator + inches + "
        if (isMetric && isDistanceToolType)
        {
            // Example: for "3'-4\"" the separator is at 1, so primary is "3". Secondary is the
            // text between the foot mark (or a '-' after it) and the first '"', which is "4".
            int separatorPosition = number.indexOf("'");

            //There is no feet
            if (separatorPosition==-1)
            {
                primaryValue = "0";
                //In case of only inches added by user
                if (number.length() > 1) {
                    // Without a foot mark, the last character is cut off. With one or fewer
                    // characters, the inches become "0".
                    secondaryValue = number.substring(0, number.length() - 1);
                }
                else {
                    secondaryValue = "0";
                }
            }
            else {
                primaryValue = number.substring(0, separatorPosition);

                // With nothing after the foot mark, as in "5'", the inches are "0". If the input
                // has a foot mark but no '"', substring gets an end index of -1 and throws.
                if (number.length()>separatorPosition+1) {
                    secondaryValue = number.substring(Math.max(number.indexOf("-", separatorPosition), separatorPosition)+1, number.indexOf("\""));
                }
                else {
                    secondaryValue = "0";
                }
            }
        }
        else {
            //Remove trailing non numeric chars
            primaryValue = removeTrailingNonNumberChars(number);
            //TODO: check if this is valid
            secondaryValue = "";
        }

        this.mToolDataType = toolDataType;
        this.mPrimaryValue = primaryValue;
        this.mSecondaryValue = secondaryValue;

    }

    public String primaryValue() {
        return mPrimaryValue;
    }

    public String secondaryValue() {
        return mSecondaryValue;
    }

    /**
     * Used for every input outside the feet/inches branch. Example: "12.5 mm" gives "12.5", while
     * "abc" or "" gives "". A null input throws.
     */
    private String removeTrailingNonNumberChars(String input)
    {
        String output = input;


        while (output.length() != 0 && !Character.isDigit(output.charAt(output.length() - 1)))
        {
            //Remove non-digit character
            output = output.substring(0, output.length() - 1);
        }

        return output;
    }

    public ADToolDataTypes toolDataType() {
        return mToolDataType;
    }
}
