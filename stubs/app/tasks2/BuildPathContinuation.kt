// Stand-in for kotlinx.coroutines' internal SafeCollector under a given name: it passes each value on
// to the collector, and refuses an emission from another coroutine than the one collecting (the
// flow invariant that SafeCollector guards).
package app.tasks2

import app.flow.ValueCollector
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext

class BuildPathContinuation(
    private val collector: ValueCollector,
    private val collectContext: CoroutineContext,
) : ValueCollector {

    override suspend fun emit(value: Any?) {
        val emitJob = currentCoroutineContext()[Job]
        check(emitJob === collectContext[Job]) {
            "Flow invariant is violated: emission from another coroutine is detected. " +
                "Do not emit from a different coroutine than the one collecting, or use channelFlow instead."
        }
        collector.emit(value)
    }

    /** releaseIntercepted: nothing is intercepted here, so nothing is held once collecting ends. */
    fun releaseIntercepted() {
    }
}
