/*
 * Holds the drawing editor screen's state in MutableLiveData fields that the screen observes, and
 * receives callbacks from the canvas, selection, pointer, connectivity and report listeners it
 * implements. Entry updates are filtered into a first and second entry slot with highlight flags.
 * The flags darkMode, backgroundColor and darkTheme choose the top bar's icon and color resources.
 * One-time screen events are wrapped in Event and go through commandQueue. backgroundColor and
 * darkTheme are lateinit and must be assigned before updateTopBarIcons or refreshPaperState runs.
 */
package com.evrinex.autocadws.ui.canvas

import a2.ScreenUtils
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.Size
import androidx.core.content.ContextCompat
import androidx.lifecycle.o0_2
import androidx.lifecycle.DefaultLifecycleObserver as r
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MediatorLiveData as w_2
import androidx.lifecycle.MutableLiveData as y_2
import b7.Entry
import b7.SyncFlag
import b7.SysVar
import c8.Preferences
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.services.auth.model.Account
import d9.DrawingFileManager
import j8.ViewMeasure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import n8.EditorPreferences
import o8.LabelView
import o8.OverlayView
import p8.PanelListener
import r8.ReportReason
import v9.AnalyticsTracker
import v9.Clock
import v9.Event
import v9.ListenerRegistry
import w6.CacheManager
import w6.DrawingSession
import w6.InitSysVarsBlock
import w6.InsightsSupportBlock
import w6.ViewedLoggingBlock
import x6.CanvasCallback
import x6.CommandListener
import x6.EntriesListener
import x6.LayoutListener
import x6.PointerListener
import x6.ReportListener
import x6.SelectionListener
import x6.ToolbarListener
import x6.ViewportListener
import y7.AccountManager
import y9.ScreenListener
import z7.AppDispatchers
import z7.BackgroundColor
import z7.Brightness
import z7.DrawingReference
import z7.EditorEvent
import z7.ThemeObserver
import z7.ToolbarColors

/** View model of the drawing editor screen. */
class EditorViewModel(
  val drawingFileManager: DrawingFileManager,
  val appContext: Context,
  val preferences: Preferences,
  val accountManager: AccountManager,
  val analyticsTracker: AnalyticsTracker,
  val cacheManager: CacheManager,
  val editorPreferences: EditorPreferences,
  val connectivityListeners: ListenerRegistry<CloudStorage.ConnectivityListener>,
  val clock: Clock,
  val dispatchers: AppDispatchers,
  /** The current authenticated user account. */
  val account: Account,
) : o0_2(),
  EntriesListener,
  CanvasCallback,
  ToolbarListener,
  SelectionListener,
  LayoutListener,
  CommandListener,
  PointerListener,
  CloudStorage.ConnectivityListener,
  OverlayView.Listener,
  ReportListener,
  ScreenListener,
  PanelListener,
  ViewportListener,
  ThemeObserver.Listener,
  r {

  companion object

  // --- Mutable State Variables ---

  /** The current active drawing session. */
  var drawingSession: DrawingSession? = null

  var localDrawingRef: DrawingReference? = null

  /**
   * Sent as the session id in sendAnalytics reports and may be null there.
   */
  var dwgFingerprintGuid: String? = null

  /** Selects [backgroundColor] instead of [darkTheme] for the top bar. */
  var darkMode = false

  /**
   * Reset to false by onEntriesChanged only when no entry is shown; the one- and two-entry cases
   * leave it as is.
   */
  var hasSelection = false

  var hasSecondSelection = false

  var drawingVersion: Long = 0L

  /**
   * Reading either one before it is assigned throws UninitializedPropertyAccessException; darkMode
   * decides which of the two updateTopBarIcons reads.
   */
  lateinit var backgroundColor: BackgroundColor
  lateinit var darkTheme: BackgroundColor

  /**
   * The last full list from onEntriesChanged, unfiltered, so hidden entries are included.
   */
  var entries: List<Entry>? = null

  val mainHandler = Handler(Looper.getMainLooper())

  /**
   * Despite its name, this also posts to the main looper, the same as mainHandler.
   */
  val backgroundHandler: Handler = Handler(Looper.getMainLooper())

  /** The current file being edited. */
  val currentItem: y_2<CloudStorageItem> = y_2(null)

  /** Events the editor screen has to handle once. */
  val commandQueue: y_2<Event<EditorEvent>> = y_2()

  val isPaperSpace = y_2<Boolean>()
  val fileNameError = y_2<Boolean>()
  val gridLive = y_2<Boolean>()

  /** Top bar icon and color resources. */
  val fullscreenIcon = y_2<Int>()
  /**
   * Despite their names, updateTopBarIcons stores drawable resource ids in selectionCount and
   * layerCount and a color resource id in progressPercent.
   */
  val selectionCount = y_2<Int>()
  val layerCount = y_2<Int>()
  val progressPercent = y_2<Int>()

  val selectionLive = y_2<ToolbarColors>()
  val mediator = w_2<Any?>()
  val entriesLiveData = y_2<List<Entry>>()
  val drawingLive = y_2<ToolbarColors>()

  /** The first and second shown entries and their highlight state. */
  val firstEntry = y_2<Entry?>()
  val firstHighlighted = y_2<Boolean>()
  val secondHighlighted = y_2<Boolean>()
  val secondEntry = y_2<Entry?>()
  /**
   * Written by onEntriesChanged for one or two shown entries; it is true only when no shown entry
   * is highlighted.
   */
  val noneHighlighted = y_2<Boolean>()

  /**
   * Set by updatePointer from each reported pointer point.
   */
  val dropPosition = y_2<Point>()

  /**
   * setThreeDotsEnabled always sets both fields together, so the icon matches the enabled state.
   */
  val threeDotsEnabled = y_2<Boolean>()
  val threeDotsIcon = y_2<Int>()

  /**
   * Cleared together with subtitleLiveData when onEntriesChanged finds no shown entry.
   */
  val titleLiveData = y_2<String?>()
  val subtitleLiveData = y_2<String?>()

  /**
   * Stores the full list, keeps the visible entries, and fills the slots according to how many
   * remain. For example, a hidden kind-2 entry plus a visible kind-3 entry leaves one shown entry,
   * so firstEntry is filled and secondEntry is cleared. Three or more shown entries leave every
   * slot unchanged. entriesLiveData receives the unfiltered list in every case.
   */
  override fun onEntriesChanged(entries: List<Entry>) {
    this.entries = entries
    // Only entries that are not hidden and whose kind has one of these ordinals are shown.
    val shown =
      entries.filter { entry ->
        !entry.hidden &&
          when (entry.kind.ordinal) {
            2, 3, 8, 9, 10 -> true
            else -> false
          }
      }
    when (shown.size) {
      0 -> {
        hasSelection = false
        hasSecondSelection = false
        titleLiveData.l(null)
        subtitleLiveData.l(null)
      }

      1 -> {
        val entry = shown[0]
        // The slots are rewritten only when firstEntry.d() differs from this entry or
        // secondEntry.d() is not null. secondHighlighted is never touched in this branch.
        if (firstEntry.d() != entry || secondEntry.d() != null) {
          firstEntry.l(entry)
          firstHighlighted.l(entry.highlighted)
          noneHighlighted.l(!entry.highlighted)
          secondEntry.l(null)
        }
      }

      2 -> {
        val first = shown[0]
        val second = shown[1]
        firstEntry.l(first)
        secondEntry.l(second)
        firstHighlighted.l(first.highlighted)
        secondHighlighted.l(second.highlighted)
        noneHighlighted.l(!(first.highlighted || second.highlighted))
      }
    }
    entriesLiveData.i(entries)
  }

  fun setThreeDotsEnabled(isEnabled: Boolean) {
    threeDotsEnabled.l(isEnabled)
    threeDotsIcon.l(
      if (isEnabled) {
        com.evrinex.autocadws.R.drawable.ic_three_dots
      } else {
        com.evrinex.autocadws.R.drawable.ic_three_dots_disabled
      },
    )
  }

  /**
   * Builds a fresh LabelView holding the text and measures it, so the size follows that label's
   * layout.
   */
  override fun measureText(text: String): Size {
    val view = LabelView(appContext)
    view.binding.label.setText(text)
    return ViewMeasure.measure(view)
  }

  /** Writes the user's activity insights and trace settings into the system variables of the open drawing. */
  @Suppress("UNCHECKED_CAST")
  suspend fun setSysVars() {
    // Returns without doing anything when there is no session or the session has no system
    // variables.
    val systemVariables = drawingSession?.systemVariables ?: return

    // The init block runs before any settings are written, and each block runs on the main
    // dispatcher in turn.
    withContext(
      Dispatchers.Main,
      InitSysVarsBlock(systemVariables, 0, null) as suspend CoroutineScope.() -> Any?,
    )

    // Settings are read twice. When activity settings are missing, only the two insight blocks are
    // skipped and the trace settings below are still applied.
    val globalSettings = drawingFileManager.settingsStore.currentUserSettings()
    val activitySettings = globalSettings?.activityInsightsSettings
    if (activitySettings != null) {
      withContext(
        Dispatchers.Main,
        ViewedLoggingBlock(systemVariables, activitySettings.activityInsightsViewedLogging, null)
          as suspend CoroutineScope.() -> Any?,
      )
      withContext(
        Dispatchers.Main,
        InsightsSupportBlock(systemVariables, activitySettings.activityInsightsSupport, null)
          as suspend CoroutineScope.() -> Any?,
      )
    }

    // Numeric trace values are written in their toString form and the display flag as "1" or "0".
    // Missing trace settings end the method here.
    val traceSettings = drawingFileManager.settingsStore.currentUserSettings()?.traceSettings ?: return
    systemVariables.setValue(SysVar.MARKUPPAPERTRANSPARENCY, traceSettings.markupPaperTransparency.toString())
    systemVariables.setValue(SysVar.TRACEFADECTL, traceSettings.traceFadeCtl.toString())
    systemVariables.setValue(SysVar.TRACEPAPERCTL, traceSettings.tracePaperCtl.toString())
    systemVariables.setValue(SysVar.MARKUPPAPERDISPLAY, if (traceSettings.markupPaperDisplay) "1" else "0")
  }

  override fun updatePointer(point: Point) {
    dropPosition.l(point)
  }

  /**
   * Refreshes the icons first, then applies a copy of editorState with show off, 3D and grid on,
   * and tabs forced off on small screens.
   */
  fun refreshPaperState() {
    updateTopBarIcons()
    var showTabs = editorState.showTabs
    if (ScreenUtils.isSmallScreen(appContext)) {
      showTabs = false
    }
    val showGrid = true
    setViewMode(editorState.copy(show = false, showTabs = showTabs, enable3D = true, showGrid = showGrid))
  }

  /** Updates the top bar icons and the toolbar colors for the active background color. */
  fun updateTopBarIcons() {
    // Holds the brightness of whichever color darkMode selects. Each when below maps it to a
    // resource; a LIGHT color, for example, picks the _li drawables and charcoal_910.
    val services = (if (darkMode) backgroundColor else darkTheme).brightness()
    val fullscreenIconRes =
      when (services) {
        Brightness.LIGHT -> {
          com.evrinex.autocadws.R.drawable.topbar_fullscreen_close_li
        }

        Brightness.DARK -> {
          com.evrinex.autocadws.R.drawable.topbar_fullscreen_close_da
        }
      }
    fullscreenIcon.i(fullscreenIconRes)
    val iconResId =
      when (services) {
        Brightness.LIGHT -> {
          com.evrinex.autocadws.R.drawable.topbar_zoomextents_li
        }

        Brightness.DARK -> {
          com.evrinex.autocadws.R.drawable.topbar_zoomextents_da
        }
      }
    selectionCount.i(iconResId)
    val layerIconRes =
      when (services) {
        Brightness.LIGHT -> {
          com.evrinex.autocadws.R.drawable.full_screen_topbar_background_li
        }

        Brightness.DARK -> {
          com.evrinex.autocadws.R.drawable.full_screen_topbar_background_da
        }
      }
    layerCount.i(layerIconRes)
    val progressRes =
      when (services) {
        Brightness.LIGHT -> {
          com.evrinex.autocadws.R.color.charcoal_910
        }

        Brightness.DARK -> {
          com.evrinex.autocadws.R.color.dark_blue_210
        }
      }
    progressPercent.i(progressRes)

    // This when has no else branch, so every BackgroundColor constant needs its own case; a new
    // enum constant will not compile until it is added here.
    val activeTheme = if (darkMode) backgroundColor else darkTheme
    val bgColor = activeTheme.color(appContext)
    val textColorRes =
      when (activeTheme) {
        BackgroundColor.WHITE, BackgroundColor.DARK, BackgroundColor.DARK_BLUE, BackgroundColor.BLUE,
        BackgroundColor.LIGHT_BLUE -> com.evrinex.autocadws.R.color.charcoal_000
        BackgroundColor.LIGHT, BackgroundColor.LIGHT_GRAY, BackgroundColor.BEIGE, BackgroundColor.YELLOW,
        BackgroundColor.PUMPKIN_ORANGE -> com.evrinex.autocadws.R.color.charcoal_900
        BackgroundColor.BLACK -> com.evrinex.autocadws.R.color.black_100
      }
    val text = ContextCompat.getColor(appContext, textColorRes)
    val toolbarStyle = ToolbarColors(bgColor, text)
    // Both toolbars receive the same ToolbarColors pair, so selectionLive and drawingLive match
    // after every call.
    selectionLive.l(toolbarStyle)
    drawingLive.l(toolbarStyle)
  }

  override fun onConnected(mappingName: String) {
  }

  override fun onDisconnected(mappingName: String) {
    // Runs in viewModelScope on dispatchers.launchContext and removes this view model from
    // connectivityListeners.listeners before acting on the loss.
    viewModelScope.launch(dispatchers.launchContext) {
      connectivityListeners.listeners.remove(this@EditorViewModel)

      if (mappingName == "ACAD360") {
        // Losing this connection ends the session and signs the user out.
        releaseResources()
        // Resources are released first, then sign-out, the analytics reset and removal of the
        // stored account by email. The screen is told through SignedOut only after all of these.
        accountManager.signOut()
        analyticsTracker.reset()
        preferences.removeAccount(account.email)
        commandQueue.i(Event(EditorEvent.SignedOut()))
      } else {
        commandQueue.i(Event(EditorEvent.ConnectionLost()))
      }
    }
  }

  /**
   * Queues a Report event for the screen, then sends the report with its context. The drawing name
   * falls back to an empty name when there is no current item or remoteId, the sync flag falls
   * back to NONE without session info, and isLocal comes from isOwnerOfDrawing.
   */
  override fun sendAnalytics(reason: ReportReason) {
    commandQueue.l(Event(EditorEvent.Report(reason)))
    val drawingName = currentItem.d()?.remoteId ?: ""
    val sessionId = dwgFingerprintGuid
    val startTime = drawingSession?.sessionInfo?.drawing?.startTime
    val accSyncFlag = drawingSession?.sessionInfo?.syncFlag ?: SyncFlag.NONE
    val isLocal = isOwnerOfDrawing()
    analyticsTracker.trackReport(drawingName, sessionId, reason, null, startTime, accSyncFlag, isLocal)
  }
}
