/*
 * Backs the canvas trace palette: it listens to the drawing's viewport channel and render-settings
 * event queue, and turns their callbacks into observable state such as the sectioned trace list,
 * the active trace with its authors and the markup paper display flag. The listeners are
 * registered in init and removed in onCleared. Palette actions (open, create, delete, import
 * markup, pick an import source) report analytics events and set one-shot navigation, loading and
 * error values for the screen to observe. Longer work is launched in viewModelScope on the
 * provider's main dispatcher and handed to helper functions that receive this view model. Layouts
 * and traces load from the engine each time an observer becomes active, and authorItems,
 * contributorsLive and traceState are mapped from other fields.
 */
package com.evrinex.autocadws.ui.canvas.palettes.trace

import data.value.NamedValue as EventProperty
import android.content.Context
import android.net.Uri
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.cloud2.AvatarProfile
import canvasui.CameraAction
import app.cloud2.CloudStorageManager
import app.cloud2.CoroutinesDispatcherProvider
import app.cloud2.DialogAction
import app.cloud2.FileType
import app.cloud2.ItemsAction
import canvasui.MarkupPropertiesAction
import app.cloud2.FileEntry as PaletteUiState
import canvasui.PhotoPickerAction
import app.cloud2.ReloadEvent
import app.cloud2.ResolveUiState
import app.cloud2.TypeAction
import app.cloud2.ValueEvent2
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R
import com.evrinex.autocadws.ui.stitch.StitchMarker
import app.analytics.AnalyticsReporter
import app.analytics.ValueFlagEvent as FlagState
import app.events.SheetType
import app.analytics.NetworkMonitor
import app.analytics.StringTriple
import app.analytics.CompanionHolder as SystemUtils
import app.device.DeviceUtils
import app.canvas.ServiceRegistry
import app.settings.flags.FeatureFlagManager
import app.infobar.InfoBarMessageManager
import app.infobar.MessageType
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import app.actions.TraceActionContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.console.ConfigListener
import app.console.TraceModeListener
import loading.LoadingMessage
import model.NameValidationResult
import app.cad.command.NoOptionsCommand
import app.cad.command.SourceType
import app.cad.command.SysVarKey
import app.cad.command.Trace2
import app.cad.command.TraceAuthor
import app.cad.command.TraceContribution
import app.canvas.TraceSheetsCoroutine
import com.evrinex.autocad.engine.generated.TraceSheet
import app.result.Result.Failure
import app.result.Result.Success
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType
import app.preferences2.PreferenceStorage
import app.main.SettingsManager
import app.ui3.CloudItemUtils
import app.ui3.FileUtils
import app.session4.LayoutUtils
import timber.log.Timber
import app.canvas.tasks.EditableItemData as HeaderItem
import traceitems.MarkupImportSource
import app.canvas.tasks.TraceItemHolder
import traceitems.TraceSection
import app.trace.isTraceOwner
import app.traces.TraceModeMapper
import app.analytics.values.CanvasComponent as AnalyticsComponent
import app.analytics.values.PaletteComponentName as AnalyticsComponentName
import app.analytics.values.PaletteComponentType as AnalyticsComponentType
import tracking.EntrySource
import app.trace.TraceOpenSource
import app.trace.TracePanel
import app.canvas.tasks.CanvasValue
import app.cad.command.Layout2
import app.events.DrawingEvent

/**
 * Construction registers listeners on the drawing, so onCleared must run to drop them. A null
 * dwgFingerprint is reported as "Unknown" in every analytics event built here.
 */
class TraceViewModel(
    val context: Context,
    @JvmField val adskId: String,
    @JvmField val drawing: ServiceRegistry,
    @JvmField val dwgFingerprint: String?,
    @JvmField val analyticsManager: AnalyticsReporter,
    @JvmField val featureFlagManager: FeatureFlagManager,
    val infoBarManager: InfoBarMessageManager,
    val systemUtils: SystemUtils,
    val connectivityMonitor: NetworkMonitor,
    val cacheFolder: File,
    val prefs: PreferenceStorage,
    val dataSource: CloudStorageManager,
    val cloudStorage: CloudStorage,
    val userSettingsManager: SettingsManager,
    @JvmField val coroutineDispatcher: CoroutinesDispatcherProvider
) : ViewModel(), TraceModeListener, ConfigListener, StitchMarker {
    // Java callers read these fields through getters as well.
    fun getActiveTrace() = activeTrace
    fun getAdskId(): String = adskId
    fun getAnalyticsManager(): AnalyticsReporter = analyticsManager
    fun getDrawing(): ServiceRegistry = drawing
    fun getErrorMessage() = errorMessage
    fun getCoroutineDispatcher(): CoroutinesDispatcherProvider = coroutineDispatcher


    companion object {
        /** System variables that control how traces and markup paper are displayed. */
        @JvmField
        val TRACE_SYS_VARS: List<SysVarKey> = listOf(
            SysVarKey.MARKUPPAPERTRANSPARENCY,
            SysVarKey.MARKUPPAPERDISPLAY,
            SysVarKey.TRACEMARKUPFADECTL,
            SysVarKey.TRACEPAPERCTL,
            SysVarKey.TRACEFADECTL
        )

        /**
         * Keeps the order and count of the input authors, with the list presized to that count; an
         * empty input gives an empty list.
         */
        @JvmStatic
        fun toAuthorItems(traceAuthors: List<TraceAuthor>): ArrayList<AvatarProfile> =
            traceAuthors.mapTo(ArrayList(traceAuthors.size)) { author ->
                AvatarProfile(author.avatar, author.firstName, author.lastName)
            }
    }

    /**
     * Derived once from adskId at construction; adskId is a val, so the hash never goes stale.
     */
    val adskIdHash: String = FileUtils.sha1Hex(adskId)
    /**
     * Stays null until set from outside; shouldShowOnboarding treats null the same as false.
     */
    var isOnboardingEligible: Boolean? = null
    /**
     * Its remoteId is the "File Id" sent with analytics (an empty string or "None" when absent),
     * and onShareHandler hands this item to shareEvent.
     */
    @JvmField var cloudItem: CloudStorageItem? = null
    /**
     * Filled by onTracesUpdated with section headers mixed among trace items, newest first.
     */
    @JvmField val traceListItems = androidx.lifecycle.k0_2<List<Any>>()

    @JvmField val closePaletteEvent = androidx.lifecycle.k0_2<Any>()
    val renameResult = MutableLiveData<Any>()
    val deleteResult = MutableLiveData<Any>()
    /**
     * Receives FlagState-wrapped string resource ids, for example when a markup import command
     * fails.
     */
    @JvmField val errorMessage = androidx.lifecycle.k0_2<Any>()
    /** The error shown under the trace name while renaming; null when the name is accepted. */
    val traceNameError = MutableLiveData<Int?>()

    val shareEvent = MutableLiveData<Any>()
    @JvmField val loadingMessage = androidx.lifecycle.k0_2<LoadingMessage?>()
    /**
     * One-shot navigation requests wrapped in FlagState; the wrapped action or sheet decides what
     * the screen shows.
     */
    @JvmField val navigationEvent = androidx.lifecycle.k0_2<Any>()
    /**
     * Typed Any but given a Boolean by onLiveTraceChanged; isTracingSession compares it to true,
     * so an unset value counts as false.
     */
    @JvmField val traceModeState = androidx.lifecycle.k0_2<Any>()
    /** Whether a trace is being edited; cleared with trace mode. */
    @JvmField val traceEditingActive = androidx.lifecycle.k0_2<Boolean>()

    /**
     * shouldShowOnboarding treats a null value as a closed palette.
     */
    @JvmField val isPaletteOpen = androidx.lifecycle.k0_2<Boolean>()
    /**
     * Updated from MARKUPPAPERDISPLAY in onItemsUpdated: a value of 1 gives true, and any other
     * number gives false.
     */
    val markupPaperDisplay = MutableLiveData<Boolean>()
    val paperTransparency = MutableLiveData<Any>()
    var markupFadeLevel: Int = 0
    var paperFadeLevel: Int = 0
    var traceFadeLevel: Int = 0

    val traceFade = MutableLiveData<Any>()

    /**
     * Set by onActiveTraceChanged and cleared on CLOSE_DRAWING. openTrace compares ids against it
     * so that it skips the trace already open.
     */
    @JvmField val activeTrace = androidx.lifecycle.k0_2<Trace2?>()
    val activeTraceAuthors = androidx.lifecycle.k0_2<List<TraceAuthor>?>()
    /**
     * Null authors map to a null list, so observers can tell "no trace" from "a trace with no
     * authors".
     */
    val authorItems: LiveData<ArrayList<AvatarProfile>?> =
        activeTraceAuthors.map { authors -> authors?.let { toAuthorItems(it) } }

    val selectedAuthor = MutableLiveData<Any>()
    val authorFilter = MutableLiveData<Any>()
    val uploadProgress = MutableLiveData<Any>()
    var paletteUiState: PaletteUiState = ResolveUiState(FileType.FREE, false, null, 14)

    @JvmField val upgradeEvent = androidx.lifecycle.k0_2<Any>()
    /**
     * Set by importMarkupFromPath. A failed markup check stores false rather than leaving the old
     * value.
     */
    val hasMarkupAfterImport = MutableLiveData<Boolean>()
    val syncState = MutableLiveData<Any>()
    val offlineState = MutableLiveData<Any>()

    /**
     * When true, the next onActiveTraceChanged resets it and reports "Create Trace Success". If
     * that trace is null, the flag is still reset and nothing is reported.
     */
    var reportNextCreatedTrace = false
    val markupCount = MutableLiveData<Any>()
    val exportEvent = MutableLiveData<Any>()

    /**
     * navigateToSource imports this URI for EXTERNAL_FILE, but only while a trace is active.
     */
    var pendingMarkupUri: Uri? = null

    /** Whether tracing is on for the drawing, as the editor last reported it; null until it does. */
    @JvmField var isEnabled: Boolean? = null
    /** Snackbar messages for the trace palette and the editor. */
    @JvmField val messageEvent = androidx.lifecycle.k0_2<Any>()
    /** A link the trace settings page asked to open. */
    @JvmField val learnMoreLinkEvent = androidx.lifecycle.k0_2<Any>()
    /** The trace panel shown over the canvas; null while none is. */
    @JvmField val panel = androidx.lifecycle.k0_2<TracePanel?>()
    /** The drawing's layouts, the markup import's choice of layout: loaded each time an observer becomes active. */
    @JvmField val layouts: androidx.lifecycle.k0_2<List<Layout2>> = object : androidx.lifecycle.k0_2<List<Layout2>>() {
        // Every activation starts a new load, so each observe cycle fetches again. A failure only
        // logs, and the earlier value stays.
        override fun onActive() {
            super.onActive()
            viewModelScope.launch(coroutineDispatcher.main) {
                when (val result = drawing.layouts.layouts()) {
                    is Success -> value = result.value as List<Layout2>
                    is Failure -> Timber.e(result.error as? Throwable)
                }
            }
        }
    }

    /** The drawing's trace sheets, as the engine last gave them (again once a contributor's sheets are shown or
     *  hidden): loaded each time an observer becomes active. */
    @JvmField val traces: androidx.lifecycle.k0_2<List<*>> = object : androidx.lifecycle.k0_2<List<*>>() {
        override fun onActive() {
            super.onActive()
            viewModelScope.launch(coroutineDispatcher.main) {
                // Same pattern as layouts: each activation reloads, and a failure only logs and
                // keeps the earlier list.
                when (val result = TraceSheetsCoroutine(drawing.viewports, 0).run()) {
                    is Success -> value = result.value as List<*>
                    is Failure -> Timber.e(result.error as? Throwable)
                }
            }
        }
    }
    /** The trace contributors list: each trace sheet's author and whether the sheet is shown. */
    @JvmField val contributorsLive: LiveData<List<TraceContribution>> = traces.map { sheets ->
        sheets.map {
            // Every element is expected to be a TraceSheet; the cast throws for anything else.
            val sheet = it as TraceSheet
            // The sheet's isOn becomes the contribution's shown flag.
            TraceContribution(TraceAuthor(sheet.authorId, sheet.authorName, sheet.authorFirstName, sheet.authorLastName, sheet.avatarURI), sheet.isOn)
        }
    }

    init {
        // Paired with the two removals in onCleared.
        drawing.viewports.channel.addListener(this)
        drawing.renderSettings.eventQueue.addListener(this)
        // Loads the traces once at construction; refresh launches the same call.
        viewModelScope.launch(coroutineDispatcher.main) { fetchPrimaryTraces(this@TraceViewModel) }
    }

    /** Maps the validation result of a trace name to an error message; null means the name is accepted. */
    suspend fun validateTraceName(name: String): Int? {
        // Validation runs on the main dispatcher whatever context the caller uses.
        val result = withContext(Dispatchers.Main) { drawing.viewports.validateName(name) }
        return when (result) {
            is Success -> when ((result.value as NameValidationResult).ordinal) {
                0, 1, 2, 3, 4, 5, 7, 8 -> R.string.error_invalid_layer_name
                6 -> null
                9 -> R.string.error_duplicate_name
                10 -> R.string.error_too_long
                else -> throw NoWhenBranchMatchedException()
            }
            is Failure -> R.string.error_general
        }
    }

    suspend fun importMarkupFromPath(path: String) {
        // The path goes into the command input after a newline. A failure here returns early,
        // before any markup check.
        val importResult = drawing.cacheStore.handleCommand(NoOptionsCommand("-MARKUPIMPORT", 118, null, "\n" + path))
        if (importResult is Failure<*>) {
            Timber.e(importResult.error as Throwable)
            errorMessage.postValue(FlagState(R.string.AD_GeneralError))
            loadingMessage.value = null
            return
        }
        // Asks the engine whether the drawing now holds markup. Its answer also drives
        // traceLoaded, which is the same LiveData.
        val markupResult = withContext(Dispatchers.Main) { drawing.viewports.hasMarkup() }
        hasMarkupAfterImport.value = when (markupResult) {
            is Success -> markupResult.value as Boolean
            is Failure -> {
                Timber.e(markupResult.error as Throwable)
                // A failed check counts as "no markup". Both outcomes still end with
                // loadingMessage cleared.
                false
            }
        }
        loadingMessage.value = null
    }

    /**
     * Deletes [trace] when it is the user's own, else only removes the user's contribution to it;
     * the outcome is posted to deleteResult or errorMessage.
     */
    suspend fun deleteTrace(isTraceFromUser: Boolean, trace: Trace2) {
        // coroutineScope waits for the work launched inside it, so deleteTrace returns only after
        // the delete flow finishes.
        coroutineScope { TraceActionContinuation(this@TraceViewModel, trace, isTraceFromUser, 2).invoke(this) }
    }

    fun importMarkup(uri: Uri? = null, item: CloudStorageItem? = null) {
        // Either argument may be null; importMarkupContent receives both exactly as given.
        viewModelScope.launch(coroutineDispatcher.main) { importMarkupContent(this@TraceViewModel, uri, item) }
    }

    /** Fetches the drawing's traces again. */
    fun refresh() {
        viewModelScope.launch(coroutineDispatcher.main) { fetchPrimaryTraces(this@TraceViewModel) }
    }

    fun reload() = refresh()

    fun setCloudItem(item: CloudStorageItem?) {
        cloudItem = item
    }

    fun showPanel(tracePanel: TracePanel) {
        panel.value = tracePanel
    }

    fun dismissPanel() {
        panel.value = null
    }

    /** A closed drawing ends its trace session: no trace stays active. */
    fun handleDrawingEvent(event: DrawingEvent) {
        if (event == DrawingEvent.CLOSE_DRAWING) {
            activeTrace.value = null
            activeTraceAuthors.value = null
        }
    }

    /** True when the engine's primary trace is not the one the palette shows as active. */
    fun needsSync(): Boolean = drawing.viewports.trace?.id != activeTrace.value?.id

    /** Fetches the drawing's traces again, so the palette follows the engine. */
    fun sync() = refresh()

    /** Opens the trace of the picked version; openTrace ignores the trace already active. */
    fun selectVersion(version: CanvasValue, @Suppress("UNUSED_PARAMETER") fromPalette: Boolean) {
        // fromPalette has no effect here; the open is reported with a null open source.
        openTrace(version.trace, null)
    }

    override fun onCleared() {
        // Removes exactly the two listeners that init registered.
        drawing.viewports.channel.removeListener(this)
        drawing.renderSettings.eventQueue.removeListener(this)
    }

    // True in trace mode, which the editor's live tracing sets (onLiveTraceChanged); an open trace alone is not.
    val isTracingSession: Boolean get() = traceModeState.value == true

    // Each picked image is imported as markup.
    fun importImage(uris: List<Uri>) {
        // Each call launches its own coroutine, so this returns before any import finishes and the
        // imports are not awaited in order.
        uris.forEach { importMarkup(it) }
    }

    // A drawing opened from a share link hands its item to the share flow.
    fun onShareHandler() {
        // Sets cloudItem even when it is null.
        shareEvent.value = cloudItem
    }

    fun onLiveTraceChanged(isActive: Boolean) {
        traceModeState.value = isActive
    }

    fun onImportMarkupClick() {
        // Before markupImportIntroShown is set, ValueEvent2 is sent with no source; afterwards
        // ReloadEvent is sent, the same event navigateToSource sends for a null source.
        if (!prefs.markupImportIntroShown) {
            navigationEvent.value = FlagState(ValueEvent2(null))
        } else {
            navigationEvent.value = FlagState(ReloadEvent())
        }
        // The click is reported in both cases, through reportSystemEvent rather than trackEvent.
        analyticsManager.reportSystemEvent(
            R.string.event_key_user_action_canvas_palette,
            mapOf(
                Pair("Component", "Canvas Palette"),
                Pair("Component Type", "Traces"),
                Pair("Component Name", "Import Markup"),
                Pair("DWG Fingerprint GUID", dwgFingerprint ?: "Unknown")
            )
        )
    }

    fun onImportSourceSelected(source: EntrySource) {
        viewModelScope.launch(coroutineDispatcher.main) { copyUriToFile(this@TraceViewModel, source) }
    }

    fun onImportSourceClick(source: MarkupImportSource, trackClick: Boolean) {
        // While the intro has not been shown, the chosen source travels inside ValueEvent2, and
        // nothing is tracked or navigated here.
        if (!prefs.markupImportIntroShown) {
            navigationEvent.value = FlagState(ValueEvent2(source))
            return
        }
        if (trackClick) {
            // Only camera, file manager and photo have event names. EXTERNAL_FILE and any other
            // source are navigated to without tracking.
            val eventName = when (source) {
                MarkupImportSource.CAMERA -> "Markup Import: Camera Button Click"
                MarkupImportSource.FILE_MANAGER -> "Markup Import: File Manager Button Click"
                MarkupImportSource.PHOTO -> "Markup Import: Photo Button Click"
                else -> null
            }
            if (eventName != null) {
                val properties = arrayOf(EventProperty("Dwg Fingerprint Guid", dwgFingerprint ?: "Unknown"))
                // The properties become a map from key to resolved value; if a key repeated, the
                // last value would win.
                analyticsManager.trackEvent(eventName, properties.associateBy({ it.key }, { it.resolveValue() }), false)
            }
        }
        navigateToSource(source)
    }

    /**
     * All three must hold: the palette is open, traceOnboardingShown is still false and
     * isOnboardingEligible is exactly true.
     */
    fun shouldShowOnboarding(): Boolean {
        val paletteOpen = isPaletteOpen.value ?: false
        if (paletteOpen) {
            if (!prefs.traceOnboardingShown && isOnboardingEligible == true) {
                return true
            }
        }
        return false
    }

    fun createTrace() {
        // The loading message is posted before countPrimaryTraces is launched.
        loadingMessage.postValue(LoadingMessage(R.string.trace_creating_message, null))
        viewModelScope.launch(coroutineDispatcher.main) { countPrimaryTraces(this@TraceViewModel) }
    }

    fun onCreateTraceClick() {
        // Missing values get fixed fallbacks: an empty file id, a "None" trace id and an "Unknown"
        // fingerprint. Without an active trace, "Is Owner" is false.
        val fileId = cloudItem?.remoteId ?: ""
        val traceIdInDwg = activeTrace.value?.id
        val mode = drawing.viewports.mode
        val isOwner = activeTrace.value?.let { isTraceOwner(it, adskId) } ?: false
        val dwgFp = dwgFingerprint ?: "Unknown"
        val traceMode = TraceModeMapper.toTraceMode(mode)
        val params = arrayOf(
            EventProperty("Dwg Fingerprint Guid", dwgFp),
            EventProperty("Trace Id", traceIdInDwg ?: "None"),
            EventProperty("Trace Mode", traceMode),
            EventProperty("Component", AnalyticsComponent.CANVAS_PALETTE),
            EventProperty("Component Type", AnalyticsComponentType.TRACES),
            EventProperty("Component Name", AnalyticsComponentName.CREATE_TRACE),
            EventProperty("Is Owner", isOwner),
            EventProperty("File Id", fileId)
        )
        analyticsManager.trackEvent("Canvas Palette Click", params.associateBy({ it.key }, { it.resolveValue() }), false)
        // The click is tracked before creation starts.
        createTrace()
    }

    fun openTrace(trace: Trace2, openSource: TraceOpenSource?) {
        val traceId = trace.id
        // Reopening the active trace does nothing, not even analytics. A trace with a null id also
        // matches when no trace is active.
        if (traceId == activeTrace.value?.id) return
        val fileId = cloudItem?.remoteId ?: ""
        val mode = drawing.viewports.mode
        val isOwner = isTraceOwner(trace, adskId)
        val dwgFp = dwgFingerprint ?: "Unknown"
        val traceMode = TraceModeMapper.toTraceMode(mode)
        val params = arrayOf(
            EventProperty("Dwg Fingerprint Guid", dwgFp),
            EventProperty("Trace Id", traceId ?: "None"),
            EventProperty("Trace Mode", traceMode),
            EventProperty("Component", AnalyticsComponent.CANVAS_PALETTE),
            EventProperty("Component Type", AnalyticsComponentType.TRACES),
            EventProperty("Component Name", AnalyticsComponentName.OPEN_TRACE),
            EventProperty("Is Owner", isOwner),
            EventProperty("File Id", fileId)
        )
        analyticsManager.trackEvent("Canvas Palette Click", params.associateBy({ it.key }, { it.resolveValue() }), false)
        // Switches the palette to traces and shows the opening message; only on tablets does it
        // also ask the palette to close.
        navigationEvent.value = FlagState(TypeAction(PaletteType.TRACES))
        loadingMessage.value = LoadingMessage(R.string.trace_opening_message, null)
        if (DeviceUtils.isTablet(context)) {
            closePaletteEvent.value = FlagState(true)
        }

        trace.connectedPaper?.let { info ->
            if (info.sourceType == SourceType.AccDwgSheet) {
                val rawUrl = info.dwgShareUrl
                // Sets the markupsource query parameter to "mobile" and keeps the other parameters.
                val url = if (rawUrl != null) {
                    val uri = Uri.parse(rawUrl)
                    // For example, a=1&markupsource=web becomes a=1&markupsource=mobile in the
                    // same order, and a=1 alone becomes a=1&markupsource=mobile. A repeated key
                    // keeps only its first value, because getQueryParameter returns the first one
                    // and the names form a set.
                    if (uri.queryParameterNames.contains("markupsource")) {
                        val builder = uri.buildUpon().clearQuery()
                        for (key in uri.queryParameterNames) {
                            val value = if (key == "markupsource") "mobile" else uri.getQueryParameter(key)
                            builder.appendQueryParameter(key, value)
                        }
                        builder.build().toString()
                    } else {
                        uri.buildUpon().appendQueryParameter("markupsource", "mobile").build().toString()
                    }
                } else null
                infoBarManager.showMessage(
                    MessageType.MULTI_USER_MARKUP_TRACE_OPEN_SUCCESS,
                    context.getString(R.string.shareLink_ACC_markupMustViewOnWeb),
                    url
                )
            }
        }
        // The open itself continues in confirmAndRetry, after the analytics and UI updates above.
        viewModelScope.launch(coroutineDispatcher.main) { confirmAndRetry(this@TraceViewModel, openSource, trace) }
    }

    fun navigateToSource(source: MarkupImportSource?) {
        when (source) {
            // A null source gives the same ReloadEvent that onImportMarkupClick sends.
            null -> navigationEvent.value = FlagState(ReloadEvent())
            MarkupImportSource.CAMERA -> navigationEvent.value = FlagState(CameraAction())
            MarkupImportSource.FILE_MANAGER -> navigationEvent.value = FlagState(ItemsAction(null, null, null, 15))
            MarkupImportSource.PHOTO -> navigationEvent.value = FlagState(PhotoPickerAction())
            MarkupImportSource.EXTERNAL_FILE -> {
                // An external file is imported only while a trace is active. Otherwise
                // DialogAction is sent, and pendingMarkupUri keeps its value.
                if (activeTrace.value != null) {
                    importMarkup(pendingMarkupUri)
                } else {
                    navigationEvent.value = FlagState(DialogAction())
                }
            }
            else -> {}
        }
    }

    fun onMarkupPropertiesClick() {
        navigationEvent.value = FlagState(MarkupPropertiesAction())
        // Tracked with an empty property map.
        analyticsManager.trackEvent("Markup Properties Screen Load", LinkedHashMap<String, Any>(), false)
    }

    /** Asks the palette's screen, through navigationEvent, to show [sheet]. */
    fun showSheet(sheet: SheetType) {
        navigationEvent.value = FlagState(sheet)
    }

    override fun onActiveTraceChanged(trace: Trace2?) {
        // The authors come from the trace itself and become null together with it.
        activeTrace.value = trace
        activeTraceAuthors.value = trace?.authors as List<TraceAuthor>?
        viewModelScope.launch { fetchItem(this@TraceViewModel, trace) }
        if (reportNextCreatedTrace) {
            reportNextCreatedTrace = false
            if (trace != null) {
                val item = cloudItem
                val traceId = trace.id
                // Share details come from the parent folder, and only for items shared with the
                // user. Otherwise "Share Id" and "Share Origin Platform" are sent as "None".
                val result = if (item != null && CloudItemUtils.isSharedWithMe(item)) cloudStorage.getParentFolder(item) else null
                val shareInfo = if (result != null) {
                    val shareId = result.remoteId
                    val perms = result.getCustomProperty("permissions")
                    val access = if (perms != null) {
                        // Any permission other than EDIT counts as "View Only"; a missing property
                        // gives an empty access string.
                        if (perms == "EDIT") "Edit & Save" else "View Only"
                    } else {
                        ""
                    }
                    val origin = result.getCustomProperty("origin_platform") ?: ""
                    StringTriple(shareId, access, origin)
                } else null

                val fileId = item?.remoteId ?: "None"
                val dwgFp = dwgFingerprint ?: "Unknown"
                val shareIdVal = shareInfo?.first
                val shareOrigin = shareInfo?.third
                val params = arrayOf(
                    EventProperty("File Id", fileId),
                    EventProperty("Trace Id", traceId),
                    EventProperty("Dwg Fingerprint Guid", dwgFp),
                    EventProperty("Share Id", shareIdVal ?: "None"),
                    EventProperty("Share Origin Platform", shareOrigin ?: "None")
                )
                analyticsManager.trackEvent("Create Trace Success", params.associateBy({ it.key }, { it.resolveValue() }), false)
            }
        }
    }

    override fun onTracesUpdated(traces: List<*>) {
        // Newest first. Traces with no modifiedDate sort after every dated trace, because the
        // descending order puts nulls last.
        val sorted = (traces as List<Trace2>).sortedWith(compareByDescending<Trace2> { it.modifiedDate })
        val list = ArrayList<Any>()
        var currentSection: TraceSection? = null

        for (trace in sorted) {
            val date = trace.modifiedDate
            if (date != null) {
                // Sections are tried from narrowest to widest: today, the same week of the same
                // year, the same month of the same year, then earlier. A trace from late December
                // that shares this January's week number has a different year, so it skips both
                // later tests and lands in EARLIER.
                val section = if (DateUtils.isToday(date.time)) {
                    TraceSection.TODAY
                } else {
                    val traceCalendar = Calendar.getInstance()
                    traceCalendar.time = date
                    val nowCalendar = Calendar.getInstance()
                    if (traceCalendar.get(Calendar.WEEK_OF_YEAR) == nowCalendar.get(Calendar.WEEK_OF_YEAR) &&
                        traceCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)
                    ) {
                        TraceSection.THIS_WEEK
                    } else {
                        val monthCalendar = Calendar.getInstance()
                        monthCalendar.time = date
                        val currentMonthCalendar = Calendar.getInstance()
                        if (monthCalendar.get(Calendar.MONTH) == currentMonthCalendar.get(Calendar.MONTH) &&
                            monthCalendar.get(Calendar.YEAR) == currentMonthCalendar.get(Calendar.YEAR)
                        ) {
                            TraceSection.THIS_MONTH
                        } else {
                            TraceSection.EARLIER
                        }
                    }
                }
                // A header is added only when the section changes, and descending dates make each
                // section appear once. Undated traces get no section and follow the last section's
                // items.
                if (currentSection != section) {
                    // The leading "earlier" section gets no header of its own.
                    if (section != TraceSection.EARLIER || currentSection != null) {
                        // The second argument is true only for the list's first header.
                        list.add(HeaderItem(section, currentSection == null))
                    }
                    currentSection = section
                }
            }
            list.add(TraceItemHolder(trace))
        }
        traceListItems.postValue(list)
    }

    override fun onItemsUpdated(paramNames: ArrayList<*>) {
        val key = SysVarKey.MARKUPPAPERDISPLAY
        // Reacts only when MARKUPPAPERDISPLAY is among the reported variables; otherwise the flag
        // keeps its value.
        if (LayoutUtils.containsSysVar(paramNames, key)) {
            val valueStr = LayoutUtils.getSysVarValue(paramNames, key)
            markupPaperDisplay.value = Integer.parseInt(valueStr) == 1
        }
    }

    /** True asks the editor to reopen the drawing, so the engine loads the trace afresh: set once
     *  an imported markup is found in the drawing. */
    @JvmField val traceLoaded: LiveData<Boolean> = hasMarkupAfterImport

    /** Whether the trace visor shows its settings button: while a trace panel is shown. */
    @JvmField val traceState: LiveData<Boolean> = panel.map { it != null }

    /** The open drawing's events for the trace palette (a closed drawing ends the trace session). */
    @JvmField val traceEvents = androidx.lifecycle.k0_2<FlagState<DrawingEvent>>()
}
