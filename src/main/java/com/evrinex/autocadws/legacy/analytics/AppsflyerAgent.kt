/*
 * Forwards analytics events to the AppsFlyer SDK. Construction initializes and starts the SDK with
 * the given key and the shared AppsflyerListener. event() passes only SendEventEvent instances on,
 * after replacing any Date property value in place with its epoch milliseconds.
 */
package com.evrinex.autocadws.legacy.analytics

import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.evrinex.autocadws.legacy.analytics.Events.SendEventEvent

import java.util.Date

class AppsflyerAgent(
    key: String,
    private val context: Context,
    private val appsFlyerLib: AppsFlyerLib
) : AnalyticsManager.AnalyticsAgent {

    init {
        appsFlyerLib.init(key, AppsflyerListener, context)
        appsFlyerLib.start(context)
    }

    override fun setLoggingEnabled(enabled: Boolean) {
        // This uses the AppsFlyerLib singleton, not the injected appsFlyerLib instance.
        AppsFlyerLib.getInstance().setDebugLog(enabled)
    }

    override fun id(): String = "AppsflyerAgent"

    override fun event(event: AnalyticsManager.Event) {
        // Any other event type is ignored.
        if (event is SendEventEvent) {
            // Dates are sent as epoch milliseconds
            event.properties?.let {
                for (entry in it) {
                    if (entry.value is Date) {
                        it[entry.key] = (entry.value as Date).time
                    }
                }
            }
            appsFlyerLib.logEvent(context, event.eventName, event.properties)
        }
    }

    override fun reset() = Unit

}
