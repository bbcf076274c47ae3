package app.layers

import app.analytics.ValueFlagEvent
import app.cad.command.LayerInfo
import app.cad.command.RenameLayerCommand
import app.canvas.LayerChangeWatcher
import app.cloud2.SnackbarMessage
import app.cloud2.TypeAction
import app.canvas.PropertyCommandJob
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType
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
    // A name the engine refuses is shown on the rename sheet, which stays open.
    val nameError = LayersViewModel.validateLayerName(viewModel, newName)
    if (nameError != null) {
        viewModel.toastLive.m(nameError)
        return
    }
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
    // The palette closes its sheet.
    viewModel.colorChangeLive.m(ValueFlagEvent(TypeAction(PaletteType.LAYERS)))
}

/** Adds a layer named [name], as the rename does: a refused name is shown on the new-layer sheet, else the layer is added and the sheet closed. */
suspend fun addLayerCoroutine(viewModel: LayersViewModel, name: String) {
    val nameError = LayersViewModel.validateLayerName(viewModel, name)
    if (nameError != null) {
        viewModel.toastLive.m(nameError)
        return
    }
    PropertyCommandJob(viewModel.drawing.layers, name, 0).invoke()
    viewModel.colorChangeLive.m(ValueFlagEvent(TypeAction(PaletteType.LAYERS)))
}

/**
 * Renames [layerName] to [newName] through the command session of the drawing's layers and answers
 * the session's outcome.
 */
private suspend fun runScript(service: LayerChangeWatcher, layerName: String, newName: String, mode: Int) =
    service.owner.launchCoroutine(RenameLayerCommand(layerName, newName))
