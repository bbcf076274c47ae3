package app.cloud2;

/**
 * What the account's plan lets an open drawing use beyond editing: importing markups onto
 * connected paper, and traces. A canvas mode carries the list of these.
 */
public enum Feature {
    CONNECTED_PAPER("svc0003002"),
    TRACE("svc0003000");

    /** The subscription's name for the feature, as the account store reads it. */
    public final String featureName;

    Feature(String featureName) {
        this.featureName = featureName;
    }
}
