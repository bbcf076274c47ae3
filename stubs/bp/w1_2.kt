// Renamed kotlinx.coroutines.Job (e is cancel, Q is invokeOnCompletion), handing on to the real job that bp.f0_2.w launches.
package bp

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

interface w1_2 : Job {
    fun e(cause: CancellationException?) = cancel(cause)

    fun Q(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)
}

internal class JobHandle(private val job: Job) : w1_2, Job by job
