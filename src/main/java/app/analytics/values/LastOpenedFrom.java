package app.analytics.values;

import data.value.ValueProvider;

/**
 * Where a recent file was last opened from.
 */
public enum LastOpenedFrom implements ValueProvider {
    ANDROID("Android");

    public final String value;

    LastOpenedFrom(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }

    /** The device name a recent entry records, as the recent list matches it. */
    public final String getCode() {
        return value;
    }
}
