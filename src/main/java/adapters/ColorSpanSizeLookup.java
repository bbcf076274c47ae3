/*
 * Sizes grid cells for the color selector by asking the adapter for each position's view type.
 * Category headers span all three columns, and colors take one.
 */
package adapters;

import grid.LayersBindingFactory;

public final class ColorSpanSizeLookup extends LayersBindingFactory {
	public final ColorSelectorAdapter adapter;
	public ColorSpanSizeLookup(ColorSelectorAdapter adapter) {
		super(3);
		this.adapter = adapter;
	}
   
	// Category headers take the whole row of three columns.
	@Override
	public int getSpanSize(int position) {
		int viewType = this.adapter.getItemViewType(position);
		if (viewType == ColorSelectorAdapter.VIEW_TYPE_CATEGORY) {
			return 3;
		}
		return 1;
	}
   
}
