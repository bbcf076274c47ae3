package app.jobs

import app.cad.command.FabricCommand
import app.canvas.LayerChangeWatcher
import app.result.Outcome
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The layers palette's all-on/all-off block: runs [command] (the layers on or off script) through
 * the command session of the drawing's layers, and answers the session's outcome.
 */
class LayersToggleTask(
    private val layers: LayerChangeWatcher,
    private val command: FabricCommand,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Outcome<Unit, CanvasException> {

    override suspend fun invoke(scope: CoroutineScope): Outcome<Unit, CanvasException> =
        layers.owner.launchCoroutine(command)
}
