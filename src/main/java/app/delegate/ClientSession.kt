package app.delegate

import android.os.Bundle
import android.util.Log

/**
 * The measurement client's session: events logged here are kept in order with their origin and
 * time (the measurement service itself is not present, so they are only written to the log).
 */
open class ClientSession {
    class LoggedEvent(
        @JvmField val origin: String,
        @JvmField val name: String,
        @JvmField val params: Bundle?,
        @JvmField val timestamp: Long
    )

    @JvmField
    val events = ArrayList<LoggedEvent>()

    @Synchronized
    fun logEvent(origin: String, name: String, params: Bundle?, forwardToService: Boolean, fromClient: Boolean, timestamp: Long) {
        events.add(LoggedEvent(origin, name, params, timestamp))
        Log.d("FA", "Logging event: origin=$origin, name=$name, params=$params")
    }
}
