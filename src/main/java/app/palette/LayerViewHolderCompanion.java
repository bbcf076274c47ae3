package app.palette;

/** The companion object of {@link LayerViewHolder}: it holds no state, and callers only read it. */
public final class LayerViewHolderCompanion {
}
