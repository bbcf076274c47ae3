/*
 * Wraps the name of one super property to remove as an analytics manager Event object.
 */
package com.evrinex.autocadws.components.Analytics.Events;

import com.evrinex.autocadws.components.Analytics.AnalyticsManager;

public class RemoveSuperPropertyEvent implements AnalyticsManager.Event
{
    public String property;

    public RemoveSuperPropertyEvent(String property)
    {
        this.property = property;
    }
}
