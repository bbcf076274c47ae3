// Stand-in for Material's TabLayout.TabView (its content size is package-private there) under a
// given name: a tab's view, whose content is the union of its visible children; update() lays it
// out again after the tab's text or icon changed.
package tabs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class TabItemView extends LinearLayout {
    public TabItemView(Context context) {
        super(context);
    }

    public int getContentWidth() {
        int left = Integer.MAX_VALUE;
        int right = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                left = Math.min(left, child.getLeft());
                right = Math.max(right, child.getRight());
            }
        }
        return left == Integer.MAX_VALUE ? 0 : right - left;
    }

    public int getContentHeight() {
        int top = Integer.MAX_VALUE;
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                top = Math.min(top, child.getTop());
                bottom = Math.max(bottom, child.getBottom());
            }
        }
        return top == Integer.MAX_VALUE ? 0 : bottom - top;
    }

    public void update() {
        requestLayout();
        invalidate();
    }
}
