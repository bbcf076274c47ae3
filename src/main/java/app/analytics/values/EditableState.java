package app.analytics.values;

import data.value.ValueProvider;

/**
 * Whether the opened drawing can be edited.
 */
public enum EditableState implements ValueProvider {
    YES("Yes"),
    NO("No");

    public final String value;

    EditableState(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
