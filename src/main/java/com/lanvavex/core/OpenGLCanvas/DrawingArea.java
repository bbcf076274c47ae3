/*
 * Keeps an AreaView covering a fixed world-space rectangle. The view is placed on construction and
 * again on each updatePosition, which maps mAreaRect through the viewport to a screen rectangle.
 */
package com.lanvavex.core.OpenGLCanvas;

import android.graphics.RectF;

import com.lanvavex.core.Preferences.ViewPort;

import java.util.ArrayList;

public class DrawingArea extends Annotation<AreaView> {
    public final RectF mAreaRect;

    public DrawingArea(AreaView area, RectF areaRect, ViewPort viewPort, ArrayList<Annotation> annotationsParent) {
        super(area, viewPort, annotationsParent);
        mAreaRect = areaRect;
        updatePosition();
    }

    @Override
    public void updatePosition() {
        // Nothing changes when mView.get() yields null or the viewport returns no screen
        // rectangle; the view then keeps its last area.
        if (mView.get() != null) {
            final RectF rect = mViewPort.screenAreaByWorldArea(mAreaRect);
            if (rect != null) {
                mView.get().setArea(rect);
            }
        }
    }
}
