package com.evrinex.autocadws.components.analytics;

import com.evrinex.autocadws.legacy.analytics.CadAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * The older sign-in screen's analytics (components/Login/LoginActivity): its intro, its links and
 * the signed-in user, reported through the app's analytics ({@link CadAnalytics}).
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    private static void event(String name, String key, Object value) {
        Map<String, Object> properties = new HashMap<>();
        if (key != null) {
            properties.put(key, value);
        }
        CadAnalytics.event(name, properties);
    }

    public static void trackIntroScreenShown() {
        event("Intro Screen Shown", null, null);
    }

    public static void trackIntroScreenClosed() {
        event("Intro Screen Closed", null, null);
    }

    public static void trackIntroButtonClick(String button) {
        event("Intro Button Click", "Button", button);
    }

    public static void trackLogOnLinkClicked() {
        event("Login Link Click", "Link", "LogOn");
    }

    public static void trackRegisterLinkClicked() {
        event("Login Link Click", "Link", "register");
    }

    public static void trackEnterpriseLinkClicked() {
        event("Login Link Click", "Link", "enterprise");
    }

    public static void trackForgotCredentialsLinkClicked() {
        event("Login Link Click", "Link", "ForgotCredentials");
    }

    public static void trackSocialLoginClicked(String provider) {
        event("Social Login Click", "Provider", provider);
    }

    public static void trackWebViewBack() {
        event("Web Login Back", null, null);
    }

    public static void trackLoginFailed(String message) {
        event("Login Failed", "Error", message);
    }

    /** A user signed in: the analytics report again. */
    public static void initUser() {
        CadAnalytics.enable();
    }

    public static void identify(int userId) {
        CadAnalytics.identify(String.valueOf(userId));
    }

    /** A new user: the name becomes an alias of the id. */
    public static void identifyWithAlias(int userId, String userName) {
        CadAnalytics.identify(String.valueOf(userId));
        CadAnalytics.alias(userName);
    }

    public static void setSuperProperty(String key, Object value) {
        CadAnalytics.setSuperProperty(key, value);
    }

    public static void setUserType(int type) {
        CadAnalytics.setUserProperty("User Type", type, false, false);
    }

    public static void setRegistrationDate(long registrationDate) {
        CadAnalytics.setUserProperty("Registration Date", registrationDate, false, true);
    }
}
