package app.canvas

import app.result.Result
import com.evrinex.autocad.engine.generated.BlocksCollection
import kotlinx.coroutines.CompletableDeferred

internal class BlockPreviewCoroutine(private val blockId: Long) {
    /**
     * Suspends until the engine reports the preview for blockId as Success or the error as
     * Failure.
     */
    suspend fun run(): Result<*> {
        val deferred = CompletableDeferred<Result<*>>()
        BlocksCollection.generatePreviewById(
            blockId,
            { deferred.complete(Result.Success(it)) },
            { deferred.complete(Result.Failure(it)) },
        )
        return deferred.await()
    }
}
