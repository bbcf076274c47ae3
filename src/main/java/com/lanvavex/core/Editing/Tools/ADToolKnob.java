package com.lanvavex.core.Editing.Tools;

import android.graphics.PointF;

import com.lanvavex.core.Editing.Tools.ADToolConstants.ADToolDataTypes;
import com.lanvavex.core.Editing.Tools.ADToolConstants.ADToolKnobTypes;

/**
 * Knob object sent by the core containing info about the knob.
 */
public class ADToolKnob {

	/**
	 * Constructor for the ADToolKnob.
	 *
	 * @param x the x coordinate for the knob
	 * @param y the y coordinate for the knob
	 * @param rotateAngle the rotate angle of the knob
	 * @param knobType the knob type
	 * @param displayedValue the displayed value for the knob
	 * @param selected true if status is selected, false for deselected
	 * @param toolDataTypeCode the tool data type that the knob is related to
	 * @param textColor the color of the knob text
	 */
	public ADToolKnob(float x, float y, float rotateAngle, ADToolKnobTypes knobType, String displayedValue, boolean selected,
			int toolDataTypeCode, int textColor){
		
		// Coordinates are wrapped in a new PointF. rotateAngle is stored unchanged in
		// knobRotateAngleInRadians.
		this.location = new PointF(x, y);
		this.knobRotateAngleInRadians = rotateAngle;
		this.knobType = knobType;
		this.displayedValue = displayedValue;
		this.isSelected = selected;
		// toolDataType is null when no element carries the given code.
		this.toolDataType = ADToolDataTypes.getByCode(toolDataTypeCode);
		this.textColor = textColor;
	}
 
	public double knobRotateAngleInRadians = 0;
	public PointF location;
	public ADToolKnobTypes knobType;
	public String displayedValue;
	public boolean isSelected;
	/** The data type for current tool value. */
	public ADToolDataTypes toolDataType;
	/** Color of the knob text. */
	public int textColor;
}
