package app.analytics.values;

import data.value.ValueProvider;

/**
 * Whether a sign-in was started by the user or ran on its own.
 */
public enum SignInMode implements ValueProvider {
    AUTOMATIC("Automatic"),
    MANUAL("Manual");

    public final String value;

    SignInMode(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
