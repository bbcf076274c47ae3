/*
 * Holds a key, an untyped value and two boolean flags as an AnalyticsManager.Event, all set
 * through one of two constructors.
 */
package com.evrinex.autocadws.legacy.analytics.Events;

import com.evrinex.autocadws.legacy.analytics.AnalyticsManager;

public class SetUserPropertyEvent implements AnalyticsManager.Event {
    public String key;
    public Object value;
    public boolean addToList = false;
    public boolean once = false;

    /**
     * This form leaves addToList and once at their false defaults.
     */
    public SetUserPropertyEvent(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public SetUserPropertyEvent(String key, Object value, boolean addToList, boolean once) {
        this.key = key;
        this.value = value;
        this.addToList = addToList;
        this.once = once;
    }
}
