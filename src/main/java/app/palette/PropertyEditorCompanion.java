package app.palette;

/** The companion object of {@link PropertyEditorFragment}: it holds no state, and callers only read it. */
public final class PropertyEditorCompanion {
}
