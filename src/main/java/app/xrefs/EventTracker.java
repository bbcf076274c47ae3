package app.xrefs;

/**
 * The companion of XrefsPaletteFragment. It holds nothing; the places that read it name it as
 * XrefsPaletteFragmentCompanion or XrefsPaletteCompanion, which it implements.
 */
public final class EventTracker implements XrefsPaletteFragmentCompanion, XrefsPaletteCompanion {
}
