/*
 * Keeps the editor screen's state for one opened drawing, as LiveData fields and mutable session
 * fields, and finishes opening a drawing once its session exists. completeDrawingOpen reads the
 * document info, sets up the canvas, builds the drawing controller, posts drawingReady, sends the
 * open analytics and then routes to either the markup import picker or the feature intros. It
 * reads drawingSession, drawingSessionState, currentFile or localDrawingRef, and openTimer, so
 * these must be set first. It writes restrictedDrawing, lastSyncTime and drawingController along
 * the way. The other companion functions pass empty extras, null names or a false flag to instance
 * methods, or compute elapsed time.
 */
package com.evrinex.autocadws.ui.canvas

import android.content.Context
import android.graphics.Point
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.DefaultLifecycleObserver as r
import androidx.lifecycle.MediatorLiveData as w_2
import b7.Entity
import c8.AppPreferences
import c9.IxvaRex
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import com.evrinex.autocadws.legacy.analytics.AnalyticsManager
import com.evrinex.autocadws.legacy.analytics.CadAnalytics
import com.evrinex.autocadws.legacy.analytics.Events.SendEventEvent
import d7.isRestricted
import d9.MarkupStore
import i7.DrawingComponentFactory
import i8.DrawingController
import j8.isStoredIn
import j8.storageSourceName
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.l0_2
import kotlinx.coroutines.flow.p0_2
import kotlinx.coroutines.withContext
import o8.ToolbarController
import p8.PaletteListener
import t6.AnalyticsProperty
import u6.DrawingSourceEvent
import u6.OpenResultEvent
import u6.VulkanVersionEvent
import uf.ElapsedTimer
import v6.OpenStatus
import v9.AnalyticsTracker
import v9.EventLogger
import v9.SingleEvent
import w6.CanvasEngine
import w6.DrawingSession
import w6.VulkanSupport
import x6.ActionListener
import x6.BusyListener
import x6.EntityListener
import x6.GripListener
import x6.InputListener
import x6.LayoutListener
import x6.OpenListener
import x6.PropertiesListener
import x6.QueryListener
import xb.Failure
import xb.Success
import y7.AccountManager
import y9.MarkupListener
import logging.Logger
import z7.AccessMode
import z7.CloudContext
import z7.DrawingRepository
import z7.DrawingStore
import z7.EditorCommand
import z7.LocalDrawing
import z7.LocalFileType
import z7.OpenTrigger
import z7.SyncManager
import z7.SystemVariables
import z7.ToolKind
import z7.ToolState
import z7.ViewMode

/**
 * One instance serves as the listener for many canvas, storage, toolbar, markup and sync
 * callbacks, and as a lifecycle observer through the r alias of DefaultLifecycleObserver.
 */
class EditorViewModel(
    val appContext: Context,
    val accountManager: AccountManager,
    val drawingRepository: DrawingRepository,
    val preferences: AppPreferences,
    val cloudStorage: CloudStorage,
    val cacheFolder: File,
    val cloudContext: CloudContext,
    val drawingStore: DrawingStore,
    /**
     *  Holds the analytics tracking logic for the app
     */
    val analyticsTracker: AnalyticsTracker,
    val canvasEngine: CanvasEngine,
    val drawingControllerFactory: DrawingController.Factory,
    val drawingComponentFactory: DrawingComponentFactory,
    val eventLogger: EventLogger,
    val markupStore: MarkupStore,
    val systemVariables: SystemVariables
) : ViewModel(),
    LayoutListener,
    PropertiesListener,
    ActionListener,
    EntityListener,
    InputListener,
    GripListener,
    OpenListener,
    CloudStorage.ConnectivityListener,
    ToolbarController.Callback,
    BusyListener,
    MarkupListener,
    PaletteListener,
    QueryListener,
    SyncManager.Listener,
    r {
    /**
     * completeDrawingOpen reads this after the open; it does not clear it there.
     */
    var pendingMarkupUri: Uri? = null

    /**
     *  Handles communication with the CAD canvas to the underlying CAD engine
     */
    var drawingSession: DrawingSession? = null

    /**
     * completeDrawingOpen replaces this with a new factory-built controller on each completed
     * open.
     */
    var drawingController: DrawingController? = null

    /**
     * A null value is sent to analytics as an empty map.
     */
    var extraParams: Map<String, String>? = null

    /**
     * When true, the drawing source is reported as the fixed uploaded label instead of the storage
     * name.
     */
    var uploadedToCloud = false

    /**
     * Non-null selects the local-file analytics branch and is also passed to the controller
     * factory.
     */
    var localDrawingRef: LocalDrawing? = null

    /**
     * Set from the document info only when loading it succeeds; a failure leaves the old value.
     */
    var lastSyncTime: Long? = null

    /**
     * Passed to the controller factory when the open completes.
     */
    var drawingToken: String? = null

    /**
     * Also set to true when the document info fails to load, so a failed lookup counts as
     * restricted.
     */
    var restrictedDrawing = false

    /**
     * Epoch milliseconds used as the baseline by secondsSinceStart.
     */
    var startTime = 0L

    /**
     * Forwarded into the open-drawing analytics properties.
     */
    var isStarter = false

    val currentFile: MutableLiveData<CloudStorageItem> = MutableLiveData()

    val navigationEvent: MutableLiveData<SingleEvent<EditorCommand>> = MutableLiveData()

    val fileNameError: MutableLiveData<SingleEvent<Boolean>> = MutableLiveData()

    val permissionState: MutableLiveData<SingleEvent<Int>> = MutableLiveData()

    val uiState: MutableLiveData<EditorUiState> = MutableLiveData()

    val layerCount: MutableLiveData<Int> = MutableLiveData()

    val sessionObserver: SessionObserver

    val sharedEvents: p0_2

    val events: l0_2

    val canRedo: MutableLiveData<Boolean> = MutableLiveData()

    val syncingLive: MutableLiveData<Boolean> = MutableLiveData()

    val canShareLive: MutableLiveData<Boolean> = MutableLiveData()

    val canEdit: MutableLiveData<Boolean> = MutableLiveData()

    val toolStates: Map<ToolKind, ToolState>

    val errorCode: MutableLiveData<SingleEvent<String>> = MutableLiveData()

    val busyFlag: MutableLiveData<Int> = MutableLiveData()

    val drawingLive: MutableLiveData<Int> = MutableLiveData()

    val activeLayer: MutableLiveData<Int> = MutableLiveData()

    val gridLive: MutableLiveData<Int> = MutableLiveData()

    val viewMode: MutableLiveData<ViewMode> = MutableLiveData()

    val mergedState: w_2

    val pendingViewMode: MutableLiveData<ViewMode> = MutableLiveData()

    val cursorLive: MutableLiveData<Boolean> = MutableLiveData()

    val selectedEntity: MutableLiveData<Entity> = MutableLiveData()

    val selectionLive: MutableLiveData<Boolean> = MutableLiveData()

    val dropPosition: MutableLiveData<Point> = MutableLiveData()

    /**
     * Posted true only after the controller exists, so observers can use drawingController from
     * then on.
     */
    val drawingReady: MutableLiveData<Boolean> = MutableLiveData()

    val openUriEvent: MutableLiveData<SingleEvent<Uri>> = MutableLiveData()

    /**
     * Read in whole seconds as the open duration reported to analytics.
     */
    val openTimer: ElapsedTimer

    /**
     * Must be assigned before completeDrawingOpen runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drawingSessionState: AccessMode

    class Marker

    companion object {

        /**
         * Finishes opening the drawing: prepares the canvas, reports the open to analytics
         * and then either shows the pending markup import or the feature intros.
         */
        @JvmStatic
        suspend fun completeDrawingOpen(model: EditorViewModel) {
            // With no session, nothing below runs: no canvas setup, no drawingReady and no
            // analytics.
            val session = model.drawingSession ?: return
            val document = session.document
            // Only the info load and applyCanvasSettings switch to the main dispatcher; the canvas
            // calls between them run on the caller's dispatcher.
            val outcome = withContext(Dispatchers.Main) { document.loadInfo() }
            model.restrictedDrawing = when (outcome) {
                is Success -> {
                    val info = outcome.value
                    model.lastSyncTime = info.syncTime
                    info.isRestricted()
                }

                is Failure -> {
                    Logger.error(outcome.error)
                    true
                }
            }
            // The first flag enables editing unless the state is view-only; the second is true
            // only for guest access.
            session.canvasView.configure(
                !model.drawingSessionState.isViewOnly(),
                model.drawingSessionState is AccessMode.Guest
            )
            session.canvasView.applyStyles()
            model.setSysVars()
            session.canvasView.restoreView()
            withContext(Dispatchers.Main) { model.applyCanvasSettings() }

            model.refreshPaperState()
            val item = model.currentFile.value
            // currentFile may still be null here; the factory receives it unchanged.
            model.drawingController =
                model.drawingControllerFactory.create(item, model.localDrawingRef, session, model.drawingToken)
            model.drawingReady.postValue(true)
            val elapsedSeconds = model.openTimer.elapsed(TimeUnit.SECONDS)
            val localDrawing = model.localDrawingRef
            val tracker = model.analyticsTracker
            // If both the local reference and currentFile are null, no open-drawing or source
            // event is sent, but the open result below still is.
            if (localDrawing == null) {
                val file = model.currentFile.value
                if (file != null) {
                    val isStarter = model.isStarter
                    val storage = model.cloudStorage
                    val storedInCloud = isStoredIn(file, storage)
                    val traceCount = model.traceCount()
                    val extras = model.extraParams ?: emptyMap()
                    val fromShareLink = model.hasPendingText()
                    val properties = tracker.buildOpenDrawingProperties(
                        file, storage, elapsedSeconds, isStarter, storedInCloud, extras
                    )
                    // For example, three traces give "Has Trace" true and "Number Of Traces" 3.
                    properties["Has Trace"] = traceCount > 0
                    properties["Number Of Traces"] = traceCount
                    if (fromShareLink) {
                        properties["Access Point"] = "Enhanced Share Link"
                    }
                    CadAnalytics.reportOperationStatus(
                        AnalyticsEnums.component.none,
                        com.evrinex.autocadws.R.string.event_key_operation_open_drawing,
                        AnalyticsEnums.operationStatus.success,
                        properties
                    )
                    // If not uploaded, the storage source name is used, and "3RD_PARTY" is used
                    // when that name is null.
                    var source = "UPLOADED_TO_ACAD360"
                    if (!model.uploadedToCloud) {
                        source = storageSourceName(file) ?: "3RD_PARTY"
                    }
                    model.analyticsTracker.track(DrawingSourceEvent(source, 0))
                }
            } else {
                val uri = localDrawing.uri
                val fileType = localDrawing.type
                val context = model.appContext
                val isTemporary = localDrawing.isTemporary
                val traceCount = model.traceCount()
                val extras = model.extraParams ?: emptyMap()
                tracker.reportLocalDrawingOpened(
                    context, fileType, uri, isTemporary, elapsedSeconds, traceCount, extras, model.hasPendingText()
                )
                model.analyticsTracker.track(DrawingSourceEvent("UPLOADED_TO_ACAD360", 0))
            }

            // Sent on both branches, after the branch-specific events.
            model.analyticsTracker.track(OpenResultEvent(OpenStatus.SUCCESS, model.getUserDecision()))
            if (VulkanSupport.isAvailable) {
                val vulkanVersion = if (VulkanSupport.isAvailable) VulkanSupport.apiVersion() else "Unknown"
                model.analyticsTracker.track(VulkanVersionEvent(vulkanVersion))
            }
            // A cancellable suspension, so if the calling coroutine is cancelled here, neither the
            // markup event nor the intro navigation is posted.
            delay(600L)

            // A pending markup file opens the import picker; otherwise unseen feature intros are offered
            val uri = model.pendingMarkupUri
            if (uri != null) {
                model.openUriEvent.postValue(SingleEvent(uri))
                // An empty array maps to an empty map, so the click event carries no properties.
                val eventProperties = emptyArray<AnalyticsProperty>()
                AnalyticsManager.event(
                    SendEventEvent(
                        "Markup Import: Select File Button Click",
                        eventProperties.associate { it.key to it.value() }
                    )
                )
            } else {
                // Intros are collected in enum declaration order.
                val intros = ArrayList<IxvaRex>()
                for (intro in IxvaRex.values()) {
                    val preferences = model.preferences
                    // Intros map by ordinal, so adding a fifth IxvaRex constant throws
                    // NoWhenBranchMatchedException here. The fourth intro also requires a session
                    // state that allows editing.
                    val show = when (intro.ordinal) {
                        0 -> !preferences.firstIntroSeen
                        1 -> !preferences.secondIntroSeen
                        2 -> !preferences.thirdIntroSeen
                        3 -> !preferences.fourthIntroSeen && model.drawingSessionState.allowsEditing()
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (show) {
                        intros.add(intro)
                    }
                }
                // With onboarding disabled or every intro already seen, the flow continues as if
                // the intros were skipped.
                if (model.accountManager.isOnboardingEnabled() && intros.isNotEmpty()) {
                    model.navigationEvent.postValue(SingleEvent(EditorCommand.ShowFeatureIntros(intros)))
                } else {
                    model.continueWithoutIntro()
                }
            }
        }

        /**
         * Reports a close failure with an empty extras map.
         */
        @JvmStatic
        fun reportCloseFailureWithoutExtras(
            model: EditorViewModel,
            item: CloudStorageItem,
            owner: Boolean,
            name: String
        ) {
            model.reportCloseFailure(item, owner, name, emptyMap())
        }

        /**
         * Loads the file with an empty extras map.
         */
        @JvmStatic
        suspend fun loadFileWithoutExtras(
            model: EditorViewModel,
            fileType: LocalFileType,
            uri: Uri,
            owner: Boolean,
            name: String
        ) {
            model.loadFile(fileType, uri, owner, name, emptyMap())
        }

        /**
         * Whether the name is missing, blank or a generated one such as "f12".
         */
        @JvmStatic
        fun isPlaceholderName(name: String?): Boolean {
            // The pattern is case-sensitive and needs at least one digit: "f12" matches, while
            // "f", "F12" and "file12" do not.
            val matchesGenerated: Boolean? = if (name != null) Regex("^f\\d+$").matches(name) else null
            // For example, null, "" and "   " return true, "f7" returns true, and "plan" returns
            // false.
            return name == null || name.isBlank() || matchesGenerated == true
        }

        @JvmStatic
        suspend fun reopenWithoutNames(model: EditorViewModel, id: Long, lastId: Long, trigger: OpenTrigger) {
            // Reopens with both name arguments set to null.
            model.reopen(id, lastId, trigger, null, null)
        }

        @JvmStatic
        suspend fun handleOpenFailureWithDefaults(
            model: EditorViewModel,
            id: Long,
            trigger: OpenTrigger,
            e: Exception,
            name: String? = null,
            name2: String? = null
        ) {
            // Always passes false as the fourth argument; both names default to null.
            model.handleOpenFailure(id, trigger, e, false, name, name2)
        }

        @JvmStatic
        fun secondsSinceStart(model: EditorViewModel): Long {
            // Rounds down to whole seconds. While startTime is still 0, this gives the seconds
            // since the Unix epoch.
            return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - model.startTime)
        }
    }
}
