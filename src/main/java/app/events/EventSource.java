package app.events;

import data.value.ValueProvider;

/**
 * Where a click came from, as the analytics click events report it.
 */
public enum EventSource implements ValueProvider {
    CROSS_PLATFORM("Cross Platform"),
    PRICING_PAGE("Pricing Page"),
    SHARE_SAVE_TO_DEVICE("Share Save To Device"),
    EXTENDED_PRICE_LOCK("Extended Price Lock");

    public final String value;

    EventSource(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
