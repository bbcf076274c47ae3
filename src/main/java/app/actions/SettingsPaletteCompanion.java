package app.actions;

/** The companion object of {@link SettingsPaletteFragment}: it holds no state, and callers only read it. */
public final class SettingsPaletteCompanion {
}
