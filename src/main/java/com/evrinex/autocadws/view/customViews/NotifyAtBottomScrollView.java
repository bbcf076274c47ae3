/*
 * A ScrollView that stores an OnHitBottomListener and, on each scroll change, reads the last
 * child's bottom edge, its own height and its scroll offset before passing the change on to
 * ScrollView.
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NotifyAtBottomScrollView extends ScrollView {

	OnHitBottomListener listener;
	
	public NotifyAtBottomScrollView(Context context) {
		super(context);
	}

	public NotifyAtBottomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NotifyAtBottomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NotifyAtBottomScrollView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Holds one listener at a time; a later call replaces it, and null is accepted.
	 */
	public void setScrollViewHitTheBottomListener(OnHitBottomListener listener){
		this.listener = listener;
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Assumes at least one child; with none, getChildAt returns null and this throws
		// NullPointerException on any scroll change.
		int viewHeight = getChildAt(getChildCount() -1).getBottom();
		int scrollViewHeight = getHeight();
		int scrollViewCurrentPos = getScrollY();
		super.onScrollChanged(l, t, oldl, oldt);
	}
	
	public interface OnHitBottomListener{
	}
}
