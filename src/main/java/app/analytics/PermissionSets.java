package app.analytics;

import android.Manifest;
import android.os.Build;

/** The runtime permissions asked for before picking a photo from the device's gallery. */
public final class PermissionSets {
    public static final String[] permissions = Build.VERSION.SDK_INT >= 33
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    private PermissionSets() {
    }
}
