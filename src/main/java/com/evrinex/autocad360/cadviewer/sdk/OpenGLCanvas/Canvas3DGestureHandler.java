package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Gesture engine for the OpenGL view, acts as the controller in a MVC
 * model
 */
public class Canvas3DGestureHandler implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {

    /**
     * Canvas controller reference.
     */
    private CanvasController3D mCanvasController;

    /**
     * Gesture detector reference.
     */
    private GestureDetector mGestureDetector;

    /**
     * Scale gesture detector reference.
     */
    private ScaleGestureDetector mScaleGestureDetector;

    /**
     * True if a panning event has been started.
     */
    private boolean mIsPanning = false;

    /**
     * True if a rotating along x or y axis event has been started.
     */
    private boolean mIsRotatingXY = false;

    /**
     * True if a rotating around z axis event has been started.
     */
    private boolean mIsRotatingZ;

    /**
     * Scaling factor.
     */
    private float mScaleFactor = 1.f;

    /**
     * X coordinate of the initial scaling focal point.
     */
    private float mInitialScaleFocusX = 0f;

    /**
     * Y coordinate of the initial scaling focal point.
     */
    private float mInitialScaleFocusY = 0f;

    /**
     * Total over X from the beginning of a panning/rotating along x or y axis.
     */
    private float mTotalOffsetX = 0f;

    /**
     * Total over Y from the beginning of a panning/rotating along x or y axis.
     */
    private float mTotalOffsetY = 0f;

    /**
     * Keeps track of the current angle of the pinch used to rotate along the Z axis.
     */
    private double mPreviousAngleRadians = 0.0f;

    /**
     * Keeps track of the rotation angle over the Z axis.
     */
    private double mRotationAngleRadians = 0.0f;

    /**
     * Is true if zooming has started already.
     */
    private boolean mIsZooming;

    /**
     * Constructor.
     *
     * @param context                     Calling context.
     * @param canvasController            CanvasController reference.
     */
    public Canvas3DGestureHandler(Context context, CanvasController3D canvasController) {
        mCanvasController = canvasController;
        mScaleGestureDetector = new ScaleGestureDetector(context, this);
        mGestureDetector = new GestureDetector(context, this);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Offsets add up from the first scroll event. resetState clears them on ACTION_UP.
        mTotalOffsetX -= distanceX;
        mTotalOffsetY -= distanceY;

        // Two or more fingers pan. One finger orbits about X/Y only if no zoom, pan or Z rotation
        // is active, so lifting a finger mid-pinch or mid-pan does not switch to orbiting.
        if (e2.getPointerCount() > 1) {
            pan();
        } else if (!mIsZooming && !mIsPanning && !mIsRotatingZ) {
            rotateXY();
        }
        return true;
    }

    private void pan() {
        if (!mIsPanning) {
            // panStarted is sent once per gesture. mIsPanning stays set until ACTION_UP.
            mCanvasController.panStarted(mTotalOffsetX, mTotalOffsetY);
        }
        mCanvasController.pan(mTotalOffsetX, mTotalOffsetY);
        mIsPanning = true;
    }

    private void rotateXY() {
        if (!mIsRotatingXY) {
            mCanvasController.rotateXYStarted(mTotalOffsetX, mTotalOffsetY);
            mIsRotatingXY = true;
        }
        mCanvasController.rotateXY(mTotalOffsetX, mTotalOffsetY);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        mScaleFactor = detector.getScaleFactor();
        mInitialScaleFocusX = detector.getFocusX();
        mInitialScaleFocusY = detector.getFocusY();
        mCanvasController.zoomStarted(mInitialScaleFocusX, mInitialScaleFocusY, mScaleFactor);
        // A pinch always starts zoom and Z rotation together, and onScaleEnd ends both together.
        mCanvasController.rotateZStarted(mInitialScaleFocusX, mInitialScaleFocusY, (float) mRotationAngleRadians);
        mIsRotatingZ = true;
        mIsZooming = true;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        mScaleFactor *= detector.getScaleFactor();
        mCanvasController.zoom(mInitialScaleFocusX, mInitialScaleFocusY, mScaleFactor);
        // The angle comes from calculateZRotationAngle, which onTouch runs before the detectors.
        mCanvasController.rotateZ(0, 0, (float) mRotationAngleRadians);
        mIsRotatingZ = true;
        mIsZooming = true;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        mCanvasController.zoomEnded(mInitialScaleFocusX, mInitialScaleFocusY, mScaleFactor);
        mCanvasController.rotateZEnded(0, 0, (float) mRotationAngleRadians);
        mIsRotatingZ = false;
        mIsZooming = false;
    }
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Create a temporary value for the regular gesture
        boolean handled;

        // Create a temporary value for the scale gesture
        boolean scaleHandled;

        int action = event.getActionMasked();

        // Must run before the scale detector, whose onScale reads mRotationAngleRadians.
        calculateZRotationAngle(event);

        scaleHandled = mScaleGestureDetector.onTouchEvent(event);

        handled = mGestureDetector.onTouchEvent(event) || scaleHandled;

        switch (action) {
            case MotionEvent.ACTION_UP:
                // Zoom and Z rotation are closed here only if the pinch was still active at lift.
                // onScaleEnd otherwise already cleared their flags.
                if (mIsPanning) {
                    mCanvasController.panEnded(mTotalOffsetX, mTotalOffsetY);
                }
                if (mIsZooming) {
                    mCanvasController.zoomEnded(mInitialScaleFocusX, mInitialScaleFocusY, mScaleFactor);
                }
                if (mIsRotatingZ) {
                    mCanvasController.rotateZEnded(0, 0, mRotationAngleRadians);
                }
                if (mIsRotatingXY) {
                    mCanvasController.rotateXYEnded(mTotalOffsetX, mTotalOffsetY);
                }
                resetState();
                break;
            case MotionEvent.ACTION_CANCEL:
                resetState();
                break;
            default:
                break;
        }

        return handled || v.onTouchEvent(event);
    }

    /**
     * Calculate the angle of two touch points to rotate over Z.
     *
     * @param event Touch event.
     */
    private void calculateZRotationAngle(MotionEvent event) {
        // A zero previous angle marks the first two-pointer sample, which sets the baseline
        // without rotating. Angles of 0.5 then 0.4 rad add 0.1. With fewer than two pointers both
        // values reset.
        if (event.getPointerCount() > 1) {
            double rotationAngleRadians = getEventAngle(event);
            if (mPreviousAngleRadians != 0) {
                mRotationAngleRadians += mPreviousAngleRadians - rotationAngleRadians;
            }
            mPreviousAngleRadians = rotationAngleRadians;
        } else {
            mPreviousAngleRadians = 0;
            mRotationAngleRadians = 0;
        }
    }

    /**
     * Resets all state variables.
     */
    private void resetState() {
        mIsRotatingXY = false;
        mIsPanning = false;
        mIsRotatingZ = false;
        mIsRotatingXY = false;
        mTotalOffsetX = 0f;
        mTotalOffsetY = 0f;
        mRotationAngleRadians = 0.0f;
        mPreviousAngleRadians = 0.0f;
    }

    /**
     * Get the angle between two pointers.
     *
     * @param event Touch event.
     * @return the angle.
     */
    private double getEventAngle(MotionEvent event) {
        // The X difference is the first argument, so the angle is measured from the Y axis, in the
        // range -π to π.
        return Math.atan2(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
