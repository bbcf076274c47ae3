/*
 * Carries one super property key and its value as an analytics manager Event; the value is typed
 * Object, so any kind of value fits.
 */
package com.evrinex.autocadws.components.Analytics.Events;

import com.evrinex.autocadws.components.Analytics.AnalyticsManager;

public class SetSuperPropertyEvent implements AnalyticsManager.Event
{
    public String key;

    public Object value;

    public SetSuperPropertyEvent(String key, Object value)
    {
        this.key = key;
        this.value = value;
    }
}
