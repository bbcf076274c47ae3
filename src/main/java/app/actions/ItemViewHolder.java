/*
 * Holds the title, subtitle, progress bar and one further view taken from a ProgressBinding for an
 * item.
 */
package app.actions;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.ProgressBinding;
import g5.m1_2;

public final class ItemViewHolder extends m1_2 {
    public static final ViewModelHandler Companion = new ViewModelHandler();
    public final TextView titleView;
    public final TextView subtitleView;
    public final ProgressBar progressBar;
    public final View thirdView;

    public ItemViewHolder(ProgressBinding binding) {
        // The binding's root becomes the item view given to the m1_2 base.
        super(binding.root);

        titleView = (TextView) binding.firstView;
        subtitleView = (TextView) binding.secondView;
        // The progress bar comes from fourthView, while thirdView is stored without a cast.
        progressBar = (ProgressBar) binding.fourthView;
        thirdView = binding.thirdView;
    }
}
