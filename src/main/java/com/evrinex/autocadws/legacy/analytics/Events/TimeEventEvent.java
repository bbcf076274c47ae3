/*
 * Holds one event name as an AnalyticsManager.Event, stored unchanged by its constructor.
 */
package com.evrinex.autocadws.legacy.analytics.Events;

import com.evrinex.autocadws.legacy.analytics.AnalyticsManager;

public class TimeEventEvent implements AnalyticsManager.Event {
    public String eventName;

    public TimeEventEvent(String eventName) {
        this.eventName = eventName;
    }
}
