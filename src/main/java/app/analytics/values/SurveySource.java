package app.analytics.values;

import data.value.ValueProvider;

/**
 * The survey whose answers are reported.
 */
public enum SurveySource implements ValueProvider {
    ;

    public final String value;

    SurveySource(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
