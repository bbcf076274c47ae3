package app.palette;

/** The companion object of {@link PropertiesPaletteFragment}: it holds no state, and callers only read it. */
public final class PropertiesPaletteCompanion {
}
