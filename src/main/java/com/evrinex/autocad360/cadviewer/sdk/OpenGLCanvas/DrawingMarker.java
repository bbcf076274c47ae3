/*
 * Keeps a View positioned over a point in world coordinates, so that a chosen anchor of the view
 * (its center, an edge midpoint or a corner) sits on the point's screen location. The anchor's
 * pixel offset is recomputed from the view's size on every layout change. updatePosition subtracts
 * that offset from the screen point, and setPosition calls it after moving the point. Before the
 * first layout change both offsets are zero, so the view's top-left corner sits on the point.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.graphics.PointF;
import android.view.View;

import com.evrinex.autocad360.cadviewer.sdk.Preferences.ViewPort;

import java.util.ArrayList;

public class DrawingMarker extends Annotation<View> {

    /**
     * Anchor codes for calculateOffset; any other value falls back to the CENTER offsets.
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

    private PointF mPosition;
    private int offsetX;
    private int offsetY;

    DrawingMarker(View view, PointF position, final int anchor, ViewPort viewPort, ArrayList<Annotation> list){
        super(view, viewPort, list);
        mPosition = position;

        // Offsets depend on the measured size, so they are recomputed on each layout change and
        // the view is moved again.
        mView.get().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                calculateOffset(view, anchor);
                updatePosition();
            }
        });
        updatePosition();

    }

    /**
     * Sets pixel offsets from the view's top-left to the anchor, with integer division for halves;
     * for example, a 101×40 view anchored at CENTER gets offsets 50 and 20.
     */
    public void calculateOffset(View view, int anchor){
        switch (anchor){
            case CENTER:
                offsetX = view.getWidth() / 2;
                offsetY = view.getHeight() / 2;
                break;
            case CENTER_TOP:
                offsetX = view.getWidth() / 2;
                offsetY = 0;
                break;
            case RIGHT_TOP:
                offsetX = view.getWidth();
                offsetY = 0;
                break;
            case RIGHT_CENTER:
                offsetX = view.getWidth();
                offsetY = view.getHeight() / 2;
                break;
            case BOTTOM_RIGHT:
                // Full width and height, so the view's bottom-right corner lands on the point.
                offsetX = view.getWidth();
                offsetY = view.getHeight();
                break;
            case CENTER_BOTTOM:
                offsetX = view.getWidth() / 2;
                offsetY = view.getHeight();
                break;
            case LEFT_BOTTOM:
                offsetX = 0;
                offsetY = view.getHeight();
                break;
            case LEFT_CENTER:
                offsetX = 0;
                offsetY = view.getHeight() / 2;
                break;
            case LEFT_TOP:
                offsetX = 0;
                offsetY = 0;
                break;
            default:
                offsetX = view.getWidth() / 2;
                offsetY = view.getHeight() / 2;
                break;
        }
    }

    public void setPosition(PointF position) {
        mPosition = position;
        updatePosition();
    }

    @Override
    void updatePosition(){
        if(mView.get() != null){
            // For example, a point mapped to screen (300, 200) with CENTER offsets (50, 20) puts
            // the view's top-left at (250, 180); a null mapping leaves the view where it is.
            PointF screenPoint = mViewPort.screenPointByWorldPoint(mPosition);
            if(screenPoint != null) {
                mView.get().setX(screenPoint.x - offsetX);
                mView.get().setY(screenPoint.y - offsetY);
            }
        }
    }
}
