/*
 * Holds one palette row's views and its click callback, taking the views from a
 * TraceContributorItemBinding that PaletteLayoutAdapter fills with the row's own views.
 */
package app.layers2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TraceContributorItemBinding;

public final class PaletteItemViewHolder extends RecyclerView.ViewHolder {
    public static final PaletteItemViewHolderCompanion Companion = new PaletteItemViewHolderCompanion();
    public final Function1 onLayoutClicked;
    public final TextView layoutName;
    public final View topDivider;
    public final View bottomDivider;
    public final ConstraintLayout root;

    public PaletteItemViewHolder(TraceContributorItemBinding binding, PaletteEventHandler onLayoutClicked) {
        super((ConstraintLayout) binding.rootView);
        Intrinsics.checkNotNullParameter(onLayoutClicked, "onLayoutClicked");
        this.onLayoutClicked = onLayoutClicked;
        // The binding's traceToggle, avatar and traceName hold the name label, the top divider and
        // the bottom divider in that order, matching how the adapter built the binding.
        this.layoutName = (TextView) binding.traceToggle;
        this.topDivider = binding.avatar;
        this.bottomDivider = binding.traceName;
        this.root = (ConstraintLayout) binding.rootView;
    }
}
