/*
 * Concrete 2D detector. Its hooks forward to the listener unchanged, except that a long tap also
 * disables scrolling first. Its scale listener multiplies up the scale and turns the focus
 * movement into a Y-up translation.
 */
package com.evrinex.autocadws.platform.app.drawing.gestures.complex;

import android.app.Activity;
import android.graphics.Matrix;

public class ComplexGestureDetector2D extends ComplexGestureDetector {

	public ComplexGestureDetector2D(Activity context, ComplexGestureDetectorListener listener, ComplexGestureDetectorDelegate delegate) {

		super(context, listener, delegate);
	}

	@Override
	protected ComplexScaleListener createComplexScaleListener() {

		return new ComplexScaleListener2D();
	}

	@Override
	public void handleTouchMove(float swipeCurX, float swipeCurY, boolean isMeasured) {

		_listener.handleTouchMove(swipeCurX, swipeCurY, isMeasured);
	}

	@Override
	protected void handleStartMoving(float swipeCurX, float swipeCurY) {

		// Ignores its arguments and passes the stored DOWN point, which the base class already
		// supplies.
		_listener.handleStartMoving(_swipeInitialX, _swipeInitialY);
	}

	@Override
	public void handleTouchUp(float swipeCurX, float swipeCurY) {

		_listener.handleTouchUp(swipeCurX, swipeCurY);
	}

	@Override
	protected void handleLongTapDown(float touchX, float touchY) {

		// Set before scrolling is disabled, so that a later move beyond the tolerance replays a
		// start-moving in startMoving.
		_isLongTapping = true;
		disableScrolling();
		_listener.handleLongTapDown(touchX, touchY);
	}

	@Override
	protected void onTouchDown(float swipeCurX, float swipeCurY) {

		_listener.onTouchDown(swipeCurX, swipeCurY);
	}

	@Override
	protected void handleTouchDown(float swipeCurX, float swipeCurY) {

		_listener.handleTouchDown(swipeCurX, swipeCurY);
	}

	@Override
	protected void handleHoverMove(float hoverX, float hoverY) {
		_listener.handleHoverMove(hoverX, hoverY);
	}

	@Override
	protected void handleHoverExit(float hoverX, float hoverY) {
		_listener.handleHoverExit(hoverX, hoverY);
	}

	/**
	 * Scale listener that reports 2D scale and translation to the listener.
	 */
	private class ComplexScaleListener2D extends ComplexScaleListener {

		private ComplexScaleListener2D() {

		}

		@Override
		public void handleScale(float focusX, float focusY, float scaleFactor, float rotatingAngle) {

			// Factors multiply onto the value set in onScaleBegin: 1.1 followed by 1.2 gives 1.32.
			_scale *= scaleFactor;
			_transX = focusX - _initialX;
			_transY = focusY - _initialY;
			
			
			float itx = _initialX;
			// Y is flipped using the view height: with a height of 1000, a focus y of 300 becomes
			// 700.
			float ity = _delegate.getViewHeight() - _initialY;
			float ctx = focusX;
			float cty = _delegate.getViewHeight() - focusY;
			float rtx = ctx - itx;
			float rty = cty - ity;
			
			Matrix newMat = new Matrix();
			// Scales about the initial point and then shifts by the focus movement, so MTRANS_X is
			// itx*(1-s)+rtx: itx 100, s 2, rtx 30 give -70.
			newMat.postScale(_scale, _scale, itx, ity);
			newMat.postTranslate(rtx, rty);
			float[] mat = new float[9];
			newMat.getValues(mat);
			_listener.onScale(mat[Matrix.MTRANS_X], mat[Matrix.MTRANS_Y], _scale);
		}

		@Override
		public void handleScaleEnd() {
			// Reported in unflipped coordinates with the inverse scale: initialX 100, scale 2 and
			// transX 30 give -70 and factor 0.5.
			_listener.onScaleEnd((_initialX * (1 - _scale)) + _transX, (_initialY * (1 - _scale)) + _transY, 1.f / _scale);

		}
	}
}
