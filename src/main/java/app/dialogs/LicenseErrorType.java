package app.dialogs;

/**
 * Where a license error was met, which sets the license error dialog's buttons: in the file
 * manager (close only), on the canvas with nothing to save (close), or on the canvas with unsaved
 * changes (save or discard). The code is what the dialog reads back from its arguments.
 */
public enum LicenseErrorType {
    FILE_MANAGER(0),
    CANVAS_NO_UNSAVED_CHANGE(1),
    CANVAS_UNSAVED_CHANGE(2);

    public final Integer code;

    LicenseErrorType(int code) {
        this.code = code;
    }
}
