package app.xrefs;

/**
 * XrefsPaletteFragment's companion (EventTracker) under the name the palette listener reads it by.
 */
public interface XrefsPaletteFragmentCompanion {
}
