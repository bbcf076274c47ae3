package com.lanvavex.core.OpenGLCanvas;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Handle gestures for a Canvas3D and pass high level gesture meaning to Core.
 * All interaction (gestures) with the 3D Core objects goes through this class.
 */

public class Canvas3DGestureHandler implements View.OnTouchListener,
		GestureDetector.OnGestureListener,
		ScaleGestureDetector.OnScaleGestureListener
{
	public ScaleGestureDetector mScaleGestureDetector;
	public GestureDetector mGestureDetector;
	public CanvasController3D mCanvasController;
	/** Scaling helper */
	public float mScaleFactor = 1.f;
	/** Focus of the scale ( pinch ) in Canvas' coordinate system. */
	public float mInitialScaleFocusX = 0.f;
	public float mInitialScaleFocusY = 0.f;
	/** Current offset accounting multiple gestures ( panning/rotation ) */
	public float mTotalOffsetX = 0.f;
	public float mTotalOffsetY = 0.f;

	public double mPreviousAngleRadians = 0.0;
	public double mRotationAngleRadians = 0.0;

	// State
	public boolean mIsZooming;
	public boolean mIsPanning = false;
	public boolean mIsRotatingXY = false;
	public boolean mIsRotatingZ;

	public Canvas3DGestureHandler(Context context,
								  CanvasController3D canvasController)
	{
		mCanvasController = canvasController;
		mScaleGestureDetector = new ScaleGestureDetector(context, this);
		mGestureDetector = new GestureDetector(context, this);
	}

	/**
	 * The rotation angle is updated before the detectors run so that onScale reads the angle of
	 * this event.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// calculate the rotation angle to Rotate model around z axis.
		calculateZRotationAngle(event);

		// Pass activity on-touch listener to our gesture detectors.
		boolean isScaleEvent = mScaleGestureDetector.onTouchEvent(event);
		boolean isGestureEvent = mGestureDetector.onTouchEvent(event);

		// If we're not handling anything, forward the motion event.
		boolean eventHandled = false;
		if (isGestureEvent || isScaleEvent) {eventHandled = true;}

		switch(event.getActionMasked()) {

			// Detect UP action to end pan, rotate etc. and reset all of the values
			case MotionEvent.ACTION_UP:
				// Each gesture that is active gets its end call with the accumulated totals before
				// resetState clears them.
				if(mIsPanning) { mCanvasController.panEnded(mTotalOffsetX,mTotalOffsetY); }
				if(mIsZooming){
					mCanvasController.zoomEnded(mInitialScaleFocusX,mInitialScaleFocusY,mScaleFactor);
				}
				if(mIsRotatingZ){
					mCanvasController.rotateZEnded(0.0,0.0,mRotationAngleRadians);
				}

				if(mIsRotatingXY){
					mCanvasController.rotateXYEnded(mTotalOffsetX,mTotalOffsetY);
				}

				resetState();
				break;
			case MotionEvent.ACTION_CANCEL:
				resetState();
				break;
			default:
				break;
		}

		if (!eventHandled && !view.onTouchEvent(event)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {return false;}

	@Override
	public void onShowPress(MotionEvent e) {}

	@Override
	public boolean onSingleTapUp(MotionEvent e) { return false; }

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {return false;}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		// Add the differences to total offset
		mTotalOffsetX -= distanceX;
		mTotalOffsetY -= distanceY;
		// Pan
		if(e2.getPointerCount() > 1)
		{
			// More than one pointer pans; a single pointer rotates only if no pinch or pan is
			// already active, so lifting one finger mid-gesture does not switch to rotation.
			pan();
			// Rotate XY
		}else if(!mIsZooming && !mIsPanning && !mIsRotatingZ){
			rotateXY();
		}
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector)
	{
		// Initialize focus of the scale ( pinch ) in Canvas' coordinate system.
		mScaleFactor = detector.getScaleFactor();
		mInitialScaleFocusX = detector.getFocusX();
		mInitialScaleFocusY = detector.getFocusY();

		mCanvasController.zoomStarted(mInitialScaleFocusX,mInitialScaleFocusY,
				mScaleFactor);

		// Starts from the angle already accumulated by calculateZRotationAngle for this event.
		mCanvasController.rotateZStarted(mInitialScaleFocusX, mInitialScaleFocusY,
				(float) mRotationAngleRadians);
		mIsRotatingZ = true;
		mIsZooming  = true;
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector)
	{
		// zoom
		mScaleFactor *= detector.getScaleFactor();
		mCanvasController.zoom(mInitialScaleFocusX, mInitialScaleFocusY, mScaleFactor);
		// apply the rotation during a pinch gesture
		mCanvasController.rotateZ(0.f, 0.f, (float) mRotationAngleRadians);
		mIsRotatingZ = true;
		mIsZooming  = true;
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector)
	{
		// end pinch gesture
		mCanvasController.zoomEnded(mInitialScaleFocusX, mInitialScaleFocusY, mScaleFactor);
		mCanvasController.rotateZEnded(0.f, 0.f, (float) mRotationAngleRadians);
		mIsRotatingZ = false;
		mIsZooming  = false;
	}

	private double getEventAngle(MotionEvent event)
	{
		// Uses only pointers 0 and 1, so at least two pointers are required; the caller checks
		// this.
		return Math.atan2(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}

	/** Accumulate the rotation angle of the first two pointers while a pinch is performed.
	 */
	private void calculateZRotationAngle(MotionEvent event){

		if(event.getPointerCount()>1) {

			double angleRadians = getEventAngle(event);

			// A stored angle of 0 means "no previous sample", so the first two-pointer event only
			// records its angle.
			if(mPreviousAngleRadians != 0.f) {
				// Adds previous minus current, e.g. 0.50 followed by 0.45 adds 0.05.
				mRotationAngleRadians += mPreviousAngleRadians - angleRadians;
			}

			mPreviousAngleRadians = angleRadians;

		}else{

			// Dropping below two pointers resets the accumulation, so the next pinch starts from
			// zero.
			mPreviousAngleRadians = 0.f;
			mRotationAngleRadians = 0.f;

		}
	}

	/** Pan the model. */
	private void pan(){

		if (!mIsPanning) {
			// panStarted is sent once per gesture; pan is sent on every call, including the first.
			mCanvasController.panStarted(mTotalOffsetX,mTotalOffsetY);
		}

		mCanvasController.pan(mTotalOffsetX,mTotalOffsetY);
		mIsPanning = true;

	}

	/** Rotate the XY plane of model. */
	private void rotateXY(){
		if (!mIsRotatingXY) {
			mCanvasController.rotateXYStarted(mTotalOffsetX,mTotalOffsetY);
			mIsRotatingXY = true;
		}

		mCanvasController.rotateXY(mTotalOffsetX,mTotalOffsetY);
	}

	/** Reset model states after a gesture ends */
	private void resetState(){

		mIsPanning = false;
		mIsRotatingZ = false;
		mIsRotatingXY = false;

		mTotalOffsetX = 0.f;
		mTotalOffsetY = 0.f;

		mRotationAngleRadians = 0.f;
		mPreviousAngleRadians = 0.f;

	}



}
