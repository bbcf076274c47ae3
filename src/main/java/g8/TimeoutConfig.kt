package g8

import configstate.CacheHolder

/**
 * How long an analytics session survives in the background, and whether feature usage events are
 * sent when the app is killed, from the configuration in force. Before a configuration arrived,
 * the service's defaults (5 minutes, usage analytics on).
 */
class TimeoutConfig(
    val timeoutMillis: Long,
    val trackFeatureUsageEvents: Boolean,
) {
    companion object {
        @JvmStatic
        fun current(): TimeoutConfig {
            val configuration = CacheHolder.configuration ?: return TimeoutConfig(300000L, true)
            return TimeoutConfig(configuration.sessionTimeout, configuration.enableUsageAnalytics)
        }
    }
}
