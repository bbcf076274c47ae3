/*
 * Lets a pointer-input handler coroutine suspend until it receives an event. awaitPointerEvent
 * records the requested pass and the suspended continuation in pointerAwaiter. withTimeout
 * launches a job on p.l0() that fails whichever continuation is waiting with
 * PointerEventTimeoutCancellationException once the delay passes. It cancels that job when the
 * block ends, and withTimeoutOrNull turns the timeout into null. As a Continuation, resumeWith
 * calls p.p0.p(this) while synchronized on p.p0, then forwards the result to d.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package s1

import androidx.compose.ui.input.pointer.CancelTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import s2.b_2
import y1.t
import androidx.compose.ui.platform.ViewConfiguration

class PointerEventHandlerCoroutine(
    val p: w_2,
    val d: CancellableContinuation<Any?>
) : b_2 by p, Continuation<Any?> {
    /**
     * Stays Main until awaitPointerEvent sets a pass.
     */
    var awaitPass = PointerEventPass.Main
    var pointerAwaiter: CancellableContinuation<Any?>? = null

    /**
     * Stores the pass and this continuation so a later event, or the timeout in withTimeout, can resume the
     * suspended caller.
     */
    suspend fun awaitPointerEvent(pass: PointerEventPass) = suspendCancellableCoroutine<Any?> { k ->
        this.awaitPass = pass
        this.pointerAwaiter = k
    }

    fun d(): ViewConfiguration {
        return p.t().o0
    }
    suspend fun <T> withTimeout(
        timeoutMillis: Long,
        block: suspend PointerEventHandlerCoroutine.() -> T
    ): T {
        // A non-positive timeout fails the current waiter at once, before the timer is launched.
        if (timeoutMillis <= 0L) {
            pointerAwaiter?.resumeWith(
                Result.failure(
                    PointerEventTimeoutCancellationException(
                        timeoutMillis
                    )
                )
            )
        }
        // After the delay, fails whichever continuation is waiting in awaitPointerEvent at that moment with a
        // timeout.
        val timeoutCancellable = p.l0().launch {
            delay(timeoutMillis)
            pointerAwaiter?.resumeWith(
                Result.failure(
                    PointerEventTimeoutCancellationException(
                        timeoutMillis
                    )
                )
            )
        }
        try {
            return block()
        } finally {
            // Cancelled in finally, so the timer cannot fail a later wait after the block returns
            // or throws.
            timeoutCancellable.cancel(CancelTimeoutCancellationException)
        }
    }

    suspend fun <T> withTimeoutOrNull(
        timeoutMillis: Long,
        block: suspend PointerEventHandlerCoroutine.() -> T
    ): T? {
        return try {
            withTimeout(timeoutMillis, block)
        } catch (e: PointerEventTimeoutCancellationException) {
            // Only the timeout exception becomes null; other failures propagate.
            null
        }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        synchronized(p.p0) {
            p.p0.p(this)
        }
        d.resumeWith(result)
    }
}
