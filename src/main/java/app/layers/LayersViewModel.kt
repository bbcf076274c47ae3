/*
 * Keeps the layer palette state of one drawing in a set of observable holders and runs the
 * palette's layer and color work. At construction it derives the edit flag and menu item,
 * registers with the drawing's layer listeners and layer-color channel, and launches the initial
 * load; onCleared removes both registrations. Layer lists arriving through onLogUpdated replace
 * layersLive, and colors chosen through applyColor go out on colorChangeLive. The companion builds
 * the color list from two engine lookups and maps the engine's layer-name status to an error
 * string resource.
 */
package app.layers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.k0_2
import androidx.lifecycle.viewModelScope
import app.analytics.ValueFlagEvent
import app.cad.command.AcadColor
import app.cad.command.CategoryColor
import app.cad.command.ColorType2
import app.cad.command.FabricCommand
import app.cad.command.LayerInfo
import app.cad.command.LayersOffCommand
import app.canvas.EngineCallbackLambda
import app.canvas.PropertyCommandJob
import app.cloud2.DirectEditMode
import app.cloud2.SnackbarMessage
import app.cloud2.SourceState
import logging.Logger3
import app.result.Result.Failure
import app.result.Outcome
import app.result.Result
import app.result.Result.Success
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocad.engine.generated.ColorsCollection
import com.evrinex.autocadws.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LayersViewModel(
    val context: android.content.Context,
    @JvmField val userId: String,
    @JvmField val analyticsManager: app.analytics.AnalyticsReporter,
    @JvmField val drawing: app.canvas.ServiceRegistry,
    @JvmField val drawingName: String?,
    @JvmField val connectivityMonitor: app.analytics.NetworkMonitor,
) : ViewModel(), app.console.LogListener {
    @JvmField var cloudItem: com.evrinex.autocad.crosscloudfs.core.CloudStorageItem? = null

    var displayUnits: FabricCommand = LayersOffCommand.allLayersOff
    var layerState: app.cloud2.FileEntry = app.cloud2.ResolveUiState(app.cloud2.FileType.FREE)
    @JvmField val canEditLive = k0_2<Boolean>()
    @JvmField val loadingLive = k0_2<Any?>()
    @JvmField val layersLive = k0_2<ArrayList<LayerInfo>>()
    @JvmField val layerList = ArrayList<app.cad.command.LineWeight>()
    @JvmField val nameErrorLive = k0_2<List<app.cloud2.LocalizedValue>>()
    @JvmField val layersResultLive = k0_2<Any?>()
    @JvmField val colorListLive = k0_2<List<AcadColor>>()
    @JvmField val menuItemLive = k0_2<Pair<Int, Int>>()
    @JvmField val toastLive = k0_2<Any?>()
    @JvmField val clearLive = k0_2<Any?>()
    @JvmField val colorChangeLive = k0_2<ValueFlagEvent<app.cloud2.DialogAction>>()
    @JvmField val messageLive = k0_2<ValueFlagEvent<SnackbarMessage?>>()

    @JvmField var currentColor: AcadColor = AcadColor(255, 255, 255, "white", ColorType2.REGULAR)
    @JvmField var pendingName = ""

    init {
        // canEditLive is derived once, from the initial layerState; assigning layerState later
        // does not update it in this class.
        canEditLive.m(layerState is DirectEditMode)
        menuItemLive.m(Pair(R.drawable.layer_alloff_vector, R.string.btnAllOff))
        // Registered here and removed in onCleared; without that removal the drawing's layers and
        // color source would still hold this view model after it is cleared.
        drawing.layers.listeners.add(this)
        drawing.layerColorSource.channel.add(this)
        // The drawing's layers, line weights and line types load first, then the colors;
        // colorListLive stays unset until both color lookups finish.
        viewModelScope.launch { LayerLoadContinuation(this@LayersViewModel, 0).invoke(this) }
    }

    override fun onCleared() {
        drawing.layers.listeners.remove(this)
        drawing.layerColorSource.channel.remove(this)
    }

    /** Deletes [layer] from the drawing through the layers service's command session. */
    suspend fun removeLayer(layer: LayerInfo) {
        // The same job type is given mode 0 and a new name in addLayerCoroutine; here it gets mode
        // 1 and the existing layer's name.
        PropertyCommandJob(drawing.layers, layer.name, 1).invoke()
    }

    fun applyColor(color: AcadColor) {
        // A non-empty pendingName is handed to clearLive before the new color is recorded; an
        // empty one skips this step.
        if (pendingName.isNotEmpty()) clearLive.m(pendingName)
        currentColor = color
        colorChangeLive.m(ValueFlagEvent(SourceState(color)))
    }

    override fun onLogUpdated(layers: ArrayList<Any>) {
        // The generic cast is unchecked, so every element is assumed to be a LayerInfo; an element
        // of another type fails only where it is read.
        layersLive.m(layers as ArrayList<LayerInfo>)
    }

    companion object {
        /**
         * The two lookups run one after the other, and each callback pair is bridged to a
         * CompletableDeferred that is awaited, so a lookup whose callbacks never fire keeps this
         * suspended. A failed lookup is logged and its whole section, header included, is left
         * out. For example, if only the indexed lookup succeeds, the list before filtering is the
         * indexed header followed by the indexed colors. BYBLOCK, BYLAYER and VARIES entries are
         * dropped before the list is set.
         */
        suspend fun getChildren(viewModel: LayersViewModel) {
            val colorList = ArrayList<AcadColor>()
            val drawingColors = CompletableDeferred<Outcome<List<AcadColor>, CanvasException>>()
            ColorsCollection.INSTANCE.getColorsInDrawing(
                { colors -> EngineCallbackLambda(drawingColors, 2).invoke(colors) },
                { _, error -> drawingColors.complete(Failure(error)) },
            )
            val result = drawingColors.await()

            when (result) {
                is Success -> {
                    colorList.add(CategoryColor(viewModel.context.resources.getString(R.string.colorsInDrawing)))
                    colorList.addAll(result.value)
                }
                is Failure -> Logger3.error(result.error.toString())
            }

            val indexedColors = CompletableDeferred<Outcome<List<AcadColor>, CanvasException>>()
            ColorsCollection.INSTANCE.getIndexedColors(
                { colors -> EngineCallbackLambda(indexedColors, 3).invoke(colors) },
                { _, error -> indexedColors.complete(Failure(error)) },
            )
            val indexedResult = indexedColors.await()

            when (indexedResult) {
                is Success -> {
                    colorList.add(CategoryColor(viewModel.context.resources.getString(R.string.colorsIndexed)))
                    colorList.addAll(indexedResult.value)
                }
                is Failure -> Logger3.error(indexedResult.error.toString())
            }

            val filteredColors = colorList.filter {
                it.colorType != ColorType2.BYBLOCK && it.colorType != ColorType2.BYLAYER && it.colorType != ColorType2.VARIES
            }
            viewModel.colorListLive.m(filteredColors)
        }

        /**
         * Returns null only for status ordinal 6; otherwise it returns a string resource id. For
         * example, ordinal 9 gives error_duplicate_name, a failed check gives error_general, and
         * an ordinal above 10 throws NoWhenBranchMatchedException. renameLayerCoroutine and
         * addLayerCoroutine treat any non-null result as a refused name.
         */
        suspend fun validateLayerName(viewModel: LayersViewModel, s: String): Int? {
            val result = withContext(Dispatchers.Main, app.session2.validateLayerName(s)) as Result<Enum<*>>

            return when (result) {
                // branches follow the ordinals of the name validation status
                is Success -> when (result.value.ordinal) {
                    0, 1, 2, 3, 4, 5, 7, 8 -> R.string.error_invalid_layer_name
                    6 -> null
                    9 -> R.string.error_duplicate_name
                    10 -> R.string.error_too_long
                    else -> throw NoWhenBranchMatchedException()
                }
                is Failure -> R.string.error_general
            }
        }
    }
}
