package app.dialogs;

/** Companion of {@link UnsupportedImageTypeDialogFragment}. */
public final class MeasurementLogger {
}
