package app.configuration

import app.configuration.model.Configuration
import configstate.CacheHolder

/** How the tracker batches its uploads. */
class TrackerConfig(
    val batchSize: Int,
    val batchDurationMs: Long,
    val batchUploadEnabled: Boolean,
) {
    companion object {
        /** The configuration received for this environment, or null before one arrived. */
        @JvmStatic
        val environment: Configuration?
            get() = CacheHolder.configuration

        /**
         * The batching of the configuration in force; before any configuration arrived, the
         * service's defaults (5 events, 60 s, batching on).
         */
        @JvmStatic
        fun current(): TrackerConfig {
            val configuration = environment ?: return TrackerConfig(5, 60000L, true)
            return TrackerConfig(
                configuration.batchSize,
                configuration.batchUploadTimeout,
                configuration.isBatchUploadEnabled,
            )
        }
    }
}
