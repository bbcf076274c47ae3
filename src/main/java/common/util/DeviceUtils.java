package common.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.evrinex.sdk.AppUtils;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    /**
     * The name the content's provider shows for it; for a provider without one, the last segment of
     * the uri's path.
     */
    public static String getFileName(Context context, Uri uri) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
                cursor.close();
            }
        }
        return name != null ? name : uri.getLastPathSegment();
    }
}
