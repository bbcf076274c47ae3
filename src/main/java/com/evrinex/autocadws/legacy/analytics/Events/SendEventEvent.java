/*
 * Pairs an event name with a property map as an AnalyticsManager.Event; the constructor keeps the
 * caller's map reference, not a copy.
 */
package com.evrinex.autocadws.legacy.analytics.Events;

import com.evrinex.autocadws.legacy.analytics.AnalyticsManager;

import java.util.Map;

public class SendEventEvent implements AnalyticsManager.Event {
    public String eventName;
    public Map<String, Object> properties;

    public SendEventEvent(String eventName, Map<String, Object> properties) {
        this.eventName = eventName;
        this.properties = properties;
    }
}
