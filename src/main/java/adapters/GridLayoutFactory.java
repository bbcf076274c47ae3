/*
 * Builds the three-column grid for the color selector and attaches ColorSpanSizeLookup. Its 3 must
 * match the lookup's full-row span of 3.
 */
package adapters;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridLayoutFactory {

	public static GridLayoutManager createLayoutManager(
		Context context,
		ColorSelectorAdapter adapter
	) {
		GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
		gridLayoutManager.setSpanSizeLookup(new ColorSpanSizeLookup(adapter));
		return gridLayoutManager;
	}
   
}
