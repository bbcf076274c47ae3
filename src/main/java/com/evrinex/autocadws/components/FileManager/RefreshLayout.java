/*
 * Swipe-refresh layout that stops intercepting touches that move sideways past the touch slop, and
 * two-pointer mouse events, so those gestures reach its children.
 */
package com.evrinex.autocadws.components.FileManager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshLayout extends SwipeRefreshLayout {

    public int touchSlop;
    public float lastTouchX;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Such events skip the swipe-to-refresh handling entirely.
        if (event.getSource() == InputDevice.SOURCE_MOUSE && event.getPointerCount() == 2) {
            return false; // two-pointer mouse gestures are never intercepted
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The x position at touch down is the reference for later moves.
                lastTouchX = MotionEvent.obtain(event).getX();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // For example, with a slop of 16 px, a touch down at x 100 and a move to x 120 is
                // 20 > 16, so the move is not intercepted; smaller moves fall through to the
                // normal handling.
                if (Math.abs(event.getX() - lastTouchX) > touchSlop) {
                    return false;
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
