package app.layers;

/**
 * The companion object of NewLayerDialog; it holds no members.
 */
public final class NameEditFragmentCompanion {
}
