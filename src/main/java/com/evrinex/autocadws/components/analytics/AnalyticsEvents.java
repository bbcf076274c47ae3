package com.evrinex.autocadws.components.analytics;

import android.content.Context;

import com.evrinex.autocadws.legacy.analytics.CadAnalytics;
import com.evrinex.sdk.SdkManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The older screens' analytics names and errors: the names are the app's strings (read through
 * {@link #context}, the application's, which the older SDK keeps), the errors go to the app's
 * analytics ({@link CadAnalytics}).
 */
public final class AnalyticsEvents {

    public static Context context = SdkManager.getInstance().context;

    private AnalyticsEvents() {
    }

    /** An error that the user met; fatal when it ended what the user was doing. */
    public static void reportError(String error, boolean fatal, boolean silent) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("Error", error);
        properties.put("Fatal", fatal);
        properties.put("Shown", !silent);
        CadAnalytics.event("Error", properties);
    }
}
