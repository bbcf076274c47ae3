/*
 * Pins an AreaView to a rectangle given in world coordinates. The view is resized to the matching
 * screen rectangle from the ViewPort at construction and on each updatePosition call.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.graphics.RectF;

import com.evrinex.autocad360.cadviewer.sdk.Preferences.ViewPort;

import java.util.ArrayList;

public class DrawingArea extends Annotation<AreaView> {

    /**
     * World-space rectangle kept by reference, so changes made to it outside show on the next
     * updatePosition.
     */
    private final RectF mAreaRect;

    DrawingArea(AreaView view, RectF area, ViewPort viewPort, ArrayList<Annotation> list){
        super(view, viewPort, list);

        mAreaRect = area;
        updatePosition();
    }

    @Override
    void updatePosition(){
        // If the view reference is empty or the area has no screen mapping, the view keeps its
        // last area.
        if(mView.get() != null){
            RectF screenArea = mViewPort.screenAreaByWorldArea(mAreaRect);
            if(screenArea != null) {
                mView.get().setArea(screenArea);
            }
        }
    }
}
