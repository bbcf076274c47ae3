package app.drawing

import app.cloud2.DynamicInput
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The dynamic-input dialog's sync as a coroutine body: the entered values go into the drawing
 * through [syncDrawingState].
 */
class DrawingSyncJob(
    private val values: ArrayList<*>,
    private val viewModel: DrawingViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncDrawingState(values as ArrayList<DynamicInput>)
    }
}
