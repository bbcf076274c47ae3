/*
 * Holds the xref palette's state: the selected cloud item, the drawing's xref list and one-shot
 * events for the UI, backed by the shared XrefResolver. Selecting an item adds this view model as
 * a listener on the drawing's xref registry and launches XrefListLoader to fill xrefList.
 * onCleared removes that listener, closes the resolver's file contexts and resets its state.
 */
package app.xrefs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cad.command.XrefEntry as Xref
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.FileContext
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException
import com.evrinex.autocadws.R
import app.analytics.AnalyticsReporter as AnalyticsManager
import app.analytics.ValueFlagEvent
import app.canvas.ServiceRegistry as Drawing
import app.cloud2.ClosePromptAction
import app.cloud2.DialogAction
import app.cloud2.CloudFileManager as FileRepository
import app.cloud2.ResolveUiState as InitialResolveUiState
import app.cloud2.ItemsAction
import app.cloud2.FileType as PlanTier
import app.cloud2.ResolveUiState
import app.infobar.InfoBarMessageManager as InfoBarManager
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import kotlinx.coroutines.launch
import app.ui3.FileUtils
import app.ui3.CloudItemUtils
import app.util.valueOrNull

class XrefViewModel(
    analyticsManager: AnalyticsManager,
    drawing: Drawing,
    xrefResolver: XrefResolver,
    cloudStorage: CloudStorage,
    fileRepository: FileRepository,
    cacheFolder: File,
    infoBarManager: InfoBarManager,
) : ViewModel() {
    // Java callers read these fields through getters as well.
    fun getSelectedItem(): CloudStorageItem? = selectedItem

    val drawingLocal = drawing
    @JvmField val resolver = xrefResolver
    @JvmField val cloudStorage = cloudStorage
    private val fileRepository = fileRepository
    @JvmField val analytics = analyticsManager
    private val cacheFolder = cacheFolder
    @JvmField val infoBarManager = infoBarManager

    private val pendingKeys = HashSet<String>()
    @JvmField var pendingState: app.cloud2.FileEntry = InitialResolveUiState(PlanTier.FREE)
    @JvmField val isLoading = androidx.lifecycle.k0_2(false)
    @JvmField val loadedFiles = ArrayList<XrefState>()

    @JvmField val xrefList = androidx.lifecycle.k0_2<List<Xref>>()
    @JvmField var selectedItem: CloudStorageItem? = null
    @JvmField var selectedRef: Xref? = null
    @JvmField val statusMessage = androidx.lifecycle.k0_2<ValueFlagEvent<Int>>()
    @JvmField val commandResult = androidx.lifecycle.k0_2<ValueFlagEvent<Any>>()
    @JvmField val resolveState = androidx.lifecycle.k0_2<Boolean>()
    @JvmField val filePickerState = FilePickerState()

    override fun onCleared() {
        val drawing = drawingLocal
        drawing.xrefRegistry.sink.removeListener(this)

        val ctxMap = resolver.fileContexts
        for (context in ctxMap.values) {
            // An ErrorCodeException from one close is caught, so the loop goes on to the remaining
            // contexts and the map is still cleared.
            try {
                context.close()
            } catch (ex: ErrorCodeException) {
                av.c_2.a.c(ex)
            }
        }
        ctxMap.clear()
        // Pending items, the active request and both flags are reset, so the resolver is left
        // uninitialized and not resolving.
        resolver.pendingItems.clear()
        resolver.activeRequest = null
        val resolver = resolver
        resolver.resultState.m(null)
        resolver.initialized = false
        resolver.resolving = false
    }

    suspend fun isLocalXrefPath(xref: Xref, selectedItem: CloudStorageItem): Boolean {
        val element = fileRepository.dataSource.resolveItemPath(selectedItem)
        // The path is cacheFolder, then the item's resolved folder path (nothing when the lookup
        // has no value), then the separator and the name. For example, /c, /p and a.dwg give
        // /c/p/a.dwg, which must equal foundPath exactly.
        val path = cacheFolder.path + (element.valueOrNull() as String? ?: "") + File.separator + selectedItem.name
        return xref.foundPath == path
    }

    fun setSelectedItem(item: CloudStorageItem?) {
        selectedItem = item

        // With a null item only the field is cleared; no listener is added and the list isn't
        // reloaded.
        if (item != null) {
            // Listen to the drawing's xref registry
            val observer = drawingLocal.xrefRegistry.sink
            observer.addListener(this)

            // Mode 0 makes the loader fetch the drawing's xrefs into xrefList. It runs in
            // viewModelScope, so the load is cancelled together with the view model.
            val loader = XrefListLoader(this, 0)
            viewModelScope.launch(block = {
                loader.load()
            })
        }
    }

    fun loadShareOptions() {
        // Without a selected item no event is emitted. Otherwise an ItemsAction carrying the item
        // and the CAD plus image extensions goes out once through commandResult.
        selectedItem?.let {
            val state = ItemsAction(
                null, it,
                FileUtils.cadExtensions + FileUtils.imageExtensions, 1
            )
            commandResult.value = ValueFlagEvent(state)
        }
    }

    fun openFileManager() = loadShareOptions()

    /** The palette's attach buttons. */
    fun onClick() = updateResolveAvailability()

    fun updateResolveAvailability() {
        val selectedItem = selectedItem
        // A selected item that can't be modified ends with a ClosePromptAction. With no selection
        // the checks go on.
        if (selectedItem != null && !CloudItemUtils.canModify(selectedItem, cloudStorage)) {
            commandResult.value = ValueFlagEvent(ClosePromptAction())
            return
        }
        val currentState = resolver.resultState.value
        if (currentState != null) {
            // When the resolver reports no unresolved xrefs, or a finished or stopped resolve, a
            // ReadOnlyMessage event is sent instead of the status.
            when (currentState) {
                is NoUnresolvedXrefs, is ResolveFinished, is ResolveStopped -> {
                    commandResult.value = ValueFlagEvent(app.cloud2.ReadOnlyMessage())
                    return
                }
            }
        }
        // This is reached with no result yet or with any other result, such as a DetachPathAction.
        statusMessage.value = ValueFlagEvent(R.string.XrefIsResolving)
    }
}
