package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.evrinex.autocad360.cadviewer.sdk.Preferences.ViewPort;

import java.util.ArrayList;

/**
 * Owns the annotation list. Each annotation gets the same list and removes itself from it.
 */
class AnnotationsManager {
    private ViewPort mViewPort;
    private final CanvasView mAnnotationsParent;

    AnnotationsManager(CanvasView annotationsParent, ViewPort viewPort) {
        mViewPort = viewPort;
        mAnnotationsParent = annotationsParent;
    }

    private ArrayList<Annotation> mAnnotations = new ArrayList<>();

    public DrawingMarker addMarker(View markerView, PointF coord, int hPivot) {
        DrawingMarker marker = new DrawingMarker(markerView, coord, hPivot, mViewPort, mAnnotations);
        // Marker views are drawn with a software layer, as AreaView sets for itself.
        markerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Added to both the list and the parent, so updateAnnotationsPosition reaches the marker.
        mAnnotations.add(marker);
        mAnnotationsParent.addView(markerView);
        return marker;
    }

    /**
     * Adds a Recangular marker to the Canvas.
     *
     * @param bounds Rectangle coordinates
     * @return A reference to the Area we just added to hide or remove it
     */
    public DrawingArea addRect(RectF bounds) {
        AreaView areaView = new AreaView(mAnnotationsParent.getContext());
        DrawingArea area = new DrawingArea(areaView, bounds, mViewPort, mAnnotations);
        mAnnotations.add(area);
        mAnnotationsParent.addView(areaView);
        return area;
    }

    /**
     * Updates the position of every annotation.
     */
    public void updateAnnotationsPosition() {
        // Iterates the live list, so an updatePosition that calls remove() throws
        // ConcurrentModificationException.
        for (Annotation<?> annotation : mAnnotations) {
            annotation.updatePosition();
        }
    }
}
