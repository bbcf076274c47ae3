package app.xrefs

import app.result.Result.Failure
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Error callback of a callback-style call: resumes the waiting continuation with a [Failure]
 * holding the error. [mode] only tells the call sites apart.
 */
class ContinuationErrorCallback(val continuation: Continuation<Any?>, val mode: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        continuation.resume(Failure<Any?>(error))
    }
}
