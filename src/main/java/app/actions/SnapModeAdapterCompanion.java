package app.actions;

/** The companion object of {@link PaletteSettingsFragment}: it holds no state, and callers only read it. */
public final class SnapModeAdapterCompanion {
}
