package app.analytics.values;

import data.value.ValueProvider;

/**
 * Outcome reported for an operation such as opening a drawing.
 */
public enum OperationResult implements ValueProvider {
    SUCCESS("Success"),
    FAILURE("Failure");

    public final String value;

    OperationResult(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
