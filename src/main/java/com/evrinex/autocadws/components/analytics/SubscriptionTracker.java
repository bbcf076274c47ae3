package com.evrinex.autocadws.components.analytics;

import com.evrinex.autocadws.legacy.analytics.CadAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * The older sign-in screen's (view/activities/AccountActivity), the external file handler's and the
 * subscription landing pages'
 * events and the signed-in user's properties, reported through the app's analytics
 * ({@link CadAnalytics}).
 */
public final class SubscriptionTracker {

    private SubscriptionTracker() {
    }

    private static void event(String name, String key, Object value) {
        Map<String, Object> properties = new HashMap<>();
        if (key != null) {
            properties.put(key, value);
        }
        CadAnalytics.event(name, properties);
    }

    public static void trackSignupView() {
        event("Signup View", null, null);
    }

    public static void trackLoginView() {
        event("Login View", null, null);
    }

    public static void trackLeave() {
        event("Login Screen Left", null, null);
    }

    public static void trackButton(String button) {
        event("Login Button Click", "Button", button);
    }

    public static void trackLoginAttempt() {
        event("Login Attempt", null, null);
    }

    public static void trackLoginSubmit() {
        event("Login Submit", null, null);
    }

    public static void trackLoginSuccess() {
        event("Login Success", null, null);
    }

    public static void trackLoginError(String error, boolean signup) {
        event(signup ? "Signup Error" : "Login Error", "Error", error);
    }

    public static void trackForgotPasswordTap() {
        event("Forgot Password Click", null, null);
    }

    public static void trackEmailFocus() {
        event("Login Field Focus", "Field", "Email");
    }

    public static void trackPasswordFocus() {
        event("Login Field Focus", "Field", "Password");
    }

    public static void trackFormValid() {
        event("Login Form Valid", null, null);
    }

    /** A file that another app handed over, by its name. */
    public static void trackError(String fileName) {
        event("External File Opened", "File Name", fileName);
    }

    /** The signed-in user: the e-mail address identifies the analytics user, the name goes with it. */
    public static void setUserInfo(String name, String email) {
        CadAnalytics.identify(email);
        CadAnalytics.setUserProperty("Name", name, false, false);
        CadAnalytics.setUserProperty("Email", email, false, false);
    }

    public static void setSuperProperty(String key, Object value) {
        CadAnalytics.setSuperProperty(key, value);
    }

    public static void setProperty(String key, Object value) {
        CadAnalytics.setUserProperty(key, value, false, false);
    }

    public static void setUserType(int type) {
        CadAnalytics.setUserProperty("User Type", type, false, false);
    }

    /**
     * Turns the analytics off for this user when asked to (disabled); otherwise they stay as the
     * user's consent left them. Whether the user is on a trial goes with every event.
     */
    public static void setTracking(boolean disabled, boolean trialUser) {
        if (disabled) {
            CadAnalytics.disable();
        }
        CadAnalytics.setSuperProperty("Trial User", trialUser);
    }

    /** The landing page's plan cards were revealed. */
    public static void trackPlansShown() {
        event("Plans Shown", null, null);
    }

    /** The landing page's pager came to the plan at this page (0 Basic, 1 Pro, 2 Pro Plus). */
    public static void trackPlanPageViewed(int page) {
        event("Plan Page Viewed", "Page", page);
    }

    public static void trackPlansScrolledToBottom() {
        event("Plans Scrolled To Bottom", null, null);
    }
}
