package com.evrinex.autocadws.platform.app.drawing.gestures;

/**
 * Where a touch gesture on the drawing stands: touched but not yet moved past the threshold,
 * moving, or finished.
 */
public enum GestureActionPhase {
	PRE_MOVING, MOVING, FINISHED
}
