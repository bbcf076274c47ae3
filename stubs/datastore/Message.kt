// Stand-in for androidx.datastore's internal actor messages (Message, Message.Update) under given
// names: an update carries the transform and the deferred its caller waits on.
package datastore

import coroutines.FailedState
import kotlinx.coroutines.CompletableDeferred

open class Message

class UpdateMessage(
    @JvmField val transform: Function2<Any?, Any?, Any?>?,
    @JvmField val ack: Ack,
) : Message() {
    /** The caller's deferred result of the update. */
    class Ack(@JvmField val deferred: CompletableDeferred<Any?> = CompletableDeferred()) {
        fun completeWith(state: FailedState): Boolean = deferred.completeExceptionally(state.cause)
    }
}
