/*
 * Tracks one open drawing for the editor screen: it receives engine, storage, sync and tool events
 * through the listener interfaces it implements and exposes the UI state as LiveData fields.
 * Closing takes a fixed path. releaseResources tears down the engine session, resets progress,
 * reports how long the drawing was viewed, deletes the local copy and, if changes are pending,
 * commits them with a conflict handler. Only after that does closeDrawing emit the close command.
 * Smaller handlers clean up typed dimension text, route save-dialog triggers, gate close requests
 * on the active tool and check edited names for emptiness.
 */
package com.evrinex.autocadws.ui.canvas

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.DefaultLifecycleObserver as r
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MediatorLiveData as w_2
import androidx.lifecycle.MutableLiveData as y_2
import cache.DrawingCache
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.FileContext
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
import com.evrinex.autocad.engine.generated.XrefsCollection
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import com.evrinex.autocadws.legacy.analytics.CadAnalytics
import common.AnalyticsTracker
import common.Event
import common.NetworkMonitor
import common.UserSettings
import drawing.CommandPrompt
import drawing.SelectionInfo
import drawing.ToolType
import editor.DispatcherProvider
import editor.DrawingState
import editor.EditableName
import editor.EditorCommand
import editor.EditorConfig
import editor.EditorRepository
import editor.EditorSettings
import editor.LocalDrawing
import editor.Permissions
import editor.SaveTrigger
import editor.ToolKey
import editor.ToolManager
import editor.ToolSettings
import files.isRemoteItem
import files.isShared
import files.versionId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.y0_2
import kotlinx.coroutines.launch
import listeners.ApplicationListener
import listeners.BlocksListener
import listeners.CommandLineListener
import listeners.HeadupDisplayListener
import listeners.LayersListener
import listeners.LayoutsListener
import listeners.SelectionListener
import listeners.SystemVariablesListener
import listeners.XrefsListener
import observers.CommandProcessor
import observers.EngineCallbacks
import observers.EngineObservers
import progress.ProgressReporter
import reports.DrawingResult
import session.CloseSource
import session.ResultStatus
import sharing.ShareListener
import status.StatusListener
import status.StatusMonitor
import storage.DrawingRepository
import sync.SyncMonitor
import timing.ElapsedClock

class EditorViewModel(
  val drawingRepository: DrawingRepository,
  val editorSettings: EditorSettings,
  val cloudStorage: CloudStorage,
  val analyticsTracker: AnalyticsTracker,
  val engineCallbacks: EngineCallbacks,
  val commandProcessor: CommandProcessor,
  val progressReporter: ProgressReporter,
  val networkMonitor: NetworkMonitor,
  val statusMonitor: StatusMonitor,
  val editorRepository: EditorRepository,
  val userSettings: UserSettings,
  val dispatchers: DispatcherProvider,
  val editorConfig: EditorConfig,
) :
    ViewModel(),
    ApplicationListener,
    CommandLineListener,
    LayersListener,
    LayoutsListener,
    BlocksListener,
    XrefsListener,
    SystemVariablesListener,
    CloudStorage.ConnectivityListener,
    SyncMonitor.Listener,
    HeadupDisplayListener,
    StatusListener,
    ShareListener,
    SelectionListener,
    ToolManager.Listener,
    r {
  /**
   * Per-drawing engine observers. While this is non-null, releaseResources detaches every engine
   * callback it holds and clears the drawing in the background.
   */
  var drawingSession: EngineObservers? = null
  var drawingCache: DrawingCache? = null
  var localDrawingRef: LocalDrawing? = null
  var restoreArgs: Bundle? = null
  var fileContext: FileContext? = null
  /**
   * Closed as the last step of releaseResources. This is separate from fileContext, which is
   * closed only by its commit callbacks.
   */
  var closingFile: FileContext? = null
  /**
   * Picks two paths on release. If the drawing never opened, the close is reported as a failure.
   * If fileContext is set, the pending changes are committed.
   */
  var commitPending: Boolean = false
  /**
   * Decides whether release reports a successful close with view duration or falls through to the
   * failure path.
   */
  var drawingOpened: Boolean = false
  var dwgFingerprintGuid: String? = null
  /**
   * Passed unchanged as TIME_SINCE_LAST_SAVE in the close-time commit metadata.
   */
  var startTimeMillis: Long = 0L
  var fileLocked: Boolean = false
  val mainHandler: Handler = Handler(Looper.getMainLooper())
  /**
   * Also bound to the main looper, so its callbacks run on the main thread just as mainHandler's
   * do.
   */
  val backgroundHandler: Handler = Handler(Looper.getMainLooper())
  val currentItem: y_2<CloudStorageItem> = y_2()
  val commandEvents: y_2<Event<EditorCommand>> = y_2()
  val saveDialogEvents: y_2<Event<Boolean>> = y_2()
  val readOnly: y_2<Boolean> = y_2()
  val title: y_2<String> = y_2()
  val toolbarState: w_2
  val stateObserver: StateObserver
  val editorState: y_2<EditorState> = y_2()
  val commandFlow: y0_2
  val undoEnabled: y_2<Boolean> = y_2()
  val redoEnabled: y_2<Boolean> = y_2()
  val saving: y_2<Boolean> = y_2()
  val offline: y_2<Boolean> = y_2()
  val gridEnabled: y_2<Boolean> = y_2()
  val snapEnabled: y_2<Boolean> = y_2()
  val toolStates: Map<ToolKey, ToolSettings>
  val toolStatesObserver: ToolStatesObserver
  val errorMessage: y_2<Event<String>> = y_2()
  val progress: y_2<Int> = y_2()
  val commandState: w_2
  val drawingState: y_2<DrawingState> = y_2()
  val commandPrompt: y_2<CommandPrompt> = y_2()
  val isPaperSpace: y_2<Boolean> = y_2()
  val fileNameError: y_2<Boolean> = y_2()
  val gridLive: y_2<Boolean> = y_2()
  val renameEnabled: y_2<Boolean> = y_2()
  val closeEvents: y_2<Event<CloseSource>> = y_2()
  val elapsedClock: ElapsedClock
  /**
   * Read by onSelectionChanged. A selection event that arrives before this is assigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var permissionState: Permissions

  companion object

  /**
   * Teardown runs first, so observers receive the CloseDrawing command only after the engine
   * callbacks are detached and any commit has been started.
   */
  fun closeDrawing() {
    releaseResources()

    commandEvents.l(Event(EditorCommand.CloseDrawing()))
  }

  /**
   * Clears events and frees memory related to Autocad engine and its referencer.
   */
  fun releaseResources() {
    // Drops queued runnables first so none of them run against a session that is being dismantled.
    backgroundHandler.removeCallbacksAndMessages(null)

    // Each engine class is detached in two parts: its callbacks are removed and its event handler
    // unregistered on the class, and the matching callback list on the session is cleared. Nothing
    // here runs when no session exists.
    drawingSession?.let { session ->
      Application.removeMissingFontsEncounteredEventsCallback()
      Application.removeSaveBlockedEventsCallback()
      Application.removeUndoRedoStackChangedEventsCallback()
      Application.unregisterEventHandler()
      session.application.callbacks.clear()
      CoordinateSystem.removeChangedEventsCallback()
      CoordinateSystem.unregisterEventHandler()
      session.coordinateSystem.callbacks.clear()
      session.headupDisplay.callbacks.clear()
      HeadupDisplay.removeOnRequestTextExtentsEventsCallback()
      HeadupDisplay.removeOnSetContentEventsCallback()
      HeadupDisplay.removeOnSetPositionEventsCallback()
      HeadupDisplay.removeOnHideEventsCallback()
      HeadupDisplay.removeOnShowEventsCallback()
      HeadupDisplay.unregisterEventHandler()
      TouchHeadupDisplay.removeOnAvailableTapHideEventsCallback()
      TouchHeadupDisplay.removeOnAvailableTapShowEventsCallback()
      TouchHeadupDisplay.removeOnIllegalTapEventEventsCallback()
      TouchHeadupDisplay.unregisterEventHandler()
      session.commandLine.callbacks.clear()
      CommandLine.removeCommandFinishedEventsCallback()
      CommandLine.removePromptAndInputChangedExtEventsCallback()
      CommandLine.removeHistoryChangedEventsCallback()
      CommandLine.unregisterEventHandler()
      session.blocks.callbacks.clear()
      BlocksCollection.removeChangedEventsCallback()
      BlocksCollection.unregisterEventHandler()
      session.xrefs.callbacks.clear()
      XrefsCollection.removeChangedEventsCallback()
      XrefsCollection.unregisterEventHandler()
      session.layouts.callbacks.clear()
      LayoutsCollection.removeChangedEventsCallback()
      LayoutsCollection.unregisterEventHandler()
      session.layers.callbacks.clear()
      LayersCollection.removeChangedEventsCallback()
      LayersCollection.unregisterEventHandler()
      session.mTextEditor.callbacks.clear()
      MTextEditor.removeOnShowEventsCallback()
      MTextEditor.unregisterEventHandler()
      session.systemVariables.callbacks.clear()
      SystemVariableCollection.removeObservedVariablesChangedEventsCallback()
      SystemVariableCollection.unregisterEventHandler()
      session.selection.callbacks.clear()
      Selection.removeCommonPropertiesChangedExEventsCallback()
      Selection.unregisterEventHandler()
      session.traces.callbacks.clear()
      val tools = session.tools
      tools.callbacks.clear()
      // The tools object is also removed from its own toolEvents listener list, so tool events no
      // longer reach it.
      tools.toolEvents.listeners.remove(tools)
      TraceCollection.removeChangedEventsCallback()
      TraceCollection.unregisterEventHandler()
      session.sketch.callbacks.clear()
      Sketch.removeSketchCommandStateChangedEventsCallback()
      Sketch.unregisterEventHandler()
      // Launched on the io dispatcher rather than awaited, so releaseResources carries on and
      // returns before the drawing is cleared.
      viewModelScope.launch(dispatchers.io) { session.clearDrawing() }
    }
    // Resets the shared progress reporter (running flag, count and steps) so the next drawing
    // starts from an empty progress state.
    engineCallbacks.listener = null
    val progressState = progressReporter.state
    progressState.value.i(null)
    progressState.running = false
    progressState.count = 0
    progressState.steps.clear()
    drawingCache = null

    mainHandler.removeCallbacksAndMessages(null)

    // Measured after teardown and reported as View Duration, in whole seconds.
    val elapsedTime = elapsedClock.elapsed(TimeUnit.SECONDS)

    // A successful close is reported only for a drawing that actually opened. An unopened drawing
    // with pending changes is reported as aborted by the user.
    if (drawingOpened) {
      val item = currentItem.d()

      val attributes =
          analyticsTracker.drawingAttributes(
              item,
              cloudStorage,
              dwgFingerprintGuid,
              mapOf("View Duration" to elapsedTime),
          )

      // Adds the share details for shared drawings
      if (item != null && isShared(item)) {
        val shareInfo = analyticsTracker.shareInfoProvider().shareInfo(item, cloudStorage)
        // A missing share record is reported as the text "null" for the id but as an empty string
        // for the platform.
        attributes["Share Id"] = shareInfo?.shareId ?: "null"
        attributes["Share Origin Platform"] = shareInfo?.originPlatform ?: ""
      }

      CadAnalytics.reportOperationStatus(
          AnalyticsEnums.component.none,
          R.string.event_key_operation_close_drawing,
          AnalyticsEnums.operationStatus.success,
          attributes,
      )
    } else if (commitPending) {
      // Skipped when there is no current item, so an abort without an item leaves no failure
      // report.
      currentItem.d()?.let {
        reportCloseFailure(it, isRemoteItem(it, cloudStorage), "Aborted by user", emptyMap())
      }
    }
    // The local file is deleted whenever localDrawingRef is set, whether or not a commit follows.
    localDrawingRef?.file?.delete()

    fileContext?.let {
      if (commitPending) {
        val commitSource = Pair("COMMIT_SOURCE", "Close Drawing")
        val commitTime = Pair("COMMIT_START_TIME", System.currentTimeMillis().toString())
        val timeSinceLastSave = Pair("TIME_SINCE_LAST_SAVE", startTimeMillis.toString())
        val fingerprintGUID = Pair("DWG Fingerprint GUID", dwgFingerprintGuid ?: "Unknown")
        val metadata = mapOf(commitSource, commitTime, timeSinceLastSave, fingerprintGUID)

        // The commit is labelled with the current time in milliseconds. The context is closed from
        // both the first and the second callback, and the trailing lambda handles a version
        // conflict.
        it.commit(
            System.currentTimeMillis().toString(),
            metadata,
            { it.close() },
            { it.close() },
        ) { localVersion, _, resolutionCallback ->
          yk.a_2.a.j(
              "File could not be uploaded - conflict detected",
          )
          // Source falls back to "Unknown" only if COMMIT_SOURCE is missing. Here it is always
          // "Close Drawing", because it comes from the metadata built above.
          CadAnalytics.reportSystemEvent(
              R.string.event_key_operation_conflict_detected,
              mapOf(
                  "Source" to (metadata["COMMIT_SOURCE"] ?: "Unknown"),
                  "File Id" to localVersion.item.remoteId,
                  "File Version Id" to versionId(localVersion),
                  "File Size" to localVersion.item.size,
                  "Time Since Last Save" to getSessionSeconds(),
                  "DWG Fingerprint GUID" to (dwgFingerprintGuid ?: "Unknown"),
              ),
          )

          // The conflicting local version is committed with false as the second argument. The
          // conflict is then resolved with null.
          cloudStorage.commitVersion(localVersion, false)

          resolutionCallback.resolve(null)
        }
      }
    }

    closingFile?.close()
  }

  /**
   * Strips unit names and rejoins feet and inch parts. For example, 3" 1/2 has no units to strip,
   * its space becomes a hyphen giving 3"-1/2, then the quote moves to the end giving 3-1/2".
   * Because cm is removed before m, cm leaves no stray c behind.
   */
  override fun onDimensionEntered(s: String) {
    val cleanS =
        s.replace("ft", "")
            .replace("in", "")
            .replace("cm", "")
            .replace("m", "")
            .replace("yd", "")
            .trimEnd { it.isWhitespace() }
            .replace("' ", "'")
            .replace(" ", "-")

    val formattedString =
        if (cleanS.contains("\"")) {
          // Remove the " and put it at the end of the value
          cleanS.replace("\"", "") + "\""
        } else {
          cleanS
        }

    // The cleaned text is sent through errorMessage, not through a dimension field.
    errorMessage.i(Event(formattedString))
  }

  /**
   * With no session the tool counts as NONE, so nothing is emitted.
   */
  fun requestClose(closeSource: CloseSource) {
    val triggerType = drawingSession?.tools?.activeTool ?: ToolType.NONE

    // The close request is only emitted while a tool is active
    if (triggerType != ToolType.NONE) {
      closeEvents.l(Event(closeSource))
    }
  }

  /**
   * Dispatches on the trigger's ordinal: 0 closes now, 1 restores from restoreArgs and 3 closes
   * and waits on the io dispatcher. Ordinal 2 and any other value throw. Ordinal 1 throws
   * NullPointerException when restoreArgs was never set.
   */
  fun handleSaveTrigger(trigger: SaveTrigger) {
    when (trigger.ordinal) {
      0 -> closeDrawing()
      1 -> restoreDrawing(restoreArgs!!)
      3 -> viewModelScope.launch(dispatchers.io) { closeAndWait() }
      else -> throw IllegalStateException("Invalid save trigger type")
    }
  }

  /**
   * The trigger runs synchronously before the analytics launch. An invalid trigger therefore
   * throws before any do-not-save action is reported.
   */
  fun discardChanges(u: SaveTrigger) {
    handleSaveTrigger(u)

    viewModelScope.launch(dispatchers.io) {
      // Collected on the io dispatcher after the trigger has run, so for ordinal 0 it reads
      // currentItem after resources are released.
      val attrs =
          analyticsTracker.saveDialogAttributes(
              currentItem.d(),
              cloudStorage,
              u,
              getSessionSeconds(),
              dwgFingerprintGuid,
              isLoading(),
          )
      CadAnalytics.reportUserAction(
          AnalyticsEnums.component.saveDialog,
          R.string.event_key_user_action_do_not_save,
          AnalyticsEnums.UIObject.button,
          AnalyticsEnums.gestures.click,
          attrs,
      )
    }
  }

  /**
   * Sends the failure through reportOpenFailure with the elapsed seconds, the fileLocked flag and
   * whether text is pending. It then records a FAILURE result paired with the user's decision.
   */
  fun reportCloseFailure(
      item: CloudStorageItem,
      isRemote: Boolean,
      reason: String,
      attributes: Map<String, String>,
  ) {
    val elapsedSeconds = elapsedClock.elapsed(TimeUnit.SECONDS)
    analyticsTracker.reportOpenFailure(
        item,
        cloudStorage,
        elapsedSeconds,
        reason,
        fileLocked,
        isRemote,
        attributes,
        hasPendingText(),
    )
    val status = ResultStatus.FAILURE
    val decision = getUserDecision()
    analyticsTracker.reportResult(DrawingResult(status, decision))
  }

  /**
   * The properties panel is shown whenever something is selected, and its editability follows
   * permissionState.
   */
  override fun onSelectionChanged(selection: SelectionInfo?) {
    setViewMode(
        getEditorState()
            .copy(
                isPropertiesVisible =
                    EditorState.PropertiesState(selection != null, permissionState.canEdit())),
    )
  }

  /**
   * Updates the empty-name flags of one or two edited names and whether they are all set
   */
  fun updateNameErrors(list: ArrayList<EditableName>) {
    // Handles only one or two names; any other list size changes nothing. With one name, the
    // combined flag and the paper-space error are set as opposites from that name's emptiness.
    when (list.size) {
      1 -> {
        val nameContainer = list[0]
        gridLive.l(nameContainer.value.isNotEmpty())
        isPaperSpace.l(nameContainer.value.isEmpty())
      }
      2 -> {
        val nameContainer1 = list[0]
        val nameContainer2 = list[1]

        // Each error flag in the two-name case is refreshed only when its name differs from
        // initialValue, so an unedited name keeps whatever flag it had.
        val difPS = nameContainer1.initialValue != nameContainer1.value
        if (difPS) {
          isPaperSpace.l(nameContainer1.value.isEmpty())
        }

        val difFileName = nameContainer2.initialValue != nameContainer2.value
        if (difFileName) {
          fileNameError.l(nameContainer2.value.isEmpty())
        }

        // For example, if the first name is unchanged as "Model" and the second is edited to "",
        // fileNameError becomes true and this is set to false even though both initial checks
        // passed.
        gridLive.l(
            nameContainer1.value.isNotEmpty() &&
                nameContainer2.value.isNotEmpty() &&
                isPaperSpace.d() != true &&
                fileNameError.d() != true)
      }
    }
  }
}
