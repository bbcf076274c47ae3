/*
 * Holds one key and an untyped value as an AnalyticsManager.Event, both stored as given.
 */
package com.evrinex.autocadws.legacy.analytics.Events;

import com.evrinex.autocadws.legacy.analytics.AnalyticsManager;

public class SetSuperPropertyEvent implements AnalyticsManager.Event {
    public String key;
    public Object value;

    public SetSuperPropertyEvent(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
