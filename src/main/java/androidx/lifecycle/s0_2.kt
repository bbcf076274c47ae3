package androidx.lifecycle

import app.cad.command.LayerInfo
import app.cad.command.LayerOff
import app.cad.command.LayerOnCommand
import app.cad.command.SetLayerCommand
import app.canvas.LayerChangeWatcher
import app.result.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app's merged coroutine block under its short name; [kind] picks the case. The layer cases:
 * 18 makes the layer current, 19 turns it on when off and off when on. Each posts its command
 * through the watcher's command session and returns the post's result.
 */
class s0_2(
    private val first: Any?,
    private val second: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Result<Unit> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        val layer = first as LayerInfo
        val repository = second as LayerChangeWatcher
        val command = when (kind) {
            18 -> SetLayerCommand(layer.name)
            else -> if (layer.isOff) LayerOnCommand(layer.name) else LayerOff(layer.name)
        }
        return repository.owner.launchCoroutine(command) as Result<Unit>
    }
}
