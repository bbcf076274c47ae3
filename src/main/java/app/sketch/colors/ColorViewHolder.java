/*
 * Recycler row for one sketch color swatch, keeping its view binding and the click callback. The
 * binding's root view becomes the item view, and the context is only null-checked, not stored.
 */
package app.sketch.colors;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SwitchableRootBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
	public static final AcadDMProviderErrorCodeCompanion Companion = new AcadDMProviderErrorCodeCompanion();

	public final SwitchableRootBinding binding;

	public final Function1 onColorClicked;

	public ColorViewHolder(SwitchableRootBinding binding, Context context, SketchCallback onColorClicked) {
		super(binding.rootView);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(onColorClicked, "onColorClicked");
		this.binding = binding;
		this.onColorClicked = onColorClicked;
	}
}
