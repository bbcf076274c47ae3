/*
 * Handles 2D drawing gestures with a ComplexGestureDetector2D, switches the GL view's rasterize
 * mode to match the scrolling state, and on API 14 and above sends S Pen hover events into the
 * detector.
 */
package com.evrinex.autocadws.platform.app.drawing;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.drawing.gestures.complex.ComplexGestureDetector;
import com.evrinex.autocadws.platform.app.drawing.gestures.complex.ComplexGestureDetector2D;
import com.samsung.spen.lib.input.SPenEventLibrary;
import com.samsung.spensdk.applistener.SPenHoverListener;

public class DrawingViewGestureHandler2D extends DrawingViewGestureHandler {
	private SPenEventLibrary _sPenEventLibrary;

	private SPenHoverListener _sPenHoverListener;

	public DrawingViewGestureHandler2D(DrawingActivity drawingActivity, DrawingView drawingView) {
		super(drawingActivity, drawingView);
		setupSPenEvents();
	}

	@Override
	protected ComplexGestureDetector createComplexGestureDetector() {
		return new ComplexGestureDetector2D(_drawingActivity, this, this);
	}

	@Override
	public void onScrollingEnabled() {
		_drawingGlView.setRasterizeMode(false);
	}

	@Override
	public void onScrollingDisabled() {
		// With scrolling off, the GL view goes into tool rendering and rasterize mode; turning
		// scrolling back on only clears rasterize mode.
		_drawingGlView.setToolRendering(true);
		_drawingGlView.setRasterizeMode(true);
	}
	
	@Override
	public void onScaleEnd(float x, float y, float z) {
		super.onScaleEnd(x, y, z);
		// After the base class commits the scale, this puts the GL view back into the no-scrolling
		// mode if the detector still has scrolling disabled.
		if (_gestureDetector != null){
			if (!_gestureDetector.isScrollingEnabled()){
				this.onScrollingDisabled();
			}
		}
	}
	
	private void setupSPenEvents() {
		if (Build.VERSION.SDK_INT >= 14) {
			_sPenEventLibrary = new SPenEventLibrary();

			_sPenHoverListener = new SPenHoverListener() {

				@Override
				@SuppressLint("InlinedApi")
				public boolean onHover(View view, MotionEvent event) {
					// The null check drops hover events that arrive after destroy has cleared the
					// detector. Returning false leaves the event unconsumed.
					if (_gestureDetector != null) {
						_gestureDetector.onHoverEvent(event);
					}
					return false;
				}

				@Override
				public void onHoverButtonUp(View view, MotionEvent event) {
					if (_gestureDetector != null) {
						_gestureDetector.onHoverButtonUpEvent(event);
						// Releasing the pen button is passed on as a detector event, and then the
						// tool feedback is redrawn.
						_drawingActivity.performRenderOnTool();
					}
				}

				@Override
				public void onHoverButtonDown(View view, MotionEvent event) {
				}

			};

			try {
				// Both the hover listener and the custom cursor icon are attached to the GL view.
				_sPenEventLibrary.setSPenHoverListener(_drawingGlView, _sPenHoverListener);
				_sPenEventLibrary.setSPenCustomHoverIcon(_drawingActivity.getApplicationContext(), _drawingGlView, _drawingActivity.getApplicationContext().getResources().getDrawable(R.drawable.autocad_cursor));
			} catch (Exception e1) {
				// S Pen hover is not supported on this device
			}
		}
	}
}
