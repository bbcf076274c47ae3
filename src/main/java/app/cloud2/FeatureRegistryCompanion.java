package app.cloud2;

/**
 * The companion of the feature registry: the account store takes it before it turns the
 * subscription's feature codes into flags.
 */
public final class FeatureRegistryCompanion {
}
