package app.document

import app.canvas.FabricErrorForwarderD
import app.result.Result
import com.evrinex.autocad.engine.generated.Application
import kotlinx.coroutines.CompletableDeferred

/**
 * Opens the drawing at [path] in the engine and waits for its answer: Success once the drawing is
 * open, or Failure with the engine's error. [saveAs] is the caller's save-as flag; the open itself
 * is the same either way, the caller runs the save-as script afterwards.
 */
suspend fun openDocument(path: String, saveAs: Boolean): Result<*> {
    val deferred = CompletableDeferred<Any?>()
    Application.INSTANCE.openDocument(
        path,
        { deferred.complete(Result.Success(Unit)) },
        FabricErrorForwarderD(deferred),
    )
    return deferred.await() as Result<*>
}
