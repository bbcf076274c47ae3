/*
 * A navigation drawer that gives up a touch gesture to its children once the finger has moved
 * vertically beyond the system touch slop.
 */
package com.evrinex.autocadws.components.FileManager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.drawerlayout.widget.DrawerLayout;

public class CadDrawerLayout extends DrawerLayout {

    public float downY;
    public int touchSlop;

    public CadDrawerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.touchSlop = configuration.getScaledTouchSlop();
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN, where the starting Y is recorded; action 2 is ACTION_MOVE.
            case 0:
                this.downY = MotionEvent.obtain(event).getY();
                break;
            case 2:
                // A vertical move past the slop, for example 30 pixels against a slop of 24,
                // returns false so the children keep the gesture; a smaller move falls through to
                // the default drawer handling.
                if (Math.abs(event.getY() - this.downY) > (float) this.touchSlop) {
                    return false;
                }
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
