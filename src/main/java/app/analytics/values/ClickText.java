package app.analytics.values;

import data.value.ValueProvider;

/**
 * The text of the button clicked.
 */
public enum ClickText implements ValueProvider {
    NEXT("Next");

    public final String value;

    ClickText(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
