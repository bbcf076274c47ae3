package app.layers

import app.analytics.ValueFlagEvent
import app.cad.command.LayerInfo
import app.canvas.LayerChangeWatcher
import app.canvas.RunScriptCoroutine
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
    val service = viewModel.drawing.layers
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

/** Posts the layer script of [mode] (0 rename, 1 line type, else line weight) through the layers' command session. */
private suspend fun runScript(service: LayerChangeWatcher, layerName: String, newName: String, mode: Int): Any? =
    RunScriptCoroutine(service, layerName, newName, mode).run()
