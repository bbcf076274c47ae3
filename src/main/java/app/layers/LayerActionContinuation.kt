/*
 * Carries out one of four operations on a single layer of the view model's drawing, picked by the
 * integer action. Each branch reads the drawing's block repository from the view model and runs a
 * task object with withContext on the main dispatcher. On a Failure result it logs the exception
 * and posts a general error message to messageLive. Actions 1 and 2 check the layer first, and
 * when that check fails they post a specific message instead of running the task.
 */
package app.layers

import androidx.lifecycle.ActionJob
import app.analytics.ValueFlagEvent
import app.cad.command.LayerItem
import app.canvas.LayerCommandTask
import app.cloud2.ViewConfig
import logging.Logger3
import app.result.Result.Failure
import com.evrinex.autocadws.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Runs the layer operation selected by [action] on [layer]. */
class LayerActionContinuation(
    private val viewModel: LayerViewModel,
    private val layer: LayerItem,
    private val action: Int
) : suspend (CoroutineScope) -> Unit {

    /** The form the launchers build: the action first, then the view model, a continuation and the layer. */
    constructor(action: Int, viewModel: LayerViewModel, continuation: Continuation<*>?, layer: LayerItem) : this(viewModel, layer, action)

    override suspend fun invoke(scope: CoroutineScope) {
        // Action 0 and the default branch pass the layer's name to LayerCommandTask, while actions
        // 1 and 2 hand the whole LayerItem to ActionJob. Any value other than 0, 1 or 2, including
        // a negative one, lands in the else branch.
        when (action) {
            0 -> {
                val repository = viewModel.drawing.blockRepository
                val name = layer.name
                val result = withContext(Dispatchers.Main, LayerCommandTask(repository, name, null, 1))
                if (result is Failure<*>) {
                    Logger3.error(result.exception)
                    viewModel.messageLive.value = ValueFlagEvent(ViewConfig(R.string.error_general))
                }
            }

            1 -> {
                val messageLive = viewModel.messageLive
                // A dependent layer is rejected before any task runs, so the repository is never
                // touched for it.
                if (layer.isDependent) {
                    messageLive.value = ValueFlagEvent(ViewConfig(R.string.activateXrefLayerError))
                    return
                }
                val repository = viewModel.drawing.blockRepository
                val result = withContext(Dispatchers.Main, ActionJob(layer, repository, null, 18))
                if (result is Failure<*>) {
                    Logger3.error(result.exception)
                    messageLive.value = ValueFlagEvent(ViewConfig(R.string.error_general))
                }
            }

            2 -> {
                val messageLive = viewModel.messageLive
                // Only a current layer that is still on is refused. A current layer that is
                // already off, or any layer that is not current, goes on to the task.
                if (layer.isCurrent && !layer.isOff) {
                    messageLive.value = ValueFlagEvent(ViewConfig(R.string.turnOffActiveLayer))
                    return
                }
                val repository = viewModel.drawing.blockRepository
                val result = withContext(Dispatchers.Main, ActionJob(layer, repository, null, 19))
                if (result is Failure<*>) {
                    Logger3.error(result.exception)
                    messageLive.value = ValueFlagEvent(ViewConfig(R.string.error_general))
                }
            }

            else -> {
                val messageLive = viewModel.messageLive
                val drawing = viewModel.drawing
                val name = layer.name
                // The locked flag picks the task's last argument: 2 for an unlocked layer, 3 for a
                // locked one.
                val result = if (!layer.isLocked) {
                    withContext(Dispatchers.Main, LayerCommandTask(drawing.blockRepository, name, null, 2))
                } else {
                    withContext(Dispatchers.Main, LayerCommandTask(drawing.blockRepository, name, null, 3))
                }
                if (result is Failure) {
                    Logger3.error(result.exception)
                    messageLive.value = ValueFlagEvent(ViewConfig(R.string.error_general))
                }
            }
        }
    }
}
