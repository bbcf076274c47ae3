/*
 * Keeps a TextView from the binding and a click callback for a layout list row, ready for an
 * adapter to use.
 */
package app.canvas.tasks;

import android.widget.TextView;

import app.dispatch2.EventDispatchLambda;
import app.ui.binding.TextPairBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutItemViewHolder extends g5.m1_2 {
    public static final Companion Companion = new Companion();
    public final TextView label;
    public final kotlin.jvm.functions.Function1 onLayoutClicked;

    public LayoutItemViewHolder(TextPairBinding binding, EventDispatchLambda onLayoutClicked) {
        // The holder's item view is binding.titleText, while label is binding.rootView; a null
        // callback throws before any field is set.
        super(binding.titleText);
        Intrinsics.checkNotNullParameter(onLayoutClicked, "onLayoutClicked");
        this.onLayoutClicked = onLayoutClicked;
        this.label = binding.rootView;
    }

    /** The companion object under the name the list adapter uses. */
    public static final class Companion extends LayoutItemCompanion {
    }
}
