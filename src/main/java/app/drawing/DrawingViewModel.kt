/*
 * Holds the state of one open drawing screen and links the drawing engine's callbacks, cloud
 * storage, file locking, analytics and the editor UI. Engine listener callbacks and UI calls
 * update plain fields and LiveData or Flow values that the editor observes, and one-time screen
 * actions go out as Event objects, most of them through errorLive. A drawing moves through fixed
 * steps: onSessionCreated stores the engine session and runs onDrawingOpened, which registers
 * listeners, picks the canvas mode, applies user settings and ends in onDrawingLoadingFinished.
 * Saves go through save and finish in onSaveCompleted, and tearDown undoes the engine
 * registrations and commits and closes the file contexts. Many values are set with LiveData.value,
 * which must happen on the main thread, so background work switches to Dispatchers.Main before
 * those writes.
 */
package app.drawing

import android.app.PendingIntent
import android.app.Activity
import android.content.res.Configuration
import android.view.DragEvent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.distinctUntilChanged
import com.evrinex.autocadws.legacy.analytics.CadAnalytics
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.account.AccountStore
import app.cloud2.SaveTrigger as CloseSource
import app.events.BannerAction as DialogAction
import app.analytics.DialogCategory
import app.analytics.values.DialogName
import app.analytics.values.DialogState
import app.analytics.values.EditableState
import app.analytics.values.OperationResult
import app.browser.HelpBrowser
import app.browser.PlotBrowser
import app.canvas.CanvasListener
import app.canvas.CanvasUtil
import app.cloud2.StorageProvider as CloudProvider
import app.ui3.getStorageProvider
import app.ui3.CloudItemUtils
import app.cloud.supportsLocking
import app.dependencies.ViewModelComponent
import app.dependencies.ComponentHolder
import app.xrefs.XrefResolver
import app.analytics.AnalyticsReporter
import app.analytics.AuthCoordinator
import common.Event
import app.analytics.ListenerList
import app.analytics.NavigationBarChecker
import app.analytics.NetworkMonitor
import app.analytics.VisibilityCallback as NetworkStateListener
import app.core.ShareInfo
import app.analytics.SystemWrapper
import app.core.elapsedSince
import app.data.CanvasColors
import app.cloud2.Feature as CanvasFeature
import app.cloud2.FileEntry as CanvasMode
import app.cloud2.DirectEditMode as CanvasModeType
import app.cloud2.CloseAction
import app.loading.LoaderText
import app.cloud2.CloudFileManager
import app.cloud2.CloudInfoCollector
import app.cloud2.CoroutinesDispatcherProvider
import app.data.EditableField
import app.data.initial
import app.data.text
import app.cloud2.ExternalFileInfo
import app.cloud2.CloudMessageException as FileContextError
import app.data.ModelBackgroundColor
import app.cloud2.OfflineFileManager
import app.cloud2.RecentItemManager
import app.cloud2.ArgsEvent as ReopenDrawing
import app.cloud2.NamedAction as SaveAsError
import app.cloud2.CloudFallbackException as SaveAsLimitError
import app.data.SaveState
import app.cloud2.SaveTrigger
import app.cloud2.FileNameEvent
import app.cloud2.IntentAction as ShareDrawing
import app.cloud2.ValueEvent as ShowErrorDialog
import app.cloud2.SaveDrawingAction as ShowSaveChangesDialog
import app.data.ShowWhatsNew
import app.cloud2.AccountRepository
import app.data.TokenizationListener
import app.cloud2.ForegroundSyncScheduler as TokenizationManager
import app.editor.TopBarItem as ToolbarButton
import app.editor.TopBarItemState as ToolbarButtonState
import app.cloud2.ResolveUiState as ViewOnlyMode
import app.cloud2.FileType as ViewOnlyReason
import app.cloud2.XrefFileStorage
import app.drawing.TraceState as TraceButtonState
import app.device.DeviceUtils.isTablet
import app.canvas.EngineSessionHolder
import app.canvas.ServiceRegistry
import app.canvas.MetricsProvider as FabricMonitor
import app.canvas.EngineEventHandler
import app.preferences2.PreferenceStorage
import app.canvas.FeatureFlags
import app.filebrowser.ErrorType
import app.settings.flags.FeatureFlag
import app.settings.flags.FeatureFlagManager
import app.settings.fonts.LocalFontFilesCollection
import app.infobar.InfoBarMessageManager
import app.infobar.MessageType as InfoBarType
import app.leica.LeicaListener
import kd.WifiDeviceManager
import app.listeners.BackgroundColorListener
import app.listeners.CommandStateListener
import app.listeners.EngineEventListener
import app.listeners.LayoutsListener
import app.listeners.SystemVariablesListener
import app.console.TraceModeListener
import app.listeners.UndoRedoListener
import app.livedata.combineLatest
import logging.Logger3
import app.cad.command.AcadColor
import app.cad.command.CanvasModeType as AccessLevel
import app.cad.command.HeadupDisplayWindow as Annotation
import app.model.AttachmentType
import app.cad.command.Layout2 as LayoutInfo
import app.cad.command.SysVarKey
import app.cad.command.SystemVariable2 as SystemVariableValue
import app.model.TraceAttachment
import app.cad.command.Trace2 as TraceInfo
import app.model.TraceOrganization
import app.model.TraceUser
import app.model.TraceUserName
import app.cad.command.EndpointType as XrefStatus
import observers.ObserverAdapter
import app.plot.PlotState
import app.result.Result.Failure
import app.result.Result.Success
import app.util.valueOrNull
import app.main.SettingsManager
import app.analytics.values.PurchaseStatus as PurchaseResult
import app.pricing.SubscriptionViewModel
import app.session4.LayoutUtils
import app.trace.isTraceOwner
import kotlin.Pair
import kotlin.Pair as EventParam
import app.whatsnew.WhatsNewItems
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import com.evrinex.autocad.crosscloudfs.core.FileContext
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocad.engine.VulkanInfo
import com.evrinex.autocad.engine.generated.Application
import com.evrinex.autocad.engine.generated.BlocksCollection
import com.evrinex.autocad.engine.generated.CommandLine
import com.evrinex.autocad.engine.generated.CoordinateSystem
import com.evrinex.autocad.engine.generated.HeadupDisplay
import com.evrinex.autocad.engine.generated.LayersCollection
import com.evrinex.autocad.engine.generated.LayoutsCollection
import com.evrinex.autocad.engine.generated.MTextEditor
import com.evrinex.autocad.engine.generated.Selection
import com.evrinex.autocad.engine.generated.Sketch
import com.evrinex.autocad.engine.generated.SystemVariableCollection
import com.evrinex.autocad.engine.generated.TouchHeadupDisplay
import com.evrinex.autocad.engine.generated.TraceCollection
import com.evrinex.autocad.engine.generated.TracePermissionsConfig
import com.evrinex.autocad.engine.generated.XrefsCollection
import com.evrinex.autocad.services.auth.model.Account
import com.evrinex.autocadws.R
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import com.evrinex.autocadws.utilities.ShareBroadcastReceiver
import imp.android.WebViewInterface
import java.io.File
import java.lang.ref.WeakReference
import java.nio.file.Paths
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Gets every collaborator it uses through the constructor and implements the engine, connectivity
 * and listener interfaces itself, so the engine and monitors call these methods directly.
 * Construction needs an account in the account store, because currentAccount is read with a
 * non-null assertion. The init block registers listeners that onCleared removes again.
 */
@OptIn(FlowPreview::class)
class DrawingViewModel(
    @JvmField val appContext: Context,
    val accountManager: AccountStore,
    private val accountRepository: AccountRepository,
    val prefs: PreferenceStorage,
    @JvmField val cloudStorage: CloudStorage,
    val cacheFolder: File,
    val fileRepository: CloudFileManager,
    private val shareLinkSaveAs: XrefFileStorage,
    @JvmField val analyticsManager: AnalyticsReporter,
    private val telemetry: EngineSessionHolder,
    private val fabricMonitor: FabricMonitor,
    @JvmField val infoBarManager: InfoBarMessageManager,
    private val drawingComponentFactory: ComponentHolder,
    val connectivityListener: ListenerList,
    private val localFontFilesCollection: LocalFontFilesCollection,
    @JvmField val samsungUtils: NavigationBarChecker,
    private val leicaManager: WifiDeviceManager,
    @JvmField val featureFlagManager: FeatureFlagManager,
    @JvmField val connectivityMonitor: NetworkMonitor,
    @JvmField val downloadManager: OfflineFileManager,
    private val systemWrapper: SystemWrapper,
    private val preferenceStorage: PreferenceStorage,
    private val userSettingsManager: SettingsManager,
    val recentFileManager: RecentItemManager,
    subscriptionManager: SubscriptionViewModel,
    @JvmField val coroutineDispatcher: CoroutinesDispatcherProvider,
    @JvmField val cloudInfo: CloudInfoCollector,
    private val oxygenService: AuthCoordinator,
    @JvmField val tokenizationManager: TokenizationManager
) : androidx.lifecycle.i1_2(),
    CommandStateListener,
    UndoRedoListener,
    TraceModeListener,
    BackgroundColorListener,
    SystemVariablesListener,
    CloudStorage.ConnectivityListener,
    LayoutsListener,
    LeicaListener,
    rail.PaletteRailClickListener,
    CanvasListener,
    EngineEventListener,
    TokenizationListener,
    NetworkStateListener,
    androidx.lifecycle.LifecycleObserver,
    console.DispatchReceiver {
    // Java callers read these fields through getters as well.
    fun getToastLive() = toastLive
    fun getMenuIconLive() = menuIconLive


    // Set when the drawing came from outside the cloud browser, and null for a cloud item.
    // onDrawingOpened chooses between the external-open report and the cloud-open report on this
    // value, and tearDown deletes its data file.
    @JvmField var fileInfo: ExternalFileInfo? = null
    // The file context the drawing saves into. A share-link save-as replaces it and keeps the old
    // one in previousFileContext. tearDown commits and closes it only when hasDrawingFileContext
    // is set.
    @JvmField var currentFileContext: FileContext? = null
    // The context that a share-link save-as replaced. tearDown closes it.
    var previousFileContext: FileContext? = null
    var isDrawingCopied: Boolean = false
    // Gates part of tearDown. With this flag set, a close before the drawing finished opening is
    // reported as "Aborted by user", and the current context is committed and closed.
    @JvmField var hasDrawingFileContext: Boolean = false
    // The drawing has finished opening (onDrawingLoadingFinished).
    val isDrawingOpen: Boolean get() = isDrawingOpenLive.value == true
    // Derived from the engine's DBMOD variable in onSystemVariablesChanged. onCloseClicked reads
    // it, together with hasNewTraces, to decide whether to save before closing.
    var hasUnsavedChanges: Boolean = false
    // True for any DBMOD value other than 0, 16 included, so it can be true while
    // hasUnsavedChanges is false.
    var isDatabaseModified: Boolean = false
    // Set from outside, through the field or the function below. Like hasUnsavedChanges, it makes
    // onCloseClicked save a read-only drawing before closing.
    @JvmField var hasNewTraces: Boolean = false
    fun hasNewTraces(value: Boolean) { hasNewTraces = value }
    // The current layout's name. onLayoutsChanged compares against it, so only a switch to another
    // layout recomputes isModelSpace and the editor state.
    var activeLayoutName: String? = null
    // Sent as "DWG Fingerprint GUID" with creates, commits, shares and close reports, or as
    // "Unknown" when null. For a new drawing it is also written as item metadata.
    @JvmField var dwgFingerprintId: String? = null
    // Chooses modelBackgroundColor over paperBackgroundColor in updateBackgroundColors. A failed
    // layout lookup in onDrawingOpened leaves it true.
    var isModelSpace: Boolean = false
    // Set by the primary and secondary tools. onItemsChanged clears both when no visible item is
    // listed.
    @JvmField var isFirstItemSelected: Boolean = false
    @JvmField var isSecondItemSelected: Boolean = false
    // newFileName, newFileLocalPath, pendingTemplateName and cloudFileItem must all be set for
    // createNewDrawing to act. If any of them is null it returns at once, with no report.
    var newFileName: String? = null
    var newFileLocalPath: String? = null
    var pendingTemplateName: String? = null
    // The folder a new drawing is created in. It also gives the provider label for the create-file
    // reports.
    var cloudFileItem: CloudStorageItem? = null
    // The base for sessionSeconds and for the TIME_SINCE_LAST_SAVE commit value. It is also handed
    // to SaveAnimationAction after a share-link save.
    var lastSessionTimeMillis: Long = 0L
    // Passed to handleSaveError as the start time of the failed save.
    var sessionStartMillis: Long = 0L
    // Sent with the open-start, open-success and open-failure reports.
    var isOpenedOffline: Boolean = false
    // Makes onSessionCreated run createNewDrawing after the drawing opens. When the session fails,
    // it adds a create-file failure report.
    var isCreatingNewFile: Boolean = false
    // Set when the options sheet starts a plot. setPlotState clears it on every state change.
    var isPlotRequested: Boolean = false
    // When set, onDrawingOpened posts it as an import request instead of showing What's New or
    // finishing the load.
    var pendingImportUri: Uri? = null
    // The engine session. It stays null until onSessionCreated stores it, and most engine work
    // returns early or is skipped while it is null.
    @JvmField var canvasEngine: ServiceRegistry? = null
    // Any non-empty value marks the drawing as an enhanced share link in the analytics reports.
    var shareLinkId: String? = null
    // Built in onDrawingOpened from the engine session. Its drawingModel gives the
    // DrawingFileLockManager and its sessionModel the XrefResolver. tearDown sets it back to null.
    @JvmField var fileLockManagerHolder: ViewModelComponent? = null
    var shareLinkSource: String? = null
    // Merged into the open-success reports. Null counts as an empty map.
    var extraAnalyticsParams: Map<String, Any?>? = null
    // When false, the open report's origin is the item's origin tag, or "3RD_PARTY" when it has
    // none. When true, the origin is "UPLOADED_TO_ACAD360".
    var isUploadedToCloud: Boolean = false
    // The drawing's device and upload paths for the plot page (setPendingLinkPaths, as the drawing
    // opens); the plot container closes without them.
    @JvmField var pendingSaveAsInfo: PlotDrawingInfo? = null
    // The arguments the drawing was opened with. loadDrawing reopens from them, and the reopen
    // paths in onSaveCompleted and quit assert that this is non-null.
    var savedInstanceBundle: Bundle? = null
    // Set once a share failed; later shares of a read-only drawing go through the action sheet.
    var shareFailed: Boolean = false
    // Set once the cloud info of the open drawing has been collected and its path published.
    var cloudInfoFetched: Boolean = false
    // The share-link permission and its trace id that the open arguments carried.
    var pendingShareMessage: String? = null
    var pendingShareFileName: String? = null
    // Set when the drawing was opened from a search result.
    var isFileOwned: Boolean = false
    // The device orientation last sent as the "Device Orientation" analytics property.
    @JvmField var lastReportedOrientation: String = ""

    // Replaced by the engine's background callbacks. An engine colour with no match keeps the
    // previous value.
    var modelBackgroundColor: ModelBackgroundColor = ModelBackgroundColor.BLACK
    var paperBackgroundColor: ModelBackgroundColor = ModelBackgroundColor.WHITE
    val recentOpenFailures = HashMap<String, String>()
    var activeLayoutLabel: String = ""
    // The full annotation list onItemsChanged last received, hidden items included.
    var pendingItems: Any = ArrayList<Any?>()
    // Both handlers post to the main looper. delayHandler carries the delayed tooltip, and
    // tearDown drops every pending callback of both.
    val mainHandler = Handler(Looper.getMainLooper())
    val delayHandler = Handler(Looper.getMainLooper())

    // The cloud item of the open drawing, or null for a file on the device. hasSharedDrawing,
    // cloudFileLive and most analytics reports read it.
    @JvmField val currentItemLive = androidx.lifecycle.k0_2<CloudStorageItem?>()
    val layoutLive = MutableLiveData<Any>()
    val xrefLive = MutableLiveData<Any>()
    @JvmField val drawingNameLive = androidx.lifecycle.k0_2<String?>()
    // Carries one-time screen requests, not only errors: error dialogs, What's New, the share
    // chooser, close, reopen and the file-name prompt.
    @JvmField val errorLive = androidx.lifecycle.k0_2<Event<Any>>()
    @JvmField val blockLive = MutableLiveData<Any>()
    // String resource ids of messages shown as toasts, one event each.
    @JvmField val toastLive = MutableLiveData<Event<Int>>()
    // STARTED while a save runs. awaitSaveResult and onCloseClicked wait for it to leave STARTED,
    // and isSavingLive maps each change to an event.
    val saveStateLive = MutableLiveData<SaveState>()
    @JvmField val sharedLayoutLive = MutableLiveData<Any>()
    val searchStateLive = MutableLiveData<Any>()
    val dimensionLive = MutableLiveData<Any>()
    val textLive = MutableLiveData<Any>()
    val styleLive = MutableLiveData<Any>()
    // True between the engine's command-started and command-finished callbacks. While true,
    // isToolbarEnabled turns the toolbar off.
    val isBusyLive = MutableLiveData<Boolean>()
    // The text shown over the canvas while a drawing opens or saves; null hides it.
    @JvmField val isOpenLive = androidx.lifecycle.k0_2<LoaderText?>()
    // The local path of a drawing to load, as a one-time event.
    @JvmField val isLoadingLive = androidx.lifecycle.k0_2<Any?>()
    val fontLive = MutableLiveData<Any>()
    // Computed once at construction, so later sign-ins and sign-outs don't change it.
    val isSignedIn: Boolean = (accountManager.getAccount() != null)
    // Read from the account store on every access, unlike isSignedIn.
    val isTrialUser: Boolean get() = accountManager.isTrial()
    // hasSelection follows it: 0 gives false and 3 gives true. Until a count is set, hasSelection
    // has no value either.
    val selectionCount = MutableLiveData<Int>()
    val hasSelection: LiveData<Boolean> = selectionCount.map { it > 0 }

    // Written only by editorState's observer, so it always holds the last editorState assigned.
    @JvmField val editorStateLive = androidx.lifecycle.k0_2<EditorState>()
    // Editor UI state is pushed to the selection source observers on every change.
    var editorState: EditorState by Delegates.observable(
        EditorState(
            true,
            false,
            false,
            false,
            false,
            false,
            TraceButtonState(false, true),
            false
        )
    ) { _, _, newValue -> editorStateLive.value = newValue }

    // The click handlers and palettes read and replace the editor state under these names.
    val state: EditorState get() = editorState
    // Assigning editorState sets editorStateLive.value, so callers must be on the main thread.
    fun updateEditorState(state: EditorState) { editorState = state }
    fun updateState(state: EditorState) = updateEditorState(state)

    val toolbarButtonsLive = MutableLiveData<Set<ToolbarButton>>()
    val saveIconLive = MutableLiveData<Int>()
    // Starts at -1, which debouncedIndex filters out. Only non-negative indexes that stay
    // unchanged for 300 ms reach collectors, so setting 2 and then 5 within 300 ms yields only 5.
    val pendingIndex = MutableStateFlow(-1)
    val debouncedIndex: Flow<Int> = pendingIndex.debounce(300L).filter { it >= 0 }
    // Has no replay and no buffer. An emit with no collector is dropped, and an emit with
    // collectors waits until each one has taken the value.
    private val subscriptionCheck = MutableSharedFlow<Boolean>()
    // Pairs each check request with the latest subscription status. combine emits only after both
    // sources have produced a value, and it emits again when the status changes, with the last
    // check value. Sharing starts with the first collector and lasts for viewModelScope's life.
    // With replay 0, a late collector misses earlier pairs.
    val subscriptionPrompt: SharedFlow<Pair<Boolean, Any?>> = combine(
        subscriptionCheck.asSharedFlow(),
        subscriptionManager.status.asFlow()
    ) { check, state -> check to state }.shareIn(viewModelScope, SharingStarted.Lazily, 0)

    // False for a view-only canvas mode. onChangedCanvas sets it.
    val saveEnabled = MutableLiveData(false)
    @JvmField val fullScreenState = MutableLiveData(false)
    @JvmField val zoomExtentEnabled = androidx.lifecycle.k0_2(false)
    val undoEnabled = MutableLiveData(false)
    // The engine's undo availability, posted by onUndoAvailabilityChanged. The UNDO button is
    // visible only while this is true and UNDO is in toolbarButtonsLive.
    @JvmField val undoAvailable = androidx.lifecycle.k0_2(false)
    @JvmField val redoEnabled = androidx.lifecycle.k0_2(false)
    // The engine's redo availability. The REDO button is visible only while this is true and REDO
    // is listed in toolbarButtonsLive.
    @JvmField val redoAvailable = androidx.lifecycle.k0_2(false)
    // Follows connectivity through onChanged.
    @JvmField val shareEnabled = androidx.lifecycle.k0_2(false)
    // Serves as both the enabled source and, while MORE_OPTIONS is listed, the visible source of
    // the more-options button.
    @JvmField val moreOptionsEnabled = androidx.lifecycle.k0_2(false)
    val traceEnabledLive = MutableLiveData(false)
    val traceSettingsLive = MutableLiveData(false)
    @JvmField val paperChangedLive = MutableLiveData(false)

    // Each button pairs an enabled source with a visible source, and visibility comes from
    // membership in toolbarButtonsLive. Until that set is first posted, no button has a visibility
    // value. For UNDO, REDO and MORE_OPTIONS, switchMap swaps the visible source: a listed button
    // follows its own flag, and an unlisted one gets a fixed false.
    val toolbarButtons: Map<ToolbarButton, ToolbarButtonState> = mapOf(
        ToolbarButton.SAVE to ToolbarButtonState(saveEnabled, toolbarButtonsLive.map { ToolbarButton.SAVE in it }),
        // Enabled once the drawing is open (fullScreenState), never while the editor loads.
        ToolbarButton.FULL_SCREEN to ToolbarButtonState(
            @Suppress("UNCHECKED_CAST")
            editorStateLive.switchMap(StateObserver(this, 1) as (EditorState) -> LiveData<Boolean>),
            toolbarButtonsLive.map { ToolbarButton.FULL_SCREEN in it }
        ),
        ToolbarButton.SHARE to ToolbarButtonState(shareEnabled, toolbarButtonsLive.map { ToolbarButton.SHARE in it }),
        ToolbarButton.ZOOM_EXTENT to ToolbarButtonState(
            zoomExtentEnabled,
            toolbarButtonsLive.map { ToolbarButton.ZOOM_EXTENT in it }
        ),
        ToolbarButton.UNDO to ToolbarButtonState(
            undoEnabled,
            toolbarButtonsLive.switchMap { if (ToolbarButton.UNDO in it) undoAvailable else MutableLiveData(false) }
        ),
        ToolbarButton.REDO to ToolbarButtonState(
            redoEnabled,
            toolbarButtonsLive.switchMap { if (ToolbarButton.REDO in it) redoAvailable else MutableLiveData(false) }
        ),
        ToolbarButton.MORE_OPTIONS to ToolbarButtonState(
            moreOptionsEnabled,
            toolbarButtonsLive.switchMap {
                if (ToolbarButton.MORE_OPTIONS in it) moreOptionsEnabled else MutableLiveData(false)
            }
        )
    )

    // Full screen is the editor state's fullScreen: the editor's layout follows it.
    private val fullScreenProperty = ViewModelObservableProperty(this)
    var fullScreen: Boolean
        get() = fullScreenProperty.getValue(this, ::fullScreen) as Boolean
        set(value) = fullScreenProperty.setValue(this, ::fullScreen, value)

    // The first value is true while the tooltip shows. onDrawingLoadingFinished posts (true,
    // true), and hideTooltip resets it to (false, false).
    val tooltipLive = MutableLiveData<Pair<Boolean, Boolean>>()
    // Each value is a measured distance as reformatted by onDistanceMeasured.
    val searchDistanceLive = MutableLiveData<Event<String>>()
    val nameLive = MutableLiveData<Any>()
    @JvmField val menuIconLive = MutableLiveData<Any>()
    @JvmField val dialogLive = androidx.lifecycle.k0_2<Any>()
    val dialogMessageLive = MutableLiveData<Any>()
    val colorLive = MutableLiveData<CanvasColors>()
    val infoBarLive = infoBarManager.currentMessageLiveData
    // Gets every annotation list from onItemsChanged by postValue, hidden items included.
    val annotationsLive = MutableLiveData<List<Annotation>>()
    val canvasColorsLive = MutableLiveData<CanvasColors>()
    // firstItemLive and secondItemLive hold the one or two visible annotations that onItemsChanged
    // picked. The empty flags and canApplyLive follow these items, and also follow the edited
    // fields in onFieldsChanged.
    @JvmField val firstItemLive = androidx.lifecycle.k0_2<Annotation?>()
    @JvmField val firstItemEmptyLive = androidx.lifecycle.k0_2<Boolean>()
    @JvmField val secondItemEmptyLive = androidx.lifecycle.k0_2<Boolean>()
    @JvmField val secondItemLive = androidx.lifecycle.k0_2<Annotation?>()
    @JvmField val canApplyLive = androidx.lifecycle.k0_2<Boolean>()
    @JvmField val dialogTypeLive = androidx.lifecycle.k0_2<Any>()
    @JvmField val orientationLive = MutableLiveData<Any>()
    // Set true in onDrawingOpened once the lock manager and the collaboration model are wired up.
    // This happens before the open reports and the 600 ms wait.
    val drawingReadyLive = MutableLiveData<Boolean>()
    val redoStackLiveData = MutableLiveData<Any>()
    // Set to PLOT_TERMINATED by tearDown.
    @JvmField val plotStateLive = androidx.lifecycle.k0_2<PlotState>()
    val plotMenuIconLive = MutableLiveData<Int>()
    @JvmField val plotLayoutLive = androidx.lifecycle.k0_2<Any?>()
    @JvmField val plotPaperLive = androidx.lifecycle.k0_2<Any?>()
    // True while the plot page runs a plot: a back press then reports the plot as cancelled.
    @JvmField var isDialogShown: Boolean = false
    fun resetDialogState() { isDialogShown = false }
    // Posted by onCloseDrawing, only while the engine session's mode is not NONE.
    val closeRequestLive = MutableLiveData<Event<CloseSource>>()
    val exitRequestedLive = MutableLiveData(false)
    val importRequestLive = MutableLiveData<Event<Uri>>()
    // Captured at construction. Every open, close and failure duration counts from it, so the
    // durations include any time before the drawing started loading.
    val openStartTime: Long = System.currentTimeMillis()
    // Starts view-only. onChangedCanvas updates it together with canvasModeLive.
    @JvmField var canvasMode: CanvasMode = ViewOnlyMode(ViewOnlyReason.FREE, false, null, 14)
    @JvmField val canvasModeLive = androidx.lifecycle.k0_2(canvasMode)
    val isDrawingOpenLive = MutableLiveData<Boolean>()
    val showTipsLive = MutableLiveData<Boolean>()
    // True only when the engine is not busy and the drawing is open. A null busy value counts as
    // not busy, and a null open value as closed. The canvas mode is a source only so that a mode
    // change makes combineLatest compute the value again.
    val isToolbarEnabled: LiveData<Boolean> = combineLatest(isBusyLive, canvasModeLive, isDrawingOpenLive) { busy, _, open ->
        busy != true && open == true
    }
    val fileLockLive = MutableLiveData<Any>()
    // The coordinates the engine reports for the cursor, as its text; engine callbacks post it.
    @JvmField
    val coordinatesInput = MutableLiveData<String>()
    // Read once. Construction throws NullPointerException when the account store has no account.
    val currentAccount: Account = accountManager.getAccount()!!
    // The pending requests' set, made on first use; Java callers read the lazy itself.
    @JvmField val traceSettingsState: Lazy<MutableSet<String>> = lazy { ArraySet<String>() }
    // Ids of the requests still running. onPendingRequestFinished removes them, and removing the
    // last one posts the drawing as open.
    private val pendingRequests: MutableSet<String> by traceSettingsState

    // The origin and constraint points the engine's window events report; the origin clears on a canvas error.
    @JvmField val originPoint = MutableLiveData<android.graphics.Point?>()
    @JvmField val constraintPoint = MutableLiveData<android.graphics.Point?>()
    // The find page's options (where to look, the text to find), as a KeyValueHolder event.
    @JvmField val findOptionsEvent = MutableLiveData<Any>()
    // Values the editor hands in by name, as (name, value) pairs.
    @JvmField val properties = HashMap<Any?, Any?>()
    // Registered on a global system setting in init and unregistered in onCleared.
    private val navigationBarObserver = ObserverAdapter(3, samsungUtils)

    // Assigning editorState here is what first pushes a value to editorStateLive.
    // Delegates.observable does not call its callback for the initial value given at declaration.
    init {
        editorState = EditorState(
            true,
            false,
            false,
            false,
            false,
            false,
            TraceButtonState(false, true),
            false
        )
        // Both connectivity registrations are removed again in onCleared.
        connectivityListener.items.add(this)
        connectivityMonitor.addListener(this)
        // The engine session holder points back at this model until tearDown sets it to null.
        telemetry.session = this
        val reference = WeakReference(this)
        // The navigation bar handler gets only a weak reference to this model.
        samsungUtils.navigationBarListener = EngineEventHandler(reference, 6)
        // The true argument makes the observer also hear about URIs below this setting. onCleared
        // unregisters it.
        samsungUtils.context.contentResolver.registerContentObserver(
            Settings.Global.getUriFor("navigationbar_hide_bar_enabled"),
            true,
            navigationBarObserver
        )
        // The fonts load in viewModelScope, so clearing the model first cancels the load.
        viewModelScope.launch(coroutineDispatcher.main) { localFontFilesCollection.load() }
        // This model listens for the tokenization timer only when the timer should run. refresh is
        // called after the listener has been added.
        if (tokenizationManager.shouldRunTimer()) {
            tokenizationManager.listeners.add(this)
            tokenizationManager.refresh()
        }
    }

    // Truncates to whole seconds, so 90,500 ms gives 90. While lastSessionTimeMillis is still 0, this
    // counts from the epoch.
    val sessionSeconds: Long get() =
        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastSessionTimeMillis)

    private suspend fun showInfoBars(mode: CanvasMode, session: ServiceRegistry) {
        if ((accountManager.getAccount() != null) && !accountManager.isSubscriptionSynced()) {
            viewModelScope.launch { accountRepository.fetchSubscriptionStatus().valueOrNull()?.let { accountManager.updateSubscription(it) } }
            subscriptionCheck.emit(true)
        }
        if (isFlagEnabled(FeatureFlag.TRIAL_LEARN_MATERIAL) && accountManager.isTrial()) {
            infoBarManager.showMessage(InfoBarType.TRIAL_USER_LEARN_MATERIAL, null, null)
        }
        val info = fileInfo
        if (info != null && isExternalCloudFile()) {
            val provider = info.sourceUri.getStorageProvider()
            if (provider == CloudProvider.DRIVE || provider == CloudProvider.DROPBOX ||
                provider == CloudProvider.ONE_DRIVE || provider == CloudProvider.BOX
            ) {
                infoBarManager.showMessage(InfoBarType.CONNECT_TO_CLOUD, null, null)
            }
        }
        if (isDrawingCopied) {
            infoBarManager.showMessage(InfoBarType.DRAWING_COPIED, null, null)
        }
        if (session.application.hasMissingFonts) {
            infoBarManager.showMessage(InfoBarType.MISSING_FONTS, null, null)
        }
        val isViewOnly = mode is ViewOnlyMode
        if (isViewOnly && (mode as ViewOnlyMode).reason == ViewOnlyReason.INCOMPATIBLE_OBJECTS) {
            infoBarManager.showMessage(InfoBarType.INCOMPATIBLE_OBJECTS_FOR_VIEW_ONLY, null, null)
        } else if (isViewOnly && (mode as ViewOnlyMode).reason == ViewOnlyReason.NO_PERMISSIONS) {
            infoBarManager.showMessage(InfoBarType.SHARE_FOR_VIEW_ONLY, null, null)
        } else if (mode.isDxfFile()) {
            infoBarManager.showMessage(InfoBarType.VIEW_ONLY_DXF, null, null)
        } else if (isViewOnly && mode.writable) {
            infoBarManager.showMessage(InfoBarType.VIEW_ONLY_TRACE, null, null)
        } else if (isViewOnly && (mode as ViewOnlyMode).reason == ViewOnlyReason.ADSK_NO_PERMISSIONS) {
            infoBarManager.showMessage(InfoBarType.VIEW_ONLY_ADSK_DRIVE, null, null)
        } else if (mode.isShareLinkView()) {
            infoBarManager.showMessage(InfoBarType.VIEW_ONLY_SHARE_LINK, null, null)
        } else if (isViewOnly && (mode as ViewOnlyMode).reason == ViewOnlyReason.ACC_ACCOUNT_VIEW_ONLY) {
            infoBarManager.showMessage(InfoBarType.ACC_ACCOUNT_VIEW_ONLY, null, null)
        } else if (isViewOnly && (mode as ViewOnlyMode).reason == ViewOnlyReason.ACC_SHARE_LINK_VIEW_ONLY) {
            infoBarManager.showMessage(InfoBarType.ACC_SHARE_LINK_VIEW_ONLY, null, null)
        } else if (isViewOnly && (mode as ViewOnlyMode).reason == ViewOnlyReason.FILE_LOCKED) {
            val ownerName = currentItemLive.value?.let { CloudItemUtils.getLockInfo(it) }?.lockedByName
            infoBarManager.showMessage(InfoBarType.VIEW_ONLY_FILE_LOCKED, null, ownerName)
        }
        var benefitDue = false
        if (prefs.trackSubscriptionBenefit) {
            if (TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - prefs.subscriptionBenefitStart) >= 7L) {
                benefitDue = true
            }
        } else {
            currentItemLive.value?.getCustomProperty("drive_license_valid")
        }
        val dismissed = prefs.subscriptionBenefitInfoShown
        if (benefitDue && !dismissed && accountManager.isNotAuthorized()) {
            infoBarManager.showMessage(InfoBarType.SUBSCRIPTION_BENEFIT, null, null)
        }
    }

    // Creates the new drawing's cloud item in cloudFileItem's folder by copying the local file,
    // then opens a file context on it. The copy uses the FAIL name-collision policy, so an
    // existing name makes it fail. A failed copy shows the general error, sends three failure
    // reports and deletes the local file.
    private suspend fun createNewDrawing() {
        val folder = cloudFileItem ?: return
        val name = newFileName ?: return
        val localPath = newFileLocalPath ?: return
        val template = pendingTemplateName ?: return
        val created = fileRepository.copyItem(
            folder,
            name,
            localPath,
            CloudStorage.NameCollisionPolicy.FAIL,
            mapOf("file_origin" to "CREATED_IN_ACAD360", "platform" to "Android")
        )
        val version = when (created) {
            is Success -> created.value as CloudStorageVersion
            is Failure -> {
                val error = created.error as ErrorCode
                errorLive.postValue(Event(ShowErrorDialog(ErrorType.GENERAL)))
                analyticsManager.reportOpenFailure("Create Item Failed: $error", isEnhancedShareLink())
                analyticsManager.reportCreateFile(CloudItemUtils.getProviderLabel(folder, accountManager), template, CloudItemUtils.describeError(error))
                analyticsManager.reportOpenDrawingStatus(OperationResult.FAILURE, editableState())
                File(localPath).delete()
                return
            }
        }
        // From here on the item exists in the cloud. It becomes the current item, the drawing is
        // marked modified, and the first version is committed with "New Drawing" as its source.
        analyticsManager.reportOpenFileStarted(version.item, cloudStorage, isOpenedOffline, true, dwgFingerprintId)
        currentItemLive.postValue(version.item)
        prefs.setDrawingModified(true)
        val guid = dwgFingerprintId
        // The fingerprint is written as item metadata only when one is known.
        if (guid != null) {
            fileRepository.updateItemMetadata(version.item, "DWG Fingerprint ID", guid)
        }
        val commitParams = mutableMapOf(
            "COMMIT_SOURCE" to "New Drawing",
            "COMMIT_START_TIME" to System.currentTimeMillis().toString(),
            "DWG Fingerprint GUID" to (dwgFingerprintId ?: "Unknown")
        )
        fileRepository.cloudStorage.commitVersion(version, false, commitParams)

        val source = CloudItemUtils.getProviderLabel(folder, accountManager)
        val fileId = version.item.remoteId
        val params = mutableMapOf<String, Any?>(
            "Source" to source,
            "Canvas Type" to "Fabric",
            "Template Options" to template,
            "File Id" to fileId,
            "DWG Fingerprint GUID" to (dwgFingerprintId ?: "Unknown")
        )
        analyticsManager.reportOperationStatus(
            AnalyticsEnums.component.none,
            R.string.event_key_operation_create_new_file,
            AnalyticsEnums.operationStatus.success,
            params
        )
        // If getFileContext throws, the exception is logged and the case is handled like a missing
        // context: error dialog and open-failure report.
        val fileContext = try {
            cloudStorage.getFileContext(localPath, version.item)
        } catch (e: Exception) {
            Logger3.logException(e)
            null
        }
        currentFileContext = fileContext
        if (fileContext != null) {
            // A successful open adds the item to recents. The failure callback sends an
            // open-failure report, and the other two callbacks do nothing.
            fileContext.open(
                System.currentTimeMillis().toString(),
                { addToRecents(version.item) },
                { reportOpenFailure(version.item, true, "Failed to open file context", emptyMap()) },
                { },
                { _, _ -> }
            )
        } else {
            errorLive.postValue(Event(ShowErrorDialog(ErrorType.GENERAL)))
            reportOpenFailure(version.item, true, "Failed to create file context", emptyMap())
        }
    }

    // Writes to the recents store on the IO dispatcher.
    private suspend fun updateRecents(item: CloudStorageItem) {
        withContext(coroutineDispatcher.io) { recentFileManager.addRecentItem(item) }
    }

    // Returns null unless the item is shared with the user and its parent folder is found. A
    // permissions value of "EDIT" maps to "Edit & Save", any other value to "View Only", and a
    // missing property to an empty string.
    private fun shareInfoOf(item: CloudStorageItem): ShareInfo? {
        val parentFolder = if (CloudItemUtils.isSharedWithMe(item)) cloudStorage.getParentFolder(item) else null
        if (parentFolder == null) {
            return null
        }
        val permissions = parentFolder.getCustomProperty("permissions")
        val permission = if (permissions != null) {
            if (permissions == "EDIT") "Edit & Save" else "View Only"
        } else {
            ""
        }
        val originPlatform = parentFolder.getCustomProperty("origin_platform") ?: ""
        return ShareInfo(parentFolder.remoteId, permission, originPlatform)
    }

    // Returns silently, with no error dialog and no completion callback, if there is no current
    // item, no "ACAD360" root, no local path or no engine session. The startTime argument goes to
    // the save's success report.
    suspend fun saveAsShareLinkItem(trigger: SaveTrigger, startTime: Long) {
        val item = currentItemLive.value ?: return
        val shareInfo = shareInfoOf(item)
        val root = cloudStorage.getRoot("ACAD360") ?: return
        val localPath = currentFileContext?.getLocalPath() ?: return
        val session = canvasEngine ?: return
        // The xrefs are read on the main thread. A null result returns silently, while a Failure
        // shows the save error through handleSaveError.
        val xrefsResult = withContext(Dispatchers.Main) { CanvasUtil.getXrefs() } ?: return
        val saveResult = when (xrefsResult) {
            is Success -> {
                val xrefs = xrefsResult.value
                val name = File(item.name).nameWithoutExtension
                // With no RESOLVED xref the file is created without an xref list. For example, a
                // list holding only unresolved xrefs passes null.
                if (xrefs.firstOrNull { it.status == XrefStatus.RESOLVED } == null) {
                    shareLinkSaveAs.createFileInFolder(root, name, localPath, null)
                } else {
                    shareLinkSaveAs.createFileInFolder(root, name, localPath, xrefs)
                }
            }
            is Failure -> {
                handleSaveError(
                    sessionStartMillis,
                    trigger,
                    IllegalStateException("failed on getting xrefs"),
                    shareInfo?.shareId,
                    shareInfo?.originPlatform
                )
                return
            }
        }
        val version = when (saveResult) {
            is Success -> saveResult.value as CloudStorageVersion
            is Failure -> {
                val error = saveResult.error as SaveAsError
                Logger3.logException(IllegalStateException(error.name))
                val failure = IllegalStateException("failed on save as share-link")
                val isLimitError = error is SaveAsLimitError
                withContext(Dispatchers.Main) {
                    Logger3.logException(failure)
                    errorLive.value = Event(ShowErrorDialog(if (isLimitError) ErrorType.GENERAL else ErrorType.GENERAL))
                }
                return
            }
        }
        // Turns the context's callbacks into one awaited result. The success callback completes it
        // with the context, and both failure callbacks complete it with a FileContextError.
        val deferred = CompletableDeferred<Any>()
        val newContext = try {
            cloudStorage.getFileContext(localPath, version.item)
        } catch (e: Exception) {
            Logger3.logException(e)
            null
        }
        if (newContext != null) {
            newContext.open(
                System.currentTimeMillis().toString(),
                { deferred.complete(Success(newContext)) },
                { deferred.complete(Failure<FileContext>(FileContextError("failed on opening file context"))) },
                { },
                { _, _ -> deferred.complete(Failure<FileContext>(FileContextError("failed on opening file context"))) }
            )
        } else {
            deferred.complete(Failure<FileContext>(FileContextError("failed on getting file context")))
        }
        when (val opened = deferred.await()) {
            is Success<*> -> {
                // The replaced context is kept so that tearDown can close it. The new context is
                // the one later saves use.
                previousFileContext = currentFileContext
                currentFileContext = opened.value as FileContext
                currentItemLive.postValue(version.item)
                drawingNameLive.postValue(version.item.name)
                prefs.setDrawingModified(true)
                hasDrawingFileContext = true
                addToRecents(version.item)
                // The save ends as the drawing's own save does: its trigger, by name, decides what follows.
                withContext(Dispatchers.Main) { SaveAnimationAction(this@DrawingViewModel, trigger, lastSessionTimeMillis, startTime).invoke() }
            }
            is Failure<*> -> {
                val error = opened.error as SaveAsError
                handleSaveError(
                    sessionStartMillis,
                    trigger,
                    IllegalStateException("failed on creating new context, " + error.name),
                    shareInfo?.shareId,
                    shareInfo?.originPlatform
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Sends the current account and its organization, if any, to the engine's trace collection on
    // the main thread. A missing ADSK id or name becomes an empty string, and no organization
    // becomes an empty list. Trace permissions are configured only when asked for and only after
    // the engine accepted the user. A failure is only logged.
    suspend fun setupTraceUser(session: ServiceRegistry, configurePermissions: Boolean) {
        val organization = accountRepository.getOrganization(appContext)
        val organizations = if (organization != null) {
            listOf(TraceOrganization(organization.name, organization.id, organization.role))
        } else {
            null
        }
        val account = currentAccount
        val adskId = account.adskId ?: ""
        val user = TraceUser(
            adskId,
            account.email,
            !isSignedIn,
            TraceUserName(account.firstName ?: "", account.lastName ?: ""),
            organizations ?: emptyList()
        )
        val result = withContext(Dispatchers.Main) { TraceCollection.setUserInfo(user) }
        when (result) {
            is Success -> {
                if (configurePermissions) {
                    configureTracePermissions(canvasMode)
                }
            }
            is Failure -> Logger3.logException(result.error as CanvasException)
        }
    }

    // Suspends while a save is STARTED, then gives the state it ended in (at once when no save
    // runs).
    suspend fun awaitSaveResult(): SaveState? {
        val state = saveStateLive.value
        if (state != SaveState.STARTED) return state
        return withContext(Dispatchers.Main) { saveStateLive.asFlow().first { it != SaveState.STARTED } }
    }

    // Puts back the save icon of the current mode, after the saved icon has been shown.
    fun resetSaveButton() {
        onChangedCanvas(canvasMode)
    }

    // Uses postValue, so it can be called from any thread. The save icon is save_drawing_selector
    // only for an editable-type mode that is not writable, and the blocked selector for every
    // other mode. Saving is enabled for every mode except view-only.
    fun onChangedCanvas(mode: CanvasMode) {
        canvasMode = mode
        canvasModeLive.postValue(mode)
        saveIconLive.postValue(
            if (mode is CanvasModeType && !mode.writable) {
                R.drawable.save_drawing_selector
            } else {
                R.drawable.save_drawing_blocked_selector
            }
        )
        saveEnabled.postValue(mode !is ViewOnlyMode)
        // Trace permissions go to the engine only once a session exists. onDrawingOpened calls
        // this method after canvasEngine is stored.
        if (canvasEngine != null) {
            configureTracePermissions(canvasMode)
        }
    }

    // Grants the editing permissions only for an editable-type mode. The second permission is
    // always granted, the two connected-paper ones follow the CONNECTED_PAPER feature, and the
    // last six are always off. The engine's success and failure callbacks do nothing.
    fun configureTracePermissions(trace: CanvasMode) {
        val editable = trace is CanvasModeType
        val connectedPaper = trace.items.contains(CanvasFeature.CONNECTED_PAPER)
        val config = TracePermissionsConfig(
            editable,
            true,
            editable,
            editable,
            editable,
            editable,
            editable,
            editable,
            connectedPaper,
            connectedPaper,
            false,
            false,
            false,
            false,
            false,
            false
        )
        TraceCollection.INSTANCE.configurePermissions(config, { }, { _, _ -> })
    }

    // Runs once the engine session is stored, with these steps in order. It reads the active
    // layout and registers this model on the engine's event channels. It then sets the canvas
    // mode, starts the command session, applies settings, and builds the session component and
    // lock manager. Next it reports the open and asks for an automatic file lock, and after 600 ms
    // shows an import, What's New or the finished state.
    private suspend fun onDrawingOpened() {
        val session = canvasEngine ?: return
        val layoutResult = withContext(Dispatchers.Main) { session.layouts.activeLayout() }
        // A failed layout lookup is logged and treated as model space.
        isModelSpace = when (layoutResult) {
            is Success -> {
                val layout = layoutResult.value as LayoutInfo
                activeLayoutName = layout.name
                LayoutUtils.isModelLayout(layout)
            }
            is Failure -> {
                Logger3.logException(layoutResult.error as CanvasException)
                true
            }
        }
        // The engine's undo/redo availability, observed system variables (DBMOD), head-up
        // display windows and active trace reach this model.
        session.application.channel.register(this)
        session.systemVariables.eventQueue.register(this)
        session.headupDisplay.eventQueue.register(this)
        session.session.channel.register(this)
        // A free user stays view-only; otherwise the file's edit rights decide whether it is editable.
        val openedItem = currentItemLive.value
        val features = accountManager.featureList
        withContext(Dispatchers.Main) {
            onChangedCanvas(
                if (accountManager.isNotAuthorized()) ViewOnlyMode(ViewOnlyReason.FREE, false, isSignedIn, features)
                else if (openedItem != null && !CloudItemUtils.canModify(openedItem, cloudStorage)) ViewOnlyMode(ViewOnlyReason.NO_PERMISSIONS, false, isSignedIn, features)
                else CanvasModeType(false, isSignedIn, features)
            )
        }
        // The command handler is configured before its session starts, and its history is loaded
        // after the user settings are applied.
        session.commandHandler.configure(canvasMode !is ViewOnlyMode, canvasMode is CanvasModeType)
        session.commandHandler.startSession()
        applyUserSettings()
        session.commandHandler.loadHistory()
        // Updating colours and the editor state sets LiveData values, so both switch to the main
        // thread.
        withContext(Dispatchers.Main) { updateBackgroundColors() }
        withContext(Dispatchers.Main) { updateEditorVisibility() }
        val analytics = analyticsManager
        val component = ViewModelComponent(
            drawingComponentFactory.appComponent,
            drawingComponentFactory.config,
            fileInfo,
            session,
            dwgFingerprintId
        )
        fileLockManagerHolder = component
        val collaboration = component.sessionModel.get() as XrefResolver?
        if (collaboration != null) {
            // The collaboration model gets the drawing's local path as its host path, or null
            // without a context.
            collaboration.hostPath = currentFileContext?.getLocalPath()
        }
        val lockManager = fileLockManagerHolder?.drawingModel?.get() as DrawingFileLockManager?
        if (lockManager != null) {
            // The lock manager runs its lock work in this model's scope. It listens for
            // connectivity until onCleared removes it.
            lockManager.coroutineScope = viewModelScope
            lockManager.connectivityMonitor.addListener(lockManager)
        }
        withContext(Dispatchers.Main) { drawingReadyLive.value = true }
        // The top bar's actions are enabled once the drawing is open.
        bp.f0_2.w(viewModelScope, coroutineDispatcher.main, 0, ViewModelUpdateCoroutine(this, null, 2), 2)
        val duration = elapsedSince(openStartTime, TimeUnit.SECONDS)
        val info = fileInfo
        // No fileInfo means a cloud item. Its open report carries the trace count, the share-link
        // access point and an origin. With fileInfo, the external-open report is sent instead,
        // always with origin "UPLOADED_TO_ACAD360".
        if (info == null) {
            val file = currentItemLive.value
            if (file != null) {
                val offline = isOpenedOffline
                val editable = CloudItemUtils.canModify(file, cloudStorage)
                val traceCount = traceCount()
                val params = analytics.buildFileSaveProperties(
                    file,
                    cloudStorage,
                    duration,
                    offline,
                    editable,
                    extraAnalyticsParams ?: emptyMap()
                )
                params["Has Trace"] = traceCount > 0
                params["Number Of Traces"] = traceCount
                if (isEnhancedShareLink()) {
                    params["Access Point"] = "Enhanced Share Link"
                }
                analytics.reportOperationStatus(
                    AnalyticsEnums.component.none,
                    R.string.event_key_operation_open_drawing,
                    AnalyticsEnums.operationStatus.success,
                    params
                )
                var origin = "UPLOADED_TO_ACAD360"
                if (!isUploadedToCloud) {
                    origin = CloudItemUtils.getOriginTag(file) ?: "3RD_PARTY"
                }
                analyticsManager.reportFileOpen(origin)
            }
        } else {
            val traceCount = traceCount()
            analytics.reportExternalOpenSuccess(
                appContext,
                if (info.trigger == app.cloud2.FileSourceType.EXTERNAL) app.cloud2.ExternalOpenSource.EXTERNAL else app.cloud2.ExternalOpenSource.PICKER,
                info.sourceUri,
                info.canEdit,
                duration,
                traceCount,
                extraAnalyticsParams ?: emptyMap(),
                isEnhancedShareLink()
            )
            analyticsManager.reportFileOpen("UPLOADED_TO_ACAD360")
        }
        analyticsManager.reportOpenDrawingStatus(OperationResult.SUCCESS, editableState())
        val vulkanEnabled = FeatureFlags.enabled
        if (vulkanEnabled) {
            val vulkanVersion = if (vulkanEnabled) VulkanInfo.INSTANCE.getVulkanVersion() else "Unknown"
            val params = LinkedHashMap<String, Any?>()
            for (param in arrayOf(EventParam("Vulkan Version", vulkanVersion))) {
                params[param.first] = param.second
            }
            analyticsManager.sendEventWithMap("Vulkan Initialization Success", params, false)
        }
        val item = currentItemLive.value
        if (item != null) {
            val fileLockManager = fileLockManagerHolder?.drawingModel?.get() as DrawingFileLockManager?
            if (fileLockManager != null) {
                val mode = canvasMode
                val adskId = accountManager.getAccount()?.adskId
                fileLockManager.clearPendingItems()
                // A FileLockEnabled flag that can't be read is logged and counts as disabled.
                val lockingEnabled = try {
                    (fileLockManager.featureFlagManager as FeatureFlagStore).getValue(FeatureFlag.FILE_LOCK_ENABLED) as Boolean
                } catch (e: Exception) {
                    Logger3.logFailure(
                        e,
                        "DrawingFileLockManager: Failed to read FileLockEnabled feature flag, defaulting to disabled"
                    )
                    false
                }
                // An automatic lock is asked for only when all of these hold: locking is enabled,
                // the provider supports locking, the mode is editable-type, the item is a file,
                // and the user may modify it.
                val shouldLock = lockingEnabled && item.supportsLocking() && mode is CanvasModeType &&
                    !item.isFolder && CloudItemUtils.canModify(item, cloudStorage)
                if (shouldLock) {
                    val lockedByUser = CloudItemUtils.isLocked(item) && CloudItemUtils.getLockInfo(item)?.matchesLockedById(adskId) == true
                    // Only a file that nobody holds is locked. It is kept as pendingItem so that
                    // tearDown can unlock it. While offline, the item is stored as lockingItem
                    // instead of being locked now.
                    if (!lockedByUser && !CloudItemUtils.isLocked(item)) {
                        fileLockManager.pendingItem = item
                        val params = LinkedHashMap<String, Any?>()
                        for (param in arrayOf(EventParam("File Id", item.remoteId), EventParam("File Name", item.name))) {
                            params[param.first] = param.second
                        }
                        fileLockManager.analyticsManager.sendEventWithMap("Automatic File Lock Request", params, false)
                        if (fileLockManager.connectivityMonitor.connected) {
                            fileLockManager.coroutineScope.launch { fileLockManager.lockFile(item) }
                        } else {
                            fileLockManager.lockingItem = item
                        }
                    }
                }
            }
        }
        // Waits 600 ms on the IO coroutine before choosing the follow-up screen.
        delay(600L)
        // A pending import takes priority over What's New. onDrawingLoadingFinished is called here
        // only when neither is shown; otherwise the follow-up screen has to finish loading.
        // The screens and the open state are set on the main thread.
        withContext(Dispatchers.Main) {
            pendingImportUri?.let { uri ->
                importRequestLive.value = Event(uri)
                analyticsManager.sendEventWithMap("Markup Import: Select File Button Click", LinkedHashMap(), false)
            } ?: run {
                val whatsNew = WhatsNewItems.items.toList()
                if (accountManager.isNotAuthorized() && whatsNew.isNotEmpty()) {
                    errorLive.value = Event(ShowWhatsNew(whatsNew))
                } else {
                    onDrawingLoadingFinished(false)
                }
            }
        }
    }

    private suspend fun collectDrawingFiles(basePath: String): List<TraceAttachment> {
        val session = canvasEngine
        val xrefs = session?.xrefs?.loadResolved()
        val attachments = ArrayList<TraceAttachment>()
        if (xrefs == null) {
            return attachments
        }
        for (xref in xrefs) {
            val file = if (xref.file.exists()) {
                xref.file
            } else {
                recentOpenFailures[xref.id.toString()]?.let { File(it) }
            }
            if (file != null) {
                val path = Paths.get(basePath.substringBeforeLast("/", ""), xref.displayName).toString()
                val uploaded = accountRepository.storeFile(file, path).valueOrNull() as String?
                if (!uploaded.isNullOrEmpty()) {
                    attachments.add(TraceAttachment(path, AttachmentType.Drawing, path, uploaded))
                }
            }
        }
        return attachments
    }

    // Whatever the error, logs it and shows the general error dialog on the main thread.
    suspend fun handleSaveError(
        startTime: Long,
        trigger: SaveTrigger,
        error: Exception,
        shareId: String? = null,
        originPlatform: String? = null
    ) {
        withContext(Dispatchers.Main) {
            Logger3.logException(error)
            errorLive.value = Event(ShowErrorDialog(ErrorType.GENERAL))
        }
    }

    // Recomputes the canvas colours, then ends the loading state. The toolbar shows and the
    // coordinates are hidden. Palettes keep their state on phones but are closed on tablets. Full
    // screen, the info bar, trace and find carry over.
    fun updateEditorVisibility() {
        updateBackgroundColors()
        val palettesOpen = editorState.palettesOpen
        val open = if (isTablet(appContext)) false else palettesOpen
        editorState = EditorState(false, editorState.fullScreen, open, true, editorState.infoBar, false, editorState.trace, editorState.find)
    }

    // Picks the model or the paper background by isModelSpace, and a foreground from the
    // background's ordinal. Ordinals 0, 6 and 8 to 10 get charcoal_000, 1 to 5 get charcoal_900,
    // and 7 gets black_100. Any other ordinal throws. Both colour LiveData values are set
    // directly, so this must run on the main thread.
    fun updateBackgroundColors() {
        val background = if (isModelSpace) modelBackgroundColor else paperBackgroundColor
        val backgroundColor = background.resolveColor(appContext)
        val foregroundRes = when (background.ordinal) {
            0, 6, 8, 9, 10 -> R.color.charcoal_000
            1, 2, 3, 4, 5 -> R.color.charcoal_900
            7 -> R.color.black_100
            else -> throw NoWhenBranchMatchedException()
        }
        val foregroundColor = ContextCompat.getColor(appContext, foregroundRes)
        val colors = CanvasColors(backgroundColor, foregroundColor)
        colorLive.value = colors
        canvasColorsLive.value = colors
    }

    override fun onCommandStarted() {
        // Posted rather than set, since engine callbacks may come from any thread.
        // onCommandFinished posts false again.
        isBusyLive.postValue(true)
    }

    // Copies the drawing into a fresh "Shared" folder under the app's files directory and posts a
    // share chooser. The context's local path is used before an external file. With neither, only
    // a toast is shown. The folder is deleted and recreated on each share, so it holds only the
    // latest copy, named after the current item or "drawing.dwg".
    private suspend fun shareDrawing() {
        val localPath = currentFileContext?.getLocalPath()
        val file = if (localPath != null) File(localPath) else fileInfo?.data
        if (file == null) {
            toastLive.postValue(Event(R.string.AD_GeneralError))
            return
        }
        val name = currentItemLive.value?.name ?: "drawing.dwg"
        val sharedDir = appContext.filesDir.toString() + "/Shared"
        val dir = File(sharedDir)
        if (dir.exists() && dir.isDirectory) {
            dir.deleteRecursively()
        }
        dir.mkdirs()
        val target = File("$sharedDir/$name")
        target.createNewFile()
        file.copyTo(target, true)
        val openedFrom = AnalyticsReporter.resolveOpenedFrom(fileInfo, currentItemLive.value, accountManager)
        val fileOrigin = currentItemLive.value?.let { CloudItemUtils.getOriginTag(it) } ?: "3RD_PARTY"
        val fileId = currentItemLive.value?.remoteId
        val fileSize = analyticsManager.getFileSize(fileInfo, currentItemLive.value)
        val result = try {
            val intent = Intent(appContext, ShareBroadcastReceiver::class.java)
            intent.putExtra("OPENED_FROM_KEY", openedFrom)
            intent.putExtra("FILE_ORIGIN_KEY", fileOrigin)
            intent.putExtra("FILE_ID_KEY", fileId)
            intent.putExtra("FILE_SIZE_KEY", fileSize)
            // The broadcast is handed to the chooser as its IntentSender, so
            // ShareBroadcastReceiver hears which target was picked, with these file extras.
            // Request code 0 with FLAG_UPDATE_CURRENT means each share replaces the extras of the
            // previous one.
            val broadcast = PendingIntent.getBroadcast(
                appContext,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The copy is exposed through the app's FileProvider, and
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
            val uri = FileProvider.getUriForFile(appContext, "com.evrinex.autocadws.fileprovider", target)
            val sendIntent = Intent()
            sendIntent.action = "android.intent.action.SEND"
            sendIntent.putExtra("android.intent.extra.STREAM", uri)
            sendIntent.type = "message/*"
            sendIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            sendIntent.putExtra("android.intent.extra.TEXT", appContext.resources.getText(R.string.share_message_body))
            sendIntent.putExtra("android.intent.extra.SUBJECT", target.name)
            Success(
                Intent.createChooser(
                    sendIntent,
                    appContext.resources.getText(R.string.share_title),
                    broadcast.intentSender
                )
            )
        } catch (e: Exception) {
            Logger3.logException(e)
            Failure(e)
        }
        // Any exception while building the intents becomes a Failure, which shows the general
        // error toast instead of the chooser.
        when (result) {
            is Success -> {
                val item = currentItemLive.value
                val source = AnalyticsReporter.resolveOpenedFrom(fileInfo, item, accountManager)
                val params = mutableMapOf<String, Any?>(
                    "Opened From" to source,
                    "File Id" to (item?.remoteId ?: "Unknown"),
                    "DWG Fingerprint GUID" to (dwgFingerprintId ?: "Unknown")
                )
                analyticsManager.reportViewLoad(R.string.event_key_view_send_drawing_native, AnalyticsEnums.viewType.dialog, params)
                errorLive.postValue(Event(ShareDrawing(result.value)))
            }
            is Failure -> toastLive.postValue(Event(R.string.AD_GeneralError))
        }
    }

    /** The ACAD account is signed out of the auth service before the account is removed. */
    fun onAcadSignIn() {
        oxygenService.auth.signOut(currentAccount.id.toString())
    }

    fun onShareClicked() {
        // Runs on the IO dispatcher because the share copies the file.
        viewModelScope.launch(coroutineDispatcher.io) { shareDrawing() }
    }

    override fun onRedoAvailabilityChanged(available: Boolean) {
        redoAvailable.postValue(available)
    }

    fun onPurchaseResult(result: PurchaseResult) {
        // Every purchase result, whatever its value, triggers the subscription check again.
        viewModelScope.launch(coroutineDispatcher.io) { subscriptionCheck.emit(true) }
    }

    /** The subscription changed (a purchase on the pricing page went through): checks it again. */
    fun onSubscriptionUpdated() {
        viewModelScope.launch(coroutineDispatcher.io) { subscriptionCheck.emit(true) }
    }

    override fun onTraceModeChanged(traceMode: AccessLevel) {
        // Permissions are rebuilt on the main thread from canvasMode, the model's current mode.
        viewModelScope.launch(coroutineDispatcher.io) {
            withContext(Dispatchers.Main) { configureTracePermissions(canvasMode) }
        }
    }

    // The save report shows the saving progress while the drawing's own save runs.
    fun saveWithProgress(trigger: SaveTrigger) = save(trigger)

    fun requestExit(closeAfter: Boolean) {
        // The exit flag is posted first. With closeAfter, closeDrawing then runs on the main
        // thread from a new coroutine.
        exitRequestedLive.postValue(true)
        if (closeAfter) {
            viewModelScope.launch(coroutineDispatcher.io) {
                withContext(Dispatchers.Main) { closeDrawing() }
            }
        }
    }

    fun setPalettesOpen(open: Boolean) {
        // Replaces the editor state with a copy made by EditorState.copy, which carries the given
        // palettes flag and the current trace state. The assignment publishes it through
        // editorStateLive.
        editorState = EditorState.copy(editorState, false, false, open, false, false, editorState.trace, false, 251)
    }

    // Removes the listeners and the content observer that init registered. It also drops the lock
    // manager's connectivity listener and pending items. The engine registrations are undone by
    // tearDown, not here.
    override fun onCleared() {
        connectivityListener.items.remove(this)
        connectivityMonitor.removeListener(this)
        samsungUtils.context.contentResolver.unregisterContentObserver(navigationBarObserver)
        val lockManager = fileLockManagerHolder?.drawingModel?.get() as DrawingFileLockManager?
        if (lockManager != null) {
            lockManager.connectivityMonitor.removeListener(lockManager)
            lockManager.clearPendingItems()
        }
        if (tokenizationManager.shouldRunTimer()) {
            tokenizationManager.listeners.remove(this)
        }
    }

    // Null items and shared items are never added to recents.
    // Opens a drawing from a cloud storage in this view model.
    suspend fun openCloudItem(item: CloudStorageItem) = coroutineScope {
        app.filebrowser.OpenDrawingCoroutine(item, this@DrawingViewModel).openDrawing(this)
    }

    fun addToRecents(item: CloudStorageItem?) {
        // The write runs in viewModelScope, so clearing the model cancels it.
        if (item != null && !CloudItemUtils.isSharedWithMe(item)) {
            viewModelScope.launch { updateRecents(item) }
        }
    }

    // Closes everything of the open drawing, in this order. It unlocks an automatically locked
    // file, destroys the plot and help browser windows and drops delayed callbacks. It then
    // removes the engine event callbacks, closes the command session on IO and resets the info bar
    // queue. Last it sends the close or aborted-open report, deletes an external file's data,
    // commits and closes the contexts and marks the plot terminated. It sets LiveData values
    // directly, so it must run on the main thread.
    fun tearDown() {
        val lockManager = fileLockManagerHolder?.drawingModel?.get() as DrawingFileLockManager?
        if (lockManager != null) {
            val lockedItem = lockManager.pendingItem
            // Only the file held as pendingItem is unlocked, with an unlock report sent first.
            if (lockedItem != null) {
                val params = LinkedHashMap<String, Any?>()
                for (param in arrayOf(EventParam("File Id", lockedItem.remoteId), EventParam("File Name", lockedItem.name))) {
                    params[param.first] = param.second
                }
                lockManager.analyticsManager.sendEventWithMap("Automatic File Unlock Request", params, false)
                lockManager.coroutineScope.launch { lockManager.unlockFile(lockedItem) }
                lockManager.clearPendingItems()
            }
        }
        val plotHandle = PlotBrowser.handle
        if (plotHandle != null) {
            WebViewInterface.INSTANCE.destroyBrowserWindow(plotHandle)
        }
        val helpHandle = HelpBrowser.handle
        if (helpHandle != null) {
            WebViewInterface.INSTANCE.destroyBrowserWindow(helpHandle)
        }
        HelpBrowser.isOpen.set(false)
        delayHandler.removeCallbacksAndMessages(null)
        val session = canvasEngine
        // For each engine part, its event channel is cancelled, its static callbacks are removed
        // and its handler is unregistered, so engine events stop arriving through these channels.
        if (session != null) {
            val application = session.application
            Application.INSTANCE.removeMissingFontsEncounteredEventsCallback()
            Application.INSTANCE.removeSaveBlockedEventsCallback()
            Application.INSTANCE.removeUndoRedoStackChangedEventsCallback()
            Application.INSTANCE.unregisterEventHandler()
            application.channel.cancel()
            val coordinateSystem = session.coordinateSystem
            CoordinateSystem.INSTANCE.removeChangedEventsCallback()
            CoordinateSystem.INSTANCE.unregisterEventHandler()
            coordinateSystem.channel.cancel()
            session.headupDisplay.eventQueue.cancel()
            HeadupDisplay.INSTANCE.removeOnRequestTextExtentsEventsCallback()
            HeadupDisplay.INSTANCE.removeOnSetContentEventsCallback()
            HeadupDisplay.INSTANCE.removeOnSetPositionEventsCallback()
            HeadupDisplay.INSTANCE.removeOnHideEventsCallback()
            HeadupDisplay.INSTANCE.removeOnShowEventsCallback()
            HeadupDisplay.INSTANCE.unregisterEventHandler()
            TouchHeadupDisplay.INSTANCE.removeOnAvailableTapHideEventsCallback()
            TouchHeadupDisplay.INSTANCE.removeOnAvailableTapShowEventsCallback()
            TouchHeadupDisplay.INSTANCE.removeOnIllegalTapEventEventsCallback()
            TouchHeadupDisplay.INSTANCE.unregisterEventHandler()
            session.commandHandler.pendingEvents.cancel()
            CommandLine.INSTANCE.removeCommandFinishedEventsCallback()
            CommandLine.INSTANCE.removePromptAndInputChangedExtEventsCallback()
            CommandLine.INSTANCE.removeHistoryChangedEventsCallback()
            CommandLine.INSTANCE.unregisterEventHandler()
            session.blocks.cache.cancel()
            BlocksCollection.INSTANCE.removeChangedEventsCallback()
            BlocksCollection.INSTANCE.unregisterEventHandler()
            session.xrefs.sink.cancel()
            XrefsCollection.INSTANCE.removeChangedEventsCallback()
            XrefsCollection.INSTANCE.unregisterEventHandler()
            session.layouts.events.cancel()
            LayoutsCollection.INSTANCE.removeChangedEventsCallback()
            LayoutsCollection.INSTANCE.unregisterEventHandler()
            session.layers.throttle.cancel()
            LayersCollection.INSTANCE.removeChangedEventsCallback()
            LayersCollection.INSTANCE.unregisterEventHandler()
            session.mtextEditor.source.cancel()
            MTextEditor.INSTANCE.removeOnShowEventsCallback()
            MTextEditor.INSTANCE.unregisterEventHandler()
            session.systemVariables.eventQueue.cancel()
            SystemVariableCollection.INSTANCE.removeObservedVariablesChangedEventsCallback()
            SystemVariableCollection.INSTANCE.unregisterEventHandler()
            session.selection.eventChannel.cancel()
            Selection.INSTANCE.removeCommonPropertiesChangedExEventsCallback()
            Selection.INSTANCE.unregisterEventHandler()
            session.inputHandler.channel.cancel()
            val trace = session.session
            trace.channel.cancel()
            trace.settings.eventQueue.removeListener(trace)
            TraceCollection.INSTANCE.removeChangedEventsCallback()
            TraceCollection.INSTANCE.unregisterEventHandler()
            session.sketch.listeners.cancel()
            Sketch.INSTANCE.removeSketchCommandStateChangedEventsCallback()
            Sketch.INSTANCE.unregisterEventHandler()
            // Closing the command session is launched, not awaited, so tearDown goes on at once.
            viewModelScope.launch(coroutineDispatcher.io) { session.commandHandler.closeSession() }
        }
        telemetry.session = null
        // The info bar queue is emptied and marked inactive, so the next onDrawingLoadingFinished
        // starts it again.
        val queue = infoBarManager.queue
        queue.currentMessage.j(null)
        queue.isActive = false
        queue.creationCounter = 0
        queue.messages.clear()
        fileLockManagerHolder = null
        mainHandler.removeCallbacksAndMessages(null)
        val duration = elapsedSince(openStartTime, TimeUnit.SECONDS)
        // An open drawing sends a close report with its view duration, plus the share id and
        // origin for a shared item. A drawing that had a context but never finished opening sends
        // an "Aborted by user" open failure instead.
        if (isDrawingOpen) {
            val item = currentItemLive.value
            val params = AnalyticsReporter.buildFileProperties(
                item,
                cloudStorage,
                dwgFingerprintId,
                mapOf("View Duration" to duration)
            )
            if (item != null && CloudItemUtils.isSharedWithMe(item)) {
                val shareInfo = shareInfoOf(item)
                params["Share Id"] = shareInfo?.shareId ?: "null"
                params["Share Origin Platform"] = shareInfo?.originPlatform ?: ""
            }
            analyticsManager.reportOperationStatus(
                AnalyticsEnums.component.none,
                R.string.event_key_operation_close_drawing,
                AnalyticsEnums.operationStatus.success,
                params
            )
        } else if (hasDrawingFileContext) {
            val item = currentItemLive.value
            if (item != null) {
                reportOpenFailure(item, CloudItemUtils.canModify(item, cloudStorage), "Aborted by user", emptyMap())
            }
        }
        fileInfo?.data?.delete()
        val fileContext = currentFileContext
        if (fileContext != null && hasDrawingFileContext) {
            val commitParams = mapOf(
                "COMMIT_SOURCE" to "Close Drawing",
                "COMMIT_START_TIME" to System.currentTimeMillis().toString(),
                "TIME_SINCE_LAST_SAVE" to lastSessionTimeMillis.toString(),
                "DWG Fingerprint GUID" to (dwgFingerprintId ?: "Unknown")
            )
            // The commit closes the context on success and on failure alike. It carries the "Close
            // Drawing" source and the time since the last save.
            fileContext.commit(
                System.currentTimeMillis().toString(),
                commitParams,
                { fileContext.close() },
                { fileContext.close() },
                { _, _ -> }
            )
        }
        // Closes the context that a share-link save-as replaced, if there is one.
        previousFileContext?.close()
        plotStateLive.value = PlotState.PLOT_TERMINATED
        pendingSaveAsInfo = null
        recentOpenFailures.clear()
    }

    fun closeDrawing() {
        // The teardown runs before the close request reaches the screen. Both happen on the
        // calling thread, which has to be the main thread.
        tearDown()
        errorLive.value = Event(CloseAction.INSTANCE)
    }

    // After a save-as save, the name prompt opens with the drawing's current name.
    fun showSavePrompt() {
        errorLive.value = Event(FileNameEvent(currentItemLive.value?.name ?: ""))
    }

    // Carries on with what the save was for, chosen by the trigger's ordinal. 0 closes and 1
    // reopens from savedInstanceBundle, which must be set. 3 creates the new drawing on IO. Any
    // other ordinal, 2 included, throws IllegalStateException.
    fun onSaveCompleted(trigger: SaveTrigger) {
        when (trigger.ordinal) {
            0 -> closeDrawing()
            1 -> reopenDrawing(savedInstanceBundle!!)
            3 -> viewModelScope.launch(coroutineDispatcher.io) { createNewDrawing() }
            else -> throw IllegalStateException("Invalid save trigger type")
        }
    }

    // The save-blocked dialog's exit: the drawing is left unsaved, for the other drawing asked for
    // (ExitDrawingWithFileName; savedInstanceBundle must be set) or closed.
    fun quit(trigger: SaveTrigger) {
        if (trigger == SaveTrigger.ExitDrawingWithFileName) {
            reopenDrawing(savedInstanceBundle!!)
        } else {
            closeDrawing()
        }
    }

    fun onCloseDrawing(closeSource: CloseSource) {
        // Without an engine session the mode counts as NONE, and nothing is posted.
        val mode = canvasEngine?.session?.mode ?: AccessLevel.NONE
        if (mode != AccessLevel.NONE) {
            closeRequestLive.value = Event(closeSource)
        }
    }

    // Sends the failure with the seconds since construction and the offline and share-link flags,
    // then the overall FAILURE open status with the current editable state.
    fun reportOpenFailure(item: CloudStorageItem, editable: Boolean, reason: String, params: Map<String, Any?>) {
        val duration = elapsedSince(openStartTime, TimeUnit.SECONDS)
        val offline = isOpenedOffline
        val shareLink = isEnhancedShareLink()
        analyticsManager.reportOpenFileFailure(item, cloudStorage, duration, reason, offline, editable, params, shareLink)
        analyticsManager.reportOpenDrawingStatus(OperationResult.FAILURE, editableState())
    }

    // Recomputes whether the edited values can be applied. With one field, apply needs non-empty
    // text, so "" gives canApply false and firstItemEmpty true. With two fields, a field's empty
    // flag is updated only when its text differs from its initial value. Apply then needs both
    // texts non-empty and neither flag true. Any other field count changes nothing.
    fun onFieldsChanged(fields: ArrayList<EditableField>) {
        var canApply = false
        when (fields.size) {
            1 -> {
                val field = fields[0]
                canApplyLive.value = field.text.isNotEmpty()
                firstItemEmptyLive.value = if (field.text.isEmpty()) true else canApply
            }
            2 -> {
                val first = fields[0]
                val second = fields[1]
                if (first.initial != first.text) {
                    firstItemEmptyLive.value = first.text.isEmpty()
                }
                if (second.initial != second.text) {
                    secondItemEmptyLive.value = second.text.isEmpty()
                }
                if (first.text.isNotEmpty() && second.text.isNotEmpty()) {
                    if (firstItemEmptyLive.value != true && secondItemEmptyLive.value != true) {
                        canApply = true
                    }
                }
                canApplyLive.value = canApply
            }
        }
    }

    // Reports an external open failure, as EXTERNAL or PICKER by its source, with the seconds
    // since construction, then the overall FAILURE open status.
    suspend fun handleLoadError(
        source: app.cloud2.FileSourceType,
        uri: Uri,
        editable: Boolean,
        reason: String,
        params: Map<String, Any?>
    ) {
        val duration = elapsedSince(openStartTime, TimeUnit.SECONDS)
        analyticsManager.reportExternalOpenFailure(appContext, if (source == app.cloud2.FileSourceType.EXTERNAL) app.cloud2.ExternalOpenSource.EXTERNAL else app.cloud2.ExternalOpenSource.PICKER, uri, editable, duration, reason, params, isEnhancedShareLink())
        analyticsManager.reportOpenDrawingStatus(OperationResult.FAILURE, editableState())
    }

    // The info bar queue starts only once per drawing. The tooltip is posted after a delay through
    // delayHandler, whose pending callbacks tearDown removes.
    fun onDrawingLoadingFinished(showTips: Boolean) {
        // Marks the drawing open, which lets isToolbarEnabled turn the toolbar on while the engine
        // is not busy.
        isDrawingOpenLive.value = true
        val queue = infoBarManager.queue
        if (!queue.isActive) {
            queue.isActive = true
            queue.refreshCurrent(false)
        }
        // The tutorial tooltip is posted 600 ms later, and only while the preference asks for it.
        if (prefs.showOpenTutorial) {
            delayHandler.postDelayed({ tooltipLive.postValue(true to true) }, 600L)
        }
        if (showTips) {
            showTipsLive.value = true
        }
    }

    suspend fun traceCount(): Int {
        // Counts the session's primary traces, or returns 0 without a session.
        val session = canvasEngine ?: return 0
        return session.session.countPrimaryTraces()
    }

    fun hideTooltip() {
        val state = tooltipLive.value
        // Resets the tooltip only while it is showing; otherwise the value is left as it is.
        if (state != null && state.first) {
            tooltipLive.value = false to false
        }
    }

    override fun onModelBackgroundChanged(color: AcadColor) {
        // Maps the engine's RGB value to a known background. An unknown colour only logs a warning
        // and keeps the current one.
        val backgroundColor = ModelBackgroundColor.fromValue(color.rgbInt, appContext)
        if (backgroundColor != null) {
            modelBackgroundColor = backgroundColor
            updateBackgroundColors()
        } else {
            Logger3.logWarning("Background color doesn't exist in model background list")
        }
    }

    override fun onUndoAvailabilityChanged(available: Boolean) {
        undoAvailable.postValue(available)
    }

    // Handles the close button. If a save is running, it waits for the save to end and then tries
    // again. A read-only drawing with changes or new traces is saved first, or the save-changes
    // dialog is shown when a shared drawing has pending collaboration changes. In every other case
    // the drawing closes at once.
    fun onCloseClicked() {
        onCloseDrawing(CloseSource.CLOSE_DRAWING)
        // While a save runs, a message is shown and the close is retried on the main thread once
        // the save leaves STARTED. onCloseDrawing then runs again.
        if (saveStateLive.value == SaveState.STARTED) {
            toastLive.value = Event(R.string.save_changes_still_saving_message)
            viewModelScope.launch(coroutineDispatcher.io) {
                saveStateLive.asFlow().first { it != SaveState.STARTED }
                withContext(Dispatchers.Main) { onCloseClicked() }
            }
            return
        }
        val changed = hasUnsavedChanges
        // A save before closing happens only when the mode is read-only and there are engine
        // changes or new traces. The save-changes dialog comes first when collaboration changes
        // are pending.
        if (canvasMode.isReadOnly() && (changed || hasNewTraces)) {
            if (hasPendingCollaborationChanges()) {
                errorLive.value = Event(ShowSaveChangesDialog(SaveTrigger.CLOSE_DRAWING))
                return
            }
            saveWithProgress(SaveTrigger.CLOSE_DRAWING)
            return
        }
        closeDrawing()
    }

    // A null or empty shareLinkId gives false.
    fun isEnhancedShareLink(): Boolean = !shareLinkId.isNullOrEmpty()

    fun isExternalCloudFile(): Boolean {
        // True for an external file that can be edited in place and is not forced to a copy. False
        // when there is no fileInfo.
        val info = fileInfo
        return info != null && info.canEdit && !info.forceCopy
    }

    fun editableState(): EditableState =
        if (canvasMode is CanvasModeType) EditableState.YES else EditableState.NO

    // The engine's heads-up display windows, as the window events last handed them over.
    @JvmField var clearSelection: List<app.cad.command.HeadupDisplayWindow> = emptyList()
    // Stores the windows, then runs them through onItemsChanged, which sets LiveData values and so
    // needs the main thread.
    fun updateWindows(windows: List<app.cad.command.HeadupDisplayWindow>) { clearSelection = windows; onItemsChanged(windows) }

    // The edit-mode menu reaches the info bar under this name.
    @JvmField val infoBarMessageManager: InfoBarMessageManager = infoBarManager

    // The palette tabs report the owner flag of the active trace as the analytics context.
    val analyticsContext: Boolean get() = isActiveTraceOwner()

    // False without a session or without an active trace. Otherwise isTraceOwner compares the
    // trace with the current account's ADSK id.
    fun isActiveTraceOwner(): Boolean {
        val activeTrace = canvasEngine?.session?.primaryTrace
        if (activeTrace != null) {
            return isTraceOwner(activeTrace, currentAccount.adskId)
        }
        return false
    }

    override fun onActiveTraceChanged(trace: TraceInfo?) {
        // The trace button state records whether a trace is active and whether the mode has the
        // CONNECTED_PAPER feature. The copy keeps the rest of the editor state as EditorState.copy
        // builds it.
        val hasTrace = trace != null
        val connectedPaper = canvasMode.items.contains(CanvasFeature.CONNECTED_PAPER)
        editorState = EditorState.copy(editorState, false, false, false, false, false, TraceButtonState(hasTrace, connectedPaper), false, 191)
    }

    fun isLinkOpenEnabled(): Boolean = isFlagEnabled(FeatureFlag.OPEN_FROM_LINK)

    // The manager must be a FeatureFlagStore and the flag's value a Boolean, or the casts throw.
    private fun isFlagEnabled(flag: FeatureFlag): Boolean =
        (featureFlagManager as FeatureFlagStore).getValue(flag) as Boolean

    fun hasPendingCollaborationChanges(): Boolean {
        // True only for a drawing shared with the user whose collaboration model still holds
        // pending items.
        val item = currentItemLive.value
        if (item != null && CloudItemUtils.isSharedWithMe(item)) {
            val collaboration = fileLockManagerHolder?.sessionModel?.get() as XrefResolver?
            if (collaboration != null && collaboration.pendingItems.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    fun onPlotDialogClosed() {
        val params = LinkedHashMap<String, Any?>()
        // The fingerprint GUID is sent as an empty string.
        for (param in arrayOf(EventParam("Dwg Fingerprint Guid", ""))) {
            params[param.first] = param.second
        }
        analyticsManager.sendEventWithMap("Plot: Close Button Click", params, false)
    }

    override fun onConnected(mappingName: String) {
    }

    override fun onDisconnected(mappingName: String) {
        // Shows the general error toast, posted from an IO coroutine.
        viewModelScope.launch(coroutineDispatcher.io) {
            toastLive.postValue(Event(R.string.AD_GeneralError))
        }
    }

    // Ignores ids that isDrawingFileNamed accepts (null, blank, or "f" followed by digits) and ids
    // that are not pending. Removing the last pending id posts the drawing as open. For example,
    // with {"a", "b"} pending, finishing "a" posts nothing and finishing "b" posts true.
    fun onPendingRequestFinished(id: String?) {
        if (!isDrawingFileNamed(id)) {
            if (pendingRequests.contains(id)) {
                pendingRequests.remove(id)
                if (pendingRequests.isEmpty()) {
                    isDrawingOpenLive.postValue(true)
                }
            }
        }
    }

    // Keeps the items that are not hidden and whose window type ordinal is 2, 3, 8, 9 or 10. With
    // none, it clears the tool selection and the plot layout and paper. With one, it updates the
    // first item only if that item differs, and clears the second. With two, it sets both, and
    // apply is possible only when neither is invalid. Three or more change nothing but
    // annotationsLive.
    fun onItemsChanged(items: List<Annotation>) {
        pendingItems = items
        val visible = ArrayList<Annotation>()
        for (item in items) {
            if (!item.hidden) {
                val ordinal = item.type.ordinal
                if (ordinal == 2 || ordinal == 3 || ordinal == 8 || ordinal == 9 || ordinal == 10) {
                    visible.add(item)
                }
            }
        }
        val size = visible.size
        var canApply = false
        if (size != 0) {
            if (size != 1) {
                if (size == 2) {
                    val first = visible[0]
                    val second = visible[1]
                    firstItemLive.value = first
                    secondItemLive.value = second
                    firstItemEmptyLive.value = first.flag
                    secondItemEmptyLive.value = second.flag
                    canApplyLive.value = if (!first.flag && !second.flag) true else canApply
                }
            } else {
                val first = visible[0]
                // An unchanged single item leaves the first item, its flags and the second item as
                // they were.
                if (firstItemLive.value != first) {
                    firstItemLive.value = first
                    firstItemEmptyLive.value = first.flag
                    canApplyLive.value = !first.flag
                    secondItemLive.value = null
                }
            }
        } else {
            isFirstItemSelected = false
            isSecondItemSelected = false
            plotLayoutLive.value = null
            plotPaperLive.value = null
        }
        annotationsLive.postValue(items)
    }

    override fun onCommandFinished() {
        isBusyLive.postValue(false)
    }

    fun onDistanceMeasured(distance: String) {
        // Strips unit names, trims trailing spaces, joins a feet mark to what follows and turns
        // other spaces into hyphens. It then moves any inch mark to the end. "12' 6\"" becomes
        // "12'6\"", "3.5 m" becomes "3.5", and "1 5/8\"" becomes "1-5/8\"".
        val stripped = distance.replace("ft", "").replace("in", "").replace("cm", "").replace("m", "")
            .replace("yd", "")
        val trimmed = stripped.trimEnd()
        val formatted = trimmed.replace("' ", "'").replace(" ", "-")
        val result = if (formatted.contains("\"")) formatted.replace("\"", "") + "\"" else formatted
        searchDistanceLive.postValue(Event(result))
    }

    // Reads DBMOD when it is present. Any value other than 0 and 16 marks unsaved changes, and any
    // non-zero value marks the database modified: 16 gives false and true, 1 gives true and true.
    // A non-numeric value throws NumberFormatException.
    override fun onSystemVariablesChanged(variables: ArrayList<SystemVariableValue>) {
        val key = SysVarKey.DBMOD
        if (LayoutUtils.containsSysVar(variables, key)) {
            val dbmod = Integer.parseInt(LayoutUtils.getSysVarValue(variables, key))
            val unsaved = dbmod != 0 && dbmod != 16
            val modified = Integer.parseInt(LayoutUtils.getSysVarValue(variables, key)) != 0
            hasUnsavedChanges = unsaved
            isDatabaseModified = modified
        }
    }

    // A success counts a free open for an unauthorized user (share-link items excepted) and opens
    // the drawing on IO. A failure shows the general error, after a create-file failure report
    // when a new drawing was being made.
    fun onSessionCreated(result: Result<ServiceRegistry>) {
        if (result.isSuccess) {
            val session = result.getOrThrow()
            val item = currentItemLive.value
            val shareLinkItem = item?.let { CloudItemUtils.isShareLink(it) } ?: false
            if (accountManager.isNotAuthorized() && !shareLinkItem) {
                preferenceStorage.freeOpenCount = preferenceStorage.freeOpenCount + 1
            }
            viewModelScope.launch(coroutineDispatcher.io) {
                // canvasEngine is set inside the coroutine, before onDrawingOpened, which would
                // otherwise return at once.
                canvasEngine = session
                onDrawingOpened()
                // A new drawing, open from its template, is created on its folder's storage.
                if (isCreatingNewFile) createNewDrawing()
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            if (isCreatingNewFile) {
                val source = cloudFileItem?.let { CloudItemUtils.getProviderLabel(it, accountManager) } ?: "Unknown"
                val template = pendingTemplateName ?: ""
                // The exception's message goes to the create report, or "Fabric exception" when it
                // has none.
                val message = error.message ?: "Fabric exception"
                analyticsManager.reportCreateFile(source, template, message)
            }
            errorLive.postValue(Event(ShowErrorDialog(ErrorType.GENERAL)))
        }
    }

    // Names the dialog FILE_ARCHIVED for a user who is not authorized and is neither a trial nor
    // an education account, and UNABLE_OPEN otherwise. Learn More is sent as the action only when
    // asked for; otherwise the action is null.
    fun onDialogLoaded(state: DialogState, learnMore: Boolean) {
        val name = if (accountManager.isNotAuthorized() && !accountManager.isTrial() && !accountManager.isEduAccount()) {
            DialogName.FILE_ARCHIVED
        } else {
            DialogName.UNABLE_OPEN
        }
        val action = if (learnMore) DialogAction.LEARN_MORE else null
        val params = LinkedHashMap<String, Any?>()
        for (param in arrayOf(
            EventParam("User", null),
            EventParam("State", state),
            EventParam("Name", name),
            EventParam("Category", DialogCategory.SHARDING_DEPRECATION),
            EventParam("Action Taken", action)
        )) {
            params[param.first] = param.second
        }
        analyticsManager.sendEventWithMap("Dialog Load", params, false)
    }

    fun reopenDrawing(drawingArgs: Bundle) {
        // The modified flag is cleared before tearDown, and the reopen request goes out
        // afterwards.
        prefs.setDrawingModified(false)
        tearDown()
        errorLive.value = Event(ReopenDrawing(drawingArgs))
    }

    // The save-changes dialog saves with the trigger it was opened for.
    fun saveWithTrigger(trigger: SaveTrigger) = save(trigger)

    // The drawing's own save: the save report (SaveAnalyticsCoroutine) runs SaveDrawingAction, which
    // saves the file context, or hands a share link's drawing on to saveAsShareLinkItem.
    fun save(trigger: SaveTrigger) {
        // Launched on the main dispatcher in viewModelScope, so clearing the model cancels it.
        viewModelScope.launch(coroutineDispatcher.main, block = SaveAnalyticsCoroutine(this, trigger, null, 1))
    }

    override fun onChanged(isConnected: Boolean) {
        // The share button follows connectivity. Posting makes the callback's thread irrelevant.
        viewModelScope.launch(coroutineDispatcher.io) { shareEnabled.postValue(isConnected) }
    }

    override fun onPaperBackgroundChanged(color: AcadColor) {
        // Same mapping as the model background. An unknown colour logs a warning and keeps the
        // current paper background.
        val backgroundColor = ModelBackgroundColor.fromValue(color.rgbInt, appContext)
        if (backgroundColor != null) {
            paperBackgroundColor = backgroundColor
            updateBackgroundColors()
        } else {
            Logger3.logWarning("Background color doesn't exist in paper background list")
        }
    }

    // Does nothing unless OPEN_FROM_LINK is enabled; then pendingSaveAsInfo is replaced even when
    // both paths are null. One leading slash is stripped from each path, so "/a/b.dwg" becomes
    // "a/b.dwg" and "//a" becomes "/a".
    fun setPendingLinkPaths(first: String?, second: String?) {
        if (isLinkOpenEnabled()) {
            val paths = PlotDrawingInfo()
            paths.plotDrawingDevicePath = first
            paths.plotDwgUploadPath = second
            if (first != null && first.startsWith("/", false)) {
                paths.plotDrawingDevicePath = first.substring(1)
            }
            if (second != null && second.startsWith("/", false)) {
                paths.plotDwgUploadPath = second.substring(1)
            }
            pendingSaveAsInfo = paths
        }
    }

    // The menu icon is the disabled one only while the plot is in progress. Any state change also
    // clears isPlotRequested.
    fun setPlotState(state: PlotState) {
        plotStateLive.value = state
        plotMenuIconLive.value = if (state == PlotState.PLOT_IN_PROGRESS) {
            R.drawable.ic_three_dots_disabled
        } else {
            R.drawable.ic_three_dots
        }
        isPlotRequested = false
    }

    // With no current layout in the list, nothing changes. A current layout with the same name as
    // before also changes nothing.
    override fun onLayoutsChanged(layouts: ArrayList<LayoutInfo>) {
        val active = layouts.firstOrNull { it.isCurrent }
        if (active != null) {
            val name = active.name
            if (activeLayoutName != name) {
                activeLayoutName = name
                isModelSpace = LayoutUtils.isModelLayout(active)
                updateEditorVisibility()
            }
        }
    }

    // Returns at once without a session. Each setter runs on the main thread, and settings that
    // are missing are skipped.
    private suspend fun applyUserSettings() {
        val session = canvasEngine ?: return
        val variables = session.systemVariables
        // The engine-settings flag goes to the engine as 1 or 0, as value and as default. This
        // happens before the observed variables are registered and refreshed.
        val flagValue = if (isFlagEnabled(FeatureFlag.ENGINE_SETTINGS)) 1 else 0
        withContext(Dispatchers.Main) { variables.setFeatureFlag(flagValue) }
        withContext(Dispatchers.Main) { variables.setFeatureFlagDefault(flagValue) }
        withContext(Dispatchers.Main) { variables.registerObservedVariables() }
        withContext(Dispatchers.Main) { variables.refreshVariables() }
        val insights = accountManager.getUserSettings()?.activityInsightsSettings
        if (insights != null) {
            val viewedLogging = insights.activityInsightsViewedLogging
            withContext(Dispatchers.Main) { variables.setActivityInsightsViewedLogging(viewedLogging) }
            val support = insights.activityInsightsSupport
            withContext(Dispatchers.Main) { variables.setActivityInsightsSupport(support) }
        }
        val traceSettings = accountManager.getUserSettings()?.traceSettings
        if (traceSettings != null) {
            // Trace settings are written as strings, and markupPaperDisplay becomes "1" or "0".
            variables.setValue(SysVarKey.MARKUPPAPERTRANSPARENCY, traceSettings.markupPaperTransparency.toString())
            variables.setValue(SysVarKey.TRACEFADECTL, traceSettings.traceFadeCtl.toString())
            variables.setValue(SysVarKey.TRACEPAPERCTL, traceSettings.tracePaperCtl.toString())
            val markupPaperDisplay = if (traceSettings.markupPaperDisplay) 1 else 0
            variables.setValue(SysVarKey.MARKUPPAPERDISPLAY, markupPaperDisplay.toString())
        }
        // The find options are sent only when FIND or FIND_REPLACE is on.
        if (!isFlagEnabled(FeatureFlag.FIND)) {
            if (!isFlagEnabled(FeatureFlag.FIND_REPLACE)) {
                return
            }
        }
        val includeOptions = accountManager.getUserSettings()?.findIncludeOptions
        if (includeOptions != null) {
            val value = includeOptions.toInt()
            withContext(Dispatchers.Main) { variables.setFindIncludeOptions(value) }
        }
        // Without match options the method ends here, though include options may already have been
        // set.
        val matchOptions = accountManager.getUserSettings()?.findMatchOptions ?: return
        val value = matchOptions.toInt()
        withContext(Dispatchers.Main) { variables.setFindMatchOptions(value) }
    }

    // ---------------------------------------------------------------------
    // Editor screen (EditorFragment observes and calls these)
    // ---------------------------------------------------------------------
    // The canvas orientation sector (0 to 3) that the editor last mapped from the orientation
    // sensor; 1 and 3 are the portrait sectors.
    val canvasOrientation = MutableLiveData<Int>()

    // The screen orientation (Configuration.ORIENTATION_*) of the last canvas orientation.
    @JvmField val screenOrientationLive = androidx.lifecycle.k0_2<Int>()

    /** The canvas mode ([canvasModeLive]) under the name the palettes observe it by. */
    @JvmField val canvasModeData = canvasModeLive

    // Its active state, together with the caller's flag, decides whether the close button ends
    // tracing or closes the drawing.
    val liveTraceSession = LiveTraceSession()
    // Set false when handleLiveTracingClick ends the session.
    val isLiveTraceActive = MutableLiveData(false)

    // The last drag dropped on the editor, and whether a drag has left it.
    @JvmField val exitLive = MutableLiveData<DragEvent?>()
    val dragExitedLive = MutableLiveData(false)

    // True while the open drawing came from a share link.
    val hasSharedDrawing: LiveData<Boolean> = currentItemLive.map { it != null && CloudItemUtils.isShareLink(it) }

    // One event per save state change: true while a save runs.
    @JvmField val isSavingLive: LiveData<Event<Boolean>> = saveStateLive.map { Event(it == SaveState.STARTED) }

    // Messages (string resources) for the toolbar, such as a failed toolbar command.
    val toolbarLive = MutableLiveData<Event<Int>>()

    val paddingLive = MutableLiveData<Any>()

    // A new drawing that still needs a place to be saved.
    val newFileUriLive = MutableLiveData<Uri?>()

    // Each editor state change as a one-time event for the layout controller.
    val canvasStateLive: LiveData<Event<EditorState>> = editorStateLive.map { Event(it) }

    // The palette to select, as a one-time event.
    val selectedPaletteLive = MutableLiveData<Event<PaletteType>>()

    // Whether the open drawing is a cloud item (false for a file on the device).
    val cloudFileLive: LiveData<Boolean> = currentItemLive.map { it != null }

    // The inline drawing options, asked for by a DrawingOptionsAction and hidden by hideDrawingOptions: (shown, plot disabled).
    @JvmField val drawingOptionsRequest = MutableLiveData<Pair<Boolean, Boolean>>()

    // Set by the traces palette when its action needs a subscription.
    var proRequired = false

    // The plot button is locked for users without a subscription.
    val plotLocked: Boolean get() = accountManager.isNotAuthorized()

    // The device orientation, as the analytics property names it, each time it changes.
    val draftingSettings: Flow<String> = canvasOrientation.asFlow()
        .map { if (it % 2 == 1) "Portrait" else "Landscape" }
        .distinctUntilChanged()

    // Upgrade messages to show in the info bar.
    val editorEvents = MutableSharedFlow<String>()

    // Opens the drawing again from the arguments it was opened with.
    suspend fun loadDrawing() {
        DrawingTaskCoroutine(2, this, savedInstanceBundle).invoke(null)
    }

    // A version picked from the drawing's versions: set as the current item and queued for opening.
    @JvmField var versionSelected = false
    // Picks are added at the tail, so taking from the head gives them in picking order.
    @JvmField val itemQueue = ItemQueue()

    fun setCurrentItem(item: CloudStorageItem?) {
        // Sets the value directly, so the caller must be on the main thread.
        currentItemLive.value = item
    }

    /** The items picked for opening, in the order picked. */
    class ItemQueue : java.util.ArrayDeque<CloudStorageItem>() {
        /**
         * java.util.ArrayDeque rejects null elements, which the non-null item type already rules
         * out.
         */
        fun enqueue(item: CloudStorageItem) = addLast(item)
    }

    fun showDialog(type: app.events.SheetType) {
        dialogTypeLive.value = type
    }

    // A buy-now tap opens the pricing page for the banner; offline, the toolbar says why it can't.
    fun hasSavedDrawing(bannerType: app.pricing.BannerType) {
        // Online, the pricing request goes to the screen through errorLive.
        if (connectivityMonitor.connected) {
            errorLive.value = Event(app.cloud2.DocumentUriProvider(bannerType))
        } else {
            toolbarLive.value = Event(R.string.upgrade_offline_message)
        }
    }

    fun updateOrientation(orientation: Int) {
        // The raw sector goes to canvasOrientation and orientationLive alike. Odd sectors map to
        // portrait, so 2 gives ORIENTATION_LANDSCAPE.
        canvasOrientation.value = orientation
        orientationLive.value = orientation
        screenOrientationLive.value = if (orientation % 2 == 1) Configuration.ORIENTATION_PORTRAIT else Configuration.ORIENTATION_LANDSCAPE
    }

    // Sends the "Device Orientation" super property when it differs from the last one sent.
    fun updateAnalytics() {
        // No orientation yet counts as sector 0, which is "Landscape". The first call always
        // sends, because nothing has been reported yet.
        val orientation = if ((canvasOrientation.value ?: 0) % 2 == 1) "Portrait" else "Landscape"
        if (orientation != lastReportedOrientation) {
            lastReportedOrientation = orientation
            CadAnalytics.setSuperProperty("Device Orientation", orientation)
        }
    }

    // A file picked for the editor is imported into the open drawing.
    suspend fun handleSelectedFile(data: Intent) {
        // An intent without a data URI does nothing.
        val uri = data.data ?: return
        withContext(Dispatchers.Main) { importRequestLive.value = Event(uri) }
    }

    fun onDocumentPicked(result: ActivityResult) {
        val uri = result.data?.data
        // Only an OK result with a data URI becomes an import request; a cancelled pick does
        // nothing.
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            importRequestLive.value = Event(uri)
        }
    }

    // The editor's arguments open the drawing they name.
    // The open job sets live values, so it runs on the main dispatcher.
    suspend fun handleInitialArguments(arguments: Bundle) {
        // Opens with the same DrawingTaskCoroutine step that loadDrawing uses, but with these
        // arguments instead of savedInstanceBundle.
        withContext(coroutineDispatcher.main) { DrawingTaskCoroutine(2, this@DrawingViewModel, arguments).invoke(null) }
    }

    // The close button leaves live tracing while it runs, and closes the drawing otherwise.
    fun handleLiveTracingClick(isTracingSession: Boolean) {
        // Either the caller's flag or an active session ends tracing, and the drawing stays open.
        if (isTracingSession || liveTraceSession.isActive()) {
            liveTraceSession.end()
            isLiveTraceActive.value = false
        } else {
            onCloseClicked()
        }
    }

    // The status bar shows or hides the coordinates.
    fun handleStatusBarClick() {
        val state = editorState
        // Flips only the coordinates flag and copies every other field from the current state.
        editorState = EditorState(state.loading, state.fullScreen, state.palettesOpen, state.toolbar, state.infoBar, !state.coordinates, state.trace, state.find)
    }

    fun showHideToolbar() {
        // Flips the toolbar flag through EditorState.copy and keeps the trace state.
        editorState = EditorState.copy(editorState, false, false, false, !editorState.toolbar, false, editorState.trace, false, 247)
    }

    fun togglePalettePanel() {
        // Reads the current palettes flag and writes its opposite through setPalettesOpen.
        setPalettesOpen(!editorState.palettesOpen)
    }

    // A toolbar message ends the tooltip that points at the toolbar.
    fun onToolbarVisibilityChanged() {
        hideTooltip()
    }

    fun onFileLockRequestResult(entityId: Any?) {
        // An id that is not a String becomes null, and isDrawingFileNamed treats null as a drawing
        // file name, so that result is ignored.
        onPendingRequestFinished(entityId as? String)
    }

    fun hideDrawingOptions() {
        // Hides the options and keeps the plot-disabled flag, which becomes false when nothing was
        // set.
        drawingOptionsRequest.value = Pair(false, drawingOptionsRequest.value?.second ?: false)
    }

    // Option 0 is the plot button, 1 is share.
    fun handleDrawingOption(option: Int) {
        // Every option hides the sheet first. Values other than 0 and 1 do nothing more.
        hideDrawingOptions()
        when (option) {
            // The plot request runs in the view model's scope, as the options sheet's plot button starts it.
            0 -> {
                isPlotRequested = true
                viewModelScope.launch(coroutineDispatcher.main) { PlotExportAction(false, this@DrawingViewModel, null, 1).invokeSuspend(Unit) }
            }
            1 -> onShareClicked()
        }
    }

    // The toolbar actions that follow the model space once the drawing is open: moreOptionsEnabled,
    // isFullScreenLive, fullScreenState (the full-screen item's) and paletteVisibilityLive, which
    // StateObserver maps over the editor state.
    fun isRestricted(): Boolean = isModelSpace
    @JvmField val isFullScreenLive = androidx.lifecycle.k0_2(false)
    @JvmField val paletteVisibilityLive = androidx.lifecycle.k0_2(false)

    // True when the licence timer stops this listener: the editor then shows the licence error.
    @JvmField val licenseCheckRequired = androidx.lifecycle.k0_2<Boolean>()

    override fun start() {
        // Clears the licence-error request; stop posts it as true.
        licenseCheckRequired.postValue(false)
    }

    override fun stop() {
        licenseCheckRequired.postValue(true)
    }

    // Set when the open restores a drawing kept from an earlier session; no open path sets it yet.
    @JvmField var restoreOnOpen: Boolean = false

    // Whether the soft keyboard shows over the editor.
    @JvmField val keyboardVisible = androidx.lifecycle.k0_2<Boolean>()

    // The expand and collapse buttons: an expanded toolbar leaves full screen.
    fun setToolbarExpanded(expanded: Boolean) {
        // Goes through the fullScreen property, so collapsing the toolbar (false) turns full
        // screen on.
        fullScreen = !expanded
    }

    // The first and the second tool pick the first or the second of the listed items.
    fun onPrimaryToolClicked() {
        // Exactly one of the two selection flags is set after either tool is clicked.
        isFirstItemSelected = true
        isSecondItemSelected = false
    }

    fun onSecondaryToolClicked() {
        isFirstItemSelected = false
        isSecondItemSelected = true
    }

    // The save-changes dialog's discard: what the trigger asked for goes on without a save.
    fun discardChanges(trigger: SaveTrigger) = onSaveCompleted(trigger)

    companion object {
        // A static form of openCloudItem that forwards to the given model.
        suspend fun openCloudItem(viewModel: DrawingViewModel, item: CloudStorageItem) = viewModel.openCloudItem(item)

        @JvmStatic
        fun isDrawingFileNamed(fileName: String?): Boolean {
            val matches = if (fileName != null) {
                Pattern.compile("^f\\d+$").matcher(fileName).matches()
            } else {
                null
            }
            return fileName == null || fileName.isBlank() || matches == true
        }
    }
}

// An item of the annotation list is a heads-up display window: its kind, whether it is hidden and whether its value is invalid.
private val Annotation.type: Enum<*> get() = windowType
private val Annotation.hidden: Boolean get() = isHidden
private val Annotation.flag: Boolean get() = isInvalid
