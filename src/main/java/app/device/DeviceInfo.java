package app.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/** The device facts sent with analytics events. */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /** "Tablet" from a smallest width of 600dp on, else "Phone". */
    public static String getDeviceType(Context context) {
        return DeviceUtils.isTablet(context) ? "Tablet" : "Phone";
    }

    /**
     * Package of the app that opens web links by default; "None" when no app does, and the
     * system's chooser's package when the user has not picked a default.
     */
    public static String getDefaultBrowser(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || info.activityInfo == null) {
            return "None";
        }
        return info.activityInfo.packageName;
    }
}
