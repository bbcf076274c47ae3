/*
 * Each constant stores its display label once at construction, and getValue returns that same
 * string unchanged for reporting.
 */
package app.analytics.values;

import data.value.ValueProvider;

/**
 * The canvas component an event comes from.
 */
public enum CanvasComponent implements ValueProvider {
    CANVAS_PALETTE("Canvas Palette");

    public final String value;

    CanvasComponent(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
