package com.lanvavex.core.Preferences;

import android.graphics.PointF;
import android.graphics.RectF;

import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.NativeReferencer;
import com.lanvavex.core.OpenGLCanvas.ADCanvasCoordinatesData;

public class ViewPort extends NativeReferencer {

    /**
     * Native state is bound to the given document here and released by jniDestroy in destroy().
     */
    public ViewPort(ADDocumentContext documentContext) {
        jniInit(documentContext);
    }

    /**
     * The background colour accessors are static, so they do not depend on any ViewPort instance
     * or its document.
     */
    public static native int jniGetModelBackgroundColor();

    public static int getModelBackgroundColor() {
        return jniGetModelBackgroundColor();
    }

    public static native int jniGetPaperBackgroundColor();

    public static int getPaperBackgroundColor() {
        return jniGetPaperBackgroundColor();
    }

    public static native void jniSetModelBackgroundColor(int color);

    public static void setModelBackgroundColor(int color) {
        jniSetModelBackgroundColor(color);
    }

    public static native void jniSetPaperBackgroundColor(int color);

    public static void setPaperBackgroundColor(int color) {
        jniSetPaperBackgroundColor(color);
    }

    private native void jniDestroy();
    @Override
    public void destroy() {
        jniDestroy();
    }

    private native ADCanvasCoordinatesData jniGetDisplayWorldPoint(double x, double y);

    public ADCanvasCoordinatesData getDisplayWorldPoint(double x, double y) {
        return jniGetDisplayWorldPoint(x, y);
    }

    private native void jniInit(ADDocumentContext documentContext);

    private native PointF jniScreenPointByWorldPoint(float worldX, float worldY);

    /**
     * Converts a world coordinate of a point to the corresponding screen coordinate of that point
     *
     * @param worldPoint The world coordinate of a point
     * @return The corresponding screen coordinate of the given point
     */
    public PointF screenPointByWorldPoint(PointF worldPoint) {
        // The native conversion can return null, which screenAreaByWorldArea treats as a failed
        // conversion.
        return jniScreenPointByWorldPoint(worldPoint.x, worldPoint.y);
    }

    public RectF screenAreaByWorldArea(RectF worldArea) {
        // Only the two opposite corners are converted, so the result is exact only when the
        // mapping keeps edges axis-aligned.
        PointF topLeft = jniScreenPointByWorldPoint(worldArea.left, worldArea.top);
        PointF bottomRight = jniScreenPointByWorldPoint(worldArea.right, worldArea.bottom);
        // Null if either corner fails to convert; the corners are not sorted, so callers should
        // not assume left <= right or top <= bottom.
        return ((topLeft != null) && (bottomRight != null)) ?
                new RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y) :
                null;
    }


    private native RectF jniViewPort();

    /**
     * Gets the view port window in world coordinates
     *
     * @return Native view port rectangle in world coordinates
     */
    public RectF viewPort() {
        // Returned straight from the native side and may be null.
        return jniViewPort();
    }

    private native PointF jniWorldPointByScreenPoint(float screenX, float screenY);

    /**
     * Converts a screen coordinate of a point to the corresponding world coordinate of that point
     *
     * @param screenPoint The screen coordinate of a point
     * @return The corresponding world coordinate of the given point
     */
    public PointF worldPointByScreenPoint(PointF screenPoint) {
        return jniWorldPointByScreenPoint(screenPoint.x, screenPoint.y);
    }
}
