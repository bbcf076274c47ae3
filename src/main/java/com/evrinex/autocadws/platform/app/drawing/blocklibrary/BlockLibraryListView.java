/*
 * List whose scrolling can be switched off during a block drag. While scrolling is off it neither
 * intercepts its children's touches nor handles touch-down itself, so the row button keeps
 * receiving the drag. Any move clears the controller's touched-button highlight.
 */
package com.evrinex.autocadws.platform.app.drawing.blocklibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class BlockLibraryListView extends ListView {

	private boolean mScrollable = true;

	BlockLibraryController controller;

	public BlockLibraryListView(Context context) {
		super(context);
	}

	public BlockLibraryListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollingEnabled(boolean enabled) {
		mScrollable = enabled;
	}

	public boolean isScrollable() {
		return mScrollable;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		
		boolean toReturn;

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// While disabled, a down returns false, so the list declines the gesture.
			if (mScrollable)
				toReturn = super.onTouchEvent(ev);
			else
				toReturn = mScrollable;
			break;
		case MotionEvent.ACTION_MOVE:
			if (controller != null)
				controller.removeTouchedViewHighlight();
			toReturn = super.onTouchEvent(ev);
			break;
		default:
			toReturn = super.onTouchEvent(ev);
		}

		return toReturn;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return mScrollable ? super.onInterceptTouchEvent(ev) : false;
	}

	public void setController(BlockLibraryController controller) {
		this.controller = controller;
	}


}
