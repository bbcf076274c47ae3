// Stand-in for firebase-sessions' session datastore (not served here): keeps the latest session
// data that its flow emits.
package app.session2

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder {
    /** The session data as it changes. */
    val events = MutableStateFlow(StateSnapshot(null))

    /** The latest session data collected from [events]. */
    val currentState = AtomicReference<StateSnapshot>()
}
