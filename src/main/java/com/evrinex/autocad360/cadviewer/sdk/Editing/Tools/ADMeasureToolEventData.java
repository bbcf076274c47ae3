package com.evrinex.autocad360.cadviewer.sdk.Editing.Tools;

/**
 * The ADMeasureToolEventData class is used to get the results of the measure tool
 */
public class ADMeasureToolEventData {
    /**
     * Both values are kept exactly as passed in. Nothing here parses them or checks them for null.
     */
    private String mFirstValue;
    private String mSecondValue;

    public ADMeasureToolEventData(String firstValue, String secondValue) {
        mFirstValue = firstValue;
        mSecondValue = secondValue;
    }

    public String getFirstValue() {
        return mFirstValue;
    }

    public String getSecondValue() {
        return mSecondValue;
    }
}
