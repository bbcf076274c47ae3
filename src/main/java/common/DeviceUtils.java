package common;

import android.app.Application;

/**
 * Holds the application, set once at startup by the app context initializer.
 */
public final class DeviceUtils {
    public static Application application;

    private DeviceUtils() {
    }
}
