package com.evrinex.autocadws.platform.app.drawing.layers;

import android.view.MotionEvent;
import android.view.View;

/**
 * Callbacks for the four swipe directions plus a click. An implementer may leave any of them
 * empty.
 */
public interface SwipeInterface{

	public void handleOnLeftToRightSwipe(View v);
	public void handleOnRightToLeftSwipe(View v);
	public void handleOnBottomToTopSwipe(View v);
	public void handleOnTopToBottomSwipe(View v);

	/**
	 * Handle the case where the user has 'Clicked' on the layers list item. Caution
	 * when implementing this. In touch screen operating systems there is no such
	 * thing as a 'Click'. There is however, the notion of pressed. Keep in mind
	 * that when you anticipate a 'click' event the user's finger can be pressed
	 * on one view, and the slide (and release) somewhere else, then what you
	 * *think* is a clikc event is actually 2 events. Depending on where in the
	 * cycle you are, you will get different results for 'getCurrentView()'.
	 */
	public void handleClick(View view, MotionEvent event);
}
