// Renamed kotlinx.coroutines.CancellableContinuation under a short name (W resumes it with a
// value), handing on to the real continuation.
package bp

import kotlinx.coroutines.CancellableContinuation

interface q_2 : CancellableContinuation<Any?> {
    fun W(value: Any?) = resumeWith(Result.success(value))
}
