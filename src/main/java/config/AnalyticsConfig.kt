package config

import configstate.CacheHolder

/**
 * Which of the SDK's own analytics are on, from the configuration in force: feature usage counts
 * follow its usage analytics switch, API call and SDK start-up timings its performance analytics
 * switch. Before a configuration arrived, all are on (the service's defaults).
 */
class AnalyticsConfig(
    val featureUsageTrackingEnabled: Boolean,
    val apiCallTrackingEnabled: Boolean,
    val sdkInitTrackingEnabled: Boolean,
) {
    companion object {
        @JvmStatic
        fun current(): AnalyticsConfig {
            val configuration = CacheHolder.configuration ?: return AnalyticsConfig(true, true, true)
            return AnalyticsConfig(
                configuration.enableUsageAnalytics,
                configuration.enablePerfAnalytics,
                configuration.enablePerfAnalytics,
            )
        }
    }
}
