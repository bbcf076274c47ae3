/*
 * Pins an arbitrary view to a world point so that a chosen anchor of the view sits on that point's
 * screen position. On every layout change the anchor is turned into pixel offsets from the view's
 * current size, and the view is then repositioned. setPosition, or an outside call to
 * updatePosition, moves the view when the world point or the viewport changes. The constructor
 * does not position the view itself and waits for the first layout instead.
 */
package com.lanvavex.core.OpenGLCanvas;

import android.graphics.PointF;
import android.view.View;

import com.lanvavex.core.Preferences.ViewPort;

import java.util.ArrayList;

public class DrawingMarker extends Annotation<View> {

    /**
     * Anchor codes run clockwise from the top centre after CENTER; any other value is treated as
     * CENTER.
     */
    public static final int CENTER = 0;
    public static final int CENTER_TOP = 1;
    public static final int RIGHT_TOP = 2;
    public static final int RIGHT_CENTER = 3;
    public static final int BOTTOM_RIGHT = 4;
    public static final int CENTER_BOTTOM = 5;
    public static final int LEFT_BOTTOM = 6;
    public static final int LEFT_CENTER = 7;
    public static final int LEFT_TOP = 8;

    public PointF mPosition;
    /**
     * Pixel offsets from the view's top-left corner to its anchor. Both are 0 until the first
     * layout change, so until then the top-left corner sits on the point.
     */
    public int offsetX;
    public int offsetY;

    public DrawingMarker(View marker, PointF position, int anchor, ViewPort viewPort, ArrayList<Annotation> annotationsParent) {
        super(marker, viewPort, annotationsParent);
        mPosition = position;

        // Offsets are recomputed from the new size on every layout pass, so a marker whose content
        // resizes stays anchored.
        mView.get().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                calculateOffset(v, anchor);
                updatePosition();
            }
        });
    }

    /**
     * Integer division rounds halves down: a 41 x 21 view with CENTER gets offsets 20 and 10.
     */
    public void calculateOffset(View v, int anchor) {
        switch (anchor) {
            case CENTER:
                offsetX = v.getWidth() / 2;
                offsetY = v.getHeight() / 2;
                break;
            case CENTER_TOP:
                offsetX = v.getWidth() / 2;
                offsetY = 0;
                break;
            case RIGHT_TOP:
                offsetX = v.getWidth();
                offsetY = 0;
                break;
            case RIGHT_CENTER:
                offsetX = v.getWidth();
                offsetY = v.getHeight() / 2;
                break;
            case BOTTOM_RIGHT:
                offsetX = v.getWidth();
                offsetY = v.getHeight();
                break;
            case CENTER_BOTTOM:
                offsetX = v.getWidth() / 2;
                offsetY = v.getHeight();
                break;
            case LEFT_BOTTOM:
                offsetX = 0;
                offsetY = v.getHeight();
                break;
            case LEFT_CENTER:
                offsetX = 0;
                offsetY = v.getHeight() / 2;
                break;
            case LEFT_TOP:
                offsetX = 0;
                offsetY = 0;
                break;
            default:
                offsetX = v.getWidth() / 2;
                offsetY = v.getHeight() / 2;
        }
    }

    public void setPosition(PointF position) {
        mPosition = position;
        updatePosition();
    }

    @Override
    public void updatePosition() {
        if (mView.get() != null) {
            // With RIGHT_CENTER on a 40 x 20 view the offsets are 40 and 10, so a screen point
            // (100, 200) places the view at x 60, y 190. That puts the middle of its right edge on
            // the point.
            final PointF point = mViewPort.screenPointByWorldPoint(mPosition);
            if (point != null) {
                mView.get().setX(point.x - offsetX);
                mView.get().setY(point.y - offsetY);
            }
        }
    }
}
