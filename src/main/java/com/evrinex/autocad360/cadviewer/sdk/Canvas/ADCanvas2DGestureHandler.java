/*
 * Turns raw touches on the 2D canvas into tool gestures or view moves for one listener. onTouch
 * feeds every event to a scale detector and a gesture detector, whose callbacks in this class pick
 * a tool drag, a pan or a pinch zoom. Three flags shared by these callbacks remember what the
 * current touch sequence became, and all three are cleared when the last finger lifts or the
 * sequence is cancelled.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;

/**
 * Turns touches on the 2D canvas into the canvas's gestures: taps and drags go to the current tool,
 * while one finger with no drawing tool (or two fingers) pans and a pinch zooms the drawing.
 */
public class ADCanvas2DGestureHandler extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    public interface Canvas2DGesturesEventListener {
        void toolDragStarted(float x, float y);

        void toolDragInProgress(float x, float y);

        void toolDragFinished(float x, float y);

        void toolTap(float x, float y);

        void toolDoubleTap(float x, float y);

        void toolTouchDown(float x, float y);

        void onGestureEnd();

        void scale(float factor, float focusX, float focusY);

        void transform(float dx, float dy);

        ADToolConstants.ADToolTypes currentTool();
    }

    /** Told once the canvas has been moved to the asked position. */
    public interface FlingEventListener {
        void flingEnded();
    }

    private final Canvas2DGesturesEventListener mListener;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    /**
     * Set when a scroll started a tool drag; later scrolls then go to the tool, and pinching is
     * refused until the touch ends.
     */
    private boolean mIsDragging;
    /**
     * Set by knobDragStarted so that the next one-finger scroll starts a tool drag whatever tool
     * is current.
     */
    private boolean mIsKnobDragging;
    /**
     * Set once the touch panned or zoomed; it stops that touch from turning into a tool drag and
     * makes the lift call onGestureEnd.
     */
    private boolean mIsMoving;

    public ADCanvas2DGestureHandler(Context context, Canvas2DGesturesEventListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, this);
        mScaleDetector = new ScaleGestureDetector(context, this);
    }

    /** A knob was touched: the finger's moves drag the knob until it is lifted. */
    public void knobDragStarted(float x, float y) {
        mIsKnobDragging = true;
    }

    /** Moves the drawing so that the point x, y pixels away comes to where the canvas is now. */
    public void flingToPosition(int x, int y, FlingEventListener flingListener) {
        // Offsets are negated; for example x 30, y -20 gives transform(-30, 20). The move is
        // immediate, so the gesture end and flingEnded are both reported before this returns.
        mListener.transform(-x, -y);
        mListener.onGestureEnd();
        if (flingListener != null) {
            flingListener.flingEnded();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The scale detector sees each event first, so a pinch is already under way when onScroll
        // asks isInProgress.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mIsDragging) {
                // The drag ends at the lifting finger's position.
                mListener.toolDragFinished(event.getX(), event.getY());
            }
            if (mIsMoving) {
                mListener.onGestureEnd();
            }
            mIsDragging = false;
            mIsKnobDragging = false;
            mIsMoving = false;
        }
        // Returning true keeps the whole touch sequence coming to this handler.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        mListener.toolTouchDown(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Called only once the double-tap timeout has passed, so a double tap gives toolDoubleTap
        // and no single taps.
        mListener.toolTap(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        mListener.toolDoubleTap(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (mIsDragging) {
            // The scroll that started the drag sent only toolDragStarted; each later scroll
            // reports its position here.
            mListener.toolDragInProgress(e2.getX(), e2.getY());
        } else if (!mIsMoving && e2.getPointerCount() == 1 && (mIsKnobDragging || isDrawingTool())) {
            mIsDragging = true;
            mListener.toolDragStarted(e2.getX(), e2.getY());
        } else if (!mScaleDetector.isInProgress()) {
            mIsMoving = true;
            // distanceX is the previous minus the current position, so a finger moving 10 px right
            // gives -10 and a transform of +10.
            mListener.transform(-distanceX, -distanceY);
        }
        return true;
    }

    private boolean isDrawingTool() {
        ADToolConstants.ADToolTypes tool = mListener.currentTool();
        // Any tool counts as drawing except free transform, which lets one finger pan instead.
        return tool != null && tool != ADToolConstants.ADToolTypes.ADToolTypeFreeTransform;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Refusing the pinch while a tool drag runs keeps zooming from moving the view under the
        // tool.
        return !mIsDragging;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        mIsMoving = true;
        mListener.scale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
