/*
 * Holds one tool value that the canvas draws: its text, position, rotation angle, color and data
 * type. The constructor turns the native type code into an ADToolDataTypes constant once, so
 * toolDataType() returns null when no constant carries that code.
 */
package com.evrinex.autocad360.cadviewer.sdk.Editing.Tools;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants.ADToolDataTypes;

public class ADCanvasToolData {

    private String mDisplayedValue;

    private double mXposition;
    private double mYposition;
    private double mRotationAngle;
    private ADToolDataTypes mToolDataType;
    private int mColor;


    public ADCanvasToolData(String displayedValue, double xPosition, double yPosition,
                                double rotationAngle, int nativeToolDataTypeCode, int color) {
        this.mDisplayedValue = displayedValue;
        this.mXposition = xPosition;
        this.mYposition = yPosition;
        this.mRotationAngle = rotationAngle;
        // getByCode returns the first constant whose code matches. While every code is still the
        // initial -1, a code of -1 gives ADToolDataTypeDistance.
        this.mToolDataType = ADToolDataTypes.getByCode(nativeToolDataTypeCode);
        this.mColor = color;
    }

    public String getDisplayedValue() {
        return mDisplayedValue;
    }

    public double getX() {
        return mXposition;
    }

    public double getY() {
        return mYposition;
    }

    public double getRotationAngle() {
        return mRotationAngle;
    }

    public int color() { return mColor; }

    public ADToolDataTypes toolDataType() {
        return mToolDataType;
    }
}
