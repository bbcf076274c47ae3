package com.evrinex.autocadws.controller;

/**
 * The app's configuration as the older screens read it: which optional settings they show and the
 * addresses of the legal pages. Nothing sets these here, so the optional rows stay hidden and the
 * links have no address.
 */
public final class Configurations {

    public static class AppConfig {
        /** Shows the beta programme row on the settings screen. */
        public boolean enableBetaPlanSetting;
        /** Shows the canvas options (the fixed magnifier switch) on the settings screen. */
        public boolean enableFixedMagnifier;
        public String termsOfServiceAgreementUrl;
        public String privacyPolicyUrl;
    }

    private static final AppConfig appConfig = new AppConfig();

    private Configurations() {
    }

    public static AppConfig getAppConfig() {
        return appConfig;
    }
}
