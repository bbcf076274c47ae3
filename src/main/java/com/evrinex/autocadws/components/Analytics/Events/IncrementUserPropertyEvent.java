/*
 * Carries a user property name and the amount to add to it, as an object of the analytics
 * manager's Event type.
 */
package com.evrinex.autocadws.components.Analytics.Events;

import com.evrinex.autocadws.components.Analytics.AnalyticsManager;

public class IncrementUserPropertyEvent implements AnalyticsManager.Event
{
    public String property;

    public int incrementValue;

    /**
     * Uses a default increment of 1 when no amount is given.
     */
    public IncrementUserPropertyEvent(String property)
    {
        this.property = property;
        this.incrementValue = 1;
    }

    public IncrementUserPropertyEvent(String property, int incrementValue)
    {
        this.property = property;
        this.incrementValue = incrementValue;
    }
}
