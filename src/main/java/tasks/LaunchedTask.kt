package tasks

import app.cloud.ui.CloudSourcesViewModel
import app.cloud.ui.ExternalDrawingData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend block handed to a coroutine launch, in the two-argument form launches take; [stage]
 * selects the block. Every stage (25 is the one launched) opens the external drawing [input] from
 * the sources screen [target].
 */
class LaunchedTask(
    private val input: Any?,
    private val target: Any?,
    completion: Continuation<*>?,
    private val stage: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    private val body: suspend CoroutineScope.() -> Any? = { run() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, completion as Continuation<Any?>)

    private suspend fun run(): Any? {
        (target as CloudSourcesViewModel).openExternalDrawing(input as ExternalDrawingData)
        return Unit
    }
}
