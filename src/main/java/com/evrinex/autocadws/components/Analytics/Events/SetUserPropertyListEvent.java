/*
 * Carries a user property key with a list of string values as one analytics manager Event.
 */
package com.evrinex.autocadws.components.Analytics.Events;

import com.evrinex.autocadws.components.Analytics.AnalyticsManager;

import java.util.List;

public class SetUserPropertyListEvent implements AnalyticsManager.Event
{
    public String key;

    public List<String> values;

    public SetUserPropertyListEvent(String key, List<String> values)
    {
        this.key = key;
        // Stores the caller's list by reference rather than as a copy.
        this.values = values;
    }
}
