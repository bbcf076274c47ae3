// Play services' InstantApps (is this context's app an instant app) under a given name, handing on to the real class.
package instantapps;

import android.content.Context;

import com.google.android.gms.common.wrappers.InstantApps;

public final class InstantAppUtils {
    private InstantAppUtils() {
    }

    public static boolean isInstantApp(Context context) {
        return InstantApps.isInstantApp(context);
    }
}
