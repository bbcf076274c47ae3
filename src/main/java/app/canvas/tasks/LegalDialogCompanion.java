package app.canvas.tasks;

/** The companion object of {@link LegalDialogFragment}: it holds no state, and callers only read it. */
public final class LegalDialogCompanion {
}
