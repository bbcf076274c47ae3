package app.cloud2;

/**
 * Dialog action with no data: the screen that receives it opens the device's settings (the
 * Samsung dialog's settings button).
 */
public final class OpenSettingsRequest extends DialogAction {
    public OpenSettingsRequest() {
        super();
    }
}
