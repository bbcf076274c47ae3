package app.layers2;

/**
 * The companion object of ViewsPaletteFragment; it holds no members.
 */
public final class ViewsPaletteFragmentCompanion {
}
