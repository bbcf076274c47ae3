package app.common;

import android.text.format.DateUtils;

import app.cloud2.ExtendedCloudItem;

/**
 * Texts the file lists show about an item's device-side state.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * The item's modified time relative to now, in days ("Today", "Yesterday", "3 days ago").
     */
    public static String formatModifiedTime(ExtendedCloudItem item) {
        return DateUtils.getRelativeTimeSpanString(item.cloudStorageItem.getLastModified(), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString();
    }
}
