/*
 * Routes touch input from a ComplexGestureDetector to the drawing activity, the DrawingView
 * overlay and the GL surface view. The delegate methods answer the detector's policy questions,
 * such as view size, whether events, scaling, scrolling or tools are allowed. The listener
 * callbacks apply temporary transforms to both views while a swipe, scale or scroll is running.
 * When the gesture ends, they reset the GL transform to identity and pass the final values to the
 * activity through viewXformed. For 150 ms after a double tap that leaves full screen, a flag set
 * by a timer blocks touch-up and scroll handling. destroy detaches the listener, cancels the timer
 * and nulls every reference.
 */
package com.evrinex.autocadws.platform.app.drawing;

import android.view.MotionEvent;

import com.evrinex.autocadws.platform.app.drawing.gestures.GestureActionPhase;
import com.evrinex.autocadws.platform.app.drawing.gestures.complex.ComplexGestureDetector;
import com.evrinex.autocadws.platform.app.drawing.gestures.complex.ComplexGestureDetectorDelegate;
import com.evrinex.autocadws.platform.app.drawing.gestures.complex.ComplexGestureDetectorListener;
import com.evrinex.autocadws.platform.app.drawing.toolbar.ToolbarView;
import com.evrinex.autocadws.platform.app.drawing.tools.Tools;
import com.evrinex.autocadws.platform.app.manager.AndroidConfiguration;
import com.evrinex.autocadws.platform.services.graphics.drawingviews.GLSurfaceDrawingView;
import com.evrinex.autocadws.platform.services.graphics.drawingviews.GLSurfaceDrawingView3D;
import com.evrinex.autocadws.platform.services.graphics.drawingviews.GLSurfaceDrawingViewListener;

import java.util.Timer;
import java.util.TimerTask;

public abstract class DrawingViewGestureHandler implements ComplexGestureDetectorListener, ComplexGestureDetectorDelegate, GLSurfaceDrawingViewListener {
	
	
	// Abstract method for template
	
	
	protected abstract ComplexGestureDetector createComplexGestureDetector();



	//Static Constants
				
	private static final int AFTER_DOUBLE_TAP_DURATION = 150;
	
		
	// Views
		
	protected DrawingView _drawingView;
	protected GLSurfaceDrawingView _drawingGlView;
	protected DrawingActivity _drawingActivity;

	
	// Gestures
		
	protected ComplexGestureDetector _gestureDetector;
	
	
	//Checks for consuming gestures right after a double tap.
		
	protected Timer _afterDoubleTapTimer;
	/**
	 * Written by the Timer's background thread and read on the thread that delivers touch events,
	 * hence volatile.
	 */
	protected volatile Boolean _justDoubleTapped;


	// Constructor
	
		
	public DrawingViewGestureHandler(DrawingActivity drawingActivity, DrawingView drawingView) {
		_drawingActivity = drawingActivity;
		_drawingView = drawingView;
		_drawingGlView = _drawingView.getDrawingGlView();
		// The activity and views are assigned first because the subclass factories pass
		// _drawingActivity into the detector constructors.
		_gestureDetector = createComplexGestureDetector();
		// Registering as a listener lets onFullRenderComplete reset the detector's aggregated
		// scale after each full render.
		_drawingGlView.addListener(this);
		_afterDoubleTapTimer = new Timer();
		_justDoubleTapped = false;
	}
	
	public void reset() {
		_gestureDetector.reset();
	}

	/**
	 * Empty hook; the 3D handler overrides it to re-apply its scrolling policy to the detector.
	 */
	public void resetGestureSet(){
		
	}
	
	// Gesture Utils
	
	
	public boolean handleTouchEvent(MotionEvent event) {
		return _gestureDetector.onTouchEvent(event);
	}
	
	public void enableScrolling() {
		_gestureDetector.enableScrolling();
	}
	
	public void disableScrolling() {
		_gestureDetector.disableScrolling();
	}
	
	public boolean isXforming() {
		return _gestureDetector.isXforming();
	}
	
	
	
	// ComplexGestureDelegate
		
	
	@Override
	public float getViewWidth() {
		return (float) _drawingGlView.getWidth();
	}

	@Override
	public float getViewHeight() {
		return (float) _drawingGlView.getHeight();
	}

	@Override
	public float getExtentsDiagonal() {
		return (float) _drawingActivity.getExtentsDiagonal();
	}

	@Override
	public float getViewportWidth() {
		return (float) _drawingActivity.getViewportWidth();
	}

	@Override
	public float getViewportHeight() {
		return (float) _drawingActivity.getViewportHeight();
	}

	@Override
	public float getCurrentExtentsCenterZ() {
		return (float) _drawingActivity.getCurrentExtentsCenterZ();
	}

	@Override
	public boolean isTouchInViewBounds(float touchX, float touchY) {
		ToolbarView toolbarView = _drawingView.getToolbarView();
		// For example, a toolbar with height 200 and visible height 50 gives 150: a touch at y =
		// 150 is accepted and one at y = 160 is rejected.
		float toolbarBottomY = toolbarView.getHeight() - toolbarView.getToolbarVisibleHeight();
		return !(touchY > toolbarBottomY);
	}

	@Override
	public boolean allowEventHandling() {
		boolean toolbarBusy = _drawingView.isPainting();
		boolean drawingActivityBusy = !_drawingActivity.isFullyLoaded();
		boolean rendererNotInitialized = !_drawingActivity.viewerRenderingInitialized();
		boolean drawingViewBusy = _drawingView.isClosing();
		// Events are handled only when none of the four busy conditions holds: painting, still
		// loading, renderer not initialised, or closing.
		boolean result = !(toolbarBusy || drawingActivityBusy || rendererNotInitialized || drawingViewBusy);
		return result;
	}

	@Override
	public boolean allowScale(GestureActionPhase gesturePhase) {
		boolean magnifiterIsNotVisible = !(_drawingView.isMagnifierVisible());
		boolean toolAllowsScale = toolAllowsScale(gesturePhase);
		return magnifiterIsNotVisible && toolAllowsScale;
	}
	
	private boolean toolAllowsScale(GestureActionPhase gesturePhase) {
		// Scaling is refused during the MOVING phase, and also whenever the current tool disallows
		// scrolling.
		return ((!(gesturePhase == GestureActionPhase.MOVING)) && (_drawingActivity.currentToolAllowsScrolling(false, 0, 0)));
	}

	@Override
	public boolean allowScrolling() {
		// Single-finger scrolling needs a tool that allows scrolling and does not claim two-finger
		// pan for itself.
		return (_drawingActivity.currentToolAllowsScrolling(false, 0, 0) && !_drawingActivity.currentToolUsesTwoFingerPan());
	}

	@Override
	public boolean allowTools() {
		return true;
	}

	@Override
	public boolean allowRotation() {
		return false;
	}

	@Override
	public boolean passAllTouchPoints() {
		return _drawingActivity.passAllTouchPoints();
	}

	@Override
	public void onTouchDown(float x, float y) {
		_drawingView.setMagnifierLastPoint(x, y);
		_drawingView.displayMagnifier(x, y, true);		
	}

	@Override
	public void onTouchUp(float x, float y) {
		_drawingView.hideMagnifier();
		// At the end of each touch, scrolling is turned back on in the detector whenever the
		// policy allows it.
		if (this.allowScrolling()) {
			this.enableScrolling();
		}		
	}

	@Override
	public void onSwipeBegin() {
		_drawingView.resetMagnifierTimer();
		_drawingView.hideDrawingFeedCanvasView();
	}
	
	@Override
	public void onSwipe(float swipeX, float swipeY) {
		// A factor of 1 makes the divisions have no effect. The GL view takes y negated and the
		// DrawingView takes it unchanged: a swipe of (10, 20) sends (1, 10, -20) to GL and (1, 10,
		// 20) to the overlay.
		float magnificationFactor = 1.0f;
		float xNew = swipeX / (float) magnificationFactor;
		float yNew = -swipeY / (float) magnificationFactor;
		float zNew = 1.0f;
		_drawingGlView.setTransformation(zNew, xNew, yNew, true);
		yNew = swipeY;
		_drawingView.setTransformation(zNew, xNew, yNew);
		_drawingActivity.userHasChanedZoomOrScrolled();
	}

	@Override
	public void onScaleBegin() {
		_drawingView.resetMagnifierTimer();
		_drawingView.hideDrawingFeedCanvasView();
	}
	
	@Override
	public void onScale(float x, float y, float z) {
		_drawingView.resetMagnifierTimer();
		// Uses the same sign rule as onSwipe, so both views show the same temporary zoom and
		// offset.
		_drawingGlView.setTransformation(z, x, y, true);
		float yNew = -y;
		_drawingView.setTransformation(z, x, yNew);
	}

	@Override
	public void onScaleEnd(float x, float y, float z) {
		// The painting flag is set first; isPainting is one of the checks in allowEventHandling.
		// The GL transform then goes back to identity with false, and the activity gets the final
		// zoom and offset to re-render.
		_drawingView.setPainting(true);
		_drawingGlView.setTransformation(1.0f, 0.0f, 0.0f, false);
		_drawingActivity.viewXformed(z, x, y);
		_drawingActivity.userHasChanedZoomOrScrolled();
	}

	@Override
	public void handleSingleTap(float x, float y) {
		if (this.allowTools()) {
			// With the SELECT tool, a tap on a point that can be edited in place switches to
			// vertex editing instead of being passed on as a tap.
			if ((_drawingActivity.currentToolId() == Tools.SELECT) && (_drawingActivity.shouldEditVertexInPlace(x, y))) {
				_drawingActivity.setTool(Tools.TRANSFORM_EDIT_VERTEX);
				_drawingActivity.performRenderOnTool();
			} else {
				_drawingActivity.handleSingleTap(x, y);
				if(_drawingView.shouldRenderToolOnActionUp()){
					_drawingActivity.performRenderOnTool();
				}
			}
		}		
	}
		
	@Override
	public void handleStartMoving(float x, float y) {
		_drawingActivity.handleStartMoving(x, y);
		if(_drawingView.clearSnapshotOnStartMoving()){
			_drawingActivity.clearSnapshot();
		}
		// Renders right away only when both the policy and the detector have scrolling off,
		// meaning the tool owns the drag.
		if (!this.allowScrolling() && !_gestureDetector.isScrollingEnabled()) {
			_drawingActivity.performRenderOnTool();
		}
	}

	@Override
	public void handleTouchDown(float x, float y) {
		_drawingActivity.handleTouchDown(x, y);
		// When scrolling is disabled, the tool owns the touch, so its feedback is rendered on
		// touch down.
		if (!_gestureDetector.isScrollingEnabled()) {
			_drawingActivity.performRenderOnTool();
		}
	}

	@Override
	public void handleTouchMove(float x, float y, boolean dragMovement) {
		// Only drag movements reach the tool, but the magnifier follows every move.
		if (dragMovement) {
			_drawingActivity.handleTouchMove(x, y);
			_drawingActivity.performRenderOnTool();
		}
		_drawingView.displayMagnifier(x, y, false);
	}

	@Override
	public void handleTouchUp(float x, float y) {
		// Touch-ups inside the double-tap window are dropped, so the end of the double tap is not
		// passed to the tool.
		if (!_justDoubleTapped) {
			_drawingActivity.handleTouchUp(x, y);
			if(_drawingView.shouldRenderToolOnActionUp()){
				_drawingActivity.performRenderOnTool();
			}
			
		}
	}
		
	@Override
	public boolean onDoubleTap(float x, float y) {
		boolean tapHandled = true;
		// In full screen, a double tap only leaves full screen. The flag it sets is cleared 150 ms
		// later on the timer thread, and until then touch-up and scroll callbacks do nothing.
		if (_drawingActivity.inFullScreen()) {
			_drawingActivity.toggleFullScreen();
			_justDoubleTapped = true;
			_afterDoubleTapTimer.schedule(new TimerTask() {
				
				@Override
				public void run() {
					_justDoubleTapped = false;
				}
			}, AFTER_DOUBLE_TAP_DURATION);
		}
		else if (this.allowTools()) {
			// Priority is text editing first, then vertex editing, then the activity's own double
			// tap. The method returns false only when the view is not in full screen and tools are
			// not allowed.
			if (_drawingActivity.shouldEditTextInPlace(x, y)) {
				_drawingActivity.setTool(Tools.EDIT_TEXT);
			}
			else if (_drawingActivity.shouldEditVertexInPlace(x, y)) {
				_drawingActivity.setTool(Tools.TRANSFORM_EDIT_VERTEX);
				_drawingActivity.performRenderOnTool();
			}
			else {
				_drawingActivity.handleDoubleTap(x, y);
			}
		} else {
			tapHandled = false;
		}
		return tapHandled;
	}

	@Override
	public void handleLongTapDown(float x, float y) {
		_drawingActivity.handleLongTapDown(x, y);
	}
	
	@Override
	public void onScrollBegin() {
		if (!_justDoubleTapped) {
			_drawingView.hideDrawingFeedCanvasView();
		}
	}

	@Override
	public void onScroll(float x, float y) {
		if (!_justDoubleTapped) {
			// Same sign rule as a swipe, with zoom fixed at 1.
			_drawingGlView.setTransformation(1.0f, x, -y, true);
			_drawingView.setTransformation(1.0f, x, y);
		}
	}

	@Override
	public void onScrollFinished(float x, float y) {
		if (!_justDoubleTapped) {
			_drawingView.setPainting(true);
			_drawingGlView.setTransformation(1.0f, 0.0f, 0.0f, false);
			// Commits the scroll with zoom 1.0 after the GL transform has been reset to identity.
			_drawingActivity.viewXformed(1.0, x, y);
		}
	}
	
	@Override
	public void onScrollingEnabled() {}

	@Override
	public void onScrollingDisabled() {}

	/**
	 * The GL view must be a GLSurfaceDrawingView3D here; otherwise the cast throws
	 * ClassCastException.
	 */
	@Override
	public void onRotation(float[] rotationMatrix) {
		((GLSurfaceDrawingView3D) _drawingGlView).tempTransform(rotationMatrix, true);
	}
	
	private boolean shouldRepaint(){
		double scaleLevel = _gestureDetector.getAggregatedScaleFactor();
		double maxThreshold = AndroidConfiguration.getMax3DScaleRepaintThreshold();
		double minThreshold = AndroidConfiguration.getMin3DScaleRepaintThreshold();
		// A threshold of 0 or below turns off that side. With max 2.0 and min 0.5, an aggregated
		// scale of 2.3 or 0.4 returns true, and 1.2 returns false.
		return((maxThreshold > 0 && scaleLevel >= maxThreshold) || (minThreshold > 0 && scaleLevel <= minThreshold));
	}
		
	@Override
	public void onRotationEnd(float[] displayRotationMatrix, float[] viewRotationMatrix) {
		((GLSurfaceDrawingView3D) _drawingGlView).transform(displayRotationMatrix, true);
		// The rotation is first committed to the GL view. A full re-render through viewXformed
		// happens only when the scale has moved past a threshold; otherwise just the view matrix
		// is applied.
		if (shouldRepaint()){
			_drawingView.setPainting(true);
			_drawingActivity.viewXformed(viewRotationMatrix);			
		} else {
			_drawingActivity.applyViewMatrix(viewRotationMatrix);
		}

	}
	

	// GLSurfaceDrawingViewListener

	
	@Override
	public void onSurfaceChanged(int w, int h) {}

	@Override
	public void onFullRenderComplete() {
		// Resetting after a full render means the repaint thresholds are measured from the last
		// full render.
		_gestureDetector.resetAggregatedScaleFactor();
	}

		
	//Destructor
	
	public void destroy() {
		// The listener is removed before the view reference is nulled. Cancelling the timer ends
		// its thread, and the handler must get no further events because its fields are now null.
		_drawingGlView.removeListener(this);
		_afterDoubleTapTimer.cancel();
		_drawingActivity = null;
		_drawingView = null;
		_drawingGlView = null;
		_gestureDetector = null;
	}

	@Override
	public int longTapDuration(float touchX, float touchY) {
		return _drawingActivity.longTapDuration(touchX, touchY);
	}

	@Override
	public void handleHoverMove(float x, float y) {
		_drawingActivity.handleHoverMove(x, y);		
	}
	
	@Override
	public void handleHoverExit(float x, float y) {
		_drawingActivity.handleHoverExit(x, y);		
	}


}
