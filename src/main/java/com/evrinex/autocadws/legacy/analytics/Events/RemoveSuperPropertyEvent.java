/*
 * Holds one property name as an AnalyticsManager.Event, stored unchanged by its constructor.
 */
package com.evrinex.autocadws.legacy.analytics.Events;

import com.evrinex.autocadws.legacy.analytics.AnalyticsManager;

public class RemoveSuperPropertyEvent implements AnalyticsManager.Event {
    public String property;

    public RemoveSuperPropertyEvent(String property) {
        this.property = property;
    }
}
