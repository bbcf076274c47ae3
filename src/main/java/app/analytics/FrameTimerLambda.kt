package app.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The scope receiver is unused; this only adapts block to a coroutine body.
 */
internal fun <R> runBlock(block: suspend () -> R): suspend CoroutineScope.() -> R = { block() }

/**
 * The time is read after the delay.
 */
internal fun <R> runFrame(block: (Long) -> R): suspend CoroutineScope.() -> R = {
    // Waits about one 60 Hz frame before handing over the current time
    delay(16)
    block(System.nanoTime())
}
