package app.layers;

/**
 * The type of RenamePaletteItemFragment's companion object; it holds no members.
 */
public class EmailEditFragmentCompanion {
}
