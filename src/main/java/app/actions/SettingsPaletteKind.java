package app.actions;

/**
 * The tabs of the settings palette, in tab order: drafting settings, then preferences.
 */
public enum SettingsPaletteKind {
    DRAFTING,
    PREFERENCES
}
