/*
 * Keeps the remote configuration current. fetchConfig reads two sync values from SdkPreferences
 * and calls ConfigurationService only when the stored sync window has run out, and it reports
 * every network call through AnalyticsRepository.trackApiCall. A non-null response replaces the
 * stored Configurations row for its oxygenEnv, records a new sync time and window, and is
 * published to CacheHolder.configuration. When the window is still open, or the fetch returns
 * null, the row for AuthSession.oxygenEnv is read back instead, missing columns are filled with
 * defaults, and the result is published only if a row exists.
 */
package app.async

import analytics2.AnalyticsRepository
import configstate.CacheHolder
import converters.BooleanConverter
import app.consent3.AppConfigurations
import database.ConfigurationQuery
import database.ConfigurationRowMapper
import app.consent3.DatabaseStatementBinder
import app.consent3.RequestConfigurator as StringArgumentBinder
import app.configuration.service.ConfigurationService
import app.configuration.service.SourceHolder
import app.auth3.AuthSession
import kotlinx.datetime.Clock
import app.setup.ConfigBlock as QueryNotifier
import app.setup.SdkPreferences
import logging.Logger
import app.configuration.model.Configuration2
import kotlin.time.Duration.Companion.hours

/**
 * The constructor values supply the database holder, the network client and the call tracker;
 * every other field is fixed, so no state carries over between calls.
 */
class ConfigRepository(
    val settings: SourceHolder,
    val apiClient: ConfigurationService,
    val requestExecutor: AnalyticsRepository
) {

    /**
     * Name under which trackApiCall records each network fetch.
     */
    val callName = "APICall.get_remote_config"
    val logger = Logger("ConfigurationRepository")

    // Status codes reported for the config call
    val successTtl = 200
    val failureTtl = 400

    suspend fun fetchConfig() {
        val preferences = SdkPreferences.preferences
        // Both values are stored as strings, so a missing or non-numeric entry becomes null and
        // forces a fetch.
        val lastConfigSyncTime = preferences.getString("config_sync_key", null)?.toLongOrNull()
        val lastConfigSyncInterval = preferences.getString("config_sync_interval_hour_key", null)?.toLongOrNull()

        var cacheIsValid = false
        if (lastConfigSyncTime != null && lastConfigSyncInterval != null) {
            logger.info("Checking for expiry time. The lastConfigSyncTime is $lastConfigSyncTime")
            // The cache is valid while the last sync falls inside the window; for example, with a
            // sync at 1000000 and an interval of 24 (86400 seconds), it stays valid until now
            // reaches 1086400.
            if (lastConfigSyncTime >= Clock.System.now().minus(lastConfigSyncInterval.hours).epochSeconds) {
                cacheIsValid = true
            }
        }

        if (!cacheIsValid) {
            // Only the fetch itself is timed, in milliseconds, and the result goes into the
            // tracked call.
            val startTime = Clock.System.now().toEpochMilliseconds()
            val endpoint = "/v1/config"
            val configResponse = apiClient.fetchConfiguration()
            val duration = Clock.System.now().toEpochMilliseconds() - startTime
            // A null response counts as a failure, is reported with failureTtl, and then falls
            // through to the stored-data path below.
            val isSuccess = configResponse != null
            requestExecutor.trackApiCall(
                callName, endpoint, "GET", isSuccess, duration, if (isSuccess) successTtl else failureTtl
            )

            if (configResponse != null) {
                val appDatabase = settings.database
                val oxygenEnv = configResponse.oxygenEnv
                var savedToStore = true
                try {
                    val queries = appDatabase.configurationQueries
                    // Asks for an existing row for this oxygenEnv; a non-null AppConfigurations
                    // result means one is already stored.
                    val existingQuery = ConfigurationQuery(
                        queries, oxygenEnv, DatabaseStatementBinder(5, ConfigurationRowMapper())
                    )
                    if (existingQuery.createCall(app.request.CursorMapper(existingQuery, 1)).value as AppConfigurations? != null) {
                        val deleteQueries = appDatabase.configurationQueries
                        // The old row is deleted before the insert, so the environment ends up
                        // with the fresh row and not beside it.
                        deleteQueries.driver.execute(
                            -161790491,
                            "DELETE FROM Configurations WHERE oxygenEnv = ?",
                            StringArgumentBinder(oxygenEnv, 0)
                        )
                        // The same statement identifier is passed to execute and to addUniqueId,
                        // and the two must stay paired if either is changed.
                        deleteQueries.addUniqueId(-161790491, QueryNotifier(9))
                    }
                    val insertQueries = appDatabase.configurationQueries
                    // Integer fields are widened to Long and booleans go through
                    // BooleanConverter.toLong; the argument order must match the column order of
                    // the INSERT below.
                    val row = AppConfigurations(
                        configResponse.oxygenEnv,
                        configResponse.configSvcURL,
                        configResponse.aseURL,
                        configResponse.userPrefUpdateIntervalHour.toLong(),
                        configResponse.sessionTimeout,
                        configResponse.batchSize.toLong(),
                        BooleanConverter.toLong(configResponse.isBatchUploadEnabled),
                        configResponse.batchUploadTimeout,
                        configResponse.maxDiskSpaceMB.toLong(),
                        configResponse.eventCount,
                        BooleanConverter.toLong(configResponse.enablePerfAnalytics),
                        BooleanConverter.toLong(configResponse.enableStabilityAnalytics),
                        BooleanConverter.toLong(configResponse.enableUsageAnalytics),
                        BooleanConverter.toLong(configResponse.enableAssistantAnalytics),
                        BooleanConverter.toLong(configResponse.enableCpuMemoryAnalytics)
                    )
                    insertQueries.driver.execute(
                        -1741254029,
                        "INSERT INTO Configurations (oxygenEnv, configSvcURL, aseURL, userPrefUpdateIntervalHour, sessionTimeout, batchSize, isBatchUploadEnabled, batchUploadTimeout, maxDiskSpaceMB, eventCount, enablePerfAnalytics, enableStabilityAnalytics, enableUsageAnalytics, enableAssistantAnalytics, enableCpuMemoryAnalytics)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                        DatabaseStatementBinder(4, row)
                    )
                    insertQueries.addUniqueId(-1741254029, QueryNotifier(10))
                } catch (e: Exception) {
                    // Any exception from the delete or the insert lands here and clears
                    // savedToStore.
                    Logger("Configuration DS").error("Error while Saving configuration to DS")
                    savedToStore = false
                }

                // The sync time is stamped only after a successful save, so a failed save keeps
                // the old stamps and the next call fetches again.
                if (savedToStore) {
                    SdkPreferences.putString2("config_sync_key", Clock.System.now().epochSeconds.toString())
                    // Next sync after a random interval between 24 and 36 hours
                    val syncIntervalHours = (24..36).random()
                    SdkPreferences.putString2("config_sync_interval_hour_key", syncIntervalHours.toString())
                }

                // The server response is published even when saving failed, and the return skips
                // the database read below.
                logger.info("Configuration Synced")
                CacheHolder.logger.info("Configuration is getting set using server or cache data")
                CacheHolder.configuration = configResponse
                return
            }
        }

        // Reached when the cache window is still valid or the fetch returned null.
        val configuration = try {
            val queries = settings.database.configurationQueries
            // This path reads by AuthSession.oxygenEnv, which need not equal the oxygenEnv in a
            // server response.
            val oxygenEnv = AuthSession.oxygenEnv
            val list = ConfigurationQuery(
                queries, oxygenEnv, DatabaseStatementBinder(5, ConfigurationRowMapper())
            ).fetchList()
            if (list.isNotEmpty()) {
                // Only the first returned row is used.
                val row = list.first() as AppConfigurations
                // Null columns get fixed defaults; for example, a null batchSize gives 5 and a
                // null sessionTimeout gives 300000. The flag fallbacks are true for batch upload,
                // perf, stability and usage, and false for assistant and CPU/memory.
                Configuration2(
                    oxygenEnv = row.oxygenEnv,
                    configSvcURL = row.configSvcUrl ?: "",
                    aseURL = row.aseUrl ?: "",
                    userPrefUpdateIntervalHour = row.userPrefUpdateIntervalHour?.toInt() ?: 24,
                    sessionTimeout = row.sessionTimeout ?: 300000L,
                    batchSize = row.batchSize?.toInt() ?: 5,
                    isBatchUploadEnabled = BooleanConverter.toBoolean(row.batchUploadEnabled, true),
                    batchUploadTimeout = row.batchUploadTimeout ?: 60000L,
                    maxDiskSpaceMB = row.maxDiskSpaceMb?.toInt() ?: 25,
                    eventCount = row.eventCount ?: 10000L,
                    enablePerfAnalytics = BooleanConverter.toBoolean(row.perfAnalyticsEnabled, true),
                    enableStabilityAnalytics = BooleanConverter.toBoolean(row.stabilityAnalyticsEnabled, true),
                    enableUsageAnalytics = BooleanConverter.toBoolean(row.usageAnalyticsEnabled, true),
                    enableAssistantAnalytics = BooleanConverter.toBoolean(row.assistantAnalyticsEnabled, false),
                    enableCpuMemoryAnalytics = BooleanConverter.toBoolean(row.cpuMemoryAnalyticsEnabled, false)
                )
            } else {
                null
            }
        } catch (e: Exception) {
            // A read error is logged and turned into null, just like an empty table.
            Logger("Configuration DS").error("Error while fetching configuration from DS")
            null
        }
        // When nothing is found, CacheHolder.configuration keeps whatever value it already had.
        if (configuration != null) {
            logger.info("Using configuration from data store cache")
            CacheHolder.logger.info("Configuration is getting set using server or cache data")
            CacheHolder.configuration = configuration
        }
    }
}
