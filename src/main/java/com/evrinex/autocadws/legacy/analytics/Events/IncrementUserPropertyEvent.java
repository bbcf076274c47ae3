/*
 * Pairs a property name with an integer step as an AnalyticsManager.Event; the one-argument
 * constructor sets the step to 1.
 */
package com.evrinex.autocadws.legacy.analytics.Events;

import com.evrinex.autocadws.legacy.analytics.AnalyticsManager;

public class IncrementUserPropertyEvent implements AnalyticsManager.Event {
    public String property;
    public int incrementValue;

    public IncrementUserPropertyEvent(String property) {
        this.property = property;
        this.incrementValue = 1;
    }

    /**
     * Any int is kept as given, including zero or a negative step.
     */
    public IncrementUserPropertyEvent(String property, int incrementValue) {
        this.property = property;
        this.incrementValue = incrementValue;
    }
}
