/*
 * View holder for one labelled row. The binding's root becomes the item view, and the holder keeps
 * the label TextView plus the SearchUiAction callback, stored as a general one-argument function.
 */
package search.ui;

import android.widget.TextView;

import app.ui.binding.LabeledLayoutBinding;

import g5.m1_2;
import kotlin.jvm.functions.Function1;

public final class SearchResultViewHolder extends m1_2 {
    public final Function1 onItemClicked;
    public final TextView labelText;

    public SearchResultViewHolder(LabeledLayoutBinding binding, SearchUiAction onItemClicked) {
        super(binding.root);
        this.onItemClicked = onItemClicked;
        this.labelText = binding.labelText;
    }
}
