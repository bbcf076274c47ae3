package app.layers2

import app.analytics.ValueFlagEvent
import app.cad.command.Layout2
import app.cad.command.LayoutSwitchCommand
import app.cad.command.ModelCommand
import app.result.Outcome
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocadws.R
import logging.Logger3

/**
 * The views palette's layout switch (the merged block's case 20): makes [layout] the drawing's
 * current layout, "_MODEL" for the model space and "_LAYOUT _SET" with the name for a paper
 * layout. The progress shown before the switch ends either way; a failure is logged and shown as
 * the general error. The new current layout reaches the view model through its results listener.
 */
suspend fun switchLayout(viewModel: LayerListViewModel, layout: Layout2) {
    val command = if (layout.name.equals("Model", ignoreCase = true)) ModelCommand.MODEL else LayoutSwitchCommand(layout.name)
    val result = viewModel.drawing.cacheStore.launchCoroutine(command)
    viewModel.progress.m(ValueFlagEvent(false))
    if (result is Outcome.Failure<*>) {
        Logger3.error(result.error as CanvasException)
        viewModel.error.m(ValueFlagEvent(R.string.error_general))
    }
}
