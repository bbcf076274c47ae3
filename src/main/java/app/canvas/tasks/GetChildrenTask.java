package app.canvas.tasks;

/** The companion object of {@link TraceSettingsViewModel}: it holds no state, and callers only read it. */
public final class GetChildrenTask {
}
