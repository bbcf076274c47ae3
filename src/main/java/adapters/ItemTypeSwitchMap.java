package adapters;

import app.cad.command.ColorType2;


// Maps ColorType ordinals to the branch taken in ColorSelectorAdapter.getItemViewType.
public abstract class ItemTypeSwitchMap {
	public static final int[] COLOR_TYPE_MAP;

	static {
		// Entries not set below stay 0, which getItemViewType maps to VIEW_TYPE_ITEM.
		int[] map = new int[ColorType2.values().length];
		// If the CATEGORY field is missing at runtime, the error is swallowed and every entry
		// stays 0.
		try {
			ColorType2 category = ColorType2.CATEGORY;
			map[category.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		COLOR_TYPE_MAP = map;
	}
}
