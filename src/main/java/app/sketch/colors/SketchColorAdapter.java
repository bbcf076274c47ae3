/*
 * ListAdapter showing sketch color swatches. Each row is inflated from toolbar_sketch_color_view,
 * painted with its color, wired to a ClickDispatcher for its item, and marked activated when it
 * matches selectedColor. Matching compares the colorIndex of the primary colors. A change to
 * selectedColor only reaches rows bound afterwards.
 */
package app.sketch.colors;

import app.clicks.ClickDispatcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.autocadws.R;

import app.cad.command.AcadColor;
import app.cad.command.ColorSettingCommand;

import app.blockpalette.BlockDiffCallback;

import app.graphics.ColorDrawables;

import app.ui.binding.SwitchableRootBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SketchColorAdapter extends ListAdapter {
	public ColorSettingCommand selectedColor;

	public final Context context;

	public final SketchCallback onColorClicked;

	public SketchColorAdapter(Context context, SketchCallback onColorClicked) {
		super(new BlockDiffCallback(15));
		this.context = context;
		this.onColorClicked = onColorClicked;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ColorViewHolder colorHolder = (ColorViewHolder)holder;
		ColorSettingCommand item = (ColorSettingCommand)this.getItem(position);
		// A null item at this position throws here.
		Intrinsics.checkNotNull(item);
		AcadColor color = item.primaryColor;
		ColorSettingCommand current = this.selectedColor;
		boolean isSelected = false;
		if(current != null) {
			AcadColor currentColor = current.primaryColor;
			// With no selection, or a selection without a primary color, no row is activated. For
			// example, two commands whose primary colors share a colorIndex both show as selected.
			if(currentColor != null && color.colorIndex() == currentColor.colorIndex()) {
				isSelected = true;
			}
		}
		View view = (View)colorHolder.binding.payload;
		Context context = view.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
		Intrinsics.checkNotNullParameter(color, "color");
		int colorSize = (int)context.getResources().getDimension(R.dimen.sketch_color_size);
		int strokeSize = (int)context.getResources().getDimension(R.dimen.sketch_stroke_size);
		int rgb = color.rgbInt;
		// An rgbInt of -1 swaps in the black_110 resource color as the last swatch argument; any
		// other value is passed as is.
		view.setForeground(ColorDrawables.createSwatch(color, context, colorSize, strokeSize, rgb == -1 ? context.getColor(R.color.black_110) : rgb));
		view.setOnClickListener(new ClickDispatcher(colorHolder, 24, item));
		view.setActivated(isSelected);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ColorViewHolder.Companion.getClass();
		Context context = this.context;
		Intrinsics.checkNotNullParameter(context, "context");
		SketchCallback onColorClicked = this.onColorClicked;
		Intrinsics.checkNotNullParameter(onColorClicked, "onColorClicked");
		// Inflates without attaching to the parent, since RecyclerView adds the item view itself.
		// The same view then serves as both view arguments of the binding.
		View rootView = LayoutInflater.from(context).inflate(R.layout.toolbar_sketch_color_view, parent, false);
		if(rootView == null) {
			throw new NullPointerException("rootView");
		}
		SwitchableRootBinding binding = new SwitchableRootBinding(rootView, rootView, 4);
		return new ColorViewHolder(binding, context, onColorClicked);
	}
}
