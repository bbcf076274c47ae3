package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.MotionEventCompat;
import android.view.GestureDetector;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import com.evrinex.autocad360.cadviewer.sdk.Blocks.ADGLDrawingBlocksProvider;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolManager;
import com.evrinex.autocad360.cadviewer.sdk.Location.ADLocationProvider;
import com.evrinex.autocad360.cadviewer.sdk.Services.AnalyticsService;

/**
 * The Canvas2DGestureHandler class is responsible for intercepting incoming
 * gestures and notifying the {@link CoreGestureHandler} of their details.
 */
class Canvas2DGestureHandler implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener, View.OnGenericMotionListener,
        View.OnHoverListener, View.OnTouchListener {

    public static final String TAG = Canvas2DGestureHandler.class.getSimpleName();

    /**
     * Time of a long press.
     */
    private static final int LONGPRESS_TIMEOUT = ViewConfiguration
            .getLongPressTimeout() / 2;

    /**
     * Time of a long press.
     */
    private static final int SMARTPEN_LONGPRESS_TIMEOUT = ViewConfiguration
            .getLongPressTimeout() / 10;

    /**
     * Total distance dragged since this scroll event was started.
     */
    private float mDistanceX = 0;

    /**
     * Total distance dragged since this scroll event was started.
     */
    private float mDistanceY = 0;

    /**
     * Velocity when the fling event happened.
     */
    private float mVelocityX = 0;

    /**
     * Velocity when the fling event happened.
     */
    private float mVelocityY = 0;

    /**
     * Scale factory applied while scaling.
     */
    private float scaleFactor = 1;

    /**
     * True if a scroll event started and no up event has arrived yet.
     */
    private boolean scrollStarted = false;

    /**
     * True if the user is dragging a tool.
     */
    private boolean mIsToolDragging = false;

    /**
     * True if the user may be doing a long press.
     */
    private boolean mIsWaitingForLongPress = false;

    /**
     * True between onDoubleTap and the onDown of the same second tap.
     */
    private boolean mIsDoubleTapDown = false;

    /**
     * True while the stylus button is pressed.
     */
    private boolean isStylusButtonPressed = false;

    /**
     * Distance a touch can wander before we think the user is scrolling in
     * pixels
     */
    private final int mTouchSlop;

    /**
     * Global gesture detector that responds to the gestures given to the view.
     */
    private GestureDetectorCompat mGestureDetector;

    /**
     * Gesture detector that detects scaling gestures.
     */
    private ScaleGestureDetector mScaleGestureDetector;

    /**
     * View that will handle the gestures.
     */
    private final CanvasView mView;

    /**
     * The CoreGesture handler that receives the gesture details.
     */
    private CoreGestureHandler mCoreGestureHandler;

    /**
     * The object that manages ADIBlock information.
     */
    private final ADGLDrawingBlocksProvider mBlocksManager;

    /**
     * The object that manages the current tool.
     */
    private final ADToolManager mToolManager;

    /**
     * Hold current pointer count so that its value can be used across several handlers
     */
    private int mPointerCount;

    /**
     * Handler for the LongPressRunnable, which turns a drag gesture into a tool drag gesture.
     */
    private Handler mHandler;

    /**
     * Runnable that starts tool dragging after a long press.
     */
    private LongPressRunnable mLongPressRunnable;

    /**
     * Instance of the runnable.
     */
    private SmartPenLongPressRunnable mSmartPenLongPressRunnable;

    /**
     * Posted from onDown for tools that pan with two fingers. After the shorter timeout it turns a
     * one-finger press into a tool drag at the down position. Only the pointer count gates it:
     * moving the finger does not cancel it, because the ACTION_MOVE check in onTouch skips these
     * tools.
     */
    private class SmartPenLongPressRunnable implements Runnable {

        /**
         * Keeps track of the current X coordinate while the user drags the event
         */
        private float mDx;

        /**
         * Keeps track of the current Y coordinate while the user drags the event
         */
        private float mDy;

        /**
         * Constructor.
         *
         * @param dx
         * @param dy
         */
        SmartPenLongPressRunnable(final float dx, final float dy) {
            mDx = dx;
            mDy = dy;
        }

        public float getX() {
            return mDx;
        }

        public float getY() {
            return mDy;
        }

        /**
         * Start dragging the selected knob
         */
        @Override
        public void run() {
            // onTouch refreshes mPointerCount on every event and zeroes it on ACTION_UP. If a
            // second finger lands or the finger lifts before the timeout, the press stays a pan or
            // tap instead of a drag.
            if (mPointerCount != 1) {
                return;
            }
            // Set before the core calls so that following onScroll events go to
            // handleDragInProgress instead of panning.
            mIsToolDragging = true;

            // These events together allow the user to long press drag a knob
            mCoreGestureHandler.handleTouchDown(mDx, mDy);
            mCoreGestureHandler.handleStartMoving(mDx, mDy);

            mIsWaitingForLongPress = false;
            mHandler.removeCallbacks(this);
        }
    }

    /**
     * The LongPressRunnable allows us to convert a drag gesture into
     * tool dragging
     */
    private class LongPressRunnable implements Runnable {

        /**
         * Keeps track of the current X coordinate while the user drags the event
         */
        private float mDx;

        /**
         * Keeps track of the current Y coordinate while the user drags the event
         */
        private float mDy;

        /**
         * Constructor.
         *
         * @param dx
         * @param dy
         */
        LongPressRunnable(final float dx, final float dy) {
            mDx = dx;
            mDy = dy;
        }

        public float getX() {
            return mDx;
        }

        public float getY() {
            return mDy;
        }

        /**
         * Start dragging the selected knob
         */
        @Override
        public void run() {
            // Cancelled when ACTION_UP, a move beyond touch slop, or a double tap has cleared the
            // wait, or when more than one finger is down.
            if (!mIsWaitingForLongPress || mPointerCount != 1) {
                return;
            }

            // The 3 events together allow the user to long press drag a knob
            mCoreGestureHandler.longPressStartWithX(mDx, mDy);
            mCoreGestureHandler.handleTouchDown(mDx, mDy);
            mCoreGestureHandler.handleStartMoving(mDx, mDy);

            mIsToolDragging = true;
            mIsWaitingForLongPress = false;
            mHandler.removeCallbacks(this);
        }
    }

    /**
     * Constructor.
     *
     * @param context                 Calling context.
     * @param coreGestureHandler
     * @param drawingBlocksManager  Object that manages ADIBlock information.
     * @param toolManager           Object that manages the current tool type.
     * @param locationManager        Object that handles insertion of pointers.
     * @param view                    The View.
     */
    public Canvas2DGestureHandler(final Context context, final CoreGestureHandler coreGestureHandler, final ADGLDrawingBlocksProvider drawingBlocksManager,
            final ADToolManager toolManager, final ADLocationProvider locationManager, final CanvasView view) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Scaled to the screen density. ACTION_MOVE uses it to decide whether the finger has left
        // the long-press position.
        mTouchSlop = configuration.getScaledTouchSlop();

        // Save the view pointer
        mView = view;

        mCoreGestureHandler = coreGestureHandler;

        // Save the BlockManager reference
        mBlocksManager = drawingBlocksManager;

        // Save the ToolManager reference
        mToolManager = toolManager;

        // Save the LocationService reference
        mLocationManager = locationManager;

        // Create a new handler to handle the LongPressRunnable
        mHandler = new Handler(Looper.getMainLooper());

        // The same instance listens to both detectors, and onTouch feeds every event to both.
        mGestureDetector = new GestureDetectorCompat(context, this);
        mScaleGestureDetector = new ScaleGestureDetector(context, this);
        mGestureDetector.isLongpressEnabled();

    }

    @Override
    public boolean onScroll(final MotionEvent down,
                            final MotionEvent current, final float distanceX,
                            final float distanceY) {

        // During a tool drag the scroll stream only drives the tool. Otherwise the view pans for
        // ordinary tools, for two-finger-pan tools once no long press is pending, or whenever two
        // fingers are down.
        if (mIsToolDragging) {
            // Forward the drag to the tool
            mCoreGestureHandler.longPressWithX(current.getX(), current.getY());
            mCoreGestureHandler.handleDragInProgress(current.getX(), current.getY());

        } else if (!shouldActivateTwoFingersPan() || !mIsWaitingForLongPress || shouldActivateTwoFingersPan() && current.getPointerCount() == 2) {
            // Calculate total distance traveled for smooth scrolling
            mDistanceX -= distanceX;
            // distanceX is the previous position minus the current one, so subtracting builds the
            // offset from the scroll start. Moves of +10 then +5 px give distanceX -10 and -5, and
            // mDistanceX 15.
            mDistanceY -= distanceY;

            // The first event opens the pan and later ones send the running total. ACTION_UP
            // closes the pan and resets the totals.
            if (scrollStarted) {
                mCoreGestureHandler.panWithX(mDistanceX, mDistanceY);

            } else {
                mCoreGestureHandler.panStartWithX(mDistanceX, mDistanceY);
                scrollStarted = true;
            }

        }
        return true;
    }

    /**
     * This callback comes only after the double-tap window has passed, so a double tap never also
     * yields a single tap.
     */
    @Override
    public boolean onSingleTapConfirmed(final MotionEvent e) {

        if (!mIsToolDragging) {
            handleTap(e);
        }

        return true;
    }

    /**
     * Block insertion takes precedence: the core tap is sent only when insertBlock returns false.
     * The GPS point is set whatever that result is. A stylus button release during hover also
     * lands here.
     */
    private void handleTap(final MotionEvent e) {
        // Notify the tool manager of the single touch
        // But first check if there are blocks that can be inserted.
        if (!mBlocksManager.insertBlock(e.getX(), e.getY()))
            mCoreGestureHandler.handleTap(e.getX(), e.getY());

        // Modify GPS location if the CurrentTool is GPSSelectPoint
        if (mToolManager.getCurrentToolType() == ADToolConstants.ADToolTypes.ADToolTypeGPSSelectPoint) {
            mLocationManager.setLocation(e.getX(), e.getY());
        }
    }
    
    @Override
    public boolean onDoubleTap(final MotionEvent e) {
        if (!mIsToolDragging) {
            mCoreGestureHandler.handleDoublTap(e.getX(), e.getY());
            // Clearing the runnable also makes the next ACTION_MOVE end the long-press wait, so
            // the second tap cannot start a tool drag.
            mHandler.removeCallbacks(mLongPressRunnable);
            mLongPressRunnable = null;
            mIsDoubleTapDown = true;
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(final MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(final MotionEvent e) {
        // New downs are ignored while a drag is in progress. Two-finger-pan tools wait a tenth of
        // the system long-press timeout, others half of it. With a 500 ms timeout that is 50 ms
        // versus 250 ms.
        if (!mIsToolDragging) {
            if (shouldActivateTwoFingersPan()) {
                mIsWaitingForLongPress = true;
                mSmartPenLongPressRunnable = new SmartPenLongPressRunnable(e.getX(), e.getY());
                mHandler.postDelayed(mSmartPenLongPressRunnable, SMARTPEN_LONGPRESS_TIMEOUT);
            } else if (!mIsDoubleTapDown) {
                mIsWaitingForLongPress = true;
                mLongPressRunnable = new LongPressRunnable(e.getX(), e.getY());
                mHandler.postDelayed(mLongPressRunnable, LONGPRESS_TIMEOUT);
            }
        }
        mIsDoubleTapDown = false;
        return true;
    }

    @Override
    public void onShowPress(final MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent e) {
        return false;
    }

    @Override
    public void onLongPress(final MotionEvent e) {
    }

    /**
     * Only the velocity is recorded here, reduced to 70%. ACTION_UP passes it to panEndWithX: a
     * fling of 1000 px/s becomes 700.
     */
    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2,
                           final float velocityX, final float velocityY) {
        // Do a less drastic scroll when a fling happens
        final float resultantVelocityX = (float) (velocityX * 0.7);
        final float resultantVelocityY = (float) (velocityY * 0.7);
        mVelocityX = resultantVelocityX;
        mVelocityY = resultantVelocityY;
        return true;
    }

    @Override
    public boolean onScale(final ScaleGestureDetector detector) {
        // Check to see if we have a tool handling this gesture
        if (!mIsToolDragging) {
            // Multiplied per event, so the core gets the total scale since the pinch began: steps
            // of 1.1 then 1.2 give 1.32. During a tool drag the factor is left unchanged.
            scaleFactor *= detector.getScaleFactor();
            mCoreGestureHandler.pinchWithScale(scaleFactor);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(final ScaleGestureDetector detector) {
        // scaleFactor is 1 here, because onScaleEnd and the mouse wheel path both reset it.
        mCoreGestureHandler.pinchStartWithCx(detector.getFocusX(), detector.getFocusY(), scaleFactor, mView.getHeight());
        return true;
    }

    @Override
    public void onScaleEnd(final ScaleGestureDetector detector) {
        mCoreGestureHandler.pinchEndWithScale(scaleFactor, false);
        // Reset so the next pinch or wheel step starts from 1.
        scaleFactor = 1;
    }

    /**
     * The scale detector runs before the gesture detector on every event. If neither consumes the
     * event, the view's own handling decides.
     */
    @Override
    public boolean onTouch(final View view, final MotionEvent event) {

        // Save the pointer count for various handlers
        mPointerCount = event.getPointerCount();

        // Create a temporary value for the scale gesture
        boolean scaleHandled = mScaleGestureDetector.onTouchEvent(event);
        // Create a temporary value for the regular gesture
        boolean handled = mGestureDetector.onTouchEvent(event)
                || scaleHandled;
        
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_UP:

                // Clearing the wait stops a pending LongPressRunnable, and zeroing the pointer
                // count stops a pending SmartPenLongPressRunnable.
                mIsWaitingForLongPress = false;

                mPointerCount = 0;

                // A tool drag and a pan are exclusive. The totals and velocities are reset
                // together with scrollStarted, so the next pan starts from zero.
                if (mIsToolDragging) {
                    // Tell the tool that we have finished the drag.
                    mCoreGestureHandler.longPressEndWithX(event.getX(), event.getY());
                    mCoreGestureHandler.handleDragFinished(event.getX(), event.getY());
                    mIsToolDragging = false;
                    mVelocityX = 0;
                    mVelocityY = 0;
                    
                } else if (scrollStarted) {
                    mCoreGestureHandler.panEndWithX(mDistanceX, mDistanceY, mVelocityX, mVelocityY, false);
                    scrollStarted = false;
                    mDistanceX = 0;
                    mDistanceY = 0;
                    mVelocityX = 0;
                    mVelocityY = 0;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Only for tools without two-finger pan: moving beyond the slop from the down
                // point, or having no pending runnable after a double tap, ends the long-press
                // wait.
                if (!shouldActivateTwoFingersPan() && (mLongPressRunnable == null
                        || Math.abs(mLongPressRunnable.getX() - event.getX()) > mTouchSlop
                        || Math.abs(mLongPressRunnable.getY() - event.getY()) > mTouchSlop)) {
                    mIsWaitingForLongPress = false;
                }

                break;

            default:
                break;
        }
        return handled || view.onTouchEvent(event);
    }

    @Override
    public boolean onHover(final View view, final MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_HOVER_MOVE:
                if (event.getButtonState() == 2) isStylusButtonPressed = true;   // Mark when the button is pressed down.

                if (event.getButtonState() == 0 && isStylusButtonPressed) {      // If the button was pressed before, and is not pressed anymore, call handleTap.
                    isStylusButtonPressed = false;                              // Mark when the button is unpressed.
                    
                    handleTap(event);
                }

                // If it's not from the mouse, forward the hover move
                if (event.getSource()
                        != InputDevice.SOURCE_MOUSE) {
                    mCoreGestureHandler.handleHoverMove(event.getX(), event.getY());
                }
                break;

            case MotionEvent.ACTION_HOVER_ENTER:
                AnalyticsService.track("Stylus activated", null);
                break;

            case MotionEvent.ACTION_HOVER_EXIT:
                mCoreGestureHandler.handleHoverExit(event.getX(), event.getY());
                break;
        }
        
        // Returning false leaves the hover event unconsumed, so the view still handles it.
        return false;
    }

    /**
     * These tools keep a single finger for themselves, so panning needs two fingers or an ended
     * long-press wait.
     */
    private boolean shouldActivateTwoFingersPan() {
        return mToolManager.getCurrentToolType() == ADToolConstants.ADToolTypes.ADToolTypeSmartPen
                || mToolManager.getCurrentToolType() == ADToolConstants.ADToolTypes.ADToolTypeMarkupBrush
                || mToolManager.getCurrentToolType() == ADToolConstants.ADToolTypes.ADToolTypeQuickTrim;
    }

    @Override
    public boolean onGenericMotion(View view, MotionEvent event) {
        // Mouse wheel zooms the view
        if (event.getSource()
                == InputDevice.SOURCE_MOUSE && event.getAction() == MotionEvent.ACTION_SCROLL) {
            // Only the sign counts. Each wheel event gives a factor of 1.12 up or 0.88 down, and a
            // zero value counts as up.
            float scrollValue = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
            if (scrollValue < 0) {
                // Scrolling down
                scaleFactor -= 0.12;
            } else {
                // Scrolling up
                scaleFactor += 0.12;
            }

            // Each wheel event is sent as a complete pinch centred on the pointer, then the factor
            // is reset to 1.
            mCoreGestureHandler.pinchStartWithCx(event.getX(), event.getY(), scaleFactor, mView.getHeight());
            mCoreGestureHandler.pinchWithScale(scaleFactor);
            mCoreGestureHandler.pinchEndWithScale(scaleFactor, false);
            scaleFactor = 1;
        }


        // indicate event was handled
        return true;
    }

    private final ADLocationProvider mLocationManager;
}
