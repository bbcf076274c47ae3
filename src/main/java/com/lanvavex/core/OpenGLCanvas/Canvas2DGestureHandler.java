package com.lanvavex.core.OpenGLCanvas;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import com.lanvavex.core.Blocks.ADGLDrawingBlocksProvider;
import com.lanvavex.core.Editing.Selection.ADDrawingSelector;
import com.lanvavex.core.Editing.Tools.ADToolConstants;
import com.lanvavex.core.Editing.Tools.ADToolManager;
import com.lanvavex.core.Location.ADLocationProvider;
import com.lanvavex.core.Services.AnalyticsService;

import androidx.core.view.GestureDetectorCompat;

/**
 * Handle gestures for a Canvas2D and pass high level gesture meaning to Core.
 * All interaction (gestures and hovering with stylus) with the 2D Core objects goes through this class.
 */
public class Canvas2DGestureHandler implements View.OnTouchListener,
		GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener,
		ScaleGestureDetector.OnScaleGestureListener,
		View.OnHoverListener,
		View.OnGenericMotionListener {

	/** Log tag to identify log messages*/
	public static final String TAG = Canvas2DGestureHandler.class
			.getSimpleName();

	/** CanvasView */
	public final CanvasView mView;

	/** Handler for the timeout when a long press action is initiated. */
	public Handler mHandler;

	/**
	 * Custom Runnable since we need to have access to the coordinate data.
	 */
	public Canvas2DGestureHandler.LongPressRunnable mLongPressRunnable;

	/**
	 * Accumulated pan distance since touch down: scroll deltas of 5 and then 3 give -8. Reset on
	 * ACTION_UP.
	 */
	public float mDistanceX = 0.0F;
	public float mDistanceY = 0.0F;
	public float mVelocityX = 0.0F;
	public float mVelocityY = 0.0F;
	public float scaleFactor = 1.f;
	public int mPointerCount = 0;
	public boolean mIsPanning = false;
	public boolean mIsDragging = false;
	public boolean mLongPressActivated = false;
	public boolean mIsOperatingOnKnob = false;
	/** This means that a long press has been initiated but has not fired yet
	 * and we're waiting for it*/
	public boolean mIsWaitingForLongPress = false;
	/** True between onDoubleTap and the onDown of the same second tap. */
	public boolean mIsDoubleTapDown = false;
	public boolean mIsStylusButtonPressed = false;
	public boolean mEnableQuickStylusFeatures = false;

	/** GestureDetector to detect single and double tap, fling, pan and long press. */
	public GestureDetectorCompat mGestureDetector;
	/** ScaleGestureDetector to detect pinch gestures. */
	public ScaleGestureDetector mScaleGestureDetector;

	/**
	 * Gesture handler. It's an interface to the core.
	 */
	public CoreGestureHandler mCoreGestureHandler;
	public final ADToolManager mToolManager;

	public final ADLocationProvider mLocationManager;
	public final ADDrawingSelector mSelectionManager;
	public final ADGLDrawingBlocksProvider mBlocksManager;

	/** Long press timeout - 50% of what's the default in the system. */
	public static final int LONGPRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout() / 2;
	/** Touch slop to detect intentional movement of the fingers. */
	public final int mTouchSlop;

	// Constructor
	public Canvas2DGestureHandler(Context context,
								  CoreGestureHandler coreGestureHandler,
								  ADGLDrawingBlocksProvider blocksManager,
								  ADToolManager toolManager,
								  ADLocationProvider locationManager,
								  ADDrawingSelector selectionManager,
								  CanvasView view) {

		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		mView = view;

		mCoreGestureHandler = coreGestureHandler;

		mBlocksManager = blocksManager;
		mToolManager = toolManager;
		mSelectionManager = selectionManager;
		mLocationManager = locationManager;

		// Create a Handler on the main thread. We're using this to execute post delayed runnables.
		mHandler = new Handler(Looper.getMainLooper());

		mGestureDetector = new GestureDetectorCompat(
				context, this);
		mScaleGestureDetector = new ScaleGestureDetector(context, this);

		// Disabled; long presses are detected through LongPressRunnable instead.
		mGestureDetector.setIsLongpressEnabled(false);

	}

	/**
	 * Initialize the Quick Stylus features of this gesture handler.
	 *
	 * Prerequisite: The ToolManager is in default state.
	 *
	 * Quick stylus features allows to use single finger pan/drag or capacitive stylus based panning and draging without
	 * the need to disambiguate between stylus/finger mode. Additionally Quick stylus features impose a few
	 * restrictions.
	 *
	 * Quick Stylus lifecycle:
	 * Quick stylus features are active as long as the ToolManager is in default state. If a user wants to exit default
	 * state, a tool has to be activated manually. Quick Stylus Features become operational again when ToolManager enters
	 * default state.
	 *
	 * There are few exceptions: For some tools calling setStylusMode(true) leaves the Default State. For example when
	 * QuickMeasure is selected, calling setStylusMode(true) leaves default state. All subsequent calls are noops (do nothing).
	 * However quick stylus features are active in this case.
	 *
	 * @param enabled whether the quick stylus features are enabled
	 */
	public void enableQuickStylusFeatures(boolean enabled) {
		mEnableQuickStylusFeatures = enabled;
	}

	/**
	 * Handle pan with one finger - either finger pan or a long press (which starts panning)
	 */
	private void handlePan(float distanceX, float distanceY) {
		// Save the current scroll values
		mDistanceX -= distanceX;
		// Deltas are subtracted, so the totals grow positive when the finger moves right or down.
		mDistanceY -= distanceY;

		if (mIsPanning) {
			mCoreGestureHandler.panWithX(mDistanceX, mDistanceY);
		} else {
			// The first call sends panStart and later calls send pan; mIsPanning is cleared only
			// on ACTION_UP.
			mCoreGestureHandler.panStartWithX(mDistanceX, mDistanceY);
			mIsPanning = true;
		}
	}

	private void handleDrag(float x, float y) {
		if (mIsDragging) {
			mCoreGestureHandler.handleDragInProgress(x, y);
			if (shouldUseMagnifier()) {
				mCoreGestureHandler.longPressWithX(x, y);
			}
		} else {
			// On the first call touch-down must reach core before start-moving; later calls only
			// report progress until ACTION_UP clears mIsDragging.
			mCoreGestureHandler.handleTouchDown(x, y);
			mCoreGestureHandler.handleStartMoving(x, y);
			if (shouldUseMagnifier()) {
				mCoreGestureHandler.longPressStartWithX(x, y);
			}
			mIsDragging = true;
		}
	}

	private void handleTap(MotionEvent event) {
		if (mToolManager.inStylusMode()) {
			mToolManager.setDefaultTool();
		}

		// If we inserted a block, don't pass this event to core
		if(!mBlocksManager.insertBlock(event.getX(), event.getY())){
			/* handleTap should not be triggered when a Pan
							or drag started immediately after a touch down action*/
			if (!mIsPanning && !mIsDragging) {
				mCoreGestureHandler.handleTap(event.getX(),event.getY());
			}
		}

		// Runs even when a block was inserted or a pan or drag is in progress.
		if(mToolManager.getCurrentToolType() == ADToolConstants.ADToolTypes.ADToolTypeGPSSelectPoint){
			mLocationManager.setLocation(event.getX(), event.getY());
		}
	}

	/** Returns true if Quick Stylus mode is enabled and the event source is a stylus */
	private boolean isQuickStylusModeEnabled(MotionEvent event) {
		// Only pointer index 0 is checked, so in a multi-pointer event the stylus must be the
		// first pointer.
		final boolean isStyusEvent = event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS;
		return isStyusEvent && mEnableQuickStylusFeatures && (mToolManager.isDefaultToolSelected()
				|| mToolManager.inStylusMode());
	}

	private boolean shouldPan() {
		// Pan always when we're panning with Free Transform and there is something selected, unless if we're trying
		// To resize.
		return (mToolManager.getCurrentToolType() == ADToolConstants.ADToolTypes.ADToolTypeFreeTransform
				&& !mSelectionManager.isEmptySelection() && !mIsOperatingOnKnob)
				|| mToolManager.getCurrentToolType() == ADToolConstants.ADToolTypes.ADToolTypeDrawText
				|| mToolManager.getCurrentToolType() == ADToolConstants.ADToolTypes.ADToolTypeEditText;
	}

	private boolean shouldUseMagnifier() {
		return mToolManager.getCurrentToolType()
				!= ADToolConstants.ADToolTypes.ADToolTypeFreeTransform;
	}

	@Override
	public void onShowPress(MotionEvent e) {}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Captured once per gesture so that shouldPan() sees the same answer for every scroll; it
		// is cleared on ACTION_UP.
		mIsOperatingOnKnob = mToolManager.isKnobAt(e.getX(), e.getY());
		final double pressureQuickMeasureThreshold = 0.70;
		// A firm stylus press (pressure above 0.70) goes straight to quick measure and drags at
		// once, without arming a long press.
		if (isQuickStylusModeEnabled(e) && e.getPressure() > pressureQuickMeasureThreshold) {
			// finish the current tool and select quick measure.
			mToolManager.finishCurrentTool();
			mToolManager.activateTool(ADToolConstants.ADToolTypes.ADToolTypeQuickMeasure);
			mToolManager.setStylusMode(true);
			// Now forward the stylus down for quick measure to handle.
			handleDrag(e.getX(), e.getY());
		} else if (!mIsDoubleTapDown) {
			mIsWaitingForLongPress = true;
			// This is for onLongPress
			mLongPressRunnable = new Canvas2DGestureHandler.LongPressRunnable(e.getX(), e.getY());
			// LONGPRESS_TIMEOUT is half the system value, e.g. a 500 ms system timeout fires this
			// after 250 ms.
			mHandler.postDelayed(mLongPressRunnable, LONGPRESS_TIMEOUT);
		}
		mIsDoubleTapDown = false;

		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,
						   float velocityX, float velocityY) {

		// Fling velocity is kept only when not dragging and is damped to 70%, e.g. 1000 px/s
		// becomes 700. It is used only by panEndWithX on ACTION_UP.
		if (!mIsDragging) {
			// Fling outside editing state (drag mode) convert it to pan
			mVelocityX = (float) (velocityX * 0.7);
			mVelocityY = (float) (velocityY * 0.7);
		}

		return true;

	}

	/** Handle pan and pinch gestures */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		final boolean isFinger = e2.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER;

		// Branch order matters: an ongoing drag or pan always continues, so a gesture never
		// switches mode partway; leaving stylus mode is checked before the two-finger pan.
		if (mIsDragging) {
			// We already started moving selection, now just pass it along
			handleDrag(e2.getX(), e2.getY());
		} else if (mIsPanning) {
			// We already started panning, now just pan
			handlePan(distanceX, distanceY);
		} else if (mToolManager.inStylusMode() && e2.getPointerCount() == 1 && isFinger) {
			// We're in "stylus mode" and switch to default tool when
			// a single pointer of "TOOL_TYPE_FINGER" is moved
			mToolManager.setDefaultTool();
			// This branch neither pans nor drags, so the next scroll event is evaluated again from
			// the top.
			mToolManager.setStylusMode(false);
		} else if (e2.getPointerCount() == 2) {
			// Regular pan
			handlePan(distanceX, distanceY);
		} else if (isQuickStylusModeEnabled(e2)) {
			mToolManager.activateTool(ADToolConstants.ADToolTypes.ADToolTypeSmartPen);
			mToolManager.setStylusMode(true);
			handleDrag(e2.getX(), e2.getY());
		} else if (mToolManager.isOneFingerPan()) {
			// mLongPressActivated is set only by LongPressRunnable; after a long press has fired,
			// one-finger movement drags instead of panning.
			if (mLongPressActivated) {
				handleDrag(e2.getX(), e2.getY());
			} else {
				// Pan with one finger
				handlePan(distanceX, distanceY);
			}
		} else { // Update move event for tools
			if (shouldPan()) {
				handlePan(distanceX, distanceY);
			} else {
				handleDrag(e2.getX(), e2.getY());
			}
		}

		return true;

	}

	/** A long press has been activated */
	public class LongPressRunnable implements Runnable {

		/** x-coordinate of the event. */
		public float mDx;
		/** y-coordinate of the event. */
		public float mDy;

		public LongPressRunnable(float dx, float dy) {
			this.mDx = dx;
			this.mDy = dy;
		}

		public float getX() {
			return mDx;
		}

		public float getY() {
			return mDy;
		}

		@Override
		public void run() {
			// Runs on the main looper after the timeout; it does nothing if ACTION_UP or movement
			// beyond the touch slop has cleared mIsWaitingForLongPress, or if more than one
			// pointer is down.
			ADToolConstants.ADToolTypes currentTool = mToolManager.getCurrentToolType();
			// A long press is activated only for a single pointer and when we're up to interact
			// with object and not panning something / manipulating a knob
			if(mIsWaitingForLongPress && mPointerCount == 1
					&& currentTool != ADToolConstants.ADToolTypes.ADToolTypeFreeTransform){
				mCoreGestureHandler.longPressStartWithX(mDx, mDy);
				mCoreGestureHandler.handleTouchDown(mDx, mDy);
				mCoreGestureHandler.handleStartMoving(mDx, mDy);
				mLongPressActivated = true;
				mIsWaitingForLongPress = false;
				mHandler.removeCallbacks(this);
			}
		}
	};

	@Override
	public boolean onDoubleTap(MotionEvent e) {

		mCoreGestureHandler.handleDoublTap(e.getX(),e.getY());

		mHandler.removeCallbacks(mLongPressRunnable);
		// With a null runnable, every ACTION_MOVE clears mIsWaitingForLongPress, so no long press
		// can start during this double tap.
		mLongPressRunnable = null;
		mIsDoubleTapDown = true;

		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		handleTap(e);
		return true;
	}

	/** {@inheritDoc}
	 *  Overriding this method allows us to retrieve the offset data that we are going to need. */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Recorded before the detectors run so that callbacks and a pending LongPressRunnable see
		// the pointer count of the current event.
		mPointerCount = event.getPointerCount();

		// Pass activity on-touch listener to our gesture detectors.
		boolean isScaleEvent = mScaleGestureDetector.onTouchEvent(event);
		// Both detectors run before the action switch below, so any callbacks they fire for this
		// event (such as fling velocity set on lift) happen before the ACTION_UP reset and are
		// still read by panEndWithX.
		boolean isGestureEvent = mGestureDetector.onTouchEvent(event);

		// If we're not handling anything, forward the motion event.
		boolean eventHandled = true;
		if (!isGestureEvent && !isScaleEvent) {
			eventHandled = false;
		}

		switch (event.getActionMasked()) {

            // Reset all of the values once you've done
			case MotionEvent.ACTION_UP:
				if (mLongPressActivated) {
					mCoreGestureHandler.longPressEndWithX(event.getX(), event.getY());
				}

				if (mIsDragging) {
					mCoreGestureHandler.longPressEndWithX(event.getX(), event.getY());
					mCoreGestureHandler.handleDragFinished(event.getX(), event.getY());
				} else if (mIsPanning) {
					// Velocity is zero unless onFling ran during this gesture.
					mCoreGestureHandler.panEndWithX(mDistanceX, mDistanceY, mVelocityX, mVelocityY, false);
				}
				mIsWaitingForLongPress = false;
				mLongPressActivated = false;
				mIsOperatingOnKnob = false;
				mIsDragging = false;
				mIsPanning = false;
				mPointerCount = 0;
				mDistanceX = 0.0F;
				mDistanceY = 0.0F;
				mVelocityX = 0.0F;
				mVelocityY = 0.0F;
				break;
			case MotionEvent.ACTION_MOVE:
				/* A long press shouldn't be triggered if, from touch down to a touch
				up, there's a significant translation along the x,y axis*/
				if(mLongPressRunnable == null ||
						Math.abs(mLongPressRunnable.getX() - event.getX()) > mTouchSlop ||
						Math.abs(mLongPressRunnable.getY() - event.getY()) > mTouchSlop){
					// Once cleared, returning within the slop does not re-arm the long press;
					// distances are measured from the down position stored in the runnable.
					mIsWaitingForLongPress = false;
				}
				break;
			default:
				break;
		}

		if (!eventHandled && !v.onTouchEvent(event)) {
			// The view isn't handling the touch event either.
			return false;
		} else {
			return true;
		}

	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// Pinches are ignored while dragging so that a second finger during a drag does not zoom.
		if (!mIsDragging) {
			mCoreGestureHandler.pinchStartWithCx(detector.getFocusX(), detector.getFocusY(), scaleFactor, mView.getHeight());
		}
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {

		if (!mIsDragging) {
			// Cumulative across the pinch: detector factors of 1.1 and then 1.2 give 1.32. It is
			// reset to 1 in onScaleEnd.
			scaleFactor *= detector.getScaleFactor();
			mCoreGestureHandler.pinchWithScale(scaleFactor);
		}
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {

		if (!mIsDragging) {
			mCoreGestureHandler.pinchEndWithScale(scaleFactor, false);
			scaleFactor = 1.f;
		}
	}

	@Override
	public boolean onGenericMotion(View v, MotionEvent event) {

		// Exact equality: a source value that combines other bits with SOURCE_MOUSE does not
		// match.
		if(event.getSource() == InputDevice.SOURCE_MOUSE){
			if(event.getAction() == MotionEvent.ACTION_SCROLL){
				// process the scroll wheel movement...
				float scrollDelta = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
				final double kZoomStep = 0.12;

				// Each wheel event is a complete pinch at the pointer: a negative delta gives 0.88
				// and any other delta gives 1.12.
				if (scrollDelta < 0) {
					scaleFactor -= kZoomStep;
				} else {
					scaleFactor += kZoomStep;
				}
				mCoreGestureHandler.pinchStartWithCx(event.getX(), event.getY(), scaleFactor, mView.getHeight());
				mCoreGestureHandler.pinchWithScale(scaleFactor);
				mCoreGestureHandler.pinchEndWithScale(scaleFactor, false);
				scaleFactor = 1.f;
			}
		}
		// Always consumes generic motion events, including ones it ignores.
		return true;
	}

	@Override
	public boolean onHover(View v, MotionEvent event) {

		if (mToolManager.inEdit()) {
			return false;
		}

		switch (event.getAction()) {
            case MotionEvent.ACTION_HOVER_ENTER:
                AnalyticsService.track("Stylus activated", null, false);
                break;
			case MotionEvent.ACTION_HOVER_MOVE:
				// Exact match, so SECONDARY combined with any other button does not count.
				if(event.getButtonState() == MotionEvent.BUTTON_SECONDARY){
					mIsStylusButtonPressed = true;
				}

                // Assume that this will only be triggered when a barrel button
                // of the stylus was previously pressed and returned to UNPRESSED state.
				if(event.getButtonState() == 0 && mIsStylusButtonPressed){
					mIsStylusButtonPressed = false;
					// Releasing the barrel button acts as a tap at the hover position.
					handleTap(event);
				}

				// Mouse hover is not forwarded to core.
				if (event.getSource() != InputDevice.SOURCE_MOUSE) {
					mCoreGestureHandler.handleHoverMove(event.getX(), event.getY());
				}
				break;
			// The hover has left/exited the canvas view.
			case MotionEvent.ACTION_HOVER_EXIT:
				mCoreGestureHandler.handleHoverExit(event.getX(), event.getY());
				break;
		}

		// Returning false leaves the view's own hover handling in effect.
		return false;
	}
}
