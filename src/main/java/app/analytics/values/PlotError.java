package app.analytics.values;

import data.value.ValueProvider;

/**
 * Why a plot command failed; value is the "Error Type" sent.
 */
public enum PlotError implements ValueProvider {
    ;

    public final String value;

    PlotError(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
