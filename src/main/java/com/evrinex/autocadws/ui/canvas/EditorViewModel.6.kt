/*
 * Holds the state of an open CAD drawing editor and turns engine callbacks into UI state: loading,
 * system-variable, background, keypad and layer callbacks write into LiveData fields or fire
 * one-shot Event wrappers through commandEvents and messageEvents, which the screen observes.
 * Shared mutable fields such as drawingSession, syncManager, currentItem, layerEntries and
 * saveState link the callbacks to the close flow and to analytics, so the session and lateinit
 * fields must be set before callbacks that read them arrive. Analytics reports read the drawing
 * fingerprint, trace id, trace mode and ownership from the current drawingSession at the time of
 * each call.
 */
package com.evrinex.autocadws.ui.canvas

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MediatorLiveData as w_2
import cad.CadColor
import cad.LayerEntry
import cad.SysVar
import cad.SysVarName
import cad.TraceMode
import callbacks.BackgroundColorListener
import callbacks.CommandListener
import callbacks.DrawingEventsListener
import callbacks.KeypadListener
import callbacks.LayersListener
import callbacks.LoadingProgressListener
import callbacks.SelectionListener
import callbacks.SystemVariablesListener
import callbacks.TraceListener
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.FileContext
import com.evrinex.autocad.crosscloudfs.dropbox.TraceOwnership
import com.evrinex.autocad.services.auth.model.Account
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import com.evrinex.autocadws.legacy.analytics.CadAnalytics
import common.DeviceInfo
import common.EditorAnalytics
import common.Event
import common.ResourceProvider
import dialogs.EditorDialogs
import editor.DrawingInfo
import editor.EditAccess
import editor.EditorConfiguration
import editor.EditorDispatchers
import editor.EditorEvent
import editor.ExternalOpenSource
import editor.KeyboardManager
import editor.ModelBackground
import editor.OpenedDrawing
import editor.SaveState
import editor.SaveTrigger
import editor.ToolbarController
import editor.ToolbarItemState
import editor.ToolbarItemType
import editor.ZoomController
import engine.DrawingSession
import engine.EngineBridge
import features.Feature
import features.FeatureFlags
import files.FileRepository
import formatting.Strings
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadWriteProperty
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.TreeExtensions
import metricevents.DrawingOpenEvent
import metrics.CloseSource
import metrics.Outcome
import metrics.YesNo
import onboarding.OnboardingManager
import panels.PanelListener
import repositories.DrawingRepository
import resources.StringResource
import settings.AppSettings
import storageutils.CloudStorageItems
import sync.SyncManager
import syncimpl.SyncManagerImpl
import sysvars.SysVarUtils
import tools.ToolNames
import trace.TraceCallback

class EditorViewModel : ViewModel(), LoadingProgressListener, SystemVariablesListener,
    BackgroundColorListener, DrawingEventsListener, KeypadListener, LayersListener, SelectionListener,
    CloudStorage.ConnectivityListener, EditorDialogs.Listener, CommandListener, TraceCallback,
    PanelListener, TraceListener, ToolbarController.Listener, androidx.lifecycle.r {

    /**
     * Name of a file waiting to be opened; hasPendingFile treats null and empty alike, and that
     * flag goes into the external-open failure report.
     */
    var pendingFileName: String? = null
    var drawingSession: DrawingSession? = null
    var syncManager: SyncManager? = null
    var openedDrawing: OpenedDrawing? = null
    var fileContext: FileContext? = null
    var isOpened: Boolean = false
    /**
     * Set only from the DBMOD system variable in onSystemVariablesChanged; it keeps its last value
     * when an update omits DBMOD.
     */
    var isDbModified: Boolean = false
    /**
     * Sent with close and keypad analytics; keypad reports use "Unknown" while it is null.
     */
    var drawingFingerprint: String? = null
    /**
     * Passed unchanged into the close-drawing report.
     */
    var loadTime: Long = 0L
    val context: Context
    val drawingRepository: DrawingRepository
    val editorConfiguration: EditorConfiguration
    val settings: AppSettings
    val cloudStorage: CloudStorage
    val analytics: EditorAnalytics
    val engineBridge: EngineBridge
    val onboardingManager: OnboardingManager
    val deviceInfo: DeviceInfo
    val featureFlags: FeatureFlags
    val resourceProvider: ResourceProvider
    val fileRepository: FileRepository
    val zoomController: ZoomController
    val dispatchers: EditorDispatchers
    val keyboardManager: KeyboardManager
    val toolbarController: ToolbarController
    /**
     * Replaced by onBackgroundColorSelected only when the chosen color matches a known background;
     * reading it before any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var modelBackground: ModelBackground
    /**
     * Searched by onShowKeypad to pick the analytics event; it must be assigned before a keypad
     * request arrives with a live tool manager, or the read throws.
     */
    lateinit var layerEntries: List<LayerEntry>
    val currentItem: MutableLiveData<CloudStorageItem>
    val loadingMessage: MutableLiveData<StringResource>
    val commandEvents: MutableLiveData<Event<EditorEvent>>
    val delayedPromptEvent: MutableLiveData<Event<Boolean>>
    val messageEvents: MutableLiveData<Event<Int>>
    val saveState: MutableLiveData<SaveState>
    val isLoading: MutableLiveData<Boolean>
    val isBusy: MutableLiveData<Boolean>
    val combinedState: w_2
    val viewModeDelegate: ReadWriteProperty<EditorViewModel, EditorState>
    val drawingStateObserver: Any
    val uiState: kotlinx.coroutines.flow.l0_2
    val canUndo: MutableLiveData<Boolean>
    val canRedo: MutableLiveData<Boolean>
    val showDrawingHints: MutableLiveData<Boolean>
    val isSaving: MutableLiveData<Boolean>
    val isConnected: MutableLiveData<Boolean>
    val canEdit: MutableLiveData<Boolean>
    val canShareLive: MutableLiveData<Boolean>
    val plotEnabled: MutableLiveData<Boolean>
    val cloudNeedsUpload: MutableLiveData<Boolean>
    val drawingLocked: MutableLiveData<Boolean>
    val isPaperSpaceActive: MutableLiveData<Boolean>
    val toolbarItems: Map<ToolbarItemType, ToolbarItemState>
    val isHintVisible: MutableLiveData<Boolean>
    val progressPercent: MutableLiveData<Int>
    val activeTab: MutableLiveData<Int>
    val layersState: w_2
    val entriesLiveData: MutableLiveData<List<LayerEntry>>
    val drawingLive: MutableLiveData<DrawingInfo>
    val activeLayer: MutableLiveData<LayerEntry>
    val isCurrentDrawingVer2018: MutableLiveData<Boolean>
    val fileNameError: MutableLiveData<Boolean>
    val dimensionState: MutableLiveData<LayerEntry>
    val editorSessionActive: MutableLiveData<Boolean>
    val openStopwatch: uf.k_2
    /**
     * Null counts as not editable in canEditAnswer.
     */
    var editAccess: EditAccess? = null
    val isDrawingLoaded: MutableLiveData<Boolean>
    val account: Account

    /**
     * Read-only view of the delegate; changes go through setViewMode, as onShowKeypad does with a
     * copy of the current state.
     */
    val viewMode: EditorState by viewModeDelegate

    /**
     * Suspends while sending two failure reports in order: the detailed external-open failure with
     * source, URI, new-file flag, message, extra parameters and whether a pending file name
     * exists, then the generic drawing-open event with Outcome.FAILURE and the current edit
     * answer.
     */
    suspend fun externalDrawingOpenFail(
        source: ExternalOpenSource,
        uri: Uri,
        isNewFile: Boolean,
        errorMessage: String,
        extraParams: Map<String, String>
    ) {
        // Value taken from openStopwatch for TimeUnit.SECONDS and passed to the detailed report.
        val elapsedSeconds = openStopwatch.a(TimeUnit.SECONDS)
        analytics.reportExternalDrawingOpenFail(
            context, source, uri, isNewFile, elapsedSeconds, errorMessage, extraParams, hasPendingFile()
        )
        analytics.reportDrawingOpen(DrawingOpenEvent(Outcome.FAILURE, canEditAnswer()))
    }

    /**
     * postValue lets the engine report progress from any thread; if several calls land before the
     * main thread runs, observers see only the last one, for example 40 after 20 and 40.
     */
    override fun onLoadingProgress(progress: Int) {
        loadingMessage.postValue(
            StringResource(R.string.canvas_loading_opening, progress)
        )
    }

    /**
     * Uses direct assignment, so it must run on the main thread. The onboarding tip is dismissed
     * and saved once; later loads find it already dismissed and skip the save.
     */
    fun onDrawingLoaded() {
        isDrawingLoaded.value = true

        val tip = onboardingManager.tip
        if (!tip.isDismissed) {
            tip.isDismissed = true
            tip.save(false)
        }

        // The event follows after 600 ms in viewModelScope, so clearing the view model drops it.
        if (settings.delayedPromptEnabled) {
            viewModelScope.launch {
                delay(600L)
                delayedPromptEvent.postValue(Event(true))
            }
        }
    }

    override fun onBackgroundColorSelected(color: CadColor) {
        // An unknown color leaves the previous background and top bar icons unchanged and only
        // logs the message.
        val newModelBackground = ModelBackground.find(context, color.value)
        if (newModelBackground != null) {
            modelBackground = newModelBackground
            updateTopBarIcons()
        } else {
            yk.a_2.a.b("Background color doesn't exist in model background list")
        }
    }

    /**
     * Yields 0 when there is no session or no trace session, so callers such as the close report
     * never receive null.
     */
    suspend fun getNumberOfTraces(): Int =
        drawingSession?.traceSession?.getNumberOfTraces() ?: 0

    override fun onLoadingFinished() {
        isLoading.postValue(false)
    }

    /**
     * Writes only when the hint is shown, so a hidden or unset hint gets no extra emission.
     */
    fun hideHint() {
        val hintVisible = isHintVisible
        if (hintVisible.value == true) hintVisible.value = false
    }

    /**
     * Records the close request first, then picks one of three paths: a save in progress shows the
     * still-saving message and reports the close in the background without closing; in paper space
     * it either asks about pending uploads or discards changes; otherwise it closes right away.
     */
    fun initiateCloseDrawing() {
        requestClose(CloseSource.CLOSE_DRAWING)
        if (saveState.value == SaveState.STARTED) {
            messageEvents.value = Event(R.string.save_changes_still_saving_message)
            // The report runs on the io dispatcher because getNumberOfTraces suspends; it is tied
            // to viewModelScope and is cancelled if the view model is cleared.
            viewModelScope.launch(dispatchers.io) {
                analytics.reportCloseDrawing(
                    currentItem.value,
                    cloudStorage,
                    SaveTrigger.CLOSE_DRAWING,
                    getSessionSeconds(this@EditorViewModel),
                    loadTime,
                    drawingFingerprint,
                    getNumberOfTraces()
                )
            }
        } else if (isPaperSpace()) {
            // Pending cloud uploads get a dialog carrying the CLOSE_DRAWING trigger instead of
            // discarding at once.
            if (hasPendingUploads()) {
                commandEvents.value = Event(EditorEvent.ShowPendingUploadsDialog(SaveTrigger.CLOSE_DRAWING))
            } else {
                discardChanges(SaveTrigger.CLOSE_DRAWING)
            }
        } else {
            closeDrawing()
        }
    }

    fun hasPendingFile(): Boolean = !pendingFileName.isNullOrEmpty()

    /**
     * True only for a cloud file that is not offline; a local file, an offline cloud copy or no
     * opened drawing gives false.
     */
    fun isDrawingOnline(): Boolean {
        val drawing = openedDrawing
        return drawing != null && drawing.isCloudFile && !drawing.isOffline
    }

    /**
     * Only EditAccess.Editable maps to YES; any other access and null map to NO.
     */
    fun canEditAnswer(): YesNo =
        if (editAccess is EditAccess.Editable) YesNo.YES else YesNo.NO

    override fun onSystemVariablesChanged(sysVars: List<SysVar>) {
        val name = SysVarName.DBMOD
        if (SysVarUtils.contains(sysVars, name)) {
            // Runs only when DBMOD is in the update. For example, a value of 4 sets the flag to
            // true, while 0 or 16 set it to false.
            val value = SysVarUtils.getValue(sysVars, name).toInt()
            // DBMOD values 0 and 16 count as unmodified
            isDbModified = value != 0 && value != 16
        }
    }

    fun isTraceOwner(): Boolean {
        // No session, trace session or trace info means not an owner; otherwise
        // TraceOwnership.isOwner decides from the trace info and the account's adskId.
        val traceInfo = drawingSession?.traceSession?.traceInfo ?: return false
        return TraceOwnership.isOwner(traceInfo, account.adskId)
    }

    /**
     * The flag value is cast to Boolean as read.
     */
    fun isPlotToPdfEnabled(): Boolean =
        featureFlags.get(Feature.PlotToPDFEnable) as Boolean

    /**
     * On devices from the manufacturer checked below whose hidden-navigation-bar global setting
     * equals 1, a navigation-bar dialog is requested and the keypad is not shown; a missing
     * setting is logged and treated as not hidden. Otherwise keypadView is turned off in the view
     * mode, the keypad dialog is requested, and one analytics event is sent.
     */
    override fun onShowKeypad(entryId: Int) {
        // Lowercasing with Locale.ROOT keeps the comparison independent of the device locale.
        if (Build.MANUFACTURER.lowercase(Locale.ROOT) == "samsung") {
            val navigationBarHidden = try {
                Settings.Global.getInt(
                    deviceInfo.context.contentResolver,
                    "navigationbar_hide_bar_enabled"
                ) == 1
            } catch (e: Settings.SettingNotFoundException) {
                yk.a_2.a.c(e)
                false
            }
            if (navigationBarHidden) {
                CadAnalytics.reportSystemEvent(
                    R.string.event_system_event_samsung_dialog_load,
                    AnalyticsEnums.eventType.regular, null
                )
                commandEvents.value = Event(EditorEvent.ShowSamsungNavigationBarDialog())
                return
            }
        }

        setViewMode(viewMode.copy(keypadView = false))
        commandEvents.value = Event(EditorEvent.ShowKeypadDialog(entryId))

        val toolManager = drawingSession?.toolManager
        // The keypad dialog has already been requested at this point, so a missing tool manager
        // only skips the analytics after logging.
        if (toolManager == null) {
            TreeExtensions.logError("Invalid drawing state", yk.a_2.a)
            return
        }

        // A selected entry with the requested id picks the invalid-character event; otherwise the
        // load event is sent. Both events carry the same five properties.
        val entry = layerEntries.firstOrNull { it.id == entryId && it.isSelected }
        val activeTool = toolManager.activeTool
        val fingerprint = drawingFingerprint
        val session = drawingSession
        val traceId = session?.traceSession?.traceInfo?.id
        // No trace session falls back to TraceMode.NONE, and a missing trace id is reported as
        // "None".
        val traceMode = session?.traceSession?.traceMode ?: TraceMode.NONE
        val isOwner = isTraceOwner()
        val toolType = ToolNames.getAnalyticsName(activeTool, analytics.context, false)
        if (entry != null) {
            CadAnalytics.reportSystemEvent(
                R.string.event_system_event_cloud_keypad_dialog_invalid_charcter,
                mapOf(
                    "Tool Type" to toolType,
                    "DWG Fingerprint GUID" to (fingerprint ?: "Unknown"),
                    "Trace Id" to (traceId ?: "None"),
                    "Trace Mode" to traceMode.value,
                    "Is Owner" to Strings.booleanToString(isOwner)
                )
            )
        } else {
            CadAnalytics.reportSystemEvent(
                R.string.event_system_event_cloud_keypad_dialog_load,
                mapOf(
                    "Tool Type" to toolType,
                    "DWG Fingerprint GUID" to (fingerprint ?: "Unknown"),
                    "Trace Id" to (traceId ?: "None"),
                    "Trace Mode" to traceMode.value,
                    "Is Owner" to Strings.booleanToString(isOwner)
                )
            )
        }
    }

    /**
     * False for no item, a non-cloud item or no sync manager; otherwise true only when the
     * SyncManagerImpl uploads holder has a value with at least one pending item.
     */
    fun hasPendingUploads(): Boolean {
        val item = currentItem.value
        if (item == null || !CloudStorageItems.isCloudFile(item)) return false
        val manager = syncManager ?: return false
        val uploads = (manager as SyncManagerImpl).uploads.get()
        return uploads != null && uploads.pendingItems.isNotEmpty()
    }

    companion object
}
