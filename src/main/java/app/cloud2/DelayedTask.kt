/*
 * Waits a given time, then, depending on kind, runs a status request on the IO dispatcher or fails
 * a pending pointer continuation with a timeout exception.
 */
package app.cloud2

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import app.action.BackgroundTask
import app.pointer.PointerTimeoutScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Kind 0 needs a ForegroundSyncScheduler receiver and any other kind needs a PointerTimeoutScope;
 * otherwise the cast throws.
 */
internal class DelayedTask(
    private val timeoutMillis: Long,
    private val receiver: Any,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val scheduler: ForegroundSyncScheduler

        when (kind) {
            // Waits, then runs the status request on the IO dispatcher
            0 -> {
                scheduler = receiver as ForegroundSyncScheduler
                delay(timeoutMillis)
                ForegroundSyncScheduler.log("BE Status API - Executing (${scheduler.timer})")
                // invoke stays suspended until this IO work returns.
                withContext(Dispatchers.IO, BackgroundTask(scheduler, null, 22))
            }

            // Waits out the timeout, then fails the pending pointer continuation
            else -> {
                // The two delays add up to timeoutMillis, e.g. 500 gives 499 then 1.
                delay(timeoutMillis - 1)
                delay(1)
                val continuation = (receiver as PointerTimeoutScope).continuation
                // A null continuation means nothing is resumed.
                continuation?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeoutMillis)))
            }
        }
    }
}
