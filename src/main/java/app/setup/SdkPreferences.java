/*
 * Opens one app-wide SharedPreferences file when the class first loads and lets callers store
 * string values in it.
 */
package app.setup;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContext;

import kotlin.jvm.internal.Intrinsics;

public abstract class SdkPreferences {
    public static final SharedPreferences preferences;

    /**
     * Only value is null-checked. The apply call writes to disk in the background, but reads later
     * in the same process already see the new value.
     */
    public static void putString2(String key, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        preferences.edit().putString(key, value).apply();
    }

    static {
        // Runs once, on the first use of this class, so AppContext.application() must already
        // return a usable Context by then.
        Context context = AppContext.application();
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences preferences2 = context.getSharedPreferences("adp_mobile_sdk_preferences", 0);
        Intrinsics.checkNotNullExpressionValue(preferences2, "getSharedPreferences(...)");
        preferences = preferences2;
    }
}
