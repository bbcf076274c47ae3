package app.blockpalette;

/** The companion object of {@link BlockPaletteViewModel}: it holds no state, and callers only read it. */
public final class BlockPaletteCompanion {
}
