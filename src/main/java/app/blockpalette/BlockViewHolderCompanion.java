package app.blockpalette;

/** The companion object of {@link BlockViewHolder}: it holds no state, and callers only read it. */
public final class BlockViewHolderCompanion {
}
