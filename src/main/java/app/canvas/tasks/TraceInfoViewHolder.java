/*
 * Holds the title text view and divider view of a palette item row for a list adapter.
 */
package app.canvas.tasks;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.PaletteItemBinding;

public final class TraceInfoViewHolder extends g5.m1_2 {
    public static final TraceInfoCompanion Companion = new TraceInfoCompanion();
    public final TextView nameText;
    public final View separator;

    public TraceInfoViewHolder(PaletteItemBinding binding) {
        // The binding's root must be a ConstraintLayout, or construction throws
        // ClassCastException.
        super((ConstraintLayout) binding.rootView);
        this.nameText = binding.titleText;
        this.separator = binding.dividerView;
    }
}
