/*
 * A ViewPager whose paging by touch can be switched off: while swipeEnabled is false it reports
 * that it cannot scroll horizontally and ignores touch events. The field defaults to false, so
 * swiping starts disabled until setSwipeEnable(true).
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwipeableViewPager extends ViewPager {
	public boolean swipeEnabled;
	
	public SwipeableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSwipeEnable(boolean enable){
		swipeEnabled = enable;
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		return swipeEnabled && super.canScrollHorizontally(direction);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false while disabled leaves touches to the child views instead of claiming
		// them for paging.
		return swipeEnabled && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return swipeEnabled && super.onTouchEvent(ev);
	}
}
