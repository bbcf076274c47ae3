package app.xrefs;

/**
 * XrefsPaletteFragment's companion (EventTracker) under the name the palette's dispatch lambdas
 * read it by.
 */
public interface XrefsPaletteCompanion {
}
