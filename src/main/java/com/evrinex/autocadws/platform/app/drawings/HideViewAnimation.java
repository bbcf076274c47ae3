package com.evrinex.autocadws.platform.app.drawings;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Shrinks a view away (from the given x and y scales to the others, over the given milliseconds)
 * and then hides it: GONE when asked to, INVISIBLE otherwise.
 */
public class HideViewAnimation extends ScaleAnimation {

	public HideViewAnimation(float fromX, float toX, float fromY, float toY, long durationMillis, final View view, final boolean setGone) {
		super(fromX, toX, fromY, toY);
		setDuration(durationMillis);
		setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				view.setVisibility(setGone ? View.GONE : View.INVISIBLE);
			}
		});
	}
}
