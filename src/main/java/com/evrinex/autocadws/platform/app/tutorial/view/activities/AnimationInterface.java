/*
 * Declares the start and clear hooks for a slide's animation.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.activities;

public interface AnimationInterface {
	public void startAnimation();
	public void clearAnimation();
}
