package app.analytics.values;

import data.value.ValueProvider;

/**
 * Why a tapped file could not be opened.
 */
public enum FileTapError implements ValueProvider {
    ;

    public final String value;

    FileTapError(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
