package com.evrinex.autocadws.platform.entries;

/**
 * A knob (grip, marker or handle) of the current tool as the native core reports it: its screen
 * position, its kind and, for an accurate-editing knob, the value shown beside it.
 */
public class ToolKnobData {
	private double x;
	private double y;
	private int type;
	private double scale;
	private int gripType;
	private int index;
	private boolean selected;
	private double distance;
	private double angleInRad;
	private String displayedValue;
	private int toolDataType;
	private double knobOrientationAngle;

	public ToolKnobData(double x, double y, int type, double scale, int gripType, int index, boolean selected,
			double distance, double angleInRad, String displayedValue, int toolDataType, double knobOrientationAngle) {
		this.x = x;
		this.y = y;
		this.type = type;
		this.scale = scale;
		this.gripType = gripType;
		this.index = index;
		this.selected = selected;
		this.distance = distance;
		this.angleInRad = angleInRad;
		this.displayedValue = displayedValue;
		this.toolDataType = toolDataType;
		this.knobOrientationAngle = knobOrientationAngle;
	}

	public double getX() { return x; }
	public double getY() { return y; }
	public int getType() { return type; }
	public double getScale() { return scale; }
	public int getGripType() { return gripType; }
	public int getIndex() { return index; }
	public boolean isSelected() { return selected; }
	public double getDistance() { return distance; }
	public double getAngleInRad() { return angleInRad; }
	public String getDisplayedValue() { return displayedValue; }
	public int getToolDataType() { return toolDataType; }
	public double getKnobOrientationAngle() { return knobOrientationAngle; }
}
