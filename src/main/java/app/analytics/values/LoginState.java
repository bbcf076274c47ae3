/*
 * Each constant's label is set at construction and returned unchanged by getValue to ValueProvider
 * callers.
 */
package app.analytics.values;

import data.value.ValueProvider;

/**
 * The user's sign-in state.
 */
public enum LoginState implements ValueProvider {
    ;

    public final String value;

    LoginState(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
