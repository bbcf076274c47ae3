package com.evrinex.autocadws.controller;

/**
 * The app's configuration as the older screens read it: which optional settings they show, the
 * addresses of the legal pages, and the strips' per-session switches (when on, a strip or banner
 * that the user closed stays closed: its stored flag is read; when off, it is not read). Nothing
 * sets these here, so the optional rows stay hidden, the links have no address and the switches
 * are off.
 */
public final class Configurations {

    public static final class AppConfig {
        /** Shows the beta programme row on the settings screen. */
        public boolean enableBetaPlanSetting;
        /** Shows the canvas options (the fixed magnifier switch) on the settings screen. */
        public boolean enableFixedMagnifier;
        public String termsOfServiceAgreementUrl;
        public String privacyPolicyUrl;
        public boolean enableMipBannerPerSession;
        public boolean enableMipEditorStripPerSession;
    }

    private static final AppConfig appConfig = new AppConfig();

    private Configurations() {
    }

    public static AppConfig getAppConfig() {
        return appConfig;
    }
}
