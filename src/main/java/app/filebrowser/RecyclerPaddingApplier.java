/*
 * A shared three-argument callback that takes a view, its window insets and a saved padding state.
 * It keeps the view's left, top and right padding and sets the bottom padding from the insets of
 * type mask 15.
 */
package app.filebrowser;

import android.view.View;

import app.ui3.ViewPaddingState;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds the bottom window inset to the list's bottom padding.
 */
public final class RecyclerPaddingApplier extends Lambda implements po.g_2 {
    public static final RecyclerPaddingApplier INSTANCE = new RecyclerPaddingApplier(3);

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        View recyclerView = (View) obj;
        androidx.core.view.WindowInsetsCompat insets = (androidx.core.view.WindowInsetsCompat) obj2;
        ViewPaddingState padding = (ViewPaddingState) obj3;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(padding, "padding");
        androidx.core.graphics.Insets appliedInsets = insets.getInsets(15);
        Intrinsics.checkNotNullExpressionValue(appliedInsets, "getInsets(...)");
        int bottomInset = appliedInsets.bottom;
        // The inset is added to the state's bottom, not to the view's current padding, so repeated
        // calls do not pile up. A stored bottom of 16 with an inset of 48 gives 64 on every call.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), padding.bottom + bottomInset);
        return ao.a0_2.a;
    }

    public RecyclerPaddingApplier(int i) {
        super(i);
    }
}
