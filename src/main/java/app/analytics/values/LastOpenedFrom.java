package app.analytics.values;

import data.value.ValueProvider;

/**
 * Where a recent file was last opened from.
 */
public enum LastOpenedFrom implements ValueProvider {
    ;

    public final String value;

    LastOpenedFrom(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
