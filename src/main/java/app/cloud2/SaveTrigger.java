package app.cloud2;

/**
 * What asked for a drawing to be saved: the save dialog and the save itself are told the cause.
 */
public enum SaveTrigger {
    EXPLICIT_SAVE,
    SAVE_AS,
    CLOSE_DRAWING,
    BACK,
    TERMINATE,
    SHARE,
    PLOT_TO_PDF,
    ISO_EXPORT
}
