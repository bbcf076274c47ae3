package app.device;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Map;

import org.json.JSONObject;

/** What kind of screen the device has, and the JSON form of tracked events. */
public final class DeviceUtils {

    /** Smallest width, in dp, from which a device counts as a tablet. */
    private static final int TABLET_MIN_WIDTH_DP = 600;

    private DeviceUtils() {
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
    }

    public static boolean isPhone(Context context) {
        return !isTablet(context);
    }

    public static boolean isLargeScreen(Context context) {
        return screenSize(context) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isSmallScreen(Context context) {
        return screenSize(context) <= Configuration.SCREENLAYOUT_SIZE_NORMAL;
    }

    /** The event map as JSON text, the form the tracker stores its events in. */
    public static String serialize(Map event) {
        return new JSONObject(event).toString();
    }

    private static int screenSize(Context context) {
        return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }
}
