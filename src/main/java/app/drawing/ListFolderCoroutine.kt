package app.drawing

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A measured Leica distance as a coroutine body: [distance] goes into the measurement of the
 * heads-up window picked by [phase] (0 the primary one, any other value the secondary one)
 * through [measurementUpdateCoroutine].
 */
class ListFolderCoroutine(
    private val viewModel: DrawingViewModel,
    private val distance: String,
    completion: Continuation<*>?,
    private val phase: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.measurementUpdateCoroutine(phase, distance)
    }
}
