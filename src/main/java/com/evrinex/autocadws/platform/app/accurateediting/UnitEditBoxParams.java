/*
 * Mutable holder for what a unit edit box shows at a knob: screen position, displayed text, tool
 * data type, a done-button flag and a unitless flag, plus distance, angle and scale values.
 */
package com.evrinex.autocadws.platform.app.accurateediting;

public class UnitEditBoxParams {

    private double x;
    private double y;
    
    /**
     * The view mode calls equals on this text and splits it on a delimiter chosen by whether it
     * contains a quote, so it must be non-null.
     */
    private String displayedValue;
    private double distance;
    private double angleInRad;
    private double scale;

    /**
     * UnitEditBox.show passes this to the edit mode's setToolDataType; the view mode treats 2 as
     * an angle and 3 as a scale.
     */
    private int toolDataType;

    /**
     * UnitEditBox.showViewMode sets this to true on the caller's object for the polyline, paste
     * and copy tools, so the flag can change after construction.
     */
    private boolean enableDone;

    /**
     * When true, the view mode keeps decimal text as given instead of converting it to the user's
     * unit format.
     */
    private boolean isUnitlessTool;

    public UnitEditBoxParams(double x, double y, String displayedValue, double distance, double angleInRad, double scale, int toolDataType, boolean enableDone, boolean isUnitlessTool) {
        super();
        this.x = x;
        this.y = y;
        this.displayedValue = displayedValue;
        this.distance = distance;
        this.angleInRad = angleInRad;
        this.scale = scale;
        this.toolDataType = toolDataType;
        this.enableDone = enableDone;
        this.isUnitlessTool = isUnitlessTool;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public String getDisplayedValue() {
        return displayedValue;
    }

    public void setDisplayedValue(String displayedValue) {
        this.displayedValue = displayedValue;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getAngleInRad() {
        return angleInRad;
    }

    public void setAngleInRad(double angleInRad) {
        this.angleInRad = angleInRad;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public int getToolDataType()
    {
        return toolDataType;
    }

    public void setToolDataType(int toolDataType)
    {
        this.toolDataType = toolDataType;
    }

    public boolean getEnableDone()
    {
        return enableDone;
    }

    public void setEnableDone(boolean enableDone)
    {
        this.enableDone = enableDone;
    }

    public boolean isUnitlessTool()
    {
        return isUnitlessTool;
    }

    public void setUnitlessTool(boolean isUnitlessTool)
    {
        this.isUnitlessTool = isUnitlessTool;
    }
}
