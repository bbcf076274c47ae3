package com.evrinex.autocadws.controller;

import com.evrinex.autocad.services.common.Environment;

import java.util.ArrayList;

/**
 * The app's configuration as the older screens read it: which optional settings they show, the
 * addresses of the legal pages, and the strips' per-session switches (when on, a strip or banner
 * that the user closed stays closed: its stored flag is read; when off, it is not read). Nothing
 * sets these here, so the optional rows stay hidden, the links have no address and the switches
 * are off. The web sign-in's page is the services' (the "acad.endpoint" setting, as the app starts)
 * sign-in page, in its mobile view, for the web sign-in's client id; no link leaves it for the browser.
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
        public String webLoginBaseUrl = Environment.PRODUCTION.getAcadEndpoint() + "/main/wsResources/webLogin/requestToken";
        public String webLoginUIVersion = "1";
        public String webLoginViewMode = "mobile";
        public String webLoginAuthType = "";
        public String webLoginClientAppId = Environment.PRODUCTION.getOxygenClientId();
        /** The last path segments of the links that open in the browser; null for none. */
        public ArrayList<String> webLoginExternalBrowserLinkSegments;
    }

    private static final AppConfig appConfig = new AppConfig();

    public static final Configurations INSTANCE = new Configurations();

    /** The configuration that the screens read: the app's own, which the class holds from the start. */
    public final AppConfig config = appConfig;

    private Configurations() {
    }

    public static AppConfig getAppConfig() {
        return appConfig;
    }
}
