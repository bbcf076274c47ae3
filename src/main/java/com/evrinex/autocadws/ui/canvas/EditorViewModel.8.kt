/*
 * Holds the state of a drawing editor screen. It receives callbacks from the canvas, trace mode,
 * selection, entry list, storage connectivity and tool palette listeners, and turns them into
 * LiveData values that the UI observes. Telemetry callbacks are routed by event name. Some become
 * typed analytics events built from the current cloud item and a pending trace context. The rest
 * go to generic analytics with the trace id and trace mode added. Saving runs in a background
 * coroutine, while saveComplete and saveFailed do their work on the main dispatcher. Permission
 * state is rebuilt on each trace mode change from the current mode, the tool state and the account
 * features.
 */
package com.evrinex.autocadws.ui.canvas

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MediatorLiveData as w_2
import b7.DrawingEntity
import b7.ListEntry
import b7.SaveMode
import c8.PreferenceStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.FileContext
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.CadAnalytics
import d7.EntryOwnership
import i8.LocalCache
import j8.ItemChecks
import j8.UriAccess
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o8.NetworkMonitor
import p8.FeedbackListener
import u6.CloseTraceSuccessEvent
import u6.ErrorShownEvent
import u6.OpenTraceSuccessEvent
import v6.ErrorAction
import v6.ErrorReason
import v6.ErrorSource
import v6.ErrorType
import v9.AnalyticsTracker
import v9.Event
import v9.TimeSource
import w6.CacheManager
import w6.Drawing
import x6.CanvasListener
import x6.DrawingListener
import x6.EntriesListener
import x6.LoadingListener
import x6.SelectionListener
import x6.TelemetryListener
import x6.ToolListener
import x6.TraceModeListener
import x6.UndoListener
import y7.AccountManager
import y9.ShareListener
import z7.AccountLoader
import z7.Alert
import z7.CanvasEngine
import z7.CloudInfo
import z7.DispatcherProvider
import z7.DrawingRepository
import z7.LocalDrawingRef
import z7.MenuItem
import z7.MenuItemState
import z7.NavigationCommand
import z7.PermissionLevel
import z7.PermissionState
import z7.SaveStatus
import z7.SaveTrigger
import z7.Theme
import z7.ToolPalette
import z7.ToolState

/**
 * One instance serves as every listener it implements, so all of those callbacks share the mutable
 * session fields below. Each method reads those fields when it is called.
 */
class EditorViewModel(
  val appContext: Context,
  val accountManager: AccountManager,
  val accountLoader: AccountLoader,
  val preferenceStorage: PreferenceStorage,
  val cloudStorage: CloudStorage,
  val cacheFolder: File,
  val drawingRepository: DrawingRepository,
  val canvasEngine: CanvasEngine,
  val analyticsTracker: AnalyticsTracker,
  val cacheManager: CacheManager,
  val clock: TimeSource,
  val preferences: PreferenceStorage,
  val dispatchers: DispatcherProvider,
  val cloudInfo: CloudInfo,
) : ViewModel(), TelemetryListener, TraceModeListener, CanvasListener, SelectionListener, DrawingListener, ToolListener, EntriesListener,
  CloudStorage.ConnectivityListener, NetworkMonitor.Listener, LoadingListener, ShareListener, FeedbackListener, UndoListener,
  ToolPalette.Listener, androidx.lifecycle.r {

  /**
   * Supplies the active trace id and trace mode for generic telemetry. While it is null, the trace
   * id is reported as "None" and the mode as SaveMode.NONE.
   */
  var drawingSession: Drawing? = null
  var drawingCache: LocalCache? = null
  /**
   * Holds the properties of the most recent "Open Drawing Success" telemetry event, stored exactly
   * as received.
   */
  var extraParams: Map<String, String>? = null
  /**
   * When this is set, open failures are reported against its uri and file. When it is null, they
   * are reported against currentItem instead.
   */
  var localDrawingRef: LocalDrawingRef? = null
  /**
   * saveComplete dereferences this with !! for the trigger whose ordinal is 1, so it must be set
   * before a save with that trigger finishes.
   */
  var restoreArgs: Bundle? = null
  var fileContext: FileContext? = null
  var isFullScreenPending: Boolean = false
  /**
   * Id of the current entry that onEntriesChanged last handled. It lets repeated notifications for
   * the same entry be skipped.
   */
  var lastItemId: Long? = null
  var drawingSessionId: String? = null
  var isOwner: Boolean = false
  /**
   * Reset to the wall clock after each successful save, so the next session duration is counted
   * from that save.
   */
  var startTimeMillis: Long = 0
  var darkTheme: Theme? = null
  /**
   * Used to run the delayed step of the save icon animation on the main looper.
   */
  val mainHandler = Handler(Looper.getMainLooper())
  val currentItem = MutableLiveData<CloudStorageItem>()
  val commandEvents = MutableLiveData<Event<NavigationCommand>>()
  val delayedLoadingVisible = MutableLiveData<Event<Boolean>>()
  val saveState = MutableLiveData<SaveStatus>()
  val alertState = MutableLiveData<Event<Alert>>()
  val isLoading = MutableLiveData<Boolean>()
  val uiState = MutableLiveData<EditorState>()
  val saveIconRes = MutableLiveData<Int>()
  lateinit var stateObserver: Any
  val canUndo = MutableLiveData<Boolean>()
  val canRedo = MutableLiveData<Boolean>()
  val gridVisible = MutableLiveData<Boolean>()
  val traceViewOnly = MutableLiveData<Boolean>()
  /**
   * A LinkedHashMap keeps the menu items in insertion order.
   */
  val menuItemStates: MutableMap<MenuItem, MenuItemState> = LinkedHashMap()
  lateinit var settingsObserver: Any
  val canAddTrace = MutableLiveData<Boolean>()
  val messageEvents = MutableLiveData<Event<String>>()
  val selectionCount = MutableLiveData<Int>()
  val fullscreenIcon = MutableLiveData<Int>()
  val toolIcon = MutableLiveData<Int>()
  val mediator = w_2<Any?>()
  val activeTool = MutableLiveData<ToolState>()
  val selectedEntity = MutableLiveData<DrawingEntity>()
  val isSelectionEmpty = MutableLiveData<Boolean>()
  val hoveredEntity = MutableLiveData<DrawingEntity>()
  val isPlacementMode = MutableLiveData<Boolean>()
  val dropPosition = MutableLiveData<Point>()
  val dragPosition = MutableLiveData<Point>()
  val isFullScreen = MutableLiveData<Boolean>()
  /**
   * onTraceModeChanged reads this, so it must be assigned before the first trace mode callback;
   * otherwise Kotlin throws UninitializedPropertyAccessException.
   */
  lateinit var permissionState: PermissionState
  val loadingShown = MutableLiveData<Boolean>()

  /**
   * Ids of loads that are still pending; once all are finished, [loadingShown] is posted.
   */
  val lazyEditorLogger = lazy { t.d_2<String>() }

  companion object

  override fun onTelemetryReceived(
    eventName: String,
    t: Map<String, String>,
  ) {
    // The four named events get special handling; every other event name falls through to generic
    // analytics.
    when (eventName) {
      "Close Trace Success" -> {
        val cloudStorageItem = currentItem.value
        val closeContext = analyticsTracker.pendingTraceClose
        // A close is tracked only when a pending close context exists, and clearing it afterwards
        // reports each close at most once. Missing properties become "Unknown". Flags are true
        // only for the exact string "True", so "true" counts as false.
        if (closeContext != null) {
          val remoteId = cloudStorageItem?.remoteId ?: "None"
          analyticsTracker.track(
            CloseTraceSuccessEvent(
              remoteId,
              t["Trace Id"] ?: "Unknown",
              t["DWG Fingerprint GUID"] ?: "Unknown",
              t["Is Owner"] == "True",
              closeContext,
              t["Dwg Edit"] == "True",
              t["Trace Edit"] == "True",
            ),
          )
          analyticsTracker.pendingTraceClose = null
        }
      }
      "Open Drawing Fail" -> viewModelScope.launch(dispatchers.background) {
        val ref = localDrawingRef
        if (ref == null) {
          val item = currentItem.value
          if (item != null) {
            // Without a local reference, the failure is reported against the cloud item together
            // with its editability. If there is no item either, nothing is reported.
            reportCloseFailure(item, ItemChecks.isEditable(item, cloudStorage), "", t)
          }
          return@launch
        }
        val uri = ref.uri
        val file = ref.file
        val isAccessible = UriAccess.isAccessible(uri, appContext)
        handleOpenFailure(file, uri, isAccessible, "", t)
      }
      "Open Trace Success" -> {
        val cloudStorageItem = currentItem.value
        val openContext = analyticsTracker.pendingTraceOpen
        if (openContext != null) {
          // storageInfo may be null, in which case the provider and account id are sent as null.
          val storageInfo = analyticsTracker.storageInfo().resolve(cloudStorageItem, cloudStorage)
          val remoteId = cloudStorageItem?.remoteId ?: "None"
          analyticsTracker.track(
            OpenTraceSuccessEvent(
              remoteId,
              t["Trace Id"] ?: "Unknown",
              t["DWG Fingerprint GUID"] ?: "Unknown",
              t["Is Owner"] == "True",
              openContext,
              t["Trace Contribution Id"] ?: "Unknown",
              t["Trace Contribution Count"]?.toInt() ?: -1,
              storageInfo?.provider,
              storageInfo?.accountId,
            ),
          )
          analyticsTracker.pendingTraceOpen = null
        }
      }
      "Open Drawing Success" -> {
        extraParams = t
      }
      else -> {
        val cloudStorageItem = currentItem.value
        val sessionId = drawingSessionId
        val session = drawingSession
        val traceId = session?.traceInfo?.activeTrace?.id
        val traceMode = session?.traceInfo?.mode ?: SaveMode.NONE
        // The changes go into a copy, so the caller's map is left unchanged.
        val properties = t.toMutableMap()
        // A trace id sent by the caller wins over the session's trace id, but Trace Mode is always
        // overwritten. For example, {"Trace Id":"a"} with no session gives Trace Id "a" and the
        // label of SaveMode.NONE.
        if (!t.containsKey("Trace Id")) {
          properties["Trace Id"] = traceId ?: "None"
        }
        properties["Trace Mode"] = traceMode.label

        CadAnalytics.event(eventName, analyticsTracker.buildProperties(cloudStorageItem, cloudStorage, sessionId, properties))
      }
    }
  }

  /**
   * Loads reported as offline are ignored, and so are ids that are not pending, so a second finish
   * for the same id does nothing. For example, with {a, b} pending, finishing a leaves {b};
   * finishing b empties the set and posts true exactly once.
   */
  fun onLoadFinished(loadId: String) {
    if (!isOfflineLoading(loadId)) {
      val pending = lazyEditorLogger.value
      if (pending.contains(loadId)) {
        pending.remove(loadId)
        if (pending.isEmpty()) {
          loadingShown.postValue(true)
        }
      }
    }
  }

  fun trackErrorShown(reason: ErrorReason, withLearnMore: Boolean) {
    // FILE_ARCHIVED applies only to a logged-in user with no active plan and no trial. A
    // logged-out user, for instance, gets UNABLE_OPEN.
    val errorType = if (accountManager.isLoggedIn() && !accountManager.hasActivePlan() && !accountManager.isInTrial()) {
      ErrorType.FILE_ARCHIVED
    } else {
      ErrorType.UNABLE_OPEN
    }
    val action = if (withLearnMore) ErrorAction.LEARN_MORE else null
    analyticsTracker.track(
      ErrorShownEvent(null, reason, errorType, ErrorSource.SHARDING_DEPRECATION, action),
    )
  }

  /**
   * Marks the drawing as closed and releases resources before navigating. Setting
   * commandEvents.value requires the main thread, which holds when saveComplete calls this.
   */
  fun reopenDrawing(drawingArgs: Bundle) {
    preferenceStorage.setDrawingOpen(false)
    releaseResources()

    // 使用新的參數重建
    commandEvents.value = Event(NavigationCommand.OpenDrawing(drawingArgs))
  }

  override fun onEntriesChanged(items: ArrayList<ListEntry>) {
    // Only the entry flagged as current matters. If no entry is flagged, ownership and paper state
    // stay as they were.
    val pick = items.firstOrNull { it.isCurrent } ?: return
    val itemId = pick.id

    val isNewFile = (lastItemId == null) || (lastItemId != itemId)

    // Ownership and paper state are refreshed only when the current entry's id actually changes.
    if (!isNewFile) return
    lastItemId = itemId
    isOwner = EntryOwnership.isOwned(pick)
    refreshPaperState()
  }

  fun save(trigger: SaveTrigger) {
    viewModelScope.launch(dispatchers.background, block = SaveCoroutine(this, trigger))
  }

  suspend fun saveComplete(
    startTime: Long,
    endTime: Long,
    trigger: SaveTrigger,
    customEventName: String,
    extraArgs: String,
  ) {
    // The work runs on Main because the LiveData value assignments and the navigation below need
    // the main thread.
    withContext(Dispatchers.Main) {
      isFullScreenPending = false
      val ref = localDrawingRef
      val fileItem = fileContext?.workVersion?.item
      val sessionDuration = getSessionSeconds()
      val sessionId = drawingSessionId
      analyticsTracker.logSaveSuccess(
        appContext,
        accountManager,
        ref,
        fileItem,
        cloudStorage,
        trigger,
        sessionDuration,
        startTime,
        endTime,
        sessionId,
        pendingChangeCount(),
        customEventName,
        extraArgs,
      )
      saveState.value = SaveStatus.SUCCESS
      // The trigger decides what follows a successful save
      when (trigger.ordinal) {
        0 -> closeDrawing()
        1 -> reopenDrawing(restoreArgs!!)
        3 -> shareDrawing()
        else -> {
          if (permissionState is PermissionState.EditMode) {
            saveIconRes.postValue(R.drawable.save_drawing_saved_selector)
            // The saved icon is posted first, and a runnable is queued to run 4000 ms later on the
            // main looper.
            mainHandler.postDelayed(androidx.activity.k_2(1, this@EditorViewModel), 4000L)
          } else {
            yk.a_2.a.b("try to animate save button for unsupported edit mode")
          }
        }
      }
      // Runs after the follow-up action.
      startTimeMillis = System.currentTimeMillis()
    }
  }

  override fun onTraceModeChanged(traceMode: SaveMode) {
    viewModelScope.launch(dispatchers.background) {
      val features = accountManager.features()
      // With tracing off, the mode is rebuilt without a trace. Editable states become EditMode,
      // and any other state is treated as view mode and keeps its permission level.
      if (traceMode == SaveMode.NONE) {
        val newState = if (permissionState.isEditable()) {
          PermissionState.EditMode(false, isToolActive(), features)
        } else {
          val viewMode = permissionState as PermissionState.ViewMode
          PermissionState.ViewMode(viewMode.level, isToolActive = isToolActive(), features = features)
        }
        applyPermissionState(newState)
      } else {
        val current = permissionState
        // A view mode without an active trace keeps its level and marks the trace active, whatever
        // the trace mode is. Otherwise EDITABLE gives edit mode with a trace, and VIEW_ONLY gives
        // view mode at VIEW_ONLY_TRACE. Any other mode leaves the state unchanged.
        if (current is PermissionState.ViewMode && !current.isTraceActive) {
          applyPermissionState(PermissionState.ViewMode(current.level, true, isToolActive(), features))
        } else if (traceMode == SaveMode.EDITABLE) {
          applyPermissionState(PermissionState.EditMode(true, isToolActive(), features))
        } else if (traceMode == SaveMode.VIEW_ONLY) {
          applyPermissionState(PermissionState.ViewMode(PermissionLevel.VIEW_ONLY_TRACE, true, isToolActive(), features))
        }
      }
    }
  }

  /**
   * postValue lets this be called from any thread.
   */
  override fun onLoadingStarted() { isLoading.postValue(true) }

  suspend fun saveFailed(
    startTime: Long,
    trigger: SaveTrigger,
    exception: Exception,
    showFlag: Boolean,
    customEventName: String,
    extraArgs: String,
  ) {
    // All failure details go to SaveFailedCoroutine, which runs on the main dispatcher. Unlike
    // saveComplete, no end time is passed.
    withContext(
      Dispatchers.Main,
      SaveFailedCoroutine(exception, this, trigger, startTime, customEventName, extraArgs, showFlag),
    )
  }
}
