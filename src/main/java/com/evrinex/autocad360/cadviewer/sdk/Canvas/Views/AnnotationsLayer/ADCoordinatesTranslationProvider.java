/*
 * Converts points and rectangles between world and screen coordinates in both directions; the
 * annotation layer uses the world-to-screen pair.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.AnnotationsLayer;

import android.graphics.PointF;
import android.graphics.Rect;

public interface ADCoordinatesTranslationProvider {

    public PointF screenPointByWorldPoint(double x, double y);
    public PointF worldPointByScreenPoint(double x, double y);
    public Rect screenAreaByWorldArea(Rect area);
    public Rect worldAreaByScreenArea(Rect area);

}
