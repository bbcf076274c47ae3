/*
 * Keeps the drawing editor's screen state in LiveData fields and receives callbacks from the
 * canvas, menus, connectivity, file opening and progress through the many listener interfaces it
 * implements. Two companion functions run the longer flows. reportViewerState picks the banners to
 * show once a drawing has opened, from the account, a feature flag, the drawing's cloud provider,
 * the copy flag, missing fonts, the permission state and prompt timing. createNewFile uploads a
 * pending new drawing, tags and commits its version, reports analytics, then opens it through a
 * FileContext. createNewFile needs pendingItem, localFilePath, localPath and errorContext to be
 * set beforehand, or it does nothing.
 */
package com.evrinex.autocadws.ui.canvas

import account.AccountManager
import android.content.Context
import android.graphics.Point
import androidx.lifecycle.ViewModel
import androidx.lifecycle.DefaultLifecycleObserver as r
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MediatorLiveData as w_2
import androidx.lifecycle.MutableLiveData as y_2
import banner.BannerManager
import banner.BannerType
import cad.DrawingEntry
import cad.PaperColor
import cloud.CloudProvider
import cloud.analyticsName
import cloud.analyticsSource
import cloud.isLocalItem
import cloud.toCloudProvider
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import com.evrinex.autocad.crosscloudfs.core.FileContext
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import com.evrinex.autocadws.legacy.analytics.CadAnalytics
import common.AnalyticsTracker
import common.Clock
import common.Event
import common.ListenerRegistry
import common.NetworkMonitor
import document.CanvasSession
import document.Drawing
import document.DrawingCommands
import drawing.CanvasController
import drawing.DrawingFileFinder
import drawing.DrawingPermissions
import drawing.LoadState
import drawing.LocalDrawingRef
import drawing.MenuAction
import drawing.MenuActionState
import drawing.MessageEvent
import drawing.PaperBackground
import drawing.PermissionLevel
import drawing.PermissionState
import drawing.ProgressTracker
import drawing.SaveStatus
import editortasks.BeforePublishCallback
import editortasks.OpenCompleteCallback
import editortasks.OpenCompletionListener
import editortasks.OpenErrorCallback
import errors.ErrorType
import events.DrawingEventListener
import events.EnterDispatcher
import app.settings.flags.FeatureFlag
import features.FeatureToggles
import fileops.FileOpsFlow
import history.UndoEntry
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import listeners.ColorListener
import listeners.CommandListener
import listeners.FileNameListener
import listeners.MenuListener
import listeners.NavigationListener
import listeners.PaperListener
import listeners.SelectionListener
import listeners.ToolbarListener
import listeners.ViewListener
import logging.EventLogger
import messages.MessageListener
import openfile.OpenFileListener
import prefs.Preferences
import app.result.Result.Failure
import app.result.Result.Success
import save.OperationStatus
import yk.a_2

/**
 * Most constructor values are kept as public properties so the companion functions and the
 * editortasks callbacks, which receive the model itself, can reach them.
 */
class EditorViewModel(
    val context: Context,
    val accountManager: AccountManager,
    val canvasController: CanvasController,
    val preferences: Preferences,
    val cloudStorage: CloudStorage,
    val cloudContext: DrawingFileFinder,
    val analyticsTracker: AnalyticsTracker,
    val canvasSession: CanvasSession,
    val drawingCommands: DrawingCommands,
    val bannerManager: BannerManager,
    val connectivityListeners: ListenerRegistry<CloudStorage.ConnectivityListener>,
    val eventLogger: EventLogger,
    val networkMonitor: NetworkMonitor,
    val enterDispatcher: EnterDispatcher,
    val featureToggles: FeatureToggles,
    val clock: Clock,
    val fileOpsFlow: FileOpsFlow,
    val drawingPermissions: DrawingPermissions
) : ViewModel(), CommandListener, SelectionListener, NavigationListener, PaperListener, ViewListener, ColorListener,
    MenuListener, CloudStorage.ConnectivityListener, OpenFileListener.Callback, ToolbarListener,
    DrawingEventListener, MessageListener, FileNameListener, ProgressTracker.ProgressListener, r
{
    // Read by reportViewerState: the cloud provider is taken from its uri to decide on the
    // CONNECT_TO_CLOUD banner, and no such banner is shown while it is null.
    var drawingRef: LocalDrawingRef? = null

    var fileContext: FileContext? = null

    // When true, reportViewerState shows the DRAWING_COPIED banner.
    var drawingCopied: Boolean = false

    // Used by createNewFile as the fingerprint tag value and in commit and analytics metadata;
    // when null, the tag is skipped and the metadata says "Unknown".
    var dwgFingerprintGuid: String? = null

    // localFilePath, localPath, pendingItem and errorContext are all inputs to createNewFile, and
    // a null in any one makes it return early; errorContext is reported as the "Template Options"
    // analytics value.
    var localFilePath: String? = null
    var localPath: String? = null
    var errorContext: String? = null
    var pendingItem: CloudStorageItem? = null

    // Passed to analyticsTracker.open when a newly created drawing is opened.
    var isConnected2: Boolean = false

    // Replaced only by setPaperBackground, and only when the color matches an entry in the
    // background list.
    var darkTheme: PaperBackground? = null

    val currentItem = y_2<CloudStorageItem>()

    val commandEvents = y_2<Event<MessageEvent>>()
    val messageEvents = y_2<Event<Int>>()

    val saveStatus = y_2<SaveStatus>()

    @JvmField
    val isLoading = y_2<Boolean>()
    val isBusy = y_2<Boolean>()

    val coordinates = y_2<String>()

    val commandObserver: PalettePropertyObserver = PalettePropertyObserver()
    // Reads and writes of viewMode are delegated to commandObserver's getValue and setValue.
    var viewMode: EditorState by commandObserver

    val uiState = y_2<EditorState>()

    // Receives true from reportViewerState for signed-in, online users; emit suspends that
    // function until subscribers have taken the value.
    val eventChannel = MutableSharedFlow<Boolean>()

    val isConnected = y_2<Boolean>()
    val canEdit = y_2<Boolean>()
    val isEditing = y_2<Boolean>()

    val menuActionStates: MutableMap<MenuAction, MenuActionState> = HashMap()

    @JvmField
    val progressPercent = y_2<Int>()
    val mediator = w_2<Boolean>()
    val entriesLiveData = y_2<List<DrawingEntry>>()

    val drawingLive = y_2<LoadState>()

    val itemUpdates = y_2<DrawingEntry>()
    val lastItem = y_2<DrawingEntry>()

    val cursorPoint = y_2<Point?>()
    val isZoomed = y_2<Boolean>()

    // The background is looked up by the color's numeric value; on no match, darkTheme and the top
    // bar icons keep their previous state.
    override fun setPaperBackground(color: PaperColor) {
        val background = PaperBackground.find(this.context, color.value)
        if (background != null) {
            this.darkTheme = background
            updateTopBarIcons()
        } else {
            a_2.a.b("Background color doesn't exist in paper background list")
        }
    }

    companion object {

        /**
         * Shows the banners that apply once a drawing has been opened.
         */
        @JvmStatic
        suspend fun reportViewerState(
            model: EditorViewModel,
            reporting: PermissionState,
            finalDrawing: Drawing
        ) {
            // The account refresh is launched as a separate coroutine, so the banner checks below
            // do not wait for it.
            val accountManager = model.accountManager
            if (accountManager.isSignedIn() && !accountManager.isOffline()) {
                model.viewModelScope.launch { refreshAccountState(model) }
                model.eventChannel.emit(true)
            }
            val templateSaveEnabled: Boolean = model.featureToggles.isEnabled(FeatureFlag.DarwinMVS2)
            val bannerManager = model.bannerManager
            if (templateSaveEnabled && accountManager.isTrialUser()) {
                bannerManager.show(BannerType.TRIAL_USER_LEARN_MATERIAL)
            }

            val drawingRef = model.drawingRef
            // Needs both a drawing reference and an active tool, and the provider must be one of
            // the four listed below.
            if (drawingRef != null && model.isToolActive()) {
                val cloudProvider = drawingRef.uri.toCloudProvider()
                if (cloudProvider == CloudProvider.DRIVE || cloudProvider == CloudProvider.DROPBOX ||
                    cloudProvider == CloudProvider.ONE_DRIVE || cloudProvider == CloudProvider.BOX
                ) {
                    bannerManager.show(BannerType.CONNECT_TO_CLOUD)
                }
            }

            if (model.drawingCopied) {
                bannerManager.show(BannerType.DRAWING_COPIED)
            }

            if (finalDrawing.properties.hasMissingFonts) {
                bannerManager.show(BannerType.MISSING_FONTS)
            }

            // Only the first matching view-only reason gets a banner.
            val rr = reporting as? PermissionState.Restricted
            when {
                rr?.level == PermissionLevel.INCOMPATIBLE_OBJECTS ->
                    bannerManager.show(BannerType.INCOMPATIBLE_OBJECTS_FOR_VIEW_ONLY)
                rr?.level == PermissionLevel.NO_PERMISSIONS ->
                    bannerManager.show(BannerType.SHARE_FOR_VIEW_ONLY)
                rr?.level == PermissionLevel.DXF_FILE ->
                    bannerManager.show(BannerType.VIEW_ONLY_DXF)
                // This check needs a Restricted state and comes before the ADSK check, so a
                // Restricted state with level ADSK_NO_PERMISSIONS and isTrace true shows
                // VIEW_ONLY_TRACE rather than VIEW_ONLY_ADSK_DRIVE.
                rr != null && reporting.isTrace ->
                    bannerManager.show(BannerType.VIEW_ONLY_TRACE)
                rr?.level == PermissionLevel.ADSK_NO_PERMISSIONS ->
                    bannerManager.show(BannerType.VIEW_ONLY_ADSK_DRIVE)
                // Unlike the other branches, this one does not need a Restricted state.
                reporting.isShareLink() ->
                    bannerManager.show(BannerType.VIEW_ONLY_SHARE_LINK)
                rr?.level == PermissionLevel.ACC_ACCOUNT_VIEW_ONLY ->
                    bannerManager.show(BannerType.ACC_ACCOUNT_VIEW_ONLY)
                rr?.level == PermissionLevel.ACC_SHARE_LINK_VIEW_ONLY ->
                    bannerManager.show(BannerType.ACC_SHARE_LINK_VIEW_ONLY)
            }

            val preferences = model.preferences
            // toDays truncates, so a last prompt 6 days and 23 hours ago gives 6 and subDue stays
            // false; 7 full days gives true.
            val subDue = if (preferences.isPromptDue) {
                val daysSince = TimeUnit.MILLISECONDS.toDays(
                    System.currentTimeMillis() -
                            preferences.lastPromptTime
                )
                daysSince >= 7L
            } else {
                model.currentItem.d()?.getCustomProperty("drive_license_valid")
                false
            }
            // The subscription benefit banner also needs the benefit to be unseen and a paid
            // account.
            if (subDue && !preferences.benefitSeen && accountManager.isPaid()) {
                bannerManager.show(BannerType.SUBSCRIPTION_BENEFIT)
            }
        }

        /**
         * Uploads the pending new drawing to the cloud, then opens it.
         */
        @JvmStatic
        suspend fun createNewFile(model: EditorViewModel) {
            // A missing input ends the function with no event, analytics or cleanup.
            val item = model.pendingItem ?: return
            val localFile = model.localFilePath ?: return
            val localDir = model.localPath ?: return
            val template = model.errorContext ?: return

            val metadata = mapOf("file_origin" to "CREATED_IN_ACAD360", "platform" to "Android")

            // A create error, whatever its cause, goes to the Failure branch below.
            when (val result = model.cloudContext.create(
                item, localFile, localDir, CloudStorage.NameCollisionPolicy.FAIL, metadata
            )) {
                is Success -> {
                    val version: CloudStorageVersion = result.value
                    // The open is reported and currentItem updated before tagging and committing,
                    // so observers see the new item first.
                    model.analyticsTracker.open(version.item, model.cloudStorage, model.isConnected2, true, model.dwgFingerprintGuid)
                    model.currentItem.i(version.item)
                    model.preferences.setNewDrawingCreated(true)

                    model.dwgFingerprintGuid?.let { fingerprint ->
                        model.cloudContext.tag(version.item, DWG_FINGERPRINT, fingerprint)
                    }
                    // linkedMapOf keeps the keys in this insertion order when the commit metadata
                    // is passed on.
                    val commitMetadata = linkedMapOf(
                        "COMMIT_SOURCE" to "New Drawing",
                        "COMMIT_START_TIME" to System.currentTimeMillis().toString(),
                        "DWG Fingerprint GUID" to (model.dwgFingerprintGuid ?: "Unknown")
                    )
                    // The version is committed before its file context is built and opened.
                    model.cloudContext.versionCommitter.commit(version, commitMetadata)

                    val source = item.analyticsSource(model.accountManager)
                    val properties = linkedMapOf(
                        "Source" to source,
                        "Canvas Type" to "Fabric",
                        "Template Options" to template,
                        "File Id" to version.item.remoteId,
                        "DWG Fingerprint GUID" to (model.dwgFingerprintGuid ?: "Unknown"))
                    CadAnalytics.reportOperationStatus(
                        AnalyticsEnums.component.none,
                        R.string.event_key_operation_create_new_file,
                        AnalyticsEnums.operationStatus.success,
                        properties)

                    // An exception here is turned into null, which leads to the error event and
                    // close-failure report below rather than a crash.
                    val fileContext = try {
                        model.cloudStorage.getFileContext(localDir, version.item)
                    } catch (e: Exception) {
                        a_2.a.c(e)
                        null
                    }

                    // Stored even when null, so an earlier file context is always replaced.
                    model.fileContext = fileContext

                    if (fileContext != null) {
                        // The current time as a string is passed first; the completion, error and
                        // pre-publish callbacks each get this model and the created version.
                        fileContext.open(
                            System.currentTimeMillis().toString(),
                            OpenCompleteCallback(model, version),
                            OpenErrorCallback(model, version),
                            OpenCompletionListener.INSTANCE,
                            BeforePublishCallback(model, version)
                        )
                    } else {
                        model.commandEvents.l(Event(MessageEvent.Error(ErrorType.GENERAL)))
                        // Reported with the created item, because the upload has already succeeded
                        // at this point.
                        model.reportCloseFailure(version.item, true, "Failed to create file context", emptyMap())
                    }
                }
                is Failure -> {
                    val error: ErrorCode = result.error
                    // The failure is reported to the user, then logged, then sent with source,
                    // template and error name to analytics, and finally recorded as a failed
                    // operation.
                    model.commandEvents.i(Event(MessageEvent.Error(ErrorType.GENERAL)))
                    val message = "Create Item Failed: $error"
                    model.analyticsTracker.logError(message, model.hasPendingText())
                    model.analyticsTracker.report(item.analyticsSource(model.accountManager), template, error.analyticsName())
                    model.analyticsTracker.reportStatus(UndoEntry(OperationStatus.FAILURE, model.getUserDecision()))
                    // File.delete removes a file or only an empty directory, and its boolean
                    // result is ignored here.
                    File(localDir).delete()
                }
            }
        }

        /**
         * The tag key used for the fingerprint; commit and analytics metadata use "DWG Fingerprint
         * GUID" instead.
         */
        private const val DWG_FINGERPRINT = "DWG Fingerprint ID"
    }

    override fun onCoordinatesChanged(coordinates: String) {
        // Each coordinates string from the canvas is passed straight to the coordinates LiveData.
        this.coordinates.i(coordinates)
    }

    override fun clearSelectionAction() {
        // Clearing the selection sets cursorPoint to null.
        cursorPoint.l(null)
    }

    override fun disableEditingAction() {
        // Goes through setCanEditFlag with false rather than writing canEdit directly.
        setCanEditFlag(false)
    }

    // Null items and local items are ignored; only cloud items are refreshed, in a coroutine that
    // viewModelScope cancels when the ViewModel is cleared.
    fun loadItem(item: CloudStorageItem?) {
        if (item != null && !item.isLocalItem()) {
            viewModelScope.launch { refreshItem(item) }
        }
    }
}
