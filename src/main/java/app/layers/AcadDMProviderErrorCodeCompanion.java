package app.layers;

/**
 * The companion object of PaletteEditableItemListFragment; it holds no members.
 */
public final class AcadDMProviderErrorCodeCompanion {
}
