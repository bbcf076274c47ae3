package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

/**
 * A class to store the coordinates and wheter or not they are the result of a snap.
 */
public class ADCanvasCoordinatesData {
    /**
     * Coordinates are kept as the strings passed in. This class neither parses nor formats them.
     */
    private String mX;
    private String mY;
    private boolean mIsSnapPoint;

    public ADCanvasCoordinatesData(String x, String y, boolean isSnapPoint) {
        mX = x;
        mY = y;
        mIsSnapPoint = isSnapPoint;
    }

    public String x() {
        return mX;
    }

    public String y() {
        return mY;
    }

    public boolean isSnapPoint() {
        return mIsSnapPoint;
    }
}
