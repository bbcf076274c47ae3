package app.palette;

/** The companion object of {@link ObjectTypeViewHolder}: it holds no state, and callers only read it. */
public final class ObjectTypeViewHolderCompanion {
}
