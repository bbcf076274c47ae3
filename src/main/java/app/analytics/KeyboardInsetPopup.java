/*
 * An invisible popup, zero wide and full height, used to measure how much of the screen bottom the
 * soft keyboard covers. On each global layout it computes that covered height. When the value
 * changes, it gives the value to every registered FragmentHolder's editor layout controller as
 * toolbarHeight and reapplies that controller's current editor state.
 */
package app.analytics;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import app.drawing.EditorLayoutController;
import app.drawing.EditorState;
import app.drawing.FragmentHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardInsetPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    public final androidx.fragment.app.FragmentActivity host;
    /**
     * Each entry must be a FragmentHolder whose fragment's canvasStateManager is already set, or
     * onGlobalLayout throws.
     */
    public final ArrayList insetListeners;
    public final FrameLayout contentLayout;
    public View anchorView;
    public int lastInset;

    @Override
    public final void onGlobalLayout() {
        Point size = new Point();
        androidx.fragment.app.FragmentActivity host = this.host;
        Display defaultDisplay = host.getWindowManager().getDefaultDisplay();
        defaultDisplay.getSize(size);

        Rect outRect = new Rect();
        FrameLayout layout = this.contentLayout;
        layout.getWindowVisibleDisplayFrame(outRect);
        int screenDensity = size.y;
        View decorView = host.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        WindowInsets insets = decorView.getRootWindowInsets();
        int cutoutHeight = 0;
        // On API 28 and later, the heights of cutout rects that touch the top edge (top == 0) are
        // summed and added to the display height before the visible frame bottom is subtracted.
        if (insets != null && Build.VERSION.SDK_INT >= 28) {
            DisplayCutout cutout = insets.getDisplayCutout();
            if (cutout != null) {
                List boundingRects = cutout.getBoundingRects();
                Intrinsics.checkNotNullExpressionValue(boundingRects, "getBoundingRects(...)");
                Iterator iterator = boundingRects.iterator();
                while (iterator.hasNext()) {
                    Rect rect = (Rect) iterator.next();
                    if (rect.top == 0) {
                        cutoutHeight += rect.bottom - rect.top;
                    }
                }
            }
        }
        // For example, a display height of 2000, a top cutout of 80 and a visible frame bottom of
        // 1300 give an inset of 780. A visible bottom of 2080 gives 0.
        int screenHeight = screenDensity + cutoutHeight - outRect.bottom;

        // Listeners are notified only when the value changes, but the value is stored either way.
        if (screenHeight != this.lastInset) {
            Iterator iterator = this.insetListeners.iterator();
            while (iterator.hasNext()) {
                FragmentHolder listener = (FragmentHolder) iterator.next();
                EditorLayoutController manager = listener.fragment.canvasStateManager;
                if (manager == null) {
                    // If one manager is still unset, this throws. Later listeners are then not
                    // notified and lastInset is not stored, so the next layout pass tries again.
                    Intrinsics.throwUninitializedPropertyAccessException("canvasStateManager");
                    throw null;
                }

                manager.toolbarHeight = screenHeight;
                EditorState lastEditorState = manager.currentState;
                if (lastEditorState != null) {
                    manager.applyEditorState(lastEditorState);
                }
            }
        }

        this.lastInset = screenHeight;
    }

    public KeyboardInsetPopup(androidx.fragment.app.FragmentActivity host) {
        super(host);
        this.host = host;

        // -1 makes the first measurement, normally 0 or more, count as a change and notify the
        // listeners.
        this.lastInset = -1;
        this.insetListeners = new ArrayList();

        FrameLayout content = new FrameLayout(host);
        // -1 for both sizes is MATCH_PARENT, so the frame fills the popup.
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        content.setLayoutParams(params);
        this.contentLayout = content;
        this.setContentView((View) content);
        ((PopupWindow) this).setSoftInputMode(21);
        ((PopupWindow) this).setInputMethodMode(1);
        ((PopupWindow) this).setWidth(0);
        ((PopupWindow) this).setHeight(-1);
    }
}
