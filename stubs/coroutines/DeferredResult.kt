// Stand-in for kotlinx.coroutines' deferred completion internals under given names: a finished
// Deferred's value, and the exceptional completion state (CompletedExceptionally) it hands on.
package coroutines

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

class DeferredResult(@JvmField val deferred: Deferred<Any?>) {
    /** The value of the completed deferred; throws if it is not complete or failed. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun completedValue(): Any? = deferred.getCompleted()
}

class FailedState(@JvmField val cause: Throwable, @JvmField val handled: Boolean)
