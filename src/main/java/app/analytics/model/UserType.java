package app.analytics.model;

import data.value.ValueProvider;

/**
 * The kind of user a post-login dialog is shown to, as analytics reports it.
 */
public enum UserType implements ValueProvider {
    STUDENT("Student"),
    TRIAL_ENDED_USER("Trial Ended User");

    public final String value;

    UserType(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
