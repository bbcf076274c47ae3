// Stand-in for Compose's AndroidComposeView (the Owner, internal in Compose) under a short name: the view
// that hosts a composition's layout nodes; its drag-and-drop manager (z1.y0_2); I(), its global-layout
// job, updates its cached position on screen. getPlacementScope() is the scope its root-level nodes are placed in (a real
// Placeable.PlacementScope, laid out left to right across the view's width); a(view, event) is its
// own dispatchKeyEvent, the focus owner's fallback when no focused node takes a key event.
package z1;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

public class p_2 extends ViewGroup {
    private final y0_2 dragAndDropManager = new y0_2();
    private final int[] positionOnScreen = new int[2];
    private final w1.d0_2 placementScope = new w1.d0_2(new Placeable.PlacementScope() {
        @Override
        protected int getParentWidth() {
            return getWidth();
        }

        @Override
        protected LayoutDirection getParentLayoutDirection() {
            return LayoutDirection.Ltr;
        }
    });

    public p_2(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /** placementScope */
    public w1.d0_2 getPlacementScope() {
        return this.placementScope;
    }

    /** super.dispatchKeyEvent(event), for the focus owner's fallback */
    public static Object a(p_2 view, KeyEvent event) {
        return view.dispatchToView(event);
    }

    private boolean dispatchToView(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public y0_2 getDragAndDropManager() {
        return this.dragAndDropManager;
    }

    /** On each global layout pass: updates the cached position on screen. */
    public void I() {
        getLocationOnScreen(this.positionOnScreen);
    }
}
