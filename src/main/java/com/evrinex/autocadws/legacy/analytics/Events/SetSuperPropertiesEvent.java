/*
 * Wraps one property map as an AnalyticsManager.Event; the field references the caller's map, so
 * later changes to that map show through.
 */
package com.evrinex.autocadws.legacy.analytics.Events;

import com.evrinex.autocadws.legacy.analytics.AnalyticsManager;

import java.util.Map;

public class SetSuperPropertiesEvent implements AnalyticsManager.Event {
    public Map<String, Object> superProperties;

    public SetSuperPropertiesEvent(Map<String, Object> superProperties) {
        this.superProperties = superProperties;
    }
}
