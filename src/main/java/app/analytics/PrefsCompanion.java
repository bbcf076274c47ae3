package app.analytics;

/**
 * FirstLaunchPrefs' companion; it holds no members.
 */
public final class PrefsCompanion {
}
