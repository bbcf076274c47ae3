package com.evrinex.autocadws.analytics.events;

import android.content.Context;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.CadAnalytics;

import java.util.Map;

/**
 * Reports a view's event, with where it happened, through the app's analytics.
 */
public final class EventTracker {

    private EventTracker() {
    }

    /** Sends the event with its properties, the source under the source key. */
    public static void trackEvent(Context context, String event, Map<String, Object> properties, String source) {
        properties.put(context.getString(R.string.mixpanel_key_source), source);
        CadAnalytics.event(event, properties);
    }
}
