/*
 * Loads and updates layer data for LayerViewModel, with the branch chosen by kind. Each branch
 * runs its query or task through withContext on the main dispatcher and checks the returned
 * Result. Successes are written to the view model's LiveData fields, and failures are logged, with
 * a user message added in the toggle branch. The toggle branch also keeps the show/hide state in
 * viewModel.displayUnits and flips it after each successful run, so the next call sends the
 * opposite command.
 */
package app.layers

import app.analytics.ValueFlagEvent
import app.canvas.LineWeightLoader
import app.action.BackgroundTask
import app.cad.command.LayersOffCommand
import app.cad.command.LayersOnCommand
import app.cad.command.LayerInfo
import app.cad.command.LengthUnit
import app.cad.command.LineType
import app.cad.command.LineWeight
import app.cloud2.LocalizedValue
import app.cloud2.ViewConfig
import app.engine.query.DocumentQueryCoroutine
import app.jobs.LayersToggleTask
import logging.Logger3
import app.result.Result.Failure
import app.result.Result.Success
import com.evrinex.autocadws.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * [kind] 0 loads layers, line weights and line types; 1 refreshes the value shown in
 * [LayerViewModel.clearLive]; any other value toggles all layers on or off.
 */
class LayerLoadContinuation(
    private val viewModel: LayerViewModel,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /** The form the palette's launchers build: the view model, a continuation and the kind. */
    constructor(viewModel: LayerViewModel, continuation: Continuation<*>?, kind: Int) : this(viewModel, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val drawing = viewModel.drawing
                // The three loads run one after another and each failure is only logged. A failed
                // layer query therefore does not stop line weights and line types from loading,
                // and getChildren still runs at the end.
                when (val layers = withContext(Dispatchers.Main, BackgroundTask(drawing.blockRepository, null, 15))) {
                    is Success<*> -> viewModel.layersLive.postValue(layers.value as ArrayList<LayerInfo>)
                    is Failure<*> -> Logger3.error(layers.exception)
                }
                when (val lineWeights = withContext(Dispatchers.Main, LineWeightLoader(LengthUnit.MILLIMETERS))) {
                    is Success<*> -> {
                        // The full list goes into layerList, while nameErrorLive gets only the
                        // entries whose lineWeight is neither ByBlock nor ByLayer. For example, a
                        // result of ByLayer, ByBlock and one real weight yields a single
                        // LocalizedValue pairing that weight's unitless and unit-bearing names.
                        viewModel.layerList.addAll(lineWeights.value as List<LineWeight>)
                        viewModel.nameErrorLive.value = (lineWeights.value as List<LineWeight>)
                            .filter { lineWeight: LineWeight ->
                                lineWeight.lineWeight != "ByBlock" &&
                                    lineWeight.lineWeight != "ByLayer"
                            }
                            .map { lineWeight: LineWeight ->
                                LocalizedValue(lineWeight.nameUnitless, lineWeight.nameWithUnits)
                            }
                    }
                    is Failure<*> -> Logger3.error(lineWeights.exception)
                }
                when (val lineTypes = withContext(Dispatchers.Main, DocumentQueryCoroutine(2, null, 7))) {
                    is Success<*> -> {
                        // Filtered the same way as line weights, but by name, which fills both
                        // fields of each LocalizedValue.
                        viewModel.layersResultLive.value = (lineTypes.value as List<LineType>)
                            .filter { lineType: LineType ->
                                lineType.name != "ByBlock" && lineType.name != "ByLayer"
                            }
                            .map { lineType: LineType ->
                                LocalizedValue(lineType.name, lineType.name)
                            }
                    }
                    is Failure<*> -> Logger3.error(lineTypes.exception)
                }
                LayersViewModel.getChildren(viewModel)
            }

            1 -> {
                val clearLive = viewModel.clearLive
                when (val result = withContext(Dispatchers.Main, DocumentQueryCoroutine(2, null, 5))) {
                    is Success<*> -> clearLive.value = result.value
                    is Failure<*> -> {
                        // Cleared on failure so the view does not keep showing a value from an
                        // earlier successful refresh.
                        clearLive.value = null
                        Logger3.error(result.exception)
                    }
                }
            }

            else -> {
                val messageLive = viewModel.messageLive
                val drawing = viewModel.drawing
                // The task receives the command currently held in displayUnits.
                when (val result = withContext(
                    Dispatchers.Main,
                    LayersToggleTask(drawing.blockRepository, viewModel.displayUnits, null, 5)
                )) {
                    is Success<*> -> {
                        val menuItemLive = viewModel.menuItemLive
                        // displayUnits holds the command to send next, and the menu item shows
                        // what the next tap will do. After LayersOffCommand succeeds, the message
                        // says all layers are off, the button becomes All On and the stored
                        // command becomes allLayersOn. LayersOnCommand does the reverse.
                        val layersShowHideCommand = when (viewModel.displayUnits) {
                            is LayersOffCommand -> {
                                messageLive.value = ValueFlagEvent(ViewConfig(R.string.allLayersOff))
                                menuItemLive.value = Pair(R.drawable.layer_allon_vector, R.string.btnAllOn)
                                LayersOnCommand.allLayersOn
                            }
                            is LayersOnCommand -> {
                                messageLive.value = ValueFlagEvent(ViewConfig(R.string.allLayersOn))
                                menuItemLive.value = Pair(R.drawable.layer_alloff_vector, R.string.btnAllOff)
                                LayersOffCommand.allLayersOff
                            }
                            else -> {
                                // Any other type is logged, and the state falls back to
                                // allLayersOff with the All Off button.
                                Logger3.error(IllegalStateException("Invalid layers toggle state"))
                                menuItemLive.value = Pair(R.drawable.layer_alloff_vector, R.string.btnAllOff)
                                LayersOffCommand.allLayersOff
                            }
                        }
                        viewModel.displayUnits = layersShowHideCommand
                    }
                    is Failure<*> -> {
                        // displayUnits is left unchanged on failure, so the next call sends the
                        // same command again.
                        messageLive.value = ValueFlagEvent(ViewConfig(R.string.error_general))
                        Logger3.error(result.exception)
                    }
                }
            }
        }
    }
}
