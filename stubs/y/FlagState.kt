// Stand-in for a library state holder under a short name (y.FlagState; the library is not
// served here): it exposes its changes as a shared flow.
package y

import kotlinx.coroutines.flow.MutableSharedFlow

class FlagState {
    /** The changes of this state, as they happen. */
    val changes = Changes()

    class Changes {
        val flow = MutableSharedFlow<Any?>(extraBufferCapacity = 64)
    }
}
