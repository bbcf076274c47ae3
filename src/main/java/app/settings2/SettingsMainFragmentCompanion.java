package app.settings2;

/** Companion of {@link SettingsMainFragment}. */
public final class SettingsMainFragmentCompanion {
}
