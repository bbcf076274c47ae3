/*
 * Callbacks a gesture detector raises for touches, taps, hover, scrolling, swipes, scaling and
 * rotation.
 */
package com.evrinex.autocadws.platform.app.drawing.gestures.complex;

public interface ComplexGestureDetectorListener {
    void onTouchDown(float touchX, float touchY);

    void onTouchUp(float touchX, float touchY);

    void handleTouchDown(float swipeCurX, float swipeCurY);

    void handleTouchMove(float swipeCurX, float swipeCurY, boolean isFromFlingGesture);

    void handleTouchUp(float swipeCurX, float swipeCurY);

    void handleStartMoving(float swipeCurX, float swipeCurY);

    /**
     * Receives a 4x4 matrix in android.opengl.Matrix layout; the 3D detector sends one per drag
     * move and per pinch event.
     */
    void onRotation(float[] mat);

    /**
     * matFinal is the last transform of a gesture; viewMat is the same transform built with its
     * touch part inverted, as the 3D detector produces them.
     */
    void onRotationEnd(float[] matFinal, float[] viewMat);

    void onScroll(float swipeCurX, float swipeCurY);

    void onSwipe(float swipeCurX, float swipeCurY);

    void onScrollBegin();

    void onSwipeBegin();

    void onScrollingDisabled();

    void onScrollingEnabled();

    void onScrollFinished(float deltaX, float deltaY);

    void onScale(float focusX, float focusY, float scale);

    void onScaleBegin();

    void onScaleEnd(float focusX, float focusY, float scale);

    void handleLongTapDown(float touchX, float touchY);

    void handleHoverMove(float hoverX, float hoverY);

    void handleHoverExit(float hoverX, float hoverY);

    void handleSingleTap(float touchX, float touchY);

    boolean onDoubleTap(float touchX, float touchY);
}
