/*
 * Holds the editor screen's observable state and handles the engine's result of opening a drawing.
 * On success it counts the open and records analytics. It then decides from the account, the
 * item's custom properties and the document's save-block reason whether the drawing is view-only
 * or editable. Next it registers itself as listener on the drawing's engine events, document,
 * layers, selection, heads-up display, viewport and tools. Finally it either creates a new file or
 * opens the drawing. On failure it reports new-drawing failures and emits a general error event.
 * The LiveData fields are outputs for the UI; the plain vars carry request and session data
 * between steps.
 */
package com.evrinex.autocadws.ui.canvas

import account.AccountManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.DefaultLifecycleObserver as r
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MediatorLiveData as w_2
import androidx.lifecycle.MutableLiveData as y_2
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.sharelink.ShareLinkProvider
import com.evrinex.autocad.engine.generated.HeadupDisplay
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import com.evrinex.autocadws.legacy.analytics.CadAnalytics
import common.AnalyticsTracker
import common.Clock
import common.DeviceInfo
import common.Event
import drawingengine.CacheManager
import drawingengine.Drawing
import drawingengine.DrawingLoader
import drawingengine.TextExtentsEventsCallback
import drawingengine.TextExtentsHandler
import editor.AppDispatchers
import editor.CloudContextImpl
import editor.EditorDialog
import editor.EditorEvent
import editor.ExternalOpenRequest
import editor.LicenseManager
import editor.PermissionState
import editor.ToolbarState
import editor.ViewOnlyReason
import enginetypes.EngineEventType
import enginetypes.SaveBlockReason
import enginetypes.SelectedEntity
import enginetypes.ThumbnailRequest
import errors.ErrorType
import events.AppEventBus
import events.AppEventListener
import files.DrawingFileManager
import kotlinx.coroutines.launch
import listeners.CommandListener
import listeners.DocumentListener
import listeners.EngineEventListener
import listeners.HeadupDisplayListener
import listeners.LayerListener
import listeners.SelectionListener
import listeners.ThumbnailListener
import listeners.ToolListener
import listeners.ViewportListener
import prefs.PreferenceStorage
import session.SessionMonitor
import storage.analyticsId
import storage.canEdit
import storage.isShareLink
import storage.isSubscribedItem
import tools.ToolStateListener
import tracking.TimestampValue
import tracking.ValueHolder
import tracking.WrappedValue

class EditorViewModel(
    val appContext: Context,
    val clock: Clock,
    val dispatchers: AppDispatchers,
    val preferenceStorage: PreferenceStorage,
    val drawingLoader: DrawingLoader,
    val accountManager: AccountManager,
    val drawingFileManager: DrawingFileManager,
    val appEventBus: AppEventBus,
    val cacheManager: CacheManager,
    val cloudStorage: CloudStorage,
    val deviceInfo: DeviceInfo,
    val cloudContext: CloudContextImpl,
    val licenseManager: LicenseManager,
    val analyticsTracker: AnalyticsTracker
) : ViewModel(), LayerListener, SelectionListener, DocumentListener, EngineEventListener, HeadupDisplayListener,
    ViewportListener, ToolListener, CloudStorage.ConnectivityListener, SessionMonitor.Listener, CommandListener,
    AppEventListener, ToolStateListener, ThumbnailListener, LicenseManager.Listener, r {

    // pending state'ler
    var pendingItem: CloudStorageItem? = null
    /**
     * Passed as the context argument of reportOpenFailure when a new drawing fails to open, with
     * an empty string used when it is null.
     */
    var errorContext: String? = null
    /**
     * Drives three choices in onOpenResult: the "New" last-open key, createNewFile instead of
     * openDrawing, and whether a failure is reported to analyticsTracker.
     */
    var isNewDrawing: Boolean = false
    /**
     * Any non-null value makes the last-open key "External App", unless isNewDrawing is set, which
     * takes precedence.
     */
    var externalOpenRequest: ExternalOpenRequest? = null
    /**
     * Only consulted when hasPendingText() is true; the exact string "VIEW" then yields
     * ACC_SHARE_LINK_VIEW_ONLY.
     */
    var accLinkPermission: String? = null

    // session state'ler
    var drawingSession: Drawing? = null
    /**
     * Set to true as the first step of the success coroutine, before any permission or listener
     * work.
     */
    var drawingOpened: Boolean = false
    /**
     * Filled from the document fingerprint, and the same guid is written onto the current item as
     * "DWG Fingerprint ID".
     */
    var dwgFingerprintGuid: String? = null
    /**
     * The name-suffix step for non-share-link items reads this with !!, so it must be non-null by
     * the time that step runs.
     */
    var permissionState: PermissionState? = null

    /**
     * Stamped after the title is updated, immediately before createNewFile or openDrawing runs.
     */
    var startTimeMillis: Long = 0

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Read afresh at several points in onOpenResult, so each step sees whatever item is current at
     * that moment.
     */
    val currentItem = y_2<CloudStorageItem>()
    val currentItemName = y_2<String>()
    /**
     * Receives EditorEvent.Error(ErrorType.GENERAL) for every failed open result.
     */
    val commandEvents = y_2<Event<EditorEvent>>()
    val messageEvents = y_2<Event<Int>>()
    val toolbarState = y_2<ToolbarState>()
    val closeEvents = y_2<Event<Boolean>>()
    val dialogEvents = y_2<Event<EditorDialog>>()
    val toastEvents = y_2<Event<Int>>()
    val isLoading = y_2<Boolean>()
    val undoEnabled = y_2<Boolean>()
    val redoEnabled = y_2<Boolean>()
    val isSaving = y_2<Boolean>()
    val isOffline = y_2<Boolean>()
    val selectionCount = y_2<Int>()
    val badgeCount = y_2<Int>()
    /**
     * The one MediatorLiveData here, so other LiveData sources can be added to feed it.
     */
    val canvasReady = w_2<Boolean>()
    val keyboardVisible = y_2<Boolean>()
    val selectedEntity = y_2<SelectedEntity>()
    val threeDotsEnabled = y_2<Boolean>()
    /**
     * Set to true after an open only when licenseManager.shouldShowNotice() returns true; it is
     * never cleared in this method.
     */
    val showLicenseNotice = y_2<Boolean>()

    /**
     * The success branch increments the open counter on the calling thread, then does the rest in
     * an io coroutine whose steps must stay in order. The permission state is applied before it is
     * reported and before the title suffix reads it. Listeners are attached only after
     * drawingSession is assigned. The failure branch runs synchronously. A Result holds either a
     * value or an exception, so exactly one branch runs.
     */
    override fun onOpenResult(result: Result<Drawing>) {
        result.onSuccess { drawing ->
            val item = currentItem.d()
            val isSubscribed = (item != null) && item.isSubscribedItem()
            // Counts only for logged-in users on non-subscribed items; with a null item
            // isSubscribed is false, so a stored count of 4 becomes 5.
            if (accountManager.isLoggedIn() && !isSubscribed) {
                preferenceStorage.drawingOpenCount = preferenceStorage.drawingOpenCount + 1
            }
            // Launched in viewModelScope, so this work is cancelled if the ViewModel is cleared
            // before it finishes.
            viewModelScope.launch(dispatchers.io) {
                drawingOpened = true
                loadItem(currentItem.d())
                val openedFromExternalApp = externalOpenRequest != null
                val currentTimeMillis = System.currentTimeMillis()
                // isNewDrawing is checked first, so a new drawing started from an external app is
                // still keyed as "New".
                val lastOpenKey = when {
                    isNewDrawing -> "Last Open Drawing: New"
                    !openedFromExternalApp -> "Last Open Drawing: Cloud"
                    else -> "Last Open Drawing: External App"
                }
                // unwraps the timestamp into the raw value the tracker stores
                var lastOpenValue: Any? = TimestampValue(currentTimeMillis)
                if (lastOpenValue is WrappedValue) {
                    lastOpenValue = lastOpenValue.unwrap()
                }
                // After the optional unwrap, a TimestampValue yields its millis and a ValueHolder
                // its value; any other object is passed on unchanged.
                if (lastOpenValue is TimestampValue) {
                    lastOpenValue = lastOpenValue.millis
                } else if (lastOpenValue is ValueHolder) {
                    lastOpenValue = lastOpenValue.value
                }
                analyticsTracker.setUserProperty(lastOpenKey, lastOpenValue, false, false)
                if (licenseManager.shouldShowNotice()) {
                    showLicenseNotice.l(true)
                }
                val saveBlockReason = drawing.document.saveBlockReason
                if (saveBlockReason != SaveBlockReason.NONE) {
                    // Turns the reason's enum position into an analytics label; any position above
                    // 3 throws.
                    val reasonName = when (saveBlockReason.ordinal) {
                        0 -> "Unknown"
                        1 -> "ASM objects"
                        2 -> "Old render objects"
                        3 -> "DXF file"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Reports the blocked save as an operation with success status, carrying the
                    // label under the "Reason" key.
                    CadAnalytics.reportOperationStatus(
                        AnalyticsEnums.component.none,
                        R.string.event_key_operation_save_blocked,
                        AnalyticsEnums.operationStatus.success,
                        linkedMapOf("Reason" to reasonName)
                    )
                }
                // works out whether the opened drawing can be edited
                val openedItem = currentItem.d()
                // The checks run in a fixed order: free user, invalid drive license, share link,
                // pending text, no edit rights, then the save-block reason. The first match wins.
                val newPermissionState: PermissionState = if (accountManager.isFreeUser()) {
                    PermissionState.ViewOnly(reason = ViewOnlyReason.FREE, canUpgrade = isToolActive())
                } else {
                    val plans = accountManager.getAvailablePlans()
                    val driveLicenseValid = openedItem?.getCustomProperty("drive_license_valid")
                    // A missing property passes. String.toBoolean is true only for "true" in any
                    // case, so "false" or "no" both give ADSK_NO_PERMISSIONS.
                    if (driveLicenseValid != null && !driveLicenseValid.toBoolean()) {
                        PermissionState.ViewOnly(
                            reason = ViewOnlyReason.ADSK_NO_PERMISSIONS,
                            canUpgrade = isToolActive(),
                            plans = plans
                        )
                    } else if (openedItem != null && openedItem.isShareLink()) {
                        val linkPermission = openedItem.getCustomProperty("permissions")
                        // Only the VIEW and EDIT link values are recognised; any other value is
                        // logged and treated as view-only with no plans attached.
                        if (linkPermission == ShareLinkProvider.LinkPermissions.VIEW.getValue()) {
                            PermissionState.ViewOnly(reason = ViewOnlyReason.SHARE_LINK_VIEW, plans = plans)
                        } else if (linkPermission == ShareLinkProvider.LinkPermissions.EDIT.getValue()) {
                            PermissionState.Editable(plans = plans)
                        } else {
                            yk.a_2.a.b("Unknown share link value: $linkPermission")
                            PermissionState.ViewOnly(reason = ViewOnlyReason.SHARE_LINK_VIEW)
                        }
                    } else if (hasPendingText()) {
                        // Missing edit rights outrank the link setting, so an item the user cannot
                        // edit stays ACC_ACCOUNT_VIEW_ONLY even when accLinkPermission is not
                        // "VIEW".
                        if (openedItem != null && !openedItem.canEdit(cloudStorage)) {
                            PermissionState.ViewOnly(reason = ViewOnlyReason.ACC_ACCOUNT_VIEW_ONLY)
                        } else if (hasPendingText() && accLinkPermission == "VIEW") {
                            PermissionState.ViewOnly(reason = ViewOnlyReason.ACC_SHARE_LINK_VIEW_ONLY)
                        } else {
                            PermissionState.Editable(plans = plans)
                        }
                    } else if (openedItem != null && !openedItem.canEdit(cloudStorage)) {
                        PermissionState.ViewOnly(
                            reason = ViewOnlyReason.NO_PERMISSIONS,
                            canUpgrade = isToolActive(),
                            plans = plans
                        )
                    } else {
                        // Reached only when no earlier rule matched. Position 0 is editable, 1 and
                        // 2 are incompatible objects, 3 is a DXF file, and anything else throws.
                        when (saveBlockReason.ordinal) {
                            0 -> PermissionState.Editable(canUpgrade = isToolActive(), plans = plans)
                            1, 2 -> PermissionState.ViewOnly(
                                reason = ViewOnlyReason.INCOMPATIBLE_OBJECTS,
                                canUpgrade = isToolActive(),
                                plans = plans
                            )
                            3 -> PermissionState.ViewOnly(
                                reason = ViewOnlyReason.DXF_FILE,
                                canUpgrade = isToolActive(),
                                plans = plans
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // Applied before reportViewerState, which reads the permissionState field rather
                // than the local value.
                applyPermissionState(newPermissionState)
                reportViewerState(permissionState, drawing)
                // The bus listener is attached only after the permission state is settled.
                appEventBus.listener = this@EditorViewModel
                when (val fingerprintResult = drawing.document.getFingerprint()) {
                    is xb.b_2 -> {
                        // Only this branch stores the guid; the other branch leaves
                        // dwgFingerprintGuid unchanged.
                        dwgFingerprintGuid = fingerprintResult.a.guid
                        val itemNow = currentItem.d()
                        if (itemNow != null) {
                            cloudContext.setCustomProperty(itemNow, "DWG Fingerprint ID", fingerprintResult.a.guid)
                        }
                    }
                    is xb.a_2 -> yk.a_2.a.c(fingerprintResult.a)
                }
                // Called before drawingSession is assigned and before any drawing listeners are
                // attached.
                syncAccountSession(drawing, true)
                drawingSession = drawing
                // Subscribes to every EngineEventType value. A failed subscription does not stop
                // the flow, and the listener is still added below.
                val subscribeResult = drawing.engineEvents.subscribe(EngineEventType.values().toList())
                if (subscribeResult is xb.a_2) {
                    yk.a_2.a.c(subscribeResult.a)
                }
                drawing.engineEvents.addListener(this@EditorViewModel)
                drawing.document.listeners.add(this@EditorViewModel)
                drawing.layers.listeners.add(this@EditorViewModel)
                drawing.selection.listeners.add(this@EditorViewModel)
                val headupDisplay = drawing.headupDisplay
                headupDisplay.listeners.add(this@EditorViewModel)
                // The handler and the global HeadupDisplay callback are set up only while no
                // handler exists, so a second open on the same heads-up display does not register
                // the callback again.
                if (headupDisplay.textExtentsHandler == null) {
                    headupDisplay.textExtentsHandler = TextExtentsHandler(headupDisplay)
                    HeadupDisplay.INSTANCE.addOnRequestTextExtentsEventsCallback(TextExtentsEventsCallback(headupDisplay))
                }
                drawing.viewport.listeners.add(this@EditorViewModel)
                drawing.tools.listeners.add(this@EditorViewModel)
                // Requests a thumbnail of the current view right after the listeners are in place.
                drawing.thumbnails.renderer.render(ThumbnailRequest.Current())
                val sharedItem = currentItem.d()
                // Share links get a view-only or shared label from their permissions property.
                // Other items get the view-only label for any ViewOnly reason except FREE. For
                // example, "Plan.dwg" with NO_PERMISSIONS becomes "Plan.dwg" plus a space and the
                // view-only label.
                val nameSuffix = if (sharedItem != null && sharedItem.isShareLink()) {
                    when (currentItem.d()?.getCustomProperty("permissions")) {
                        ShareLinkProvider.LinkPermissions.VIEW.getValue() ->
                            " " + appContext.getString(R.string.topbar_file_name_view_only)
                        ShareLinkProvider.LinkPermissions.EDIT.getValue() ->
                            " " + appContext.getString(R.string.topbar_file_name_shared)
                        else -> ""
                    }
                } else {
                    val state = permissionState!!
                    if (state is PermissionState.ViewOnly && state.reason != ViewOnlyReason.FREE) {
                        " " + appContext.getString(R.string.topbar_file_name_view_only)
                    } else {
                        ""
                    }
                }
                // Appends to the name already held, so the suffix is added on top of the current
                // value.
                currentItemName.l(currentItemName.d() + nameSuffix)
                startTimeMillis = System.currentTimeMillis()
                if (isNewDrawing) {
                    createNewFile()
                } else {
                    openDrawing()
                }
            }
        }
        result.exceptionOrNull()?.let { throwable ->
            if (isNewDrawing) {
                // Falls back to "Unknown" when there is no pending item or no analytics id, and
                // the message falls back to "Fabric exception" when the throwable has none.
                val drawingId = pendingItem?.analyticsId(accountManager) ?: "Unknown"
                val context = errorContext ?: ""
                val message = throwable.message ?: "Fabric exception"
                analyticsTracker.reportOpenFailure(drawingId, context, message)
            }
            commandEvents.i(Event(EditorEvent.Error(ErrorType.GENERAL)))
        }
    }

    /**
     * Declared with no members.
     */
    companion object
}
