package jobs

import app.analytics.ValueFlagEvent
import app.cad.command.AcadColor
import app.cad.command.LayerColorCommand
import app.cad.command.LayerInfo
import app.cloud2.SnackbarMessage
import app.layers.LayersViewModel
import app.result.Outcome
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocadws.R
import kotlinx.coroutines.CoroutineScope
import logging.Logger3
import kotlin.coroutines.Continuation

/**
 * The layer palette's block that gives [layer] the picked [color] (kind 6): posts the layer's
 * colour command through the drawing's command session; a failure is logged and shown as the
 * general error.
 */
class SharedSuspendBlock(
    private val viewModel: LayersViewModel,
    private val layer: LayerInfo,
    private val color: AcadColor,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.drawing.blockRepository.owner
        val result = session.launchCoroutine(LayerColorCommand(layer.name, color.colorName))
        if (result is Outcome.Failure<*>) {
            Logger3.error(result.error as CanvasException)
            viewModel.messageLive.m(ValueFlagEvent(SnackbarMessage(R.string.error_general)))
        }
    }
}
