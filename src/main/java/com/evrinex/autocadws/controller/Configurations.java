package com.evrinex.autocadws.controller;

/**
 * The older versions' app settings. The strips' per-session switches: when on, a strip or banner
 * that the user closed stays closed (its stored flag is read); when off, the stored flag is not
 * read. Both are off unless set.
 */
public final class Configurations {
    private static final AppConfig appConfig = new AppConfig();

    private Configurations() {
    }

    public static AppConfig getAppConfig() {
        return appConfig;
    }

    public static final class AppConfig {
        public boolean enableMipBannerPerSession;
        public boolean enableMipEditorStripPerSession;
    }
}
