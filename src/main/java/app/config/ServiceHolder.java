/*
 * Holds one AnalyticsRepository reference, set at construction in a final field.
 */
package app.config;

import analytics2.AnalyticsRepository;

public final class ServiceHolder {
    public final AnalyticsRepository service;

    public ServiceHolder(AnalyticsRepository service) {
        this.service = service;
    }
}
