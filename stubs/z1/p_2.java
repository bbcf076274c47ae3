// Stand-in for Compose's AndroidComposeView under a short name: the view that hosts a composition's
// layout nodes. getPlacementScope() is the scope its root-level nodes are placed in (a real
// Placeable.PlacementScope, laid out left to right across the view's width); a(view, event) is its
// own dispatchKeyEvent, the focus owner's fallback when no focused node takes a key event.
package z1;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

public class p_2 extends ViewGroup {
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
}
