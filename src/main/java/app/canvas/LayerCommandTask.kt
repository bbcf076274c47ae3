package app.canvas

import app.result.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * PropertyCommandJob as a block run on a coroutine: posts the layer command of [commandType]
 * (1 deletes, 2 locks, 3 unlocks) on [layerName] and returns the post's result.
 */
class LayerCommandTask(
    private val supports: LayerChangeWatcher,
    private val layerName: String,
    continuation: Continuation<*>?,
    private val commandType: Int,
) : suspend (CoroutineScope) -> Result<Unit> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
        PropertyCommandJob(supports, layerName, commandType).invoke() as Result<Unit>
}
