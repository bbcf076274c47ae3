package app.canvas.tasks;

/** The companion object of {@link SourceViewHolder}: it holds no state, and callers only read it. */
public final class ConnectivityListenerAdapter {
}
