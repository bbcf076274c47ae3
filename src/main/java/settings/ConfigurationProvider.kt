package settings

import app.configuration.model.Configuration
import app.configuration.model.Configuration2
import configstate.CacheHolder

/** The analytics configuration in force, for the checks that read it. */
object ConfigurationProvider {
    /**
     * The configuration received (or read back from the store); before one arrived, the
     * service's defaults, as a stored row's empty columns get them.
     */
    @JvmStatic
    fun current(): Configuration = CacheHolder.configuration ?: Configuration2(
        oxygenEnv = "",
        configSvcURL = "",
        aseURL = "",
        userPrefUpdateIntervalHour = 24,
        sessionTimeout = 300000L,
        batchSize = 5,
        isBatchUploadEnabled = true,
        batchUploadTimeout = 60000L,
        maxDiskSpaceMB = 25,
        eventCount = 10000L,
        enablePerfAnalytics = true,
        enableStabilityAnalytics = true,
        enableUsageAnalytics = true,
        enableAssistantAnalytics = false,
        enableCpuMemoryAnalytics = false,
    )
}
