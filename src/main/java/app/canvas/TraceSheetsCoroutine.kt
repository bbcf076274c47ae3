/*
 * Fetches either the trace sheets or the primary traces as a suspend call, with caseIndex choosing
 * which. Both branches bridge a callback API through a CompletableDeferred and return its Result.
 */
package app.canvas

import app.result.Result
import com.evrinex.autocad.engine.generated.TraceCollection
import kotlinx.coroutines.CompletableDeferred

internal class TraceSheetsCoroutine(private val owner: TraceManager, private val caseIndex: Int) {
    suspend fun run(): Result<*> =
        when (caseIndex) {
            0 -> {
                val deferred = CompletableDeferred<Result<*>>()
                // In case 0, a failure carries the engine's raw message, not a FabricException.
                val onResult: (Result<*>) -> Unit = { deferred.complete(it) }
                TraceCollection.INSTANCE.getTraceSheets(
                    { onResult(Result.Success(it)) },
                    { _, message -> onResult(Result.Failure<Nothing>(message)) },
                )
                deferred.await()
            }
            else -> {
                val deferred = CompletableDeferred<Result<*>>()
                // Any caseIndex other than 0 reuses TraceManager.fetchPrimaryTraces. Whatever
                // Throwable that method reports is stored in the Failure unchanged.
                owner.fetchPrimaryTraces(
                    { deferred.complete(Result.Success(it)) },
                    { deferred.complete(Result.Failure<Nothing>(it)) },
                )
                deferred.await()
            }
        }
}
