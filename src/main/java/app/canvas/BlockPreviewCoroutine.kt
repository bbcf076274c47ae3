/*
 * Turns the engine's two-callback block preview request into one suspend call that returns a
 * Result.
 */
package app.canvas

import app.result.Result
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocad.engine.generated.BlocksCollection
import kotlinx.coroutines.CompletableDeferred

internal class BlockPreviewCoroutine(private val blockId: Long) {
    suspend fun run(): Result<*> {
        val deferred = CompletableDeferred<Result<*>>()
        // Suspends until either callback fires. The error message is cast to String and wrapped in
        // a FabricException.
        BlocksCollection.INSTANCE.generatePreviewById(
            blockId,
            { deferred.complete(Result.Success(it)) },
            { _, message -> deferred.complete(Result.Failure<Nothing>(CanvasException.FabricException(message as String))) },
        )
        return deferred.await()
    }
}
