package app.palette

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import com.evrinex.autocadws.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

/**
 * The ViewModel registers itself with the selection channel, the job scheduler and the block
 * repository in init, and onCleared removes it from all three. Any listener added in one place
 * must be removed in the other, or the ViewModel stays referenced after it is cleared.
 */
class DrawingPropertiesViewModel(
    private val context: Context,
    @JvmField val analyticsManager: AnalyticsReporter,
    val drawing: ServiceRegistry,
    @JvmField val connectivityMonitor: NetworkMonitor

) : ViewModel(), ProfileListener, ResultListener, LogListener {
    // Java callers read these fields through getters as well.
    fun getUiState(): ResolveUiState = uiState
    fun getAnalyticsManager(): AnalyticsReporter = analyticsManager
    fun getConnectivityMonitor(): NetworkMonitor = connectivityMonitor

    /**
     * uiState is read once in init to set the paywall state. Assigning it later does not update
     * getPaywallState().
     */
    @JvmField var uiState: ResolveUiState = PlanState(PlanTier.FREE, false, null, 14)
    private val _layers: MutableLiveData<ArrayList<Any>>
    private val _colorsList: MutableLiveData<ArrayList<Any?>>
    private val _indexedColorsList: MutableLiveData<ArrayList<Any?>>
    private val _selectedLayers: MutableLiveData<Any>
    private val _selectedObjects: MutableLiveData<Any>
    private val _objectTypes: MutableLiveData<Any>
    private val _propertyCategories: MutableLiveData<Any>
    private val _editEnabled: MutableLiveData<Boolean>
    private val _colorItems: MutableLiveData<ArrayList<Any?>>
    private val _propertyFilter: MutableLiveData<Any>
    private val _propertyVisible: MutableLiveData<Boolean>
    private val _emptySelectionMessage: MutableLiveData<Int>
    private val _lineWeights: MutableLiveData<Any>
    private val _paywallState: MutableLiveData<Boolean>
    private val properties: MutableLiveData<ObjectProperties> = MutableLiveData()
    private val layerNames: LiveData<List<String>>


    @JvmField val propertyProperties = Transformations.map(
        properties
    ) { props: ObjectProperties -> DispatchLambda(26, this).invoke(props) }

     val propertyFilter: MutableLiveData<Any>
        get() = _propertyFilter

    val layers: LiveData<ArrayList<Any>>
        get() = _layers

    fun getLayerNames(): LiveData<List<String>> {
        return layerNames
    }

    val selectedLayers: MutableLiveData<Any>
        get() = _selectedLayers

    val selectedObjects: MutableLiveData<Any>
        get() = _selectedObjects

    val objectTypes: LiveData<Any>
        get() = _objectTypes

    val propertyCategories: LiveData<Any>
        get() = _propertyCategories

    fun getEditEnabled(): MutableLiveData<Boolean> {
        return _editEnabled
    }

    fun getColors(): LiveData<ArrayList<Any?>> {
        return _colorItems
    }

    val propertyVisible: LiveData<Boolean>
        get() = _propertyVisible

    val emptySelectionMessage: LiveData<Int>
        get() = _emptySelectionMessage

    fun getLineWeights(): LiveData<Any> {
        return _lineWeights
    }

    fun getPaywallState(): LiveData<Boolean> {
        return _paywallState
    }

    /** The drawing's line types, text styles, dimension styles and multileader styles as options. */
    val lineTypes = androidx.lifecycle.k0_2<List<Any>>()
    val textStyles = androidx.lifecycle.k0_2<List<Any>>()
    val dimStyles = androidx.lifecycle.k0_2<List<Any>>()
    val multiLeaderStyles = androidx.lifecycle.k0_2<List<Any>>()

    /** Reads the properties of the current selection again, once the option lists are loaded. */
    fun loadCurrentProperties() {
        properties.postValue(drawing.selectionState.selection)
    }

    init {
        _layers = MutableLiveData()
        // This mapping depends on _layers, so _layers must be assigned first.
        layerNames = Transformations.map(_layers) { layers -> layers.map { it.toString() } }
        _colorsList = MutableLiveData()
        _indexedColorsList = MutableLiveData()
        _propertyFilter = MutableLiveData()
        _selectedLayers = MutableLiveData()
        _selectedObjects = MutableLiveData()
        _propertyVisible = MutableLiveData()
        _emptySelectionMessage = MutableLiveData()
        _objectTypes = MutableLiveData()
        _propertyCategories = MutableLiveData()
        _colorItems = MutableLiveData()
        _lineWeights = MutableLiveData()
        _editEnabled = MutableLiveData()
        _paywallState = MutableLiveData()
        val selectionState = drawing.selectionState
        // Listeners are added only after every LiveData above exists, because the callbacks write
        // into them.
        selectionState.eventChannel.addListener(this)
        (drawing.jobScheduler.listeners as ListenerSet).addListener(this)
        drawing.blockRepository.listeners.addListener(this)
        _paywallState.setValue(uiState is DirectEditMode)
        // postValue delivers the current selection later on the main thread, so propertyProperties
        // is empty until then.
        properties.postValue(selectionState.selection)

        viewModelScope.launch { loadColors() }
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
        _colorItems.value = colors

    }

    override fun onCleared() {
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
        this.properties.value = properties
    }

    override fun onLogUpdated(layers: ArrayList<Any>) {
        _layers.setValue(layers)
    }

    override fun onResultsUpdated(list: ArrayList<Any>?) {
        _emptySelectionMessage.value = R.string.selectObjectsToViewProperties
        _propertyVisible.value = true
    }
}
