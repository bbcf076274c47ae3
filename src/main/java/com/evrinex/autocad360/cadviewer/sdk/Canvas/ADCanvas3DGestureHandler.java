/*
 * Turns touch gestures on a view into 4x4 view matrices for a 3D canvas. onTouch feeds every event
 * to a scale detector and a gesture detector and also tracks the twist angle between two fingers.
 * A one-finger scroll becomes an X/Y rotation about the screen center. Two-finger scrolls and
 * pinches become translate-rotate-scale transforms about a touch point. During a gesture the
 * listener gets preview matrices through rotate. When the gesture ends, the listener gets the same
 * matrix in onRotationEnd, and native code gets its inverse through jniApplyViewMatrix.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas;

import android.content.Context;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import com.evrinex.autocad360.cadviewer.platform.util.NativeReferencer;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;

public class ADCanvas3DGestureHandler extends NativeReferencer implements View.OnTouchListener {
    public interface Canvas3DGesturesEventListener {
        void rotate(float[] viewMatrix);
        void onRotationEnd(float[] viewMatrix);
    }

    /**
     * Refreshed from native code on every scroll; createRotationMatrix reads them and is only
     * reached after a scroll has set them.
     */
    private float _viewportWidth, _viewportHeight;
    /**
     * Read once at construction and used to damp rotation when the viewport is smaller than the
     * extents.
     */
    private float _extentsDiagonalLength;

    /**
     * Translation that moves the screen center and the current extents center Z to the origin;
     * rebuilt on each non-pinch scroll, with the inverse kept in _revCentralizeMatrix.
     */
    private float[] _centralizeMatrix;
    private float[] _revCentralizeMatrix;
    private int _width;
    private int _height;
    private Canvas3DGesturesEventListener _listener;
    /**
     * Null means there is no earlier two-finger sample, so the next one sets a baseline without
     * changing the angle.
     */
    private Float _previousAngle;
    private float _rotationAngle;
    private float _scaleFactor, _initialScaleFocusX, _initialScaleFocusY;

    /**
     * Pixels moved since the gesture began; GestureDetector reports distance as previous minus
     * current, so subtracting it accumulates current minus start.
     */
    float _totalOffsetX=0, _totalOffsetY=0;

    private boolean _isScaling=false, _isScrolling=false, _isTwoFingerScrolling=false;

    private ScaleGestureDetector _scaleGestureDetector;
    private GestureDetector _gestureDetector;
    private OverScroller _scroller;

    private final ScaleGestureDetector.OnScaleGestureListener _scaleGestureListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            _isScaling = true;
            // Starts from the first factor; onScale then multiplies in each step, so steps of 1.1
            // and 1.2 give 1.32.
            _scaleFactor = detector.getScaleFactor();
            // The pivot is fixed at the focus where the pinch began and does not follow the
            // fingers.
            _initialScaleFocusX = detector.getFocusX();
            _initialScaleFocusY = detector.getFocusY();

            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            _scaleFactor *= detector.getScaleFactor();

            // Includes the pan offsets and the negated twist angle, so a pinch can zoom, pan and
            // twist at once.
            float[] finalTransformationMatrix = createTransformationMatrix(_initialScaleFocusX, _initialScaleFocusY, _totalOffsetX, _totalOffsetY, _scaleFactor, -_rotationAngle, false);

            _listener.rotate(finalTransformationMatrix);

            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            float[] finalTransformationMatrix = createTransformationMatrix(_initialScaleFocusX, _initialScaleFocusY, _totalOffsetX, _totalOffsetY, _scaleFactor, -_rotationAngle, false);

            // The listener gets the forward matrix and native code gets its inverse, the same
            // split used at ACTION_UP.
            _listener.onRotationEnd(finalTransformationMatrix);

            finalTransformationMatrix = createTransformationMatrix(_initialScaleFocusX, _initialScaleFocusY, _totalOffsetX, _totalOffsetY, _scaleFactor, -_rotationAngle, true);

            jniApplyViewMatrix(finalTransformationMatrix);
        }
    };

    private final GestureDetector.SimpleOnGestureListener _gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            _isScrolling = true;

            _totalOffsetX -= distanceX;
            _totalOffsetY -= distanceY;

            _viewportWidth = (float) jniGetViewportWidth();
            _viewportHeight = (float) jniGetViewportHeight();

            // While pinching, scrolls only add to the offsets, and the pinch callbacks apply them.
            if (!_isScaling) {
                Matrix.setIdentityM(_centralizeMatrix, 0);
                // Shifts by half the view size and the extents center Z so the orbit pivots about
                // the screen center at model depth.
                Matrix.translateM(_centralizeMatrix, 0, -_width/2.0f, -_height/2.0f, -(float) jniGetCurrentExtentsCenterZ());

                Matrix.invertM(_revCentralizeMatrix, 0, _centralizeMatrix, 0);

                // With two pointers the pan pivots at pointer 0's current position with a scale of
                // 1.
                if (e2.getPointerCount() > 1) {
                    _isTwoFingerScrolling = true;
                    float[] finalTransformationMatrix = createTransformationMatrix(e2.getX(), e2.getY(), _totalOffsetX, _totalOffsetY, 1, -_rotationAngle, false);

                    _listener.rotate(finalTransformationMatrix);
                } else {
                    float[] finalRotationMatrix = createRotationMatrix(_totalOffsetX, _totalOffsetY, false);

                    _listener.rotate(finalRotationMatrix);
                }
            }
            return true;
        }
    };

    @SuppressWarnings("unused")
    public ADCanvas3DGestureHandler(Context context, int width, int height, ADDocumentContext docContext, Canvas3DGesturesEventListener listener) {
        // Called before jniGetExtentsDiagonal so that native call works on this document context.
        jniInit(docContext);

        this._width = width;
        this._height = height;
        this._listener = listener;
        this._extentsDiagonalLength = (float) jniGetExtentsDiagonal();
        this._centralizeMatrix = new float[16];
        this._revCentralizeMatrix = new float[16];

        this._scaleGestureDetector = new ScaleGestureDetector(context, _scaleGestureListener);
        this._gestureDetector = new GestureDetector(context, _gestureListener);
        this._scroller = new OverScroller(context);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The twist angle accumulates per-event deltas, in degrees, between the first two pointers
        // and resets to 0 when the gesture ends.
        if (event.getPointerCount() > 1) {
            float currentAngle = (float) getEventAngle(event);

            if (_previousAngle != null) {
                // atan2 gives radians; for example, going from 0.5 to 0.4 rad gives a 0.1 rad
                // difference, about 5.73 degrees, which is subtracted.
                _rotationAngle -= Math.toDegrees(_previousAngle - currentAngle);
            }

            _previousAngle = currentAngle;
        } else {
            // Clearing the sample keeps the next two-finger touch from jumping by the angle change
            // made while lifted.
            _previousAngle = null;
        }

        boolean handled = _scaleGestureDetector.onTouchEvent(event);
        // handled is on the right of || so the gesture detector always sees the event, even when
        // the scale detector already handled it.
        handled = _gestureDetector.onTouchEvent(event) || handled;

        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_UP:
            // A pinch already applied its matrix in onScaleEnd, so nothing more is applied here.
            if (!_isScaling) {
                if (_isScrolling) {
                    float[] finalTransformationMatrix;

                    if (_isTwoFingerScrolling) {
                        finalTransformationMatrix = createTransformationMatrix(event.getX(), event.getY(), _totalOffsetX, _totalOffsetY, 1, -_rotationAngle, true);

                        _listener.onRotationEnd(createTransformationMatrix(event.getX(), event.getY(), _totalOffsetX, _totalOffsetY, 1, -_rotationAngle, false));
                    } else {
                        finalTransformationMatrix = createRotationMatrix(_totalOffsetX, _totalOffsetY, true);

                        _listener.onRotationEnd(createRotationMatrix(_totalOffsetX, _totalOffsetY, false));
                    }

                    jniApplyViewMatrix(finalTransformationMatrix);
                }
            }

            // Resetting makes the next gesture start from an identity offset and angle.
            _isTwoFingerScrolling = false;
            _isScaling = false;
            _isScrolling = false;
            _rotationAngle = 0;

            _totalOffsetX = 0;
            _totalOffsetY = 0;
            break;
        // Cancelling discards the gesture: no onRotationEnd is sent and native code keeps its
        // previous view.
        case MotionEvent.ACTION_CANCEL:
            _isTwoFingerScrolling = false;
            _isScaling = false;
            _isScrolling = false;
            _rotationAngle = 0;

            _totalOffsetX = 0;
            _totalOffsetY = 0;
            break;
        }

        if (handled) {
            return true;
        }

        // Events neither detector handled fall through to the view's own handling.
        return view.onTouchEvent(event);
    }

    private double getEventAngle(MotionEvent e) {
        // Arguments are (dx, dy), so the angle is measured from the vertical; only differences
        // between samples are used, so the zero direction does not matter.
        return Math.atan2(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private float[] createRotationMatrix(float offsetX, float offsetY, boolean invert) {
        // The ratio is capped at 1, so rotation per pixel shrinks only when the viewport is
        // smaller than the extents diagonal.
        double tmpHeight = Math.min(1, _viewportHeight / _extentsDiagonalLength);
        double tmpWidth = Math.min(1, _viewportWidth / _extentsDiagonalLength);
        // A drag across the full view height gives 360 degrees times the ratio; for example, a 250
        // px drag on a 1000 px view with ratio 1 gives 90 degrees about X.
        double xAngle = Math.toDegrees(2 * Math.PI * (offsetY/ _height) * tmpHeight);
        double yAngle = Math.toDegrees(2 * Math.PI * (-offsetX / _width) * tmpWidth);

        float[] rotationMatrixX = new float[16];
        float[] rotationMatrixY = new float[16];
        float[] rotationMatrixTemp = new float[16];
        float[] resultRotationMatrix = new float[16];

        Matrix.setIdentityM(rotationMatrixX, 0);
        Matrix.setIdentityM(rotationMatrixY, 0);
        Matrix.setIdentityM(rotationMatrixTemp, 0);
        Matrix.setIdentityM(resultRotationMatrix, 0);

        // Apply rotation
        Matrix.rotateM(rotationMatrixX, 0, (float) xAngle, 1, 0, 0);
        Matrix.rotateM(rotationMatrixY, 0, (float) yAngle, 0, 1, 0);
        Matrix.multiplyMM(rotationMatrixTemp, 0, rotationMatrixX, 0, rotationMatrixY, 0);

        // Apply final transformation
        if (invert) {
            Matrix.invertM(rotationMatrixTemp, 0, rotationMatrixTemp, 0);
        }

        Matrix.multiplyMM(resultRotationMatrix, 0, _revCentralizeMatrix, 0, rotationMatrixTemp, 0);
        // The product is centralize inverse times rotation times centralize: move the pivot to the
        // origin, rotate, then move back. clone is needed because multiplyMM leaves the result
        // undefined when it overlaps an input.
        Matrix.multiplyMM(resultRotationMatrix, 0, resultRotationMatrix.clone(), 0, _centralizeMatrix, 0);

        return resultRotationMatrix;
    }

    /**
     * The result is P^-1·(T·R·S)·P, where P moves (offsetX, offsetY) to the origin. With the pivot
     * at (100,200), no translation and a scale of 2, the pivot stays put and (110,200) maps to
     * (120,200). Only T·R·S is inverted when invert is set, and that yields the inverse of the
     * whole product.
     */
    private float[] createTransformationMatrix(float offsetX, float offsetY, float translateX, float translateY, float scale, float rotationAngle, boolean invert) {
        float[] rotationMatrix = new float[16];
        float[] preRevRotationMatrix = new float[16];
        float[] revRotationMatrix = new float[16];
        float[] scaleMatrix = new float[16];
        float[] addRotationMatrix = new float[16];
        float[] rotationTransformationMatrix = new float[16];
        float[] resultRotationMatrix = new float[16];

        Matrix.setIdentityM(rotationMatrix, 0);
        Matrix.setIdentityM(preRevRotationMatrix, 0);
        Matrix.setIdentityM(scaleMatrix, 0);
        Matrix.setIdentityM(addRotationMatrix, 0);

        // Apply rotations
        Matrix.translateM(preRevRotationMatrix, 0, -offsetX, -offsetY, 0);
        Matrix.invertM(revRotationMatrix, 0, preRevRotationMatrix, 0);
        Matrix.translateM(rotationMatrix, 0, translateX, translateY, 0);
        Matrix.scaleM(scaleMatrix, 0, scale, scale, scale);
        // rotateM takes degrees and turns about Z, which is an in-screen twist.
        Matrix.rotateM(addRotationMatrix, 0, rotationAngle, 0, 0, 1);
        Matrix.multiplyMM(rotationTransformationMatrix, 0, rotationMatrix, 0, addRotationMatrix, 0);
        Matrix.multiplyMM(rotationTransformationMatrix, 0, rotationTransformationMatrix.clone(), 0, scaleMatrix, 0);

        // Apply final transformation
        if (invert) {
            Matrix.invertM(rotationTransformationMatrix, 0, rotationTransformationMatrix, 0);
        }

        Matrix.multiplyMM(resultRotationMatrix, 0, revRotationMatrix, 0, rotationTransformationMatrix, 0);
        Matrix.multiplyMM(resultRotationMatrix, 0, resultRotationMatrix.clone(), 0, preRevRotationMatrix, 0);

        return resultRotationMatrix;
    }

    private native void jniInit(ADDocumentContext docContext);
    private native double jniGetCurrentExtentsCenterZ();
    private native double jniGetExtentsDiagonal();
    private native double jniGetViewportHeight();
    private native double jniGetViewportWidth();
    /**
     * Receives the inverted matrix at the end of each scroll or pinch gesture.
     */
    private native void jniApplyViewMatrix(float[] viewMatrix);
}
