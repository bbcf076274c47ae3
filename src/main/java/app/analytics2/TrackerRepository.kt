/*
 * Routes app events either to a remote endpoint or into local tables, depending on the user's
 * consent and the batch settings. Events built by buildMessage go through uploadEvent. With no
 * consent preferences, the event is stored in a pre-consent table. Otherwise it gets the consent
 * metrics attached and is either sent alone or collected in an in-memory batch cache guarded by
 * batchMutex. The first consented upload launches drainLocalDb, which sends stored pre-consent
 * rows and then stored regular rows in batches, deleting what the server accepted. Anything that
 * fails to upload falls back to storeEvent, where it waits in the local database for a later
 * drain.
 */
package app.analytics2

import analytics.AnalyticsData
import analytics.TimingMark
import analytics2.AnalyticsRepository
import app.batch.BatchEvent
import app.configuration.TrackerConfig
import app.consent2.UserConsentRepository
import app.consent3.Event2
import app.consent3.PreConsentEvent
import app.context.AppContext
import app.deviceinfo.DeviceInfo
import logging.Logger
import app.session5.ScopeExceptionHandler
import app.session5.SessionManager2
import app.auth3.AuthSession as SdkSettings
import app.storage.StorageThresholdChecker
import app.timezone.TimezoneProvider
import app.tracker.EventTrackerDatasource
import app.tracker.TrackerStepHandler
import app.util.runInTransaction
import app.util.toJsonElement
import app.util.toJsonString
import consent.ConsentStatus
import consent.EventType as EventType2
import facets.Message as Message2
import facets.Product
import consent.ProductIdProvider
import java.util.concurrent.atomic.AtomicInteger
import kotlin.UninitializedPropertyAccessException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The session manager and analytics repository arrive as Lazy values and are resolved only when
 * first used: analyticsLazy in trackEvent and metricsLazy in buildMessage.
 */
class TrackerRepository(
    private val datasource: EventTrackerDatasource,
    private val trackerStepHandler: TrackerStepHandler,
    private val userConsentRepository: UserConsentRepository,
    timezoneProvider: TimezoneProvider,
    private val metricsLazy: Lazy<SessionManager2>,
    private val storageChecker: StorageThresholdChecker,
    private val analyticsLazy: Lazy<AnalyticsRepository>,
) {
    // Java callers read these fields through getters as well.
    fun getLogger() = logger


    /**
     * Supplies both the batch start time and the elapsed-time check, so the duration rule in
     * batchUploadFromCache measures wall-clock milliseconds.
     */
    private val clock = Clock.System
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
    @JvmField val logger = Logger("TrackerRepository")
    /**
     * With a SupervisorJob, one failing launched upload or drain does not cancel the other
     * children of this scope.
     */
    val scope = CoroutineScope(
        SupervisorJob() + dispatcher + ScopeExceptionHandler(this),
    )
    private val cacheMutex = Mutex()
    /**
     * Holds events waiting for a batch upload. It is read and changed only inside batchMutex, by
     * batchUploadFromCache and flushCacheEventsToDB.
     */
    private val batchCache = ArrayList<BatchEvent>()
    private val batchMutex = Mutex()
    /**
     * Starts at construction time but is reset when the first event enters an empty cache, so the
     * batch duration counts from that event.
     */
    private var batchStartTime: Long = clock.now().toEpochMilliseconds()

    // Makes sure pre-consent events are drained only once.
    private val uploadFlag = AtomicInteger(0)

    /**
     * Uploads the pre-consent table before the regular table. With skipLocalDb set to true, only
     * the pre-consent part runs. Any exception is logged and swallowed, so a caller launching this
     * never sees it fail.
     */
    private suspend fun drainLocalDb(skipLocalDb: Boolean) {
        try {
            val userConsent = userConsentRepository.getPreferencesOrDefault()
            // Without any stored preferences, neither table is touched: pre-consent rows must wait
            // until consent metrics exist to attach to them.
            if (userConsent.isEmpty()) {
                logger.debug(
                    "[drainLocalDb] User consent not given, skipping drainLocalDb",
                )
                return
            }

            if (isPreConsentDataAvailable()) {
                // The same preference maps are spliced into every pre-consent row that is uploaded
                // in this drain.
                val userConsentMetrics = UserConsentRepository.toPreferenceMaps(userConsent)
                uploadPreConsentBatches(userConsentMetrics)
            }

            // A database error is treated as "nothing stored", which ends the drain quietly
            // instead of failing it.
            val isLocalDataAvailable = try {
                logger.info("Local data check, Check if offline events are stored")
                datasource.anyEventsExist()
            } catch (e: Exception) {
                logger.error("Local isLocalDataAvailable, Database error: ${e.message}")
                false
            }
            if (!isLocalDataAvailable || skipLocalDb) {
                return
            }

            drainEvents()
        } catch (e: Exception) {
            logger.error("[drainLocalDb] failed: ${e.message}")
        }
    }

    /**
     * Unlike trackEvent, this records no usage metric. It waits for the upload on the default
     * dispatcher, and the true flag sends the event alone, bypassing the batch cache.
     */
    suspend fun processEventOnDispatcher(event: EventType2) {
        withContext(dispatcher) {
            uploadEvent(buildMessage(event, id = null, skipUsageMetric = false), true)
        }
    }

    /** Sends an event of the app, with its usage metric. */
    fun track(event: EventType2) = trackEvent(event)

    /**
     * Returns at once, since the upload runs on the scope. With skipUsageMetric set, no
     * FEATURE_USAGE metric is recorded and buildMessage uses the fixed SDK product facet.
     */
    fun trackEvent(event: EventType2, skipUsageMetric: Boolean = false) {
        if (!skipUsageMetric) {
            val analyticsRepository = analyticsLazy.value
            analyticsRepository.recordMetric(
                AnalyticsData(
                    TimingMark.FEATURE_USAGE,
                    "trackEvent",
                ),
            )
        }
        scope.launch {
            // The false flag lets uploadEvent use the batch cache whenever batch upload is
            // enabled.
            uploadEvent(buildMessage(event, id = null, skipUsageMetric = skipUsageMetric), false)
        }
    }

    /**
     * Loops batch by batch until the table yields no rows, an upload returns no keys, or deletion
     * fails. Each row's JSON gets a user_consent_metric array before being sent.
     */
    private suspend fun uploadPreConsentBatches(
        userConsentMetrics: List<Map<String, Any?>>,
    ) {
        // Unknown keys are ignored, so stored rows with extra fields still parse.
        val jsonParser = Json { ignoreUnknownKeys = true }

        while (true) {
            // The batch size is read again on every pass, so a configuration change takes effect
            // on the next batch.
            val limit: Int = TrackerConfig.current().batchSize
            var batch: List<PreConsentEvent> = emptyList()
            try {
                // A database error leaves batch empty, which ends the loop at the next check.
                runInTransaction(datasource.database) {
                    batch = datasource.selectPreConsentEventsForUpload(limit)
                }
            } catch (e: Exception) {
                datasource.logger.error(
                    "Local, fetchAndMarkPreConsentEventsUploading database error: ${e.message}",
                )
            }
            if (batch.isEmpty()) break

            // Row keys are used to reset sync status to PENDING. The event_id values inside the
            // payloads are what the upload handler receives.
            val eventIds: List<String> = batch.map { it.key }
            val payloadEventIds = ArrayList<String>()
            val sharedMessages = batch.map {
                val json = it.value.toString()
                val dataJson = jsonParser.parseToJsonElement(json).jsonObject.toMutableMap()
                // For example, two preference maps give a two-element array, and each value is
                // converted through toJsonElement.
                val metricList = userConsentMetrics.map { map ->
                    JsonObject(
                        map.mapValues { (_, v) ->
                            v.toJsonElement()
                        },
                    )
                }
                // Any user_consent_metric already in the stored JSON is overwritten.
                dataJson["user_consent_metric"] = JsonArray(metricList)
                val encoded = jsonParser.encodeToString(
                    JsonObject.serializer(),
                    JsonObject(dataJson),
                )
                // A row whose JSON has no event_id is sent with an empty string as its id.
                payloadEventIds.add(dataJson["event_id"]?.jsonPrimitive?.content ?: "")
                encoded
            }
            logger.verbose(
                "Batch upload PreConsent, with consent metric, limit: ${TrackerConfig.current().batchSize}, offset: 0",
            )
            // The returned list holds the ids the server accepted. Only these are deleted, while
            // an empty list counts as a failed batch.
            val uploadedKeys = trackerStepHandler.uploadEvents(sharedMessages, payloadEventIds)
            if (uploadedKeys.isEmpty()) {
                logger.error(
                    "Batch upload PreConsent failed, stopping further uploads",
                )
                // The whole batch is set back to PENDING so a later drain can select it again.
                datasource.updatePreConsentEventSyncStatus(
                    "PENDING",
                    eventIds,
                )
                break
            }

            // Deletion must succeed before the next pass. Otherwise the same rows could be
            // selected again and uploaded twice in this loop.
            val deletionSuccess = deleteWithRetry(uploadedKeys) { keys ->
                datasource.deletePreConsentEventsByEventIds(keys)
            }

            if (deletionSuccess) {
                logger.debug(
                    "Batch Delete PreConsent, deleted Events from local db count: ${uploadedKeys.size}",
                )
            } else {
                // Uploaded rows go back to PENDING and will be sent again on a later sync. The
                // loop stops because re-selecting now would return the same batch.
                datasource.updatePreConsentEventSyncStatus("PENDING", eventIds)
                logger.error(
                    "CRITICAL: Failed to delete pre-consent events after successful upload and retries. " +
                        "Event IDs: ${
                            uploadedKeys.take(10).joinToString(", ")
                        }${if (uploadedKeys.size > 10) " (${uploadedKeys.size - 10} more)" else ""}. " +
                        "Events will be re-uploaded on next sync. Breaking to avoid re-fetching same batch.",
                )
                break
            }
        }
    }

    /**
     * Returns true only when this event completed a batch and syncBatch reported success.
     * Otherwise the event simply stays in the cache.
     */
    private suspend fun batchUploadFromCache(event: Message2): Boolean {
        val map = event.toMap()
        val event_id = "${map["event_id"]}"
        // Only the cache update and snapshot happen under the lock. The network call in syncBatch
        // runs after it is released, so other events can keep adding.
        val batch: List<BatchEvent>? = batchMutex.withLock {
            logger.debug("[batchUploadFromCache] Adding event to batch cache, event ID: $event_id")
            batchCache.add(
                BatchEvent(
                    event_id,
                    event,
                ),
            )
            if (batchCache.size == 1) {
                logger.debug("[batchUploadFromCache] First event in batch, setting batch initiate time")
                batchStartTime = clock.now().toEpochMilliseconds()
            }

            val batchSize = TrackerConfig.current().batchSize
            val durationMs = TrackerConfig.current().batchDurationMs

            val initiateTime = clock.now().toEpochMilliseconds()
            // For example, with a batch size of 10 and a duration of 5000 ms, the 10th event
            // flushes the cache. So does a third event arriving 6000 ms after the first. The time
            // is checked only when an event arrives, so a partial batch waits for the next one.
            if (batchCache.size >= batchSize || (initiateTime - batchStartTime) >= durationMs) {
                // A copy is taken before clearing, so syncBatch works on a stable list while new
                // events refill the cache.
                val batchSnapshot = batchCache.toList()
                batchCache.clear()
                logger.debug(
                    "[batchUploadFromCache] Batch ready for upload, snapshot created",
                )
                batchStartTime = clock.now().toEpochMilliseconds()

                batchSnapshot
            } else {
                null
            }
        }

        return if (batch != null) {
            logger.debug("[batchUploadFromCache] Triggering syncBatch")
            syncBatch(batch)
        } else {
            false
        }
    }

    /**
     * Every caller here passes null as id, so parentId stays unset on these messages.
     */
    private suspend fun buildMessage(
        event: EventType2,
        id: String?,
        skipUsageMetric: Boolean,
    ): Message2 {
        val message = Message2()

        // A product whose name is empty is dropped, and the message is sent without a product
        // facet.
        val facet: Product? = when {
            skipUsageMetric -> {
                Product(
                    ProductIdProvider.AppKey,
                    SdkSettings.sdkName,
                    "Example Mobile SDK",
                )
            }

            else -> {
                SdkSettings.product
            }
        }.takeIf { facet ->
            facet.productName.isNotEmpty()
        }
        facet?.let { message.addFacet(it) }

        if (id != null) {
            message.parentId = id
        }

        // startSession runs on every message before the session id is read.
        val sessionManagerRepository = metricsLazy.value
        sessionManagerRepository.startSession()
        var sessionId =
            sessionManagerRepository
                .sessionState
                .value
                .sessionId
        // An empty session id from the session manager falls back to the id held in SdkSettings.
        if (sessionId.isEmpty()) {
            sessionId = SdkSettings.sessionId
        }

        if (sessionId.isEmpty()) {
            sessionId = SdkSettings.sessionId
        }

        // Without an event facet, scope, type, session id and device details are all left unset.
        // The message then carries only the product facet.
        event.facet?.let { facet ->
            message.addFacet(facet)
            message.scope = event.scope
            message.type = event.type
            message.sessionId = sessionId
            val detailsLogger = Logger("DeviceDetailsExtensions")
            try {
                // Throws when the application context has not been set yet.
                AppContext.applicationContext
                // When no device details are held, a new DeviceInfo is added instead.
                SdkSettings.deviceDetails
                    ?.let { facets -> message.addFacet(facets) } ?: message.addFacet(DeviceInfo())
            } catch (e: UninitializedPropertyAccessException) {
                detailsLogger.verbose(
                    "Skipping device details collection - applicationContext not initialized (expected in test environments)",
                )
            }
        }

        return message
    }

    /**
     * Takes a snapshot under the lock and writes it outside the lock, so database inserts never
     * block events entering the cache.
     */
    private suspend fun flushCacheEventsToDB() {
        val events = batchMutex.withLock {
            logger.debug("[flushCacheEventsToDB] Flushing ${batchCache.size} cached events to local DB")
            val eventsSnapshot = batchCache.toList()
            batchCache.clear()
            eventsSnapshot
        }

        events.forEach { batchEvent ->
            storeEvent(batchEvent.message)
        }
    }

    /** Before the session-end event: the cached events go to the local database first. */
    suspend fun prepareSessionEnd() = flushCacheEventsToDB()

    /**
     * The user's consent choices (consent id -> opted in) as a component event; [changed] tells
     * whether they were just changed or are reported at session start.
     */
    suspend fun trackConsentEvent(changed: Boolean) {
        // Each preference becomes consentId mapped to optIn as strings. If an id repeats, the
        // later entry wins in associate.
        val choices = UserConsentRepository.toPreferenceMaps(userConsentRepository.getPreferencesOrDefault())
            .associate { "${it["consentId"]}" to "${it["optIn"]}" }
        // Goes through trackEvent, so the consent event records a usage metric and may be batched
        // like any other event.
        trackEvent(EventType2().apply {
            scope = "C"
            type = "C"
            facet = facets.Component("consent", if (changed) "changed" else "current", componentAttributes = choices)
        })
    }

    /**
     * Errors count as "no data", so a database failure skips the pre-consent drain instead of
     * throwing.
     */
    private fun isPreConsentDataAvailable(): Boolean = try {
        logger.info("Local data check, Check if pre consent events are stored")
        datasource.anyPreConsentEventExists()
    } catch (e: Exception) {
        logger.error("Local isPreConsentDataAvailable, Database error: ${e.message}")
        false
    }

    // Retries the deletion with a linear backoff of 100 ms per attempt.
    private suspend fun deleteWithRetry(
        keys: List<String>,
        deleteLambda: suspend (List<String>) -> Boolean,
    ): Boolean {
        // Three attempts in all: waits of 100 ms and then 200 ms fall between them, and no wait
        // follows the last failure.
        val maxRetries = 3

        repeat(maxRetries) { t ->
            val result = deleteLambda(keys)
            if (result) {
                if (t > 0) {
                    logger.debug(
                        "Delete operation succeeded after ${t + 1} attempts",
                    )
                }
                return true
            }

            if (t < maxRetries - 1) {
                val retryCount = t + 1
                logger.warn(
                    "Delete operation failed (attempt $retryCount/$maxRetries), retrying...",
                )
                delay(retryCount * 100L)
            }
        }

        return false
    }

    /**
     * Uploads one cache snapshot. Events the server did not accept are written to the local
     * database, so none are lost from the cache path.
     */
    private suspend fun syncBatch(messageCache: List<BatchEvent>): Boolean {
        logger.debug(
            "[syncBatch] Entered block, Events count: ${messageCache.size}",
        )

        if (messageCache.isEmpty()) {
            logger.debug(
                "[syncBatch] messageCache is empty, returning early",
            )
            return false
        }
        val sharedMessages = messageCache.map {
            val map = it.message.toMap()
            val dataJson = map.toJsonString()

            dataJson
        }
        val eventIds = messageCache.map { it.eventId }
        // The event ids from BatchEvent are matched against the returned list to decide which
        // messages to keep locally.
        val uploadedEventIds = trackerStepHandler.uploadEvents(sharedMessages, eventIds)

        if (uploadedEventIds.isNotEmpty()) {
            logger.debug(
                "[syncBatch] Real Time Batch Upload successful for ${uploadedEventIds.size} events, removing from cache",
            )
            // A partial success still returns true. For example, if 3 of 5 ids come back, the
            // other 2 are stored for a later drain.
            messageCache.filter { it.eventId !in uploadedEventIds }.forEach { batchEvent ->
                storeEvent(batchEvent.message)
            }
            return true
        } else {
            logger.error(
                "[syncBatch] Real Time Batch Upload failed, retaining all events in local DB",
            )
            // With no accepted ids, the whole snapshot goes to the local database, since it has
            // already been removed from the cache.
            messageCache.forEach { batchEvent ->
                storeEvent(batchEvent.message)
            }
            logger.verbose(
                "[syncBatch] Real Time Batch Upload Clearing ${messageCache.size} events from cache",
            )
            return false
        }
    }

    /**
     * The consent state decides the path: no preferences means the pre-consent table, otherwise an
     * immediate send or the batch cache. The skipUsageMetric flag here forces a single upload
     * rather than affecting metrics.
     */
    private suspend fun uploadEvent(event: Message2, skipUsageMetric: Boolean) {
        val userConsentPreferences = userConsentRepository.getPreferencesOrDefault()
        if (userConsentPreferences.isEmpty()) {
            storePreConsentEvent(event)
        } else {
            // compareAndSet lets only one caller win even when events arrive concurrently. The
            // drain is launched on the scope, so this event does not wait for it.
            if (uploadFlag.compareAndSet(0, 1)) {
                if (isPreConsentDataAvailable()) {
                    logger.debug(
                        "Draining pre-consent events to remote server",
                    )
                }
                scope.launch {
                    // Passing false drains the pre-consent table first and then the regular
                    // event table. It runs on the scope so the current event does not
                    // wait for the drain.
                    drainLocalDb(false)
                }
            }
            // Each consented message carries the current preferences as a list of maps.
            val userConsentMetrics =
                UserConsentRepository.toPreferenceMaps(userConsentPreferences)

            event.userConsentMetric = userConsentMetrics
            if (!TrackerConfig.current().batchUploadEnabled || skipUsageMetric) {
                // The cast assumes toMap returns a LinkedHashMap. A non-null response counts as
                // uploaded, so only a missing response stores the event locally.
                val uploaded = uploadSingle(event.toMap() as LinkedHashMap<String, Any?>)
                if (!uploaded) {
                    storeEvent(event)
                    logger.error(
                        "Event upload failed, storing event locally and not trying to upload local data",
                    )
                }
            } else {
                logger.debug(
                    "Event uploading via batch upload",
                )
                val flushed = batchUploadFromCache(event)
                if (!flushed) {
                    logger.debug(
                        "Stored event in cache as batch upload did not occur",
                    )
                }
            }
        }
        val oxygenEnv = TrackerConfig.environment?.oxygenEnv ?: SdkSettings.oxygenEnv
    }

    /**
     * Stores the event locally without any upload attempt. Events made while the status is
     * CONSENT_NOT_GIVEN are dropped, not kept.
     */
    suspend fun trackLocalEvent(event: EventType2, skipUsageMetric: Boolean) {
        val consentGiven = userConsentRepository.getConsentStatus()
        if (consentGiven == ConsentStatus.CONSENT_NOT_GIVEN) {
            logger.info(
                "User consent not given - skipping local event tracking",
            )
            return
        }
        val message = buildMessage(event, id = null, skipUsageMetric = skipUsageMetric)

        val userConsentPreferences = userConsentRepository.getPreferencesOrDefault()
        // Empty preferences send the message to the pre-consent table, matching the rule in
        // uploadEvent.
        if (userConsentPreferences.isEmpty()) {
            storePreConsentEvent(message)
        } else {
            val userConsentMetrics =
                UserConsentRepository.toPreferenceMaps(userConsentPreferences)

            message.userConsentMetric = userConsentMetrics

            storeEvent(message)
        }
    }

    /**
     * Database errors are logged and not rethrown, so callers cannot tell whether the event was
     * kept.
     */
    fun storeEvent(message: Message2) {
        val normalizedMap = message.toMap()
        // A function reference, not a result: the datasource decides when to call it during the
        // insert.
        val isStorageAvailable = storageChecker::isWithinThreshold
        try {
            runInTransaction(datasource.database) {
                datasource.insertEvent(normalizedMap, isStorageAvailable)
            }
        } catch (e: Exception) {
            datasource.logger.error("Local, insertEventWithEviction database error: ${e.message}")
        }
    }

    /**
     * Same loop as uploadPreConsentBatches but for the regular table. Stored payloads are sent as
     * they are, with no consent metrics added.
     */
    private suspend fun drainEvents() {
        while (true) {
            val limit: Int = TrackerConfig.current().batchSize
            var batch: List<Event2> = emptyList()
            try {
                runInTransaction(datasource.database) {
                    // Selection runs inside a transaction. On error, the batch stays empty and the
                    // drain ends.
                    batch = datasource.selectEventsForUpload(limit)
                }
            } catch (e: Exception) {
                datasource.logger.error(
                    "Local, fetchAndMarkEventsUploading database error: ${e.message}",
                )
            }
            if (batch.isEmpty()) break

            val payloads: List<String> = batch.map {
                it.value.toString()
            }
            val eventIds = batch.map { it.key }
            logger.verbose(
                "Batch upload Events, limit: ${TrackerConfig.current().batchSize}, offset: 0",
            )
            val uploadedKeys = trackerStepHandler.uploadEvents(payloads, eventIds)
            // An empty result is treated as a complete failure, and every row of this batch is set
            // back to PENDING.
            if (uploadedKeys.isEmpty()) {
                logger.error(
                    "Batch upload failed, stopping further uploads",
                )
                datasource.updateEventSyncStatus("PENDING", eventIds)
                break
            }

            // Only the ids the server returned are deleted. Rows that were not accepted are left
            // as they are.
            val deletionSuccess = deleteWithRetry(uploadedKeys) { keys ->
                datasource.deleteEventsByEventIds(keys)
            }

            if (deletionSuccess) {
                logger.debug(
                    "Batch Delete Events, deleted Events from local db count: ${uploadedKeys.size}",
                )
            } else {
                // The loop stops here because selecting again would return the rows that just
                // failed deletion.
                datasource.updateEventSyncStatus("PENDING", eventIds)
                logger.error(
                    "CRITICAL: Failed to delete events after successful upload and retries. " +
                        "Event IDs: ${
                            uploadedKeys.take(10).joinToString(", ")
                        }${if (uploadedKeys.size > 10) " (${uploadedKeys.size - 10} more)" else ""}. " +
                        "Events will be re-uploaded on next sync. Breaking to avoid re-fetching same batch.",
                )
                break
            }
        }
    }

    /**
     * Mirrors storeEvent for the pre-consent table, with the same threshold callback and logged,
     * swallowed errors.
     */
    fun storePreConsentEvent(message: Message2) {
        val normalizedMap = message.toMap()
        val isStorageAvailable = storageChecker::isWithinThreshold
        try {
            runInTransaction(datasource.database) {
                datasource.insertPreConsentEvent(
                    normalizedMap,
                    isStorageAvailable,
                )
            }
        } catch (e: Exception) {
            datasource.logger.error("Local, insertPreConsentEventWithEviction database error: ${e.message}")
        }
    }

    /**
     * Returns false only when sendRemote yields no response. Any status, 200 or not, returns true,
     * so uploadEvent does not store the event.
     */
    private suspend fun uploadSingle(map: LinkedHashMap<String, Any?>): Boolean {
        val response =
            trackerStepHandler
                .sendRemote(map) ?: return false
        if (response.status.value == 200) {
            logger.debug("Remote, Upload Successful")
        } else {
            logger.error("Remote, Upload Failed")
        }
        return true
    }
}
