/*
 * Forwards sign-in, sign-up, user and drawing-viewer analytics to CadAnalytics through static
 * methods that hold no state. Most trackers send a fixed event name with at most one property,
 * built by the private event helper into a new map. The rest pass caller maps on, set super or
 * user properties, or identify the user. increment alone goes through AnalyticsManager instead.
 */
package com.evrinex.autocadws.components.analytics;

import android.content.Context;

import com.evrinex.autocadws.legacy.analytics.AnalyticsManager;
import com.evrinex.autocadws.legacy.analytics.CadAnalytics;
import com.evrinex.autocadws.legacy.analytics.Events.IncrementUserPropertyEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * The older sign-in screens' analytics (components/Login/LoginActivity, the sign-up tab): the intro,
 * the page's links, the sign-up and the signed-in user, reported through the app's analytics
 * ({@link CadAnalytics}).
 */
public final class AnalyticsTracker {

    /**
     * The private constructor leaves the class with static methods only.
     */
    private AnalyticsTracker() {
    }

    /**
     * Each call gets a new mutable map. A null key sends the event with an empty map, as
     * trackSignUp does for "Sign Up". A non-null key is stored even with a null value, so
     * trackIntroButtonClick(null) sends "Button" mapped to null.
     */
    private static void event(String name, String key, Object value) {
        Map<String, Object> properties = new HashMap<>();
        if (key != null) {
            properties.put(key, value);
        }
        CadAnalytics.event(name, properties);
    }

    /**
     * A null map becomes an empty one, so CadAnalytics never receives null. A non-null map is
     * passed on as the same object, not a copy.
     */
    public static void trackEvent(String name, Map<String, Object> properties) {
        CadAnalytics.event(name, properties == null ? new HashMap<String, Object>() : properties);
    }

    public static void trackEvent(Context context, String name, Map<String, String> properties) {
        // The string map is copied into an Object-valued map to match the other overload's type. A
        // null map stays null here and becomes empty there.
        trackEvent(name, properties == null ? null : new HashMap<String, Object>(properties));
    }

    public static void setSuperProperties(Context context, Map<String, String> properties) {
        // The properties map must be non-null. An empty map sets nothing, and entries are set one
        // at a time in the map's iteration order.
        for (Map.Entry<String, String> property : properties.entrySet()) {
            CadAnalytics.setSuperProperty(property.getKey(), property.getValue());
        }
    }

    public static void updateUserProperties(Context context, Map<String, String> properties) {
        for (Map.Entry<String, String> property : properties.entrySet()) {
            // Same rules as setSuperProperties: the map must be non-null, and each entry becomes
            // one user property.
            CadAnalytics.setUserProperty(property.getKey(), property.getValue(), false, false);
        }
    }

    /** Starts timing the event: its next report carries how long it took. */
    public static void timeEvent(String name) {
        CadAnalytics.timeEvent(name);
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
        // All four link trackers send the same "Login Link Click" event and differ only in the
        // "Link" value, sent exactly as written here.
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

    public static void trackSignUp() {
        event("Sign Up", null, null);
    }

    public static void trackSignUpError(int errorCode) {
        // The int is boxed, so this "Sign Up Error" carries a number under "Error", while
        // trackLoginError(error, true) sends a string under the same event name.
        event("Sign Up Error", "Error", errorCode);
    }

    public static void trackLogin() {
        event("Login", null, null);
    }

    public static void trackLoginError(String error, boolean signup) {
        // signup picks the event name: true gives "Sign Up Error", false gives "Login Error". The
        // message goes under "Error" either way.
        event(signup ? "Sign Up Error" : "Login Error", "Error", error);
    }

    /** A new user's profile: its id and properties. */
    public static void registerUser(int userId, Map<String, Object> properties) {
        // The id is sent as its decimal string, e.g. 42 becomes "42", and is identified before any
        // property is set. The properties map must be non-null.
        CadAnalytics.identify(String.valueOf(userId));
        for (Map.Entry<String, Object> property : properties.entrySet()) {
            setPeopleProperty(property.getKey(), property.getValue());
        }
    }

    public static void setPeopleProperty(String key, Object value) {
        CadAnalytics.setUserProperty(key, value, false, false);
    }

    public static void updateUserFlags(boolean paid, boolean trial) {
        // The two flags are set as separate user properties, "Paid" first and then "Trial".
        CadAnalytics.setUserProperty("Paid", paid, false, false);
        CadAnalytics.setUserProperty("Trial", trial, false, false);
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
        // Unlike the other user properties set in this class, this call passes true as its last
        // flag.
        CadAnalytics.setUserProperty("Registration Date", registrationDate, false, true);
    }

    /** An event with its properties (the drawing viewer's). */
    public static void track(Context context, String name, Map properties) {
        // The raw map is copied into a new map, so the caller's map is never handed on. Null
        // becomes an empty map.
        CadAnalytics.event(name, properties == null ? new HashMap<String, Object>() : new HashMap<String, Object>(properties));
    }

    /** An event about one item: its identifier goes with the properties. */
    public static void trackWithIdentifier(Context context, String name, Map properties, String identifier) {
        // The copy keeps "Identifier" out of the caller's map. An "Identifier" key already in
        // properties is overwritten, and a null identifier is still stored.
        Map<String, Object> all = properties == null ? new HashMap<String, Object>() : new HashMap<String, Object>(properties);
        all.put("Identifier", identifier);
        CadAnalytics.event(name, all);
    }

    /** A drawing opened, from where it was opened. */
    public static void trackDrawingOpened(Context context, String source) {
        event("Drawing Opened", "Source", source);
    }

    /** Adds one to the user's count of that name. */
    public static void increment(Context context, String property) {
        // This is the one method here that reports through AnalyticsManager, with an
        // IncrementUserPropertyEvent, rather than through CadAnalytics.
        AnalyticsManager.event(new IncrementUserPropertyEvent(property));
    }
}
