package app.palette;

/** The companion object of {@link TextItemViewHolder}: it holds no state, and callers only read it. */
public final class TextItemViewHolderCompanion {
}
