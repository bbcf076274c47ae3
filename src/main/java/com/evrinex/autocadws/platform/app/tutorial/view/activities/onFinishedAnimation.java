package com.evrinex.autocadws.platform.app.tutorial.view.activities;

/**
 * Told by a tutorial slide when its animation has played to the end.
 */
public interface onFinishedAnimation {
	void finishedAnimation();
}
