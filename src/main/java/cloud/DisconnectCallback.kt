package cloud

import app.result.Result.Success
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Success callback of a callback-style storage call that answers with nothing (a disconnect):
 * resumes the waiting continuation with Success(Unit). [mode] only tells the call sites apart.
 */
class DisconnectCallback(val continuation: Continuation<Any?>, val mode: Int) : () -> Unit {
    override fun invoke() {
        continuation.resume(Success(Unit))
    }
}
