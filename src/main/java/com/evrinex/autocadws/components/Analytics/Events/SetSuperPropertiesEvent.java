/*
 * Carries a whole map of super properties as one analytics manager Event.
 */
package com.evrinex.autocadws.components.Analytics.Events;

import com.evrinex.autocadws.components.Analytics.AnalyticsManager;

import java.util.Map;

public class SetSuperPropertiesEvent implements AnalyticsManager.Event
{
    public Map<String, Object> superProperties;

    public SetSuperPropertiesEvent(Map<String, Object> superProperties)
    {
        // Stores the caller's map itself, so later edits to it show here.
        this.superProperties = superProperties;
    }
}
