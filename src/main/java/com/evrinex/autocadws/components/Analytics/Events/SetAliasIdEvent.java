/*
 * Wraps a single alias id string as an analytics manager Event object.
 */
package com.evrinex.autocadws.components.Analytics.Events;

import com.evrinex.autocadws.components.Analytics.AnalyticsManager;

public class SetAliasIdEvent implements AnalyticsManager.Event
{
    public String id;

    public SetAliasIdEvent(String id)
    {
        this.id = id;
    }
}
