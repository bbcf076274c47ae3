/*
 * Drains the repository's shared feature-usage counters into one event per counted key and sends
 * each event on the repository's priority path. Reading the counters and resetting them happen as
 * one compare-and-set, so uses recorded meanwhile are kept for a later drain. The other three
 * methods are thin suspend wrappers that forward to a drive client, a draggable state, or an
 * automation auth API.
 */
package analytics2

import com.evrinex.autocad.crosscloudfs.adskdrive.DriveClient
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.DriveObject
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.ExtensionsKt
import com.evrinex.autocad.services.automation.Automation
import com.evrinex.autocad.services.automation.data.AutomationLoginRequest
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import logging.Logger
import androidx.compose.foundation.gestures.DraggableAnchors

class AnalyticsCoroutine(private val repository: AnalyticsRepository) {
    suspend fun trackFeatureUsage() {
        val logger = repository.logger
        // This check only decides whether to log; it is a separate read, so the map can change
        // before the swap below.
        if ((repository.usageCounters.usage.get() as Map<*, *>).isEmpty()) {
            Logger.debug(logger, "No feature usage data to track")
        } else {
            val counters = repository.usageCounters.usage
            // Retries until compareAndSet replaces exactly the map just read; if recordMetric
            // swapped in a newer map meanwhile, the next pass rereads it.
            while (true) {
                val counts = counters.get() as MutableMap<String, Int>
                val resetState: Map<String, Int> = emptyMap()
                // Success means this call alone holds counts, and new uses land in the fresh empty
                // map.
                if (counters.compareAndSet(counts, resetState)) {
                    // For example, counts {"open": 3} yields one parameter map whose usage_count
                    // is "3" and whose api_name is "open".
                    val events = ArrayList<Map<String, String>>(counts.size).apply {
                        counts.forEach { (key, value) ->
                            val featureName = repository.usageCounters.featureNames[key] ?: ""
                            val params = mapOf(
                                "feature_name" to featureName,
                                "api_name" to key,
                                "usage_type" to "invoke",
                                "usage_count" to value.toString()
                            )
                            add(params)
                        }
                    }
                    events.forEach { data ->
                        val component = AnalyticsRepository.buildEvent("SdkCore.feature_usage_recorded", data)
                        // Passing true routes each event through processEventOnDispatcher rather
                        // than trackEvent.
                        repository.sendEvent(component, true)
                    }
                    Logger.info(logger, "Feature usage events tracked: ${events.size} entries")
                    // Exits the retry loop after the first successful swap.
                    return
                }
            }
        }
    }
    /**
     * Converts each returned data object with toItem, keeping the order the API returned.
     */
    suspend fun listItems(driveClient: DriveClient, id: String, fields: Array<String>) =
        driveClient.api.getItems(id, fields).data
            .map { dataObject ->
                ExtensionsKt.toItem(dataObject)
            }
    @OptIn(ExperimentalFoundationApi::class)
    suspend fun <T> updateAndCollect(state: AnchoredDraggableState<T>, value: T, block: suspend AnchoredDragScope.(DraggableAnchors<T>, T) -> Unit) {
        state.anchoredDrag(value, block = block)
    }
    /**
     * The request carries the code and verifier together with the environment's client id and
     * redirect URI.
     */
    suspend fun login2(automation: Automation, code: String, verifier: String) =
        automation.authApi.automationLogin(AutomationLoginRequest("2", automation.environment.oxygenClientId, code, automation.environment.oxygenRedirectUri, verifier))
}
