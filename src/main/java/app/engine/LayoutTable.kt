package app.engine

import app.cad.command.Layout2
import app.events.EventQueue
import app.result.Result
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocad.engine.generated.LayoutsCollection
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The open drawing's layouts as the engine's layouts collection reports them. Listeners of
 * [events] (the job scheduler's queue, where the palettes listen) hear about layout changes; the
 * editor cancels it when the drawing closes.
 */
class LayoutTable(val events: EventQueue) {

    /** Every layout of the drawing, the current one flagged. */
    suspend fun layouts(): Result<List<Layout2>> = suspendCancellableCoroutine { continuation ->
        LayoutsCollection.INSTANCE.getLayouts(
            { all: com.evrinex.autocad.engine.generated.AllLayouts ->
                continuation.resume(Result.Success(all.layouts.map { Layout2(it.id, it.name, it.id == all.current) }))
            },
            { status: Any?, message: Any? ->
                continuation.resume(Result.Failure(CanvasException.FabricException("getLayouts failed: $status $message")))
            }
        )
    }

    /** The current layout, or a failure when the engine reports none. */
    suspend fun activeLayout(): Result<Layout2> =
        when (val result = layouts()) {
            is Result.Success -> result.value.firstOrNull { it.isCurrent }?.let { Result.Success(it) }
                ?: Result.Failure(CanvasException.FabricException("no current layout"))
            is Result.Failure -> Result.Failure(result.error)
        }
}
