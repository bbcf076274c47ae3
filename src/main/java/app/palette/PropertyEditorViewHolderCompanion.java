package app.palette;

/** The companion object of {@link PropertyEditorViewHolder}: it holds no state, and callers only read it. */
public final class PropertyEditorViewHolderCompanion {
}
