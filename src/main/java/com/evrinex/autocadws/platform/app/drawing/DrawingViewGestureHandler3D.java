/*
 * Handles 3D gestures: tools are always off, scrolling is allowed only outside the model layout,
 * and rotation only inside it. The constructor and resetGestureSet both set the detector's
 * scrolling to match allowScrolling.
 */
package com.evrinex.autocadws.platform.app.drawing;

import com.evrinex.autocadws.platform.app.drawing.gestures.complex.ComplexGestureDetector;
import com.evrinex.autocadws.platform.app.drawing.gestures.complex.ComplexGestureDetector3D;

public class DrawingViewGestureHandler3D extends DrawingViewGestureHandler {

	public DrawingViewGestureHandler3D(DrawingActivity drawingActivity, DrawingView drawingView) {
		super(drawingActivity, drawingView);
		// Runs after the super constructor, so both _drawingActivity and the detector already
		// exist.
		if (this.allowScrolling()) {
			_gestureDetector.enableScrolling();
		} else {
			_gestureDetector.disableScrolling();
		}
	}

	@Override
	public void resetGestureSet(){
		super.resetGestureSet();
		if (this.allowScrolling()) {
			_gestureDetector.enableScrolling();
		} else {
			_gestureDetector.disableScrolling();
		}
	}
	
	@Override
	public boolean allowScrolling() {
		// Replaces the base rule completely, so tool scrolling checks do not apply in 3D.
		return !_drawingActivity.isModelLayout();
	}

	@Override
	public boolean allowTools() {
		return false;
	}

	@Override
	public boolean allowRotation() {
		return _drawingActivity.isModelLayout();
	}

	@Override
	protected ComplexGestureDetector createComplexGestureDetector() {
		return new ComplexGestureDetector3D(_drawingActivity, this, this);
	}
}
