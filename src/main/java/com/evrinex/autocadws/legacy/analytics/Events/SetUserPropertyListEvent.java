/*
 * Pairs a key with a list of strings as an AnalyticsManager.Event; the list reference is kept, not
 * copied.
 */
package com.evrinex.autocadws.legacy.analytics.Events;

import com.evrinex.autocadws.legacy.analytics.AnalyticsManager;

import java.util.List;

public class SetUserPropertyListEvent implements AnalyticsManager.Event {
    public String key;
    public List<String> values;

    public SetUserPropertyListEvent(String key,List<String> values) {
        this.key = key;
        this.values = values;
    }
}
