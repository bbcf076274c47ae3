package app.canvas.tasks;

/** The companion object of {@link TraceContributorsFragment2}: it holds no state, and callers only read it. */
public final class TraceContributorsCompanion {
}
