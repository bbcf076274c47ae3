package app.palette

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.k0_2
import androidx.lifecycle.viewModelScope
import app.action.BackgroundTask
import app.canvas.EngineCallbackLambda
import app.canvas.FabricErrorPublisher
import app.canvas.FabricErrorReporter
import app.canvas.ServiceRegistry
import app.analytics.AnalyticsReporter
import app.analytics.NetworkMonitor
import app.cad.command.CategoryColor
import app.cad.command.ObjectProperties
import app.cad.command.PropertyType
import app.cloud2.DirectEditMode
import app.cloud2.ResolveUiState as PlanState
import app.cloud2.FileType as PlanTier
import app.cloud2.ResolveUiState
import app.console.LogListener
import app.console.ProfileListener
import app.console.ResultListener
import app.events.EventQueue as ListenerSet
import app.result.Result.Failure
import app.result.Outcome
import app.request.DispatchLambda
import app.result.Result.Success
import av.c_2
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocad.engine.generated.ColorsCollection
import com.evrinex.autocad.engine.generated.Selection
import com.evrinex.autocadws.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

/**
 * The ViewModel registers itself with the selection channel, the job scheduler and the block
 * repository in init, and onCleared removes it from all three. Any listener added in one place
 * must be removed in the other, or the ViewModel stays referenced after it is cleared.
 */
class DrawingPropertiesViewModel(
    @JvmField val context: Context,
    @JvmField val analyticsManager: AnalyticsReporter,
    val drawing: ServiceRegistry,
    @JvmField val connectivityMonitor: NetworkMonitor

) : ViewModel(), ProfileListener, ResultListener, LogListener {
    // Java callers read these fields through getters as well.
    fun getUiState(): app.cloud2.FileEntry = uiState
    fun getAnalyticsManager(): AnalyticsReporter = analyticsManager
    fun getConnectivityMonitor(): NetworkMonitor = connectivityMonitor

    /**
     * uiState is read once in init to set the paywall state. Assigning it later does not update
     * getPaywallState().
     */
    @JvmField var uiState: app.cloud2.FileEntry = PlanState(PlanTier.FREE, false, null, 14)
    // Java callers read these as fields and drive them through the short-named LiveData members.
    @JvmField val layers: k0_2<ArrayList<Any>>
    @JvmField val colorsList: k0_2<Any>
    @JvmField val indexedColorsList: k0_2<Any>
    @JvmField val selectedLayers: k0_2<Any>
    @JvmField val selectedObjects: k0_2<Any>
    @JvmField val objectTypes: k0_2<Any>
    @JvmField val propertyCategories: k0_2<Any>
    @JvmField val editEnabled: k0_2<Any>
    @JvmField val colorItems: k0_2<ArrayList<Any?>>
    @JvmField val propertyFilter: k0_2<Any>
    @JvmField val propertyVisible: k0_2<Boolean>
    @JvmField val emptySelectionMessage: k0_2<Int>
    @JvmField val lineWeights: k0_2<Any>
    @JvmField val paywallState: k0_2<Boolean>
    @JvmField val propertyProperties: k0_2<ObjectProperties> = k0_2()
    private val layerNames: LiveData<List<String>>


    /** The palette's items, mapped from the current properties. */
    @JvmField val propertyItems = k0_2<Any>()
    private val propertyItemsUpdater = Observer<ObjectProperties> { props ->
        propertyItems.setValue(DispatchLambda(26, this).invoke(props))
    }

    fun getLayerNames(): LiveData<List<String>> {
        return layerNames
    }

    fun getColors(): LiveData<ArrayList<Any?>> {
        return colorItems
    }

    fun getLineWeights(): k0_2<Any> {
        return lineWeights
    }

    fun getPaywallState(): LiveData<Boolean> {
        return paywallState
    }

    /**
     * The drawing's line types, text styles, dimension styles and multileader styles as options,
     * under the names the loader (BackgroundTask 8) writes them: the lists that the property
     * editor reads for those rows.
     */
    val lineTypes get() = indexedColorsList
    val textStyles get() = selectedObjects
    val dimStyles get() = objectTypes
    val multiLeaderStyles get() = propertyCategories

    /** Reads the properties of the current selection again, once the option lists are loaded. */
    fun loadCurrentProperties() {
        propertyProperties.postValue(drawing.selectionState.selection)
    }

    init {
        layers = k0_2()
        // This mapping depends on layers, so layers must be assigned first.
        layerNames = Transformations.map(layers) { layers -> layers.map { it.toString() } }
        colorsList = k0_2()
        indexedColorsList = k0_2()
        propertyFilter = k0_2()
        selectedLayers = k0_2()
        selectedObjects = k0_2()
        propertyVisible = k0_2()
        emptySelectionMessage = k0_2()
        objectTypes = k0_2()
        propertyCategories = k0_2()
        colorItems = k0_2()
        lineWeights = k0_2()
        editEnabled = k0_2()
        paywallState = k0_2()
        val selectionState = drawing.selectionState
        // Listeners are added only after every LiveData above exists, because the callbacks write
        // into them.
        selectionState.eventChannel.addListener(this)
        (drawing.jobScheduler.listeners as ListenerSet).addListener(this)
        drawing.blockRepository.listeners.addListener(this)
        paywallState.setValue(uiState is DirectEditMode)
        // postValue delivers the current selection later on the main thread, so propertyItems
        // is empty until then.
        propertyProperties.observeForever(propertyItemsUpdater)
        propertyProperties.postValue(selectionState.selection)

        viewModelScope.launch { loadColors() }
        // The drawing's layers, line weights, line types and styles for the rows' choices.
        viewModelScope.launch { BackgroundTask(this@DrawingPropertiesViewModel, 8).invoke(this) }
    }

    // Collects the colors used in the drawing, then the indexed colors, each under a category header
    private suspend fun loadColors() {
        // The list holds a "colors in drawing" header with its entries, then an "indexed" header
        // with its entries. A failed fetch drops both its header and its entries, so the list is
        // empty if both fail.
        val colors = ArrayList<Any?>()

        val plotStyles = drawing.plotStyles
        // The deferred turns the engine callback into a suspend point. await() returns only after
        // one of the two callbacks completes it; if neither does, loadColors never finishes and no
        // colors are published.
        val colorsAwaitable = CompletableDeferred<Outcome<List<Any>, CanvasException>>()
        ColorsCollection.INSTANCE.getColorsInDrawing(
            EngineCallbackLambda(colorsAwaitable, 2),
            FabricErrorPublisher(colorsAwaitable)
        )

        when (val result = colorsAwaitable.await()) {
            is Success -> {
                val namedColors = result.value
                colors.add(CategoryColor(context.resources.getString(R.string.colorsInDrawing)))
                colors.addAll(namedColors)
            }
            is Failure -> {
                val error = result.error
                // A failure is passed on here and loading continues with the indexed colors.
                c_2.a.c(error as Throwable)
            }
        }

        val plotStyles2 = drawing.plotStyles
        val awaitable2 = CompletableDeferred<Outcome<List<Any>, CanvasException>>()
        // This request starts only after the first one has finished. The two requests never run
        // concurrently.
        ColorsCollection.INSTANCE.getIndexedColors(
            EngineCallbackLambda(awaitable2, 3),
            FabricErrorReporter(awaitable2)
        )

        when (val result = awaitable2.await()) {
            is Success -> {
                val indexedColors = result.value
                colors.add(CategoryColor(context.resources.getString(R.string.colorsIndexed)))
                colors.addAll(indexedColors)
            }
            is Failure -> {
                val error = result.error
                c_2.a.c(error as Throwable)
            }
        }

        // The list is published once, after both requests, so observers never see a half-filled
        // list.
        colorItems.setValue(colors)

    }

    override fun onCleared() {
        propertyProperties.removeObserver(propertyItemsUpdater)
        drawing.selectionState.eventChannel.removeListener(this)
        (drawing.jobScheduler.listeners as ListenerSet).removeListener(this)
        drawing.blockRepository.listeners.removeListener(this)
    }

    /**
     * Runs in viewModelScope, so a pending update is cancelled when the ViewModel is cleared.
     */
    fun updateProperty(property: PropertyType?, value: String) {
        viewModelScope.launch { drawing.selectionState.setSelectionProperty(property, value) }
    }

    override fun onProfileChanged(properties: ObjectProperties) {
        // setValue must run on the main thread, so this callback has to arrive there.
        propertyProperties.setValue(properties)
    }

    override fun onLogUpdated(layers: ArrayList<Any>) {
        this.layers.setValue(layers)
    }

    override fun onResultsUpdated(list: ArrayList<Any>?) {
        emptySelectionMessage.setValue(R.string.selectObjectsToViewProperties)
        propertyVisible.setValue(true)
    }

    /**
     * Narrows the selection to the objects of [objectType], the object type picked in the
     * properties sheet; the engine then reports the properties of the new selection. A failure is
     * passed on to the log and the selection stays as it was.
     */
    suspend fun filterToObjectType(objectType: String) {
        val deferred = CompletableDeferred<Unit>()
        Selection.INSTANCE.filterToObjectType(
            objectType,
            object : Function0<Unit> {
                override fun invoke() {
                    deferred.complete(Unit)
                }
            },
            object : Function2<Any?, Any?, Unit> {
                override fun invoke(status: Any?, message: Any?) {
                    c_2.a.c(CanvasException.FabricException(message as String))
                    deferred.complete(Unit)
                }
            },
        )
        deferred.await()
    }
}
