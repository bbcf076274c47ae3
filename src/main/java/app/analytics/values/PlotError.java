package app.analytics.values;

import data.value.ValueProvider;

/**
 * Why a plot command failed; value is the "Error Type" sent.
 */
public enum PlotError implements ValueProvider {
    NOT_ENTITLED("Not Entitled"),
    PLOT_IN_PROGRESS("Plot In Progress"),
    NO_NETWORK("No Network"),
    DXF("DXF File"),
    TRACE("Trace Open");

    public final String value;

    PlotError(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
