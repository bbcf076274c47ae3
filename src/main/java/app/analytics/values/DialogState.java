/*
 * The single state constant carries its label, and getValue returns that string as the reported
 * value.
 */
package app.analytics.values;

import data.value.ValueProvider;

/**
 * The state a dialog event reports.
 */
public enum DialogState implements ValueProvider {
    OPEN("Open");

    public final String value;

    DialogState(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
