package app.layers2;

/**
 * The companion object of PaletteItemViewHolder; it holds no members.
 */
public final class PaletteItemViewHolderCompanion {
}
