package app.cloud2;

/**
 * Where an external drawing was opened from: another app handing it over, or the app's own file
 * picker.
 */
public enum ExternalOpenSource {
    EXTERNAL,
    PICKER
}
