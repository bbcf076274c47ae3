package androidx.lifecycle

import app.cad.command.LayerInfo
import app.cad.command.XrefEntry
import app.cad.command.LayerOff
import app.cad.command.LayerOnCommand
import app.cad.command.SetLayerCommand
import app.canvas.LayerChangeWatcher
import app.result.Result
import app.xrefs.XrefViewModel
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app's merged coroutine block under its short name; [kind] picks the case. The layer cases:
 * 18 makes the layer current, 19 turns it on when off and off when on. Each posts its command
 * through the watcher's command session and returns the post's result. The reference case: 20
 * resolves the selected reference against the item picked in the destination folder.
 */
class s0_2(
    private val first: Any?,
    private val second: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Result<Unit> {
    private var host: CloudStorageItem? = null
    private var destination: CloudStorageItem? = null

    constructor(viewModel: XrefViewModel, entry: XrefEntry, host: CloudStorageItem, destination: CloudStorageItem, continuation: Continuation<*>?, kind: Int) :
        this(viewModel, entry, continuation, kind) {
        this.host = host
        this.destination = destination
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        if (kind == 20) {
            val viewModel = first as XrefViewModel
            viewModel.resolver.resolveNested(second as XrefEntry, host, viewModel.drawingLocal, destination)
            return Result.Success(Unit)
        }
        val layer = first as LayerInfo
        val repository = second as LayerChangeWatcher
        val command = when (kind) {
            18 -> SetLayerCommand(layer.name)
            else -> if (layer.isOff) LayerOnCommand(layer.name) else LayerOff(layer.name)
        }
        return repository.owner.launchCoroutine(command) as Result<Unit>
    }
}
