/*
 * Wraps the name of an event to time as a single-field analytics manager Event object.
 */
package com.evrinex.autocadws.components.Analytics.Events;

import com.evrinex.autocadws.components.Analytics.AnalyticsManager;

public class TimeEventEvent implements AnalyticsManager.Event
{
    public String eventName;

    public TimeEventEvent(String eventName)
    {
        this.eventName = eventName;
    }
}
