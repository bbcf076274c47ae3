/*
 * Backs the drawing editor screen: it holds the open drawing's session and file state in plain
 * fields and exposes LiveData and flows that the UI observes. Assigning editorUIState pushes the
 * new state into stateLive, and the toolbar's enabled flags are derived from stateLive, in some
 * cases combined with per-item availability LiveData. Selection index requests pass through a
 * debounced flow before reaching selectedIndex, and subscription checks combine request signals
 * with the subscription manager's state. The init block registers this instance with connectivity,
 * telemetry, Samsung navigation-bar and tokenization sources, and onCleared removes the
 * registrations it holds, so each added listener has a matching removal.
 */
package com.evrinex.autocadws.ui.canvas

import account.AccountManager
import android.content.Context
import android.database.ContentObserver
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.DragEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.DefaultLifecycleObserver as r
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import callbacks.CommandCallback
import callbacks.DrawingCallback
import callbacks.LayerCallback
import callbacks.MessageCallback
import callbacks.SaveCallback
import callbacks.SelectionCallback
import callbacks.SyncCallback
import callbacks.ToolCallback
import callbacks.ViewCallback
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.FileContext
import com.evrinex.autocad.services.auth.model.Account
import com.google.common.base.Stopwatch
import com.google.gson.Gson
import core.AccountRepository
import core.CloudInfo
import core.CoroutineDispatchers
import core.CounterInfo
import core.DownloadManager
import core.DragInfo
import core.DrawingInfo
import core.DrawingReference
import core.EditorError
import core.Entitlement
import core.FileRepository
import core.PlanType
import core.RecentFileManager
import core.ShareLinkSaveAs
import core.ThemeColor
import core.TokenizationManager
import core.ToolbarItem
import core.ToolbarItemState
import drawing.DrawingComponent
import app.settings.flags.FeatureFlagManager
import fonts.LocalFontFilesCollection
import infobar.InfoBarManager
import java.io.File
import java.lang.ref.WeakReference
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import leica.LeicaListener
import leica.LeicaManager
import livedata.combineLatest
import model.DrawingEntry
import navigation.CloseSource
import panels.PanelManager
import app.preferences2.PreferenceStorage
import properties.PropertiesListener
import settings.UserSettingsManager
import status.StatusMessage
import subscription.SubscriptionManager
import telemetry.DrawingSession
import telemetry.FabricMonitor
import telemetry.Telemetry
import toolbar.ToolbarController
import utils.AnalyticsManager
import utils.ConnectivityMonitor
import utils.Event
import utils.ListenerRegistry
import utils.OxygenService
import utils.SamsungUtils
import utils.SystemWrapper

/**
 * Acts as the receiver for many editor callback interfaces at once; subscriptionManager is not
 * kept as a property and is read only while subscriptionChecks is built during construction.
 */
class EditorViewModel(
    private val context: Context,
    private val accountManager: AccountManager,
    private val accountRepository: AccountRepository,
    private val prefs: PreferenceStorage,
    private val cloudStorage: CloudStorage,
    private val cacheFolder: File,
    private val fileRepository: FileRepository,
    private val shareLinkSaveAs: ShareLinkSaveAs,
    private val analyticsManager: AnalyticsManager,
    private val telemetry: Telemetry,
    private val fabricMonitor: FabricMonitor,
    private val infoBarManager: InfoBarManager,
    private val drawingComponentFactory: DrawingComponent.Factory,
    private val connectivityListener: ListenerRegistry<CloudStorage.ConnectivityListener>,
    private val localFontFilesCollection: LocalFontFilesCollection,
    private val samsungUtils: SamsungUtils,
    private val leicaManager: LeicaManager,
    private val featureFlagManager: FeatureFlagManager,
    private val connectivityMonitor: ConnectivityMonitor,
    private val downloadManager: DownloadManager,
    private val systemWrapper: SystemWrapper,
    private val preferenceStorage: PreferenceStorage,
    private val userSettingsManager: UserSettingsManager,
    private val recentFileManager: RecentFileManager,
    subscriptionManager: SubscriptionManager,
    private val coroutineDispatcher: CoroutineDispatchers,
    private val cloudInfo: CloudInfo,
    private val oxygenService: OxygenService,
    private val tokenizationManager: TokenizationManager
) : ViewModel(), DrawingCallback, SaveCallback, CommandCallback, SelectionCallback, ViewCallback, LayerCallback,
    ToolCallback, CloudStorage.ConnectivityListener, PanelManager.Listener, MessageCallback, LeicaListener,
    PropertiesListener, SyncCallback, TokenizationManager.Listener, r {

    companion object

    var pendingUri: Uri? = null
    var currentItemName: String? = null
    private var drawingSession: DrawingSession? = null
    private var drawingCache: DrawingComponent? = null
    var drawingMetadata: Map<String, String>? = null
    var isNewDrawing = false
    private var toolbarState: ToolbarController? = null
    var drawingRef: DrawingReference? = null
    var savedState: Bundle? = null
    private var fileContext: FileContext? = null
    var localFileContext: FileContext? = null
    private var isSaving = false
    var isDrawingReady = false
    var hasSelection = false
    var hasSecondSelection = false
    private var isDbModified = false
    var lastSyncTime: Long? = null
    private var errorContext: String? = null
    var hasSaved = false
    private var isPrinting = false
    private var isOffline = false
    var drawingId: String? = null
    var drawingName: String? = null
    var drawingPath: String? = null
    private var currentItem: CloudStorageItem? = null
    private var startTimeMillis: Long = 0
    var drawingVersion: Long = 0
    var drawingOpened = false
    private var drawingCopied = false

    private var backgroundColor: ThemeColor = ThemeColor.BLACK
    private var darkTheme: ThemeColor = ThemeColor.WHITE
    private var searchQuery: String = ""
    private var entries: List<DrawingEntry> = ArrayList()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val backgroundHandler = Handler(Looper.getMainLooper())
    val currentItemLive = MutableLiveData<CloudStorageItem>()
    val messageLive = MutableLiveData<Event<String>>()
    val loadingMessage = MutableLiveData<StatusMessage>()
    val titleLiveData = MutableLiveData<String>()
    val errorLive = MutableLiveData<Event<EditorError>>()
    val alertState = MutableLiveData<Event<Boolean>>()
    val progressLive = MutableLiveData<Event<Int>>()
    val dragEvents = MutableLiveData<DragInfo>()
    val dropPosition = MutableLiveData<DragEvent>()
    val loadingShown = MutableLiveData<Boolean>()
    val confirmEvent = MutableLiveData<Event<Boolean>>()
    val counterEvent = MutableLiveData<Event<CounterInfo>>()
    val closeEvents = MutableLiveData<Event<Int>>()
    val isConnected = MutableLiveData<Boolean>()
    val visibilityFlag = MutableLiveData<Boolean>()
    val fullLocation = MutableLiveData<String?>()

    // Keeps only the first two comma-separated parts of the location.
    val shortLocation: LiveData<String?> = fullLocation.map { location ->
        val parts = location!!.split(",")
        // With a location of "A, B, C" the parts are "A", " B", " C", giving "A, B"; a single-part
        // value such as "A" gives null. Setting fullLocation to null makes the !! throw when the
        // mapping runs.
        if (parts.size > 1) parts[0].trim() + ", " + parts[1].trim() else null
    }

    // Delegates.observable calls its callback only on assignment, not for the initial value, so
    // stateLive stays empty until init reassigns this property. That also matters because
    // stateLive is declared below and is not yet initialized at this point.
    var editorUIState: EditorState by Delegates.observable(
        EditorState(true, false, false, false, false, false, EditorState.Flags(false, true))
    ) { _, _, newState ->
        stateLive.value = newState
    }

    // Single source for the toolbar's enabled flags; it gets its first value from the reassignment
    // in init.
    val stateLive = MutableLiveData<EditorState>()
    val selectedIndex = MutableLiveData<Int>()
    // Starts at -1, which the filter below drops, so nothing reaches selectedIndex until a real
    // index is requested.
    val selectedIndexRequests = MutableStateFlow(-1)
    // debounce(300) emits only after 300 ms without a new request. For example, requests 2, 3 and
    // 4 sent 100 ms apart yield just 4, and that 4 is dropped if selectedIndex already holds 4.
    // StateFlow also ignores a request equal to its current value.
    private val selectedIndexUpdates = selectedIndexRequests
        .debounce(300L)
        .filter { it >= 0 }
        .filter { it != selectedIndex.value }
    // Has no replay, so an emission reaches only collectors that are already active; the eager
    // shareIn below keeps one collector running for the view model's lifetime. Emitting false is
    // filtered out and never triggers a check.
    private val subscriptionCheckRequests = MutableSharedFlow<Boolean>()

    // Emits the current subscription state each time a check is requested.
    val subscriptionChecks = combine(
        subscriptionCheckRequests.filter { requested -> requested },
        subscriptionManager.subscriptionState.asFlow()
    ) { _, subscription ->
        subscription
    }.shareIn(viewModelScope, SharingStarted.Eagerly)

    val saveHighlighted = MutableLiveData(false)
    val fullScreenHighlighted = MutableLiveData(false)
    val zoomExtentHighlighted = MutableLiveData(false)
    val undoHighlighted = MutableLiveData(false)
    // Combined with the state's undoEnabled in toolbarItems; both must be true for the undo button
    // to be enabled.
    val canUndo = MutableLiveData(false)
    val redoHighlighted = MutableLiveData(false)
    val canRedo = MutableLiveData(false)
    val shareHighlighted = MutableLiveData(false)
    val moreOptionsHighlighted = MutableLiveData(false)
    val hasMoreOptions = MutableLiveData(false)
    val toolbarLocked = MutableLiveData(false)
    val toolbarHidden = MutableLiveData(false)
    // Each item pairs a highlight LiveData with an enabled LiveData mapped from stateLive. For
    // undo, redo and more options, switchMap re-attaches to the availability LiveData on every
    // state change, so, for example, undoEnabled true with canUndo false gives a disabled undo
    // button. None of these enabled values emit until stateLive has a value.
    val toolbarItems: Map<ToolbarItem, ToolbarItemState> = mapOf(
        ToolbarItem.SAVE to ToolbarItemState(saveHighlighted, stateLive.map { it.saveEnabled }),
        ToolbarItem.FULL_SCREEN to ToolbarItemState(fullScreenHighlighted, stateLive.map { it.fullScreenEnabled }),
        ToolbarItem.SHARE to ToolbarItemState(shareHighlighted, stateLive.map { it.shareEnabled }),
        ToolbarItem.ZOOM_EXTENT to ToolbarItemState(zoomExtentHighlighted, stateLive.map { it.zoomExtentEnabled }),
        ToolbarItem.UNDO to ToolbarItemState(
            undoHighlighted,
            stateLive.switchMap { state -> canUndo.map { available -> state.undoEnabled && available } }
        ),
        ToolbarItem.REDO to ToolbarItemState(
            redoHighlighted,
            stateLive.switchMap { state -> canRedo.map { available -> state.redoEnabled && available } }
        ),
        ToolbarItem.MORE_OPTIONS to ToolbarItemState(
            moreOptionsHighlighted,
            stateLive.switchMap { state -> hasMoreOptions.map { available -> state.moreOptionsEnabled && available } }
        )
    )

    // Mirrors into fullScreenHighlighted on each assignment; the initial false needs no
    // notification because that LiveData also starts as false.
    var fullScreen: Boolean by Delegates.observable(false) { _, _, isFullScreen ->
        fullScreenHighlighted.value = isFullScreen
    }

    val canEdit = MutableLiveData<Boolean>()
    val snackbarEvent = MutableLiveData<Event<String>>()
    val layerCount = MutableLiveData<Int>()
    val selectionCount = MutableLiveData<Int>()
    val snapMode = MutableLiveData<Int>()
    val unitType = MutableLiveData<Int>()
    val drawingLive = MutableLiveData<DrawingInfo>()
    val infoBar = infoBarManager.infoBar
    val entriesLive = MutableLiveData<List<DrawingEntry>>()
    val pendingDrawingLive = MutableLiveData<DrawingInfo>()
    val selectedEntry = MutableLiveData<DrawingEntry>()
    val syncingLive = MutableLiveData<Boolean>()
    val canShareLive = MutableLiveData<Boolean>()
    val highlightedEntry = MutableLiveData<DrawingEntry>()
    val keyboardVisible = MutableLiveData<Boolean>()
    val touchPoint = MutableLiveData<Point>()
    val magnifierPoint = MutableLiveData<Point>()
    val magnifierVisible = MutableLiveData<Boolean>()
    val crosshairVisible = MutableLiveData<Boolean>()
    val orientation = MutableLiveData<Int>()
    val subtitleLiveData = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()
    val closeRequests = MutableLiveData<Event<CloseSource>>()
    val shareUriEvent = MutableLiveData<Event<Uri>>()
    // Starts timing when the view model is constructed.
    private val sessionStopwatch: Stopwatch = Stopwatch.createStarted()
    // A plain var: reassigning it does not update entitlementLive, which only copies this initial
    // value.
    var entitlement: Entitlement = Entitlement.Active(PlanType.FREE)
    val entitlementLive = MutableLiveData(entitlement)
    val promotionEnabled = MutableLiveData<Boolean>()
    // True only when connected is true, the plan is non-null, free and not a trial, and
    // promotionEnabled is true. A null from isConnected or promotionEnabled counts as false; for
    // example, a free non-trial plan with promotionEnabled still unset gives false.
    val showPromotion: LiveData<Boolean> =
        combineLatest(isConnected, entitlementLive, promotionEnabled) { connected, plan, enabled ->
            connected == true && plan != null && plan.isFree() && !plan.isTrial && enabled == true
        }
    val upgradeDialogShown = MutableLiveData<Boolean>()
    // Requires a current account; a null from currentAccount() makes construction throw.
    val account: Account = accountManager.currentAccount()!!
    // Created on first use only.
    private val gson by lazy { Gson() }
    // The same observer instance is registered in init and unregistered in onCleared, so the
    // unregister call matches the registration.
    private val navigationBarObserver: ContentObserver = samsungUtils.NavigationBarObserver()

    init {
        // Reassigns the same initial state so that the observable callback runs and stateLive
        // receives its first value.
        editorUIState = EditorState(true, false, false, false, false, false, EditorState.Flags(false, true))
        // Paired with the removal in onCleared.
        connectivityListener.listeners.add(this)
        // Plain assignment, so it replaces any listener telemetry held before.
        telemetry.listener = this
        // The lambda holds only a weak reference, so samsungUtils does not keep the view model
        // reachable; once it has been collected, get() returns null and the callback does nothing.
        val reference = WeakReference(this)
        samsungUtils.navigationBarListener = { reference.get()?.onNavigationBarChanged() }
        // Watches the Samsung setting that hides the navigation bar.
        samsungUtils.context.contentResolver.registerContentObserver(
            Settings.Global.getUriFor("navigationbar_hide_bar_enabled"),
            true,
            navigationBarObserver
        )
        // Collects on the io dispatcher, which is why postValue is used instead of setting the
        // value directly. The collection is cancelled together with viewModelScope when the view
        // model is cleared.
        viewModelScope.launch(coroutineDispatcher.io) {
            selectedIndexUpdates.collect { selectedIndex.postValue(it) }
        }
        // The listener is added and a refresh is requested only when tokenization is enabled;
        // onCleared removes the listener without checking.
        if (tokenizationManager.isEnabled()) {
            tokenizationManager.listeners.add(this)
            tokenizationManager.refresh()
        }
    }

    // Undoes the registrations made in init that hold this instance before calling super.
    override fun onCleared() {
        connectivityListener.listeners.remove(this)
        samsungUtils.context.contentResolver.unregisterContentObserver(navigationBarObserver)
        tokenizationManager.listeners.remove(this)
        super.onCleared()
    }
}
