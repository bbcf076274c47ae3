package app.layers

import app.analytics.ValueFlagEvent
import app.cad.command.LayerInfo
import app.cad.command.LayerLineWeightCommand
import app.cad.command.LayerLinetypeCommand
import app.cloud2.SnackbarMessage
import app.result.Outcome
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocadws.R
import kotlinx.coroutines.CoroutineScope
import logging.Logger3
import kotlin.coroutines.Continuation

/**
 * The layer palette's block that gives [layer] the picked [name]: kind 0 as its line type, any
 * other kind as its line weight. The layer command is posted through the drawing's command
 * session; a failure is logged and shown as the general error.
 */
class UpdateLayerPropertyTask(
    private val viewModel: LayersViewModel,
    private val layer: LayerInfo,
    private val name: String,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val command = if (kind == 0) LayerLinetypeCommand(layer.name, name) else LayerLineWeightCommand(layer.name, name)
        val result = viewModel.drawing.blockRepository.owner.launchCoroutine(command)
        if (result is Outcome.Failure<*>) {
            Logger3.error(result.error as CanvasException)
            viewModel.messageLive.m(ValueFlagEvent(SnackbarMessage(R.string.error_general)))
        }
    }
}
