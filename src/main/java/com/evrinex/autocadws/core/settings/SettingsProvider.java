package com.evrinex.autocadws.core.settings;

/** The older editor's settings, one instance for the app; its screens' presenters are handed it. */
public final class SettingsProvider {
    private static final SettingsProvider instance = new SettingsProvider();

    private SettingsProvider() {
    }

    public static SettingsProvider getInstance() {
        return instance;
    }
}
