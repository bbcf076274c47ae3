/*
 * Creates annotations, registers each in one shared list, and adds its view to the canvas view.
 * Each annotation gets that same list, so its own remove() takes it back out.
 * updateAnnotationsPosition() then asks every registered annotation to reposition against the
 * shared viewport.
 */
package com.lanvavex.core.OpenGLCanvas;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.lanvavex.core.Preferences.ViewPort;

import java.util.ArrayList;

public class AnnotationsManager {

	public ArrayList<Annotation> mAnnotations;
	public ViewPort mViewPort;
    public final CanvasView mAnnotationsParent;

    public AnnotationsManager(CanvasView aAnnotationsParent,
                              ViewPort aViewPort) {

        mAnnotations = new ArrayList<Annotation>();
		mViewPort = aViewPort;
        mAnnotationsParent = aAnnotationsParent;
    }

	public DrawingMarker addMarker(View aMarkerView, PointF aPosition,
                                   int aGravity) {

		DrawingMarker marker = new DrawingMarker(aMarkerView, aPosition,
												 aGravity, mViewPort,
												 mAnnotations);
        // The marker view is switched to a software layer before it is attached to the parent.
        aMarkerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// List registration and view attachment happen together, so the list and the parent's
		// children stay in step.
		mAnnotations.add(marker);
        mAnnotationsParent.addView(aMarkerView);

		return marker;
	}

	public DrawingArea addRect(RectF aRect) {
		// The area view is built from the parent's context and only later attached to that parent.
		AreaView aScaledArea = new AreaView(mAnnotationsParent.getContext());

		DrawingArea area = new DrawingArea(aScaledArea, aRect, mViewPort,
										   mAnnotations);

		mAnnotations.add(area);
        mAnnotationsParent.addView(aScaledArea);

		return area;
	}

	public void updateAnnotationsPosition() {
		// updatePosition() must not call remove() here, because that would change the list while
		// it is being iterated.
		for (Annotation annotation : mAnnotations) {
			annotation.updatePosition();
		}
	}
}
