package app.filebrowser;

/**
 * The companion object of {@link MeasurementSystem}.
 */
public final class DefaultsCompanion {
    DefaultsCompanion() {
    }
}
