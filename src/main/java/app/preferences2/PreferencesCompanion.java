package app.preferences2;

/**
 * PreferenceStorage's companion: the storage keeps its keys and defaults on the instance, so the
 * companion holds nothing.
 */
public final class PreferencesCompanion {
}
