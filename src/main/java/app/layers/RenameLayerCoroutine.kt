package app.layers

import app.analytics.ValueFlagEvent
import app.cad.command.LayerInfo
import app.cad.command.RenameLayerCommand
import app.canvas.LayerChangeWatcher
import app.cloud2.SnackbarMessage
import logging.Logger3
import app.result.Result.Failure
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocadws.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the layer operation selected by [mode] on the main thread and
 * shows a general error message when it fails.
 */
suspend fun renameLayerCoroutine(
    viewModel: LayersViewModel,
    layer: LayerInfo,
    newName: String,
    mode: Int,
) {
    val service = viewModel.drawing.blockRepository
    val currentName = layer.name
    val result = withContext(Dispatchers.Main) {
        runScript(
            service = service,
            layerName = currentName,
            newName = newName,
            mode = mode,
        )
    }

    // A success needs no feedback here; only a failure is logged and shown as a general error.
    if (result is Failure<*>) {
        // The cast throws if runScript fails with an error that is not a CanvasException.
        val exception = result.error as CanvasException
        Logger3.error(exception)
        viewModel.messageLive.m(ValueFlagEvent(SnackbarMessage(R.string.error_general)))
    }
}

/**
 * Renames [layerName] to [newName] through the command session of the drawing's layers and answers
 * the session's outcome.
 */
private suspend fun runScript(service: LayerChangeWatcher, layerName: String, newName: String, mode: Int) =
    service.owner.launchCoroutine(RenameLayerCommand(layerName, newName))
