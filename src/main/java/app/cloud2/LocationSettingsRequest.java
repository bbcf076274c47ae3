package app.cloud2;

/**
 * Dialog action with no data: the screen that receives it opens the device's location settings
 * (the Leica location dialog's settings button).
 */
public final class LocationSettingsRequest extends DialogAction {
    public LocationSettingsRequest() {
        super();
    }
}
