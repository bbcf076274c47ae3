package app.cloud2;

/** The file manager shows an error dialog with this title, message and button text. */
public final class CommonErrorAction extends DialogAction {
    public final String title;
    public final String message;
    public final String detail;

    public CommonErrorAction(final String title, final String message, final String detail) {
        this.title = title;
        this.message = message;
        this.detail = detail;
    }
}
