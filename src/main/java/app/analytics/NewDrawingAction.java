package app.analytics;

/**
 * The two entries of the file browser's add button: a new drawing, or an upload of a file from
 * the device. The order matters: the listeners switch on the ordinal.
 */
public enum NewDrawingAction {
    NEW_DRAWING,
    UPLOAD
}
