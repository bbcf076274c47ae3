/*
 * Survey names as analytics values; getValue returns the label given at construction, so
 * EXPERIENCE_LEVEL reports "Experience Level".
 */
package app.analytics.values;

import data.value.ValueProvider;

/**
 * The survey whose answers are reported.
 */
public enum SurveySource implements ValueProvider {
    EXPERIENCE_LEVEL("Experience Level"),
    MOTIVATION("Motivation");

    public final String value;

    SurveySource(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
