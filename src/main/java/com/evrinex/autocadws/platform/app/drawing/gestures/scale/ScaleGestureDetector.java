package com.evrinex.autocadws.platform.app.drawing.gestures.scale;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Two-finger gesture detector for the drawing: besides the focus point it reports the scale
 * (the fingers' span against their span when the gesture began) and the rotation (the angle of
 * the line between them against its angle when the gesture began, in radians). Its end is
 * reported with the number of fingers still down.
 */
public class ScaleGestureDetector {

	public interface OnScaleGestureListener {
		boolean onScale(ScaleGestureDetector detector);

		boolean onScaleBegin(ScaleGestureDetector detector);

		void onScaleEnd(ScaleGestureDetector detector, int currentPointerCount);
	}

	private final OnScaleGestureListener _listener;
	private boolean _inProgress;
	private float _focusX;
	private float _focusY;
	private float _initialSpan;
	private float _span;
	private float _initialAngle;
	private float _angle;

	public ScaleGestureDetector(Context context, OnScaleGestureListener listener) {
		_listener = listener;
	}

	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		int pointers = event.getPointerCount();
		if (pointers >= 2 && action != MotionEvent.ACTION_POINTER_UP && action != MotionEvent.ACTION_CANCEL) {
			measure(event);
			if (!_inProgress) {
				_initialSpan = _span;
				_initialAngle = _angle;
				_inProgress = _listener.onScaleBegin(this);
			} else if (action == MotionEvent.ACTION_MOVE) {
				_listener.onScale(this);
			}
		} else if (_inProgress && (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			_inProgress = false;
			int remaining = action == MotionEvent.ACTION_POINTER_UP ? pointers - 1 : 0;
			_listener.onScaleEnd(this, remaining);
		}
		return true;
	}

	private void measure(MotionEvent event) {
		float x0 = event.getX(0), y0 = event.getY(0), x1 = event.getX(1), y1 = event.getY(1);
		_focusX = (x0 + x1) / 2;
		_focusY = (y0 + y1) / 2;
		_span = (float) Math.hypot(x1 - x0, y1 - y0);
		_angle = (float) Math.atan2(y1 - y0, x1 - x0);
	}

	public boolean isInProgress() {
		return _inProgress;
	}

	public float getFocusX() {
		return _focusX;
	}

	public float getFocusY() {
		return _focusY;
	}

	public float getScaleFactor() {
		return _initialSpan > 0 ? _span / _initialSpan : 1.0f;
	}

	public float getRotationAngle() {
		return _angle - _initialAngle;
	}
}
