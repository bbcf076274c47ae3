/*
 * Carries one user property key and value as an analytics manager Event, plus an addToList flag.
 */
package com.evrinex.autocadws.components.Analytics.Events;

import com.evrinex.autocadws.components.Analytics.AnalyticsManager;

public class SetUserPropertyEvent implements AnalyticsManager.Event
{
    public String key;
    public Object value;
    /**
     * Stays false unless the three-argument constructor passes true.
     */
    public boolean addToList = false;


    public SetUserPropertyEvent(String key, Object value)
    {
        this.key = key;
        this.value = value;
    }

    public SetUserPropertyEvent(String key, Object value, boolean addToList)
    {
        this.key = key;
        this.value = value;
        this.addToList = addToList;
    }

}
