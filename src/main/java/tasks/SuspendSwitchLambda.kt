package tasks

import app.collect.ListCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend block handed to a coroutine launch, in the two-argument form launches take; [kind]
 * selects the block. Kind 12 (the one launched) collects the pending fonts of the list collector
 * [target].
 */
class SuspendSwitchLambda(
    private val target: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    private val body: suspend CoroutineScope.() -> Any? = { run() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, completion as Continuation<Any?>)

    private suspend fun run(): Any? {
        return (target as ListCollector).collectItems()
    }
}
