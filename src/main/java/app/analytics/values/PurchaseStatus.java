/*
 * Purchase outcomes as analytics values; getValue returns the label each constant was built with,
 * so CANCEL reports "Cancel".
 */
package app.analytics.values;

import data.value.ValueProvider;

/**
 * Outcome of a subscription purchase.
 */
public enum PurchaseStatus implements ValueProvider {
    CANCEL("Cancel"),
    FAILURE("Failure");

    public final String value;

    PurchaseStatus(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
