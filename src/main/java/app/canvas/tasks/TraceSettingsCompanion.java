package app.canvas.tasks;

/** The companion object of {@link TraceSettingsFragment2}: it holds no state, and callers only read it. */
public final class TraceSettingsCompanion {
}
