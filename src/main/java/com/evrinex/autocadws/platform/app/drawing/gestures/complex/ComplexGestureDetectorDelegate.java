/*
 * Queries a gesture detector makes of the drawing view: view and viewport sizes, extents diagonal
 * and centre Z, and switches for event handling, tools, rotation, scrolling and scale. The 3D
 * detector reads the sizes when it builds rotation matrices.
 */
package com.evrinex.autocadws.platform.app.drawing.gestures.complex;

import com.evrinex.autocadws.platform.app.drawing.gestures.GestureActionPhase;

public interface ComplexGestureDetectorDelegate {
    float getViewWidth();

    float getViewHeight();

    float getViewportWidth();

    float getViewportHeight();

    float getExtentsDiagonal();

    float getCurrentExtentsCenterZ();

    boolean isTouchInViewBounds(float touchX, float touchY);

    boolean allowEventHandling();

    boolean allowTools();

    boolean passAllTouchPoints();

    boolean allowRotation();

    boolean allowScrolling();

    boolean allowScale(GestureActionPhase gestureActionPhase);

    int longTapDuration(float weightedVelocity, float velocity);
}
