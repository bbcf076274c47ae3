package app.actions;

/** The companion object of {@link SnapModeViewHolder}: it holds no state, and callers only read it. */
public final class SnapModeViewHolderCompanion {
}
