package tracking

import app.analytics.AnalyticsReporter

/** Sends a plain analytics event (no properties) the way the click listeners report their taps. */
object EventTracker {
    /** [capacity] sizes the (empty) properties map; [direct] picks the reporter's direct entry point. */
    @JvmStatic
    fun track(capacity: Int, reporter: AnalyticsReporter, eventName: String, direct: Boolean) {
        reporter.sendEventWithMap(eventName, LinkedHashMap(capacity), direct)
    }
}
