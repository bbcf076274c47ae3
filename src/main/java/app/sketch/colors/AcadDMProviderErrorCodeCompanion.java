package app.sketch.colors;

/**
 * The companion object of ColorViewHolder; it holds no members.
 */
public final class AcadDMProviderErrorCodeCompanion {
}
