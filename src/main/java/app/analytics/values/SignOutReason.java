/*
 * Sign-out reasons as analytics values; getValue returns each constant's label, so
 * SERVICE_AUTH_ERROR reports "Service Auth Error".
 */
package app.analytics.values;

import data.value.ValueProvider;

/**
 * Why the user was signed out.
 */
public enum SignOutReason implements ValueProvider {
    USER("User"),
    SERVICE_AUTH_ERROR("Service Auth Error");

    public final String value;

    SignOutReason(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
