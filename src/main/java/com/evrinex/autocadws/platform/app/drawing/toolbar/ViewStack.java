/*
 * Vertical LinearLayout that keeps a Stack of views alongside its children, with children
 * gravitating to the bottom. pushView adds a child at index 0, so the newest stacked view comes
 * first in the layout, and pushes it on the stack; popView removes the stack top from both.
 * collapseViews pops until a given view is on top, and toggleView pops a view already on top or
 * otherwise pushes it. Optional scale animations run on push and pop.
 */
package com.evrinex.autocadws.platform.app.drawing.toolbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import java.util.Stack;

public class ViewStack extends LinearLayout {

    private static final long POP_ANIM_DURATION = 100;
    private static final long PUSH_ANIM_DURATION = 250;

    /**
     * Push order of the managed views; the layout children hold the same views in the order the
     * add methods give them.
     */
    private Stack<View> _views;

    public ViewStack(Context context) {
        super(context);

        _views = new Stack<View>();

        this.setOrientation(VERTICAL);

        setGravity(Gravity.BOTTOM);
    }

    public boolean pushView(View view) {
        return pushView(view, null, false, null);
    }

    public boolean pushView(View view, boolean animate) {
        return pushView(view, null, animate, null);
    }

    public boolean pushView(View view, boolean animate, LayoutParams layoutParams) {
        return pushView(view, null, animate, layoutParams);
    }

    public boolean pushView(View view, View after) {
        return pushView(view, after, false, null);
    }

    public boolean addView(View view, View after, boolean animate) {
        addView(view, after, animate, null);
        return true;
    }

    public void addView(View view, View after, boolean animate, LayoutParams layoutParams) {

        // With no anchor the view goes to the bottom of the stack and to child index equal to the
        // stack size; with one it goes just above the anchor in the stack and just after it among
        // children. An anchor in neither list gives -1 from indexOf, so both indices become 0.
        int colIdx = 0;
        int viewIdx = _views.size();

        if (after != null) {
            colIdx = _views.indexOf(after) + 1;
            viewIdx = this.indexOfChild(after) + 1;
        }

        if (layoutParams != null) {
             this.addView(view, viewIdx, layoutParams);
        }
        else {
            this.addView(view, viewIdx);
        }

        if (animate) {
            animatePush(view);
        }

        _views.add(colIdx, view);
    }

    public boolean pushView(View view, View after, boolean animate, LayoutParams layoutParams) {
        // Pops everything above the anchor first; if the anchor is not on the stack the loop
        // empties it.
        if (after != null) {
            collapseViews(after, animate);
        }

        if (layoutParams != null) {
            this.addView(view, 0, layoutParams);
        }
        else {
            this.addView(view, 0);
        }

        if (animate) {
            animatePush(view);
        }

        _views.push(view);

        return true;
    }

    public void removeView(View view, boolean animate) {
        // Removes the view wherever it sits in the stack, not only from the top.
        _views.remove(view);

        if (animate) {
            animatePop(view);
        }

        this.removeView(view);
    }

    public boolean popView() {
        return popView(false);
    }

    public boolean popView(boolean animate) {
        // Stack.pop throws EmptyStackException on an empty stack; the method returns false in
        // every case, and toggleView passes that on.
        View view = _views.pop();

        if (animate) {
            animatePop(view);
        }

        this.removeView(view);

        return false;
    }

    public boolean collapseViews(View after) {
        return collapseViews(after, false);
    }

    public boolean collapseViews(View after, boolean animate) {
        // Stops when the anchor is on top or the stack is empty; the return value is always false.
        while (!_views.isEmpty() && this._views.peek() != after) {
            popView(animate);
        }

        return false;
    }

    public boolean toggleView(View view) {
        return toggleView(view, null, false);
    }

    public boolean toggleView(View view, boolean animate) {
        return toggleView(view, null, animate);
    }

    public boolean toggleView(View view, View after) {
        return toggleView(view, after, false);
    }

    public boolean toggleView(View view, View after, boolean animate) {
        return toggleView(view, after, animate, null);
    }
    public boolean toggleView(View view, View after, boolean animate, LayoutParams layoutParams) {
        // True only when the view was pushed, since popView always returns false.
        boolean result = false;

        if (after == null) {
            if (_views.size() != 0 && _views.peek() == view) {
                result = popView(animate);
            }
            else {
                result = pushView(view, animate, layoutParams);
            }
        }
        else {
            // This branch peeks without a size check, so the stack must not be empty here.
            if (_views.peek() == view) {
                result = popView(animate);
            }
            else {
                collapseViews(after, animate);
                result = pushView(view, animate, layoutParams);
            }
        }

        return result;
    }

    public int getStackSize() {
        return this._views.size();
    }

    public View getTopView() {
        return _views.size() > 0 ? _views.peek() : null;
    }

    private void animatePush(View view) {

        // Y scale 0 to 1 with x fixed, pivot at the view's left edge and bottom, so it grows
        // upward from its bottom over 250 ms.
        ScaleAnimation anim = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.0f,
                ScaleAnimation.RELATIVE_TO_SELF,
                1.0f);
        anim.setDuration(PUSH_ANIM_DURATION);
        view.startAnimation(anim);
    }

    private void animatePop(View view) {

        // Reverse of animatePush: shrinks toward the bottom edge over 100 ms.
        ScaleAnimation anim = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.0f,
                ScaleAnimation.RELATIVE_TO_SELF,
                1.0f);

        anim.setDuration(POP_ANIM_DURATION);

        view.startAnimation(anim);
    }
}
