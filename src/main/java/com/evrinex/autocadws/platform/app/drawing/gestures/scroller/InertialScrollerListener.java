package com.evrinex.autocadws.platform.app.drawing.gestures.scroller;

/**
 * Hears an inertial scroll: each step with the distance covered so far, its natural end, or its
 * being stopped.
 */
public interface InertialScrollerListener {
	void onScroll(float distX, float distY);

	void onScrollFinished(float distX, float distY);

	void onScrollStopped(float distX, float distY);
}
