/*
 * Holds one property name as an AnalyticsManager.Event, stored by the constructor exactly as
 * given.
 */
package com.evrinex.autocadws.legacy.analytics.Events;

import com.evrinex.autocadws.legacy.analytics.AnalyticsManager;

public class RemovePeoplePropertyEvent implements AnalyticsManager.Event {
    public String property;

    public RemovePeoplePropertyEvent(String property) {
        this.property = property;
    }
}
