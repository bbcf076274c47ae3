package callbacks

import app.result.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes a suspended cloud storage call from its callbacks: kind 1 is the success callback and
 * resumes with the value as a Success, kind 2 the error callback and resumes with the error as a
 * Failure.
 */
class ContinuationCallback(private val continuation: Continuation<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 1) {
            continuation.resume(Result.Success(value))
        } else {
            continuation.resume(Result.Failure<Any?>(value))
        }
    }
}
