package app.blockpalette;

/** The companion object of {@link BlocksPaletteFragment}: it holds no state, and callers only read it. */
public final class BlocksPaletteFragmentCompanion {
}
