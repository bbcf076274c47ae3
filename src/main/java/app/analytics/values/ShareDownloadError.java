package app.analytics.values;

import data.value.ValueProvider;

/**
 * Why downloading a shared drawing failed.
 */
public enum ShareDownloadError implements ValueProvider {
    ;

    public final String value;

    ShareDownloadError(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
