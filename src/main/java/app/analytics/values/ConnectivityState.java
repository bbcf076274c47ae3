/*
 * Maps the online or offline network state to its reported label, and getValue returns the string
 * each constant was built with.
 */
package app.analytics.values;

import data.value.ValueProvider;

/**
 * Network state sent as the "Connectivity" property.
 */
public enum ConnectivityState implements ValueProvider {
    ONLINE("Online"),
    OFFLINE("Offline");

    public final String value;

    ConnectivityState(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
