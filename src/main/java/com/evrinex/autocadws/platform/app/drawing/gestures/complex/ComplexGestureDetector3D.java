/*
 * Turns one-finger drags and pinch gestures on a 3D drawing into 4x4 android.opengl matrices for
 * the listener. A drag goes through createRotationMatrix as rotations about the X and Y axes. It
 * is sent through onRotation while moving, and on release as a final matrix plus an inverted one
 * through onRotationEnd. Pinches go through ComplexScaleListener3D, which combines translation, Z
 * rotation and uniform scale about the first focus point. Drag matrices are wrapped between
 * _centralizeMatrix and its inverse; handleTouchMove rebuilds that pair unless
 * _keepTransformationCentralization is set, which a finished rotation sets and reset() or a pinch
 * end clears.
 */
package com.evrinex.autocadws.platform.app.drawing.gestures.complex;

import android.app.Activity;
import android.opengl.Matrix;

public class ComplexGestureDetector3D extends ComplexGestureDetector {

    /**
     * Read once in the constructor; dividing the viewport size by it limits how far a drag rotates
     * a large drawing.
     */
    private float _extentsDiagonalLength; // diagonal extents

    /**
     * View and viewport sizes cached by handleTouchMove; createRotationMatrix divides by the view
     * sizes, so they must be read before a rotation matrix is built.
     */
    private float _viewWidth;
    private float _viewHeight;

    private float _viewportWidth;
    private float _viewportHeight;

    /**
     * Depth of the pivot that rotations turn around, taken from the delegate's current extents.
     */
    private float _extentsCenterZ;


    // matrix used for centralizing transformations around the center of camera projections.
    // this is required so that rotation and scale aren't computed
    // for matrices without a 0,0,0 origin.
    private float[] _centralizeMatrix;
    /**
     * Inverse of _centralizeMatrix, applied last so points return to their place after the
     * rotation.
     */
    private float[] _revCentralizeMatrix;

    /**
     * When true, handleTouchMove keeps the previous centralization matrices instead of rebuilding
     * them from the current view.
     */
    private boolean _keepTransformationCentralization;

    // view related data
    private double _aggregatedScaleFactor;

    /**
     * Checked by handleTouchMove to decide whether to re-read sizes; handleTouchUp sets it back to
     * false after a rotation.
     */
    private boolean _gotViewSizes = false;


    public ComplexGestureDetector3D(Activity activity, ComplexGestureDetectorListener listener,
                                    ComplexGestureDetectorDelegate delegate) {
        super(activity, listener, delegate);

        // Fetched only here, so later changes to the extents do not alter this instance's rotation
        // scaling.
        _extentsDiagonalLength = _delegate.getExtentsDiagonal();

        disableScrolling(); // scrolling is disabled for 3D view

        _keepTransformationCentralization = false;
        // Product of per-pinch scale factors, starting at 1.0; see handleScaleEnd.
        _aggregatedScaleFactor = 1.0;

        // init centralize matrices
        _centralizeMatrix = new float[16];
        // Filled in by handleTouchMove; until then both arrays hold zeros.
        _revCentralizeMatrix = new float[16];
    }

    // handlers overriders
    // ---------------------

    @Override
    public void reset() {
        super.reset();

        // Clearing the flag makes the next drag rebuild its centralization from the current view
        // size and extents centre.
        _keepTransformationCentralization = false;
    }

    @Override
    public void resetAggregatedScaleFactor() {
        _aggregatedScaleFactor = 1.0;
    }

    @Override
    public double getAggregatedScaleFactor() {
        return _aggregatedScaleFactor;
    }

    /**
     * Touch-down and hover produce no output in 3D; a drag yields matrices from handleTouchMove
     * onwards.
     */
    @Override
    protected void onTouchDown(float swipeCurX, float swipeCurY) {

    }

    @Override
    protected void handleHoverMove(float hoverX, float hoverY) {

    }

    @Override
    protected void handleHoverExit(float hoverX, float hoverY) {

    }

    @Override
    protected void handleTouchDown(float swipeCurX, float swipeCurY) {

    }

    @Override
    public void handleTouchMove(float swipeCurX, float swipeCurY, boolean isFromFlingGesture) {
        if (!_gotViewSizes) {
            _viewWidth = _delegate.getViewWidth();
            _viewHeight = _delegate.getViewHeight();
            _viewportWidth = _delegate.getViewportWidth();
            _viewportHeight = _delegate.getViewportHeight();
            _extentsCenterZ = _delegate.getCurrentExtentsCenterZ();

            if (!_keepTransformationCentralization) {
                // centralize around the center of the view and the Z center of the extents
                Matrix.setIdentityM(_centralizeMatrix, 0);
                // Moves the pivot to the origin; e.g. an 800x600 view with centre Z 5 translates
                // by (-400, -300, -5).
                Matrix.translateM(_centralizeMatrix, 0, _delegate.getViewWidth() / -2, _delegate.getViewHeight() / -2, -_extentsCenterZ);
                // The inverse translates back, by (+400, +300, +5) in the same example.
                Matrix.invertM(_revCentralizeMatrix, 0, _centralizeMatrix, 0);
            }
        }

        if (_delegate.allowRotation()) {
            // The matrix covers the whole drag since _swipeInitialX/Y, not just the step since the
            // previous move.
            final float[] mat = createRotationMatrix(swipeCurX, swipeCurY, false);
            _listener.onRotation(mat);
        }
    }

    @Override
    protected void handleStartMoving(float swipeCurX, float swipeCurY) {
        // Disabling as dragging in 3D mode moves around the Object.
    }

    @Override
    public void handleTouchUp(float swipeCurX, float swipeCurY) {
        // finish the rotation gesture
        if (_delegate.allowRotation()) {
            final float[] mat = createRotationMatrix(swipeCurX, swipeCurY, false);
            // viewMat uses the inverted rotation inside the same centralization, so the listener
            // gets both directions of the final transform.
            final float[] viewMat = createRotationMatrix(swipeCurX, swipeCurY, true);

            _gotViewSizes = false;
            // Keeping the centralization makes the next drag pivot about the same point as this
            // one even if the view or extents changed.
            _keepTransformationCentralization = true;

            _listener.onRotationEnd(mat, viewMat);
        }
    }

    @Override
    protected void handleLongTapDown(float touchX, float touchY) {
        _isLongTapping = true;

        disableScrolling(); // prevent drawing box from accidentally being scrolled.
    }

    // ------------------

    @Override
    protected ComplexGestureDetector.ComplexScaleListener createComplexScaleListener() {
        return new ComplexScaleListener3D();
    }

    // rotation matrix creator -
    // uses the standard rotation & transformation matrices,
    // and some extra white matrix
    private float[] createRotationMatrix(float swipeCurX, float swipeCurY, boolean invertTouch) {
        // Dragging left gives positive dx and dragging down gives positive dy, which become
        // positive angles about Y and X.
        final double dx = _swipeInitialX - swipeCurX;
        final double dy = swipeCurY - _swipeInitialY;

        // The factor is 1 when the diagonal fits the viewport and shrinks in proportion when it
        // does not; e.g. viewport height 1000 and diagonal 2000 give 0.5.
        double maxXAxisRotationFactor = Math.min(1.0, _viewportHeight / _extentsDiagonalLength);
        double maxYAxisRotationFactor = Math.min(1.0, _viewportWidth / _extentsDiagonalLength);

        // A drag across the full view height turns the model 360 degrees times the factor; e.g. dy
        // 250 on a 1000-high view with factor 0.5 gives 0.25 * 0.5 * 2π rad, which is 45 degrees.
        final double xAxisRotation = Math.toDegrees((dy / _viewHeight) * maxXAxisRotationFactor * (2 * Math.PI));
        final double yAxisRotation = Math.toDegrees((dx / _viewWidth) * maxYAxisRotationFactor * (2 * Math.PI));

        float[] xAxis = new float[16];
        float[] yAxis = new float[16];
        float[] touchMatrix = new float[16];
        float[] mat = new float[16];

        // create identity matrices
        Matrix.setIdentityM(xAxis, 0);
        Matrix.setIdentityM(yAxis, 0);
        Matrix.setIdentityM(touchMatrix, 0);
        Matrix.setIdentityM(mat, 0);

        // create transformation matrices around 0,0,0
        Matrix.rotateM(xAxis, 0, (float) xAxisRotation, 1f, 0f, 0f);
        Matrix.rotateM(yAxis, 0, (float) yAxisRotation, 0f, 1f, 0f);

        // create touch transformation matrix using the 2 axis rotation matrices
        Matrix.multiplyMM(touchMatrix, 0, xAxis, 0, yAxis, 0);
        if (invertTouch) Matrix.invertM(touchMatrix, 0, touchMatrix, 0);

        // create final transformation
        Matrix.multiplyMM(mat, 0, _revCentralizeMatrix, 0, touchMatrix, 0);
        // multiplyMM's result must not overlap its inputs, hence the copy; the product rev * touch
        // * centralize moves the pivot to the origin, rotates, then moves it back.
        Matrix.multiplyMM(mat, 0, mat.clone(), 0, _centralizeMatrix, 0);

        return mat;
    }

    // scale listener class for 3D rendering
    // --------------------------------

    private class ComplexScaleListener3D extends ComplexGestureDetector.ComplexScaleListener {
        // matrix creator - uses the standard translate/scale/rotate matrices,
        // and some extra white matrix
        private float[] createTransformationMatrix(float focusX, float focusY, float transX, float transY, float scaleFactor, float rotationAngle, boolean invertTouch) {
            // Read right to left on a point: shift so (focusX, focusY) is at the origin, scale,
            // rotate about Z, translate by (transX, transY), then shift back. E.g. focus (100,
            // 200), scale 2, no rotation or translation takes (150, 200) to (50, 0), then (100,
            // 0), then (200, 200).
            float[] transMatrix = new float[16];
            float[] scaleCentralizeMatrix = new float[16];
            float[] revScaleCentralizeMatrix = new float[16];
            float[] scaleMatrix = new float[16];
            float[] rotationMatrix = new float[16];
            float[] touchMatrix = new float[16];
            float[] mat = new float[16];

            // create identity matrices
            Matrix.setIdentityM(transMatrix, 0);

            // create scale centralization matrices
            Matrix.setIdentityM(scaleCentralizeMatrix, 0);
            Matrix.setIdentityM(scaleMatrix, 0);
            Matrix.setIdentityM(rotationMatrix, 0);
            Matrix.translateM(scaleCentralizeMatrix, 0, -focusX, -focusY, 0);
            // Inverse of the focus shift, translating by (+focusX, +focusY).
            Matrix.invertM(revScaleCentralizeMatrix, 0, scaleCentralizeMatrix, 0);

            // create transformation matrices around 0,0,0
            Matrix.translateM(transMatrix, 0, transX, transY, 0);
            Matrix.scaleM(scaleMatrix, 0, scaleFactor, scaleFactor, scaleFactor);
            Matrix.rotateM(rotationMatrix, 0, rotationAngle, 0f, 0f, 1f);

            // create touch transformation matrix with translation and rotation on X/Y axis only
            Matrix.multiplyMM(touchMatrix, 0, transMatrix, 0, rotationMatrix, 0);
            // The copy keeps the multiplyMM result from overlapping its input.
            Matrix.multiplyMM(touchMatrix, 0, touchMatrix.clone(), 0, scaleMatrix, 0);

            // With invertTouch, the inverse of scale, rotation and translation is wrapped by the
            // same focus shift.
            if (invertTouch) Matrix.invertM(touchMatrix, 0, touchMatrix, 0);

            // create final transformation
            Matrix.multiplyMM(mat, 0, revScaleCentralizeMatrix, 0, touchMatrix, 0);
            Matrix.multiplyMM(mat, 0, mat.clone(), 0, scaleCentralizeMatrix, 0);

            return mat;
        }

        @Override
        public void handleScale(float focusX, float focusY, float scaleFactor, float rotationAngle) {
            // Within one pinch, scale factors multiply and angles add, while translation is
            // measured from the initial focus; e.g. factors 1.1 then 1.2 give _scale 1.32.
            _scale *= scaleFactor;
            _rotationAngle += rotationAngle;
            _transX = focusX - _initialX;
            _transY = focusY - _initialY;

            // notify the listener
            float angle = 0f;
            // Without rotation permission the accumulated angle is kept, but 0 goes into the
            // matrix.
            if (allowRotation()) angle = _rotationAngle;
            // Pinches are reported through onRotation as well, with the pivot fixed at the initial
            // focus.
            _listener.onRotation(createTransformationMatrix(_initialX, _initialY, _transX, _transY, _scale, angle, false));
        }

        @Override
        public void handleScaleEnd() {
            float angle = 0f;
            if (allowRotation()) angle = _rotationAngle;

            // The next drag then rebuilds its centralization from the current view.
            _keepTransformationCentralization = false;
            // Carries this pinch's total into the running product; e.g. pinches of 2 and 1.5 leave
            // 3.0 until resetAggregatedScaleFactor.
            _aggregatedScaleFactor *= _scale;

            final float[] mat = createTransformationMatrix(_initialX, _initialY, _transX, _transY, _scale, angle, false);
            final float[] viewMat = createTransformationMatrix(_initialX, _initialY, _transX, _transY, _scale, angle, true);
            _listener.onRotationEnd(mat, viewMat);
        }
    }

}
