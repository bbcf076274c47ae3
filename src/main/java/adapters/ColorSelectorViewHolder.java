/*
 * Holds one color swatch row for the color selector. It keeps the label TextView that the adapter
 * fills and marks selected, plus the click callback given at creation, which the constructor
 * rejects if null.
 */
package adapters;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.LabeledLayoutBinding;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorSelectorViewHolder extends RecyclerView.ViewHolder {
	public static final ColorSelectorViewHolderCompanion Companion = new ColorSelectorViewHolderCompanion();
	public final Function1 onItemClicked;
	public final TextView nameView;
	public ColorSelectorViewHolder(LabeledLayoutBinding binding, Function1 onItemClicked) {
		super(binding.root);
		Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
		this.onItemClicked = onItemClicked;
		this.nameView = binding.labelText;
	}
   
}
