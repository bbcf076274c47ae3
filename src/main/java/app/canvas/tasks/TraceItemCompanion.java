package app.canvas.tasks;

/** The companion object of {@link TraceItemViewHolder}: it holds no state, and callers only read it. */
public final class TraceItemCompanion {
}
