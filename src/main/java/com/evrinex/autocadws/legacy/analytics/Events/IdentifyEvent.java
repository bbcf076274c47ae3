/*
 * Holds a single analytics id as an AnalyticsManager.Event, stored by the constructor exactly as
 * given.
 */
package com.evrinex.autocadws.legacy.analytics.Events;

import com.evrinex.autocadws.legacy.analytics.AnalyticsManager;

public class IdentifyEvent implements AnalyticsManager.Event {
    public String analyticsId;

    public IdentifyEvent(String analyticsId) {
        this.analyticsId = analyticsId;
    }
}
