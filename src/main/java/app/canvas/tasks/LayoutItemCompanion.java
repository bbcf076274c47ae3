package app.canvas.tasks;

/** The companion object of {@link LayoutItemViewHolder}: it holds no state, and callers only read it. */
public class LayoutItemCompanion {
}
