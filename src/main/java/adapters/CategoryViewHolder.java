/*
 * Holds one category header row in the color selector list; the adapter writes the category name
 * into its title TextView, which is taken from the binding.
 */
package adapters;

import android.widget.TextView;

import app.ui.binding.TextPairBinding;

import androidx.recyclerview.widget.RecyclerView;

// Categories
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
	public static final CategoryViewHolderCompanion Companion = new CategoryViewHolderCompanion();
	public final TextView title;
	public CategoryViewHolder(TextPairBinding binding) {
		super(binding.titleText);
		this.title = binding.rootView;
	}
   
}
