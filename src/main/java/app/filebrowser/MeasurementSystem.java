package app.filebrowser;

/**
 * The unit system of a new drawing's template: metric (acadiso) or imperial (acadimperial), in
 * the order of the stored default template preference (0 metric, 1 imperial).
 */
public enum MeasurementSystem {
    METRIC,
    IMPERIAL;

    public static final DefaultsCompanion Companion = new DefaultsCompanion();
}
