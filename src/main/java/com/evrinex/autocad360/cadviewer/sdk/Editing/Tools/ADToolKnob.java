/*
 * Describes one knob a tool shows on the canvas: where it sits, its rotation, what kind it is, the
 * text it shows, whether it is selected, its data type and its text color. All fields are public
 * and mutable. The constructor fills every field except knobSubType.
 */
package com.evrinex.autocad360.cadviewer.sdk.Editing.Tools;

import android.graphics.PointF;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants.ADToolDataTypes;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants.ADToolKnobGripTypes;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants.ADToolKnobTypes;

public class ADToolKnob {
    public PointF location;
    public double knobRotateAngleInRadians;
    public ADToolKnobTypes knobType;
    /** A snap or tracking knob's mark, which the core sets on the knob; null on other knobs. */
    public ADToolKnobGripTypes knobSubType;
    public String displayedValue;
    public boolean isSelected;
    public ADToolDataTypes toolDataType;
    public int textColor;

    public ADToolKnob(float xPosition, float yPosition, float rotateAngleRadians, ADToolKnobTypes knobType, String displayedValue, boolean isSelected, int nativeToolDataTypeCode, int textColor) {
            this.location = new PointF(xPosition, yPosition);
            // The float angle is only widened to double. It stays in radians and nothing converts
            // it.
            this.knobRotateAngleInRadians = (double) rotateAngleRadians;
            this.knobType = knobType;
            this.displayedValue = displayedValue;
            this.isSelected = isSelected;
            // Resolved through getByCode, so an unknown native code leaves toolDataType null.
            this.toolDataType = ADToolDataTypes.getByCode(nativeToolDataTypeCode);
            this.textColor = textColor;
        }
}
