/*
 * Turns analytics callbacks from the core AnalyticsService into AnalyticsManager events.
 * Super-property registrations and removals become one event per entry, and timing requests become
 * a TimeEventEvent. Tracked events become a SendEventEvent, with default shared preferences gating
 * the stylus activation event to one send and the current configuration tagging every other event
 * with screen orientation.
 */
package com.evrinex.autocadws.components.Analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.lanvavex.core.Services.AnalyticsService;
import com.evrinex.autocadws.components.Analytics.Events.RemoveSuperPropertyEvent;
import com.evrinex.autocadws.components.Analytics.Events.SendEventEvent;
import com.evrinex.autocadws.components.Analytics.Events.SetSuperPropertyEvent;
import com.evrinex.autocadws.components.Analytics.Events.TimeEventEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Forwards analytics calls coming from the core to the AnalyticsManager.
 */
public class CoreAnalyticsManager implements AnalyticsService.CoreAnalyticsListener {

    /**
     * Application context taken in the constructor; track reads the current orientation from its
     * resources.
     */
    public final Context mContext;
    public final SharedPreferences mPrefs;

    public CoreAnalyticsManager(final Context context) {
        mContext = context.getApplicationContext();
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    @Override
    public void registerSuperProperties(final HashMap<String, Object> superProperties) {
        // One SetSuperPropertyEvent per entry, so an empty map sends nothing.
        for (Map.Entry<String, Object> item : superProperties.entrySet()) {
            AnalyticsManager.event(new SetSuperPropertyEvent(item.getKey(), item.getValue()));
        }
    }

    @Override
    public void timeEvent(final String eventName) {
        AnalyticsManager.event(new TimeEventEvent(eventName));
    }

    @Override
    public void track(String eventName, HashMap<String, Object> properties) {
        // Sending Stylus Activation event only once per install.
        if (eventName.equals("Stylus Activation Success")) {
            // An unwritten flag reads as true, so the first matching call passes; it is set false
            // before sending, so later calls are dropped.
            boolean isFirstStime = mPrefs.getBoolean("HOVER_EVENT", true);
            if (isFirstStime) {
                mPrefs.edit().putBoolean("HOVER_EVENT", false).apply();
                AnalyticsManager.event(new SendEventEvent(eventName, properties));
            }
        }
        else {
            //Check orientation of the screen
            int orientation = mContext.getResources().getConfiguration().orientation;
            // Any orientation other than landscape, including undefined, is reported as Portrait.
            String screenOrientation = (orientation == Configuration.ORIENTATION_LANDSCAPE) ?
                    "Landscape" : "Portrait";
            // Written into the caller's own map, replacing any existing Screen Orientation entry,
            // before the map is forwarded.
            properties.put("Screen Orientation", screenOrientation);
            AnalyticsManager.event(new SendEventEvent(eventName, properties));
        }
    }

    @Override
    public void unregisterSuperProperties(final ArrayList<String> superProperties) {
        // One RemoveSuperPropertyEvent per name, in list order.
        for (String item : superProperties) {
            AnalyticsManager.event(new RemoveSuperPropertyEvent(item));
        }
    }
}
