package app.actions;

/** The companion object of {@link ItemViewHolder}: it holds no state, and callers only read it. */
public final class ViewModelHandler {
}
