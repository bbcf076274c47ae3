/*
 * Keeps each logged event and user property in memory in call order and writes a verbose log line
 * for each; the timestamps passed in are not kept.
 */
package app.delegate

import android.os.Bundle

/** Events and user properties the measurement client records, in order (nothing is sent). */
class MeasurementEvents(private val logger: MeasurementLogger) {
    @JvmField val events = ArrayList<Pair<String, Bundle>>()
    @JvmField val userProperties = LinkedHashMap<String, Any?>()

    @Synchronized
    fun logEvent(timestamp: Long, params: Bundle, origin: String, name: String) {
        events.add(name to params)
        logger.verbose.logTwo(origin, name, "Logging event, origin, name")
    }

    @Synchronized
    fun setUserProperty(timestamp: Long, value: Any?, origin: String, name: String) {
        // Setting a name again replaces its value, but the name keeps its first insertion
        // position.
        userProperties[name] = value
        logger.verbose.logTwo(origin, name, "Setting user property, origin, name")
    }
}
