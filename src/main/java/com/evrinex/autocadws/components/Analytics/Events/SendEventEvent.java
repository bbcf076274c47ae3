/*
 * Pairs an event name with its map of properties as one analytics manager Event.
 */
package com.evrinex.autocadws.components.Analytics.Events;

import com.evrinex.autocadws.components.Analytics.AnalyticsManager;

import java.util.Map;

public class SendEventEvent implements AnalyticsManager.Event
{
    public String eventName;

    public Map<String, Object> properties;

    public SendEventEvent(String eventName, Map<String, Object> properties)
    {
        this.eventName = eventName;
        // Stores the caller's map itself rather than a copy, so later edits to that map show here.
        this.properties = properties;
    }
}
