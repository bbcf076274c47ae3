/*
 * Gathers SDK analytics and sends them as "waypoint" Component events through the
 * TrackerRepository. recordMetric stores init start and end marks in InitState and bumps
 * per-feature counters held in an atomic map. The suspend track methods read those values or
 * API-call results, build components and pass them to sendEvent. Config flags are read on each
 * call and gate each kind of tracking. trackSdkInit records the end mark itself, so the init
 * duration depends on an earlier start mark.
 */
package analytics2

import analytics.AnalyticsData
import analytics.InitState
import analytics.TimingMark
import app.analytics2.TrackerRepository
import config.AnalyticsConfig
import consent.EventType as EventType2
import facets.Component
import java.time.Clock
import logging.Logger
import kotlinx.datetime.toKotlinInstant

class AnalyticsRepository(val eventSender: TrackerRepository) {
    val logger = Logger("AnalyticsRepository")
    val initTiming = InitState()
    val usageCounters = UsageCounters()
    fun recordMetric(data: AnalyticsData) {
        val markType = data.name
        val value = data.value
        // Ordinals 0 and 1 are the init start and end marks, 2 counts a feature use
        when (markType.ordinal) {
            // Each mark is kept only once: a later mark of the same kind is ignored while the
            // stored time is positive. Values that are not Long are dropped.
            0, 1 -> {
                val startTime = value as? Long ?: return
                if (markType.ordinal == 0) {
                    if (initTiming.initStartTime <= 0) initTiming.initStartTime = startTime
                } else if (initTiming.initEndTime <= 0) {
                    initTiming.initEndTime = startTime
                    // Start 1000 and end 1450 give a duration of 450; with no start recorded, the
                    // duration is 0.
                    initTiming.initDuration = if (initTiming.initStartTime > 0) (startTime - initTiming.initStartTime) else 0
                    Logger.debug(initTiming.logger, "initStartTime: ${initTiming.initStartTime}, initEndTime: $startTime, initDuration: ${initTiming.initDuration}")
                }
            }
            2 -> {
                // When the flag is off, feature marks are dropped rather than counted.
                if (AnalyticsConfig.current().featureUsageTrackingEnabled) {
                    val feature = value as? String ?: return
                    val counters = usageCounters.usage
                    while (true) {
                        val counts = counters.get() as Map<String, Int>
                        // Builds a new map with this feature's count raised by one, for example
                        // {"a": 2} becomes {"a": 3}. The swap fails if another thread replaced the
                        // map after the get, and the loop then retries on the newer map.
                        if (counters.compareAndSet(counts, counts + (feature to (counts[feature] ?: 0) + 1))) {
                            break
                        }
                    }
                }
            }
        }
    }
    suspend fun trackApiCall(eventName: String, apiEndpoint: String, httpMethod: String, success: Boolean, latencyMs: Long, statusCode: Int) {
        if (!AnalyticsConfig.current().apiCallTrackingEnabled) return
        // Errors from building or sending are logged and swallowed, so the caller is not affected.
        runLogged("Error tracking API call analytics") {
            sendEvent(buildEvent(eventName, mapOf("api_endpoint" to apiEndpoint, "http_method" to httpMethod, "status" to if (success) "1" else "0", "latency_ms" to latencyMs.toString(), "http_status_code" to statusCode.toString())), false)
        }
    }
    /**
     * With usePriority true the event goes to processEventOnDispatcher, otherwise to trackEvent;
     * either way it is an EventType with scope and type "C" that carries the component as its
     * facet.
     */
    suspend fun sendEvent(component: Component, usePriority: Boolean) {
        val event = EventType2().apply {
            scope = "C"
            type = "C"
            facet = component
        }
        if (usePriority) {
            eventSender.processEventOnDispatcher(event)
        } else {
            eventSender.trackEvent(event)
        }
    }

    /**
     * The feature use counts recorded with recordMetric since the last call, sent as one
     * "featureUsage" component event (feature -> count); the counts start again from zero.
     */
    suspend fun trackFeatureUsageEvents() {
        @Suppress("UNCHECKED_CAST")
        val counts = usageCounters.usage.getAndSet(emptyMap<String, Int>()) as Map<String, Int>
        if (counts.isEmpty()) return
        sendEvent(buildEvent("featureUsage", counts.mapValues { it.value.toString() }), false)
    }

    suspend fun runLogged(fallbackMessage: String, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Logger.error(logger, "$fallbackMessage: ${e.message}")
        }
    }
    companion object {
        fun buildEvent(operation: String, data: Map<String, String>?): Component {
            // The operation becomes the event name, and the data, which may be null, becomes its
            // attributes.
            return Component("waypoint", operation, componentAttributes = data)
        }
    }
    suspend fun trackSdkInit() {
        val curTime = Clock.systemUTC().instant().toKotlinInstant().toEpochMilliseconds()
        // The end mark is recorded before the flag check, so the duration is computed even when
        // init tracking is off.
        recordMetric(AnalyticsData(TimingMark.APP_INIT_END_TIME, curTime))
        if (!AnalyticsConfig.current().sdkInitTrackingEnabled) {
            return
        }
        if (initTiming.initEventTracked) {
            Logger.debug(logger, "SDK init event already tracked, skipping")
            return
        }
        sendEvent(buildEvent("SdkCore.initialize", mapOf("sdk_init_time_ms" to initTiming.initDuration.toString(), "platform" to "Android", "init_trigger" to "app_launch", "init_result" to "1")), false)
        // The flag is set only after sendEvent returns, so a failed send leaves the event unsent
        // and a later call tries again.
        initTiming.initEventTracked = true
    }
}
