package app.cloud2;

/**
 * The features a subscription can carry (see Feature); Companion is its companion object.
 */
public final class FeatureRegistry {
    public static final FeatureRegistryCompanion Companion = new FeatureRegistryCompanion();

    private FeatureRegistry() {
    }
}
