// Renamed kotlinx.coroutines.Job under a second short name (e is cancel, Q is invokeOnCompletion),
// handing on to the real job; bp.w1_2, what bp.f0_2.w launches, is one of these.
package bp

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

interface g1_2 : Job {
    fun e(cause: CancellationException?) = cancel(cause)

    fun Q(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)
}
