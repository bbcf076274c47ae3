package app.clicks;

/** The companion object of {@link DynamicInputDialog}: it holds no state, and callers only read it. */
public final class DynamicInputDialogCompanion {
}
