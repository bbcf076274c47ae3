package app.canvas.tasks;

/** The companion object of {@link TraceListFragment}: it holds no state, and callers only read it. */
public final class TraceListFragmentCompanion {
}
