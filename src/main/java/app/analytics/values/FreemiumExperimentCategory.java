package app.analytics.values;

import data.value.ValueProvider;

/**
 * The freemium experiment group of the user.
 */
public enum FreemiumExperimentCategory implements ValueProvider {
    ;

    public final String value;

    FreemiumExperimentCategory(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
