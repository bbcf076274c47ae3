/*
 * Backs the drawing editor screen: it receives callbacks from the canvas, input, menu,
 * connectivity and license components, keeps drawing and file references in mutable fields, and
 * publishes UI state through LiveData. share copies the open drawing into a private Shared folder,
 * wraps it in a FileProvider URI inside a chooser intent whose callback broadcast carries
 * analytics extras, and then emits either a ShareReady command or a general error message. Save
 * requests and save results are reported to analytics, and onCleared detaches the view model from
 * the listener lists it joined.
 */
package com.evrinex.autocadws.ui.canvas

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import b7.DrawingItem
import b7.SaveMode
import c8.Preferences
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.FileContext
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import com.evrinex.autocadws.legacy.analytics.CadAnalytics
import com.evrinex.autocadws.utilities.ShareBroadcastReceiver
import app.settings.flags.FeatureFlag
import i7.FeatureToggles
import j8.fileOrigin
import j8.isShared
import kotlinx.coroutines.launch
import java.io.File
import o8.ActionController
import p8.PaletteCallback
import v9.AnalyticsTracker
import v9.Clock
import v9.DeviceInfo
import v9.Event
import v9.Listeners
import w6.CacheManager
import w6.Drawing
import w6.DrawingLoader
import x6.AutocadInputHandler
import x6.CanvasDialogCallback
import x6.CanvasDrawingCallback
import x6.CommandLineListener
import x6.ControlsCallback
import x6.DrawingMutationCallback
import x6.DrawingStateCallback
import x6.DrawingViewModeCallbacks
import x6.MenuStateCallback
import xb.Failure
import xb.Outcome
import xb.Success
import y7.AccountManager
import y9.EventBus
import y9.KeyboardInputHandler
import logging.Logger
import z7.AccountLoader
import z7.Dispatchers
import z7.LicenseManager
import z7.LoadState
import z7.LocalDrawingRef
import z7.MenuAction
import z7.MenuActionState
import z7.PermissionState
import z7.SaveTrigger
import z7.UiCommand

/**
 * Implements every editor callback interface itself, so the screen can register this one object
 * with each component. All state lives in the fields below, not in the interfaces.
 */
class EditorViewModel(
    private val appContext: Context,
    private val accountManager: AccountManager,
    private val accountLoader: AccountLoader,
    private val preferences: Preferences,
    private val cloudStorage: CloudStorage,
    private val cacheFolder: File,
    private val analyticsTracker: AnalyticsTracker,
    private val drawingLoader: DrawingLoader,
    private val cacheManager: CacheManager,
    private val connectivityListeners: Listeners<CloudStorage.ConnectivityListener>,
    private val deviceInfo: DeviceInfo,
    private val appEventBus: EventBus,
    private val featureToggles: FeatureToggles,
    private val clock: Clock,
    private val dispatchers: Dispatchers,
    private val licenseManager: LicenseManager,
) : ViewModel(),
    DrawingStateCallback,
    CanvasDrawingCallback,
    AutocadInputHandler,
    ControlsCallback,
    CanvasDialogCallback,
    MenuStateCallback,
    CommandLineListener,
    CloudStorage.ConnectivityListener,
    ActionController.ActionCallbacks,
    DrawingMutationCallback,
    KeyboardInputHandler,
    PaletteCallback,
    DrawingViewModeCallbacks,
    LicenseManager.Listener,
    DefaultLifecycleObserver {

    /**
     * When null, onSaveCompleted reports no file name and SaveMode.NONE.
     */
    private var activeDrawingState: Drawing? = null

    private var closingFile: FileContext? = null
    /**
     * share reads fileContext.localPath first and falls back to localDrawingRef.file only when
     * that path is absent.
     */
    private var localDrawingRef: LocalDrawingRef? = null
    private var fileContext: FileContext? = null

    private val currentItem = MutableLiveData<CloudStorageItem>()
    private val currentItemName = MutableLiveData<String>()
    /**
     * Carries UiCommand values such as ShareReady and SaveDialog, each wrapped in Event.
     */
    private val commandEvents = MutableLiveData<Event<UiCommand>>()
    private val delayedLoadingVisible = MutableLiveData<Event<Boolean>>()
    /**
     * Carries string resource ids for user messages, such as AD_GeneralError.
     */
    private val messageEvents = MutableLiveData<Event<Int>>()
    private val loadStatus = MutableLiveData<Event<Boolean>>()
    private val drawingLocked = MutableLiveData<Boolean>()
    private val canUndo = MutableLiveData<Boolean>()
    private val canRedo = MutableLiveData<Boolean>()
    private val closeDialogVisible = MutableLiveData<Boolean>()
    private val isReadOnly = MutableLiveData<Boolean>()
    private val canUndo2 = MutableLiveData<Boolean>()
    private val busyFlag = MutableLiveData<Boolean>()
    private val menuActionStates: Map<MenuAction, MenuActionState> = LinkedHashMap()
    private val progressPercent = MutableLiveData<Int>()
    /**
     * This flag and isFullScreenPending are the two conditions that let isSaveAllowed return true.
     */
    private var isDbModified = false
    private var isFullScreenPending = false
    /**
     * Sent with share and save analytics; the share report substitutes "Unknown" when it is null.
     */
    private var dwgFingerprintGuid: String? = null
    private var isConnected = false

    private val mediator = MediatorLiveData<Any?>()

    private val drawingLive = MutableLiveData<LoadState>()

    private val dimensionState = MutableLiveData<DrawingItem>()
    private val isPaperSpace = MutableLiveData<Boolean>()
    private val fileNameError = MutableLiveData<Boolean>()
    private val activeLayer = MutableLiveData<DrawingItem>()
    private val gridLive = MutableLiveData<Boolean>()
    private val cursorLive = MutableLiveData<Point>()
    /**
     * isSaveAllowed reads this, so calling it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionState: PermissionState
    private val busyLive = MutableLiveData<Boolean>()

    /**
     * Writes LiveData through value rather than postValue, so it must be called on the main thread
     * even though it is declared suspend.
     */
    suspend fun share() {
        // Save to the "Shared" directory so FileProvider can expose the copy
        val filePath = fileContext?.localPath?.let { File(it) } ?: localDrawingRef?.file ?: run {
            messageEvents.value = Event(R.string.AD_GeneralError)
            return
        }

        // Falls back to this name when no current item is set.
        val filename = currentItem.value?.name ?: "drawing.dwg"

        val sharedPath =
            "${appContext.filesDir}/Shared"

        val sharedFolder = File(sharedPath)
        // Wiping the folder first leaves only the latest shared copy on disk, and earlier shared
        // files are removed.
        if (sharedFolder.exists() && sharedFolder.isDirectory) {
            sharedFolder.deleteRecursively()
        }

        sharedFolder.mkdirs()

        val sharedFile = File("$sharedPath/$filename")
        // The file already exists after this call, so copyTo below needs overwrite = true or it
        // throws. These file steps sit outside the try, so their IO errors reach the caller
        // instead of becoming a Failure.
        sharedFile.createNewFile()

        filePath.copyTo(sharedFile, overwrite = true)

        val openedFrom =
            analyticsTracker.openedFrom(localDrawingRef, currentItem.value, accountManager)
        // Defaults to "3RD_PARTY" when there is no current item.
        val origin = currentItem.value?.fileOrigin() ?: "3RD_PARTY"
        val fileId = currentItem.value?.remoteId

        val fileSize = analyticsTracker.fileSize(localDrawingRef, currentItem.value)
        // Failures while building the intent are logged and become a Failure, which the when block
        // turns into a general error message.
        val result: Outcome<Intent> = try {
            val intent = Intent(appContext, ShareBroadcastReceiver::class.java).apply {
                putExtra("OPENED_FROM_KEY", openedFrom)
                putExtra("FILE_ORIGIN_KEY", origin)
                putExtra("FILE_ID_KEY", fileId)
                putExtra("FILE_SIZE_KEY", fileSize)
            }
            // Request code 0 with FLAG_UPDATE_CURRENT makes repeated shares reuse one
            // PendingIntent, replacing its extras with the latest ones. FLAG_IMMUTABLE stops the
            // chosen app from altering it.
            val pIntent =
                PendingIntent.getBroadcast(
                    appContext,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
            // The authority must match the FileProvider registered for the app, and the Shared
            // folder must be a path it exposes; otherwise getUriForFile throws
            // IllegalArgumentException, which the catch below handles.
            val shareUri: Uri =
                FileProvider.getUriForFile(
                    appContext,
                    "com.evrinex.autocadws.fileprovider",
                    sharedFile,
                )
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, shareUri)
                type = "message/*"
                // Grants the receiving app read access to the shared URI only.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                putExtra(Intent.EXTRA_TEXT, appContext.resources.getText(R.string.share_message_body))
                putExtra(Intent.EXTRA_SUBJECT, sharedFile.name)
            }
            // Passing the IntentSender makes the system fire pIntent once the user picks a target,
            // so ShareBroadcastReceiver receives the analytics extras.
            Success(
                Intent.createChooser(
                    shareIntent,
                    appContext.resources.getText(R.string.share_title),
                    pIntent.intentSender,
                )
            )
        } catch (e: Exception) {
            Logger.error(e)
            Failure(e)
        }

        when (result) {
            is Success -> {
                val intent = result.value
                val dwgFingerprintGUID = dwgFingerprintGuid
                // Recomputed for the view report; here fileId becomes "Unknown" when missing,
                // while the broadcast extra above carries null.
                val openedFrom =
                    analyticsTracker.openedFrom(localDrawingRef, currentItem.value, accountManager)
                val fileId = currentItem.value?.remoteId ?: "Unknown"
                val map =
                    linkedMapOf(
                        "Opened From" to openedFrom,
                        "File Id" to fileId,
                        "DWG Fingerprint GUID" to (dwgFingerprintGUID ?: "Unknown")
                    )
                CadAnalytics.reportViewLoad(
                    R.string.event_key_view_send_drawing_native,
                    AnalyticsEnums.viewType.dialog,
                    map,
                )
                // Hands the chooser intent to the UI to start.
                commandEvents.value = Event(UiCommand.ShareReady(intent))
            }
            is Failure -> messageEvents.value = Event(R.string.AD_GeneralError)
        }
    }

    /**
     * Does nothing unless the ActivityInsightsEnable flag is on; otherwise it syncs on the main
     * dispatcher.
     */
    override fun onOpenNewDrawingStarted(drawing: Drawing) {
        if (featureToggles.isEnabled(FeatureFlag.ActivityInsightsEnable)) {
            viewModelScope.launch(dispatchers.main) {
                syncAccountSession(drawing, false)
            }
        }
    }

    override fun onReadOnlyChanged(readOnly: Boolean) {
        isReadOnly.value = readOnly
    }

    fun startInitialCollect() {
        // Running in viewModelScope means the collection is cancelled when the view model is
        // cleared.
        viewModelScope.launch(dispatchers.main) { initialCollect() }
    }

    /**
     * Requires edit permission plus a pending change. For example, canEdit true with both flags
     * false gives false.
     */
    private fun isSaveAllowed() = permissionState.canEdit() && (isDbModified || isFullScreenPending)

    override fun onSaveCompleted(saveOk: Boolean) {
        // Cleared whether or not the save succeeded, so a failed save also drops the pending flag.
        preferences.pendingSave = false
        // An empty id is reported when there is no current item.
        val fileId = currentItem.value?.remoteId ?: ""
        val drawing = activeDrawingState
        analyticsTracker.reportSave(
            fileId,
            dwgFingerprintGuid,
            null,
            saveOk,
            drawing?.info?.fileMeta?.name,
            drawing?.info?.saveMode ?: SaveMode.NONE,
            isOwnerOfDrawing(),
        )
    }

    override fun onCursorMoved(point: Point) {
        // postValue allows calls off the main thread; several points posted before the main thread
        // runs collapse to the last one.
        cursorLive.postValue(point)
    }

    fun showSaveDrawingDialog(trigger: SaveTrigger) {
        // The dialog command is posted at once, and the analytics below run afterwards on the main
        // dispatcher.
        commandEvents.postValue(Event(UiCommand.SaveDialog(trigger)))
        viewModelScope.launch(dispatchers.main) {
            val item = currentItem.value
            // The returned map must be mutable, because share fields are added to it below.
            val saveReportMap = analyticsTracker.buildSaveMap(
                item,
                cloudStorage,
                trigger,
                getSessionSeconds(),
                dwgFingerprintGuid,
                traceCount()
            )
            if (item != null && item.isShared()) {
                analyticsTracker.sessionInfo()
                val shareInfo = AnalyticsTracker.ShareInfo.of(item, cloudStorage)
                // Shared items get a share id, the string "null" when it cannot be resolved, and
                // an origin platform, empty when unknown.
                saveReportMap["Share Id"] = shareInfo?.shareId ?: "null"
                saveReportMap["Share Origin Platform"] = shareInfo?.originPlatform ?: ""
            }
            CadAnalytics.reportViewLoad(
                R.string.event_key_dialog_save_load,
                AnalyticsEnums.viewType.dialog,
                saveReportMap,
            )
        }
    }

    fun setSharing(isSharing : Boolean) {
        // Copies the current editor state with only isSharing changed, so every other view-mode
        // field is kept.
        setViewMode(getEditorState().copy(isSharing = isSharing))
    }

    override fun onCloseDialogVisibilityChanged(visible: Boolean) {
        closeDialogVisible.value = visible
    }

    override fun onCleared() {
        // Stops connectivity callbacks from reaching a cleared view model.
        connectivityListeners.listeners.remove(this)
        deviceInfo.context.contentResolver.unregisterContentObserver(deviceInfo.ContentObserver())
        // The license listener is removed only while a license is active.
        if (licenseManager.isLicenseActive) {
            licenseManager.listeners.remove(this)
        }
    }

    companion object {
    }
}
