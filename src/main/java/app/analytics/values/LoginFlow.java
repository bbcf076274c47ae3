package app.analytics.values;

import data.value.ValueProvider;

/**
 * The sign-in screen's flow: signing in, creating an account, or not known.
 */
public enum LoginFlow implements ValueProvider {
    SIGN_IN("Sign In"),
    CREATE_ACCOUNT("Create Account"),
    UNKNOWN("Unknown");

    public final String value;

    LoginFlow(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
