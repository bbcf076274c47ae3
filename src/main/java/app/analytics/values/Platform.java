/*
 * Enum of platform names sent with analytics events; getValue returns the stored label, so ANDROID
 * reports "Android".
 */
package app.analytics.values;

import data.value.ValueProvider;

/**
 * The platform sent with every event.
 */
public enum Platform implements ValueProvider {
    ANDROID("Android");

    public final String value;

    Platform(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
