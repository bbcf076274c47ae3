package app.analytics.values;

import data.value.ValueProvider;

/**
 * Where a click came from.
 */
public enum ClickSource implements ValueProvider {
    ;

    public final String value;

    ClickSource(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
