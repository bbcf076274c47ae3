package app.analytics;

/**
 * The companion object of CrossCloudLogger; it holds no state of its own.
 */
public final class LayersBindingFactory {
}
