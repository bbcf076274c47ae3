package sessions

import android.util.Log
import java.nio.charset.StandardCharsets

/**
 * Serves the session-event transport both ways: built with its owner it turns each event into the
 * bytes sent (the event's text in UTF-8); built with a kind it hears whether an event could be
 * scheduled and logs a failure.
 */
class SessionTransportCallback private constructor(@JvmField val owner: Any?, @JvmField val kind: Int) {

    constructor(owner: Any) : this(owner, 0)

    constructor(kind: Int) : this(null, kind)

    fun transform(value: Any?): ByteArray = value.toString().toByteArray(StandardCharsets.UTF_8)

    fun onScheduled(error: Exception?) {
        if (error != null) {
            Log.e("EventGDTLogger", "Failed to send session event", error)
        }
    }
}
