/*
 * Carries one tool input reading: validity flags, the value as a string, a center point, an angle
 * and a type code from the VT_TOOL_DATA_INPUT_ constants, all fixed at construction and read
 * through getters.
 */
package com.evrinex.autocadws.platform.entries;

import android.graphics.PointF;

public class ToolData {
    public static final int VT_TOOL_DATA_INPUT_DISTANCE = 0;
    public static final int VT_TOOL_DATA_INPUT_RADIUS = 1;
    public static final int VT_TOOL_DATA_INPUT_ANGLE = 2;
    public static final int VT_TOOL_DATA_INPUT_SCALE = 3;
    public static final int VT_TOOL_DATA_INPUT_TYPES_COUNT = 4;
    
    private boolean valid;
    private boolean locationValid;
    private String val;
    private PointF centerPoint;
    private double angle;
    private int toolDataType;
    
    public ToolData(boolean valid, boolean locationValid, String val, double x_location, double y_location, double angle, int toolDataType)
    {
        this.valid = valid;
        this.locationValid = locationValid;
        this.val = val;
        // Coordinates are narrowed from double to float for PointF, so large or precise values
        // round, e.g. 16777217.0 becomes 16777216.0.
        centerPoint = new PointF((float)x_location, (float)y_location);
        this.angle = angle;
        this.toolDataType = toolDataType;
    }
    
    public boolean isValid(){return valid;}
    public boolean isLocationValid(){return locationValid;}
    public String getVal(){return val;}
    /**
     * Returns the stored PointF itself, so changing its x or y alters this object's center.
     */
    public PointF getCenterPoint(){return centerPoint;}
    public double getAngle(){return angle;}
    public int getToolDataType(){return toolDataType;}
}
