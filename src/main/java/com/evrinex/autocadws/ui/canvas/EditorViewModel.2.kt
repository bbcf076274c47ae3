/*
 * Holds the drawing editor's screen state as LiveData fields, and its session state (drawing, file
 * contexts, permission state) as plain properties. The companion helpers take a model instance and
 * change it directly. openFileContext saves the current drawing as a new cloud item, opens a file
 * context for that item, swaps it in as the current context and then reloads. syncAccountSession
 * sends the signed-in account and any loaded collaborator to the engine. applyPermissionState
 * pushes a new permission state into the save icon, the undo flag and, when tracing is active, the
 * trace permissions.
 */
package com.evrinex.autocadws.ui.canvas

import android.content.Context
import android.graphics.Point
import android.view.DragEvent
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import b7.AccountInfo
import b7.Collaborator
import b7.ConflictState
import b7.DrawingDimensions
import b7.UserName
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import com.evrinex.autocad.crosscloudfs.core.FileContext
import com.evrinex.autocad.engine.generated.TraceCollection
import com.evrinex.autocad.engine.generated.TracePermissionsConfig
import com.evrinex.autocad.services.auth.model.Account
import com.evrinex.autocadws.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import j8.NameUtils
import xb.Failure
import xb.Outcome
import xb.Success
import v9.AnalyticsTracker
import v9.Clock
import v9.Event
import y9.AppEventBus
import y9.DragCallbacks
import yk.ErrorReporter
import w6.Drawing
import w6.ReadPermissions
import w6.WritePermissions
import x6.AnalyticsCallbacks
import x6.BackCallbacks
import x6.EditorCallbacks
import x6.ExportCallbacks
import x6.ImportCallbacks
import x6.ItemCallbacks
import x6.ProgressCallbacks
import x6.ToolCallbacks
import x6.ViewCallbacks
import o8.StorageMonitor
import p8.TraceCallbacks
import y7.AccountManager
import c8.Preferences
import z7.AccountLoader
import z7.AlertType
import z7.AppDispatchers
import z7.CanvasEngine
import z7.DrawingFileFinder
import z7.DrawingMonitor
import z7.LocalDrawingRef
import z7.OpenErrorHandler
import z7.OpenOptions
import z7.OpenProgressHandler
import z7.OpenSuccessHandler
import z7.PermissionState
import z7.SaveError
import z7.SaveTrigger

/**
 * Implements many callback interfaces at once, so the same instance receives events from the
 * engine, storage, drag, trace and lifecycle sources.
 */
@Suppress("TooManyFunctions", "LargeClass")
class EditorViewModel(
    val appContext: Context,
    val accountManager: AccountManager,
    val accountLoader: AccountLoader,
    val preferences: Preferences,
    val cloudStorage: CloudStorage,
    val cloudContext: DrawingFileFinder,
    val canvasEngine: CanvasEngine,
    val analyticsTracker: AnalyticsTracker,
    val appEventBus: AppEventBus,
    val clock: Clock,
    val dispatchers: AppDispatchers,
    val account: Account,
) : ViewModel(), EditorCallbacks, ViewCallbacks, AnalyticsCallbacks, ExportCallbacks, ImportCallbacks, ToolCallbacks, ProgressCallbacks, CloudStorage.ConnectivityListener, StorageMonitor.StorageCallbacks, BackCallbacks, DragCallbacks, TraceCallbacks, ItemCallbacks, DrawingMonitor.DrawingListener,
    LifecycleObserver {

    val currentItem = MutableLiveData<CloudStorageItem?>()
    val currentItemName = MutableLiveData<String?>()
    val dragEvents = MutableLiveData<DragEvent?>()
    val visibilityFlag = MutableLiveData(false)
    val loadStatus = MutableLiveData<Event<Boolean>?>()
    val alertState = MutableLiveData<Event<AlertType>?>()
    val isLoading = MutableLiveData(false)
    /** Icon for the editor save button, updated from the permission state. */
    val saveIconRes = MutableLiveData(R.drawable.save_drawing_selector)
    val canUndo = MutableLiveData(true)
    val busyFlag = MutableLiveData(false)
    val errorMessage = MutableLiveData<Event<String>?>()
    val selectionCount = MutableLiveData(0)
    val layerCount = MutableLiveData(0)
    val progressPercent = MutableLiveData(0)
    val dimensionState = MutableLiveData<DrawingDimensions?>()
    val fileNameError = MutableLiveData(false)
    val cursorLive = MutableLiveData(Point(0, 0))
    val dropPosition = MutableLiveData(Point(0, 0))
    var drawingSession: Drawing? = null
    /**
     * Kept in step with permissionStateLive by applyPermissionState; the plain property is what
     * the companion helpers read when building trace permissions.
     */
    var permissionState: PermissionState = PermissionState.Owner()
    val permissionStateLive = MutableLiveData<PermissionState>(PermissionState.Owner())
    var localDrawingRef: LocalDrawingRef? = null
    var fileContext: FileContext? = null
    /**
     * Receives the previous fileContext when openFileContext swaps in a newly opened context.
     */
    var closingFile: FileContext? = null
    /**
     * Set to true by openFileContext after a successful save-and-reopen.
     */
    var commitPending = false
    /**
     * Passed unchanged to the open, share-link and reopen handlers, so they receive the version
     * that was current when the helper ran.
     */
    var drawingVersion = 0L
    var hasSelection = false

    companion object {
        // ── Companion helpers ─────────────────────────────────────────────────
        suspend fun loadItemData(item: CloudStorageItem, model: EditorViewModel) {
            // Runs loadItemLocally on the IO dispatcher; the caller suspends until it finishes.
            withContext(model.dispatchers.io) { loadItemLocally(item, model) }
        }

        suspend fun openFileContext(model: EditorViewModel, callbacks: SaveTrigger, version: Long) {
            val storageItem = model.currentItem.value ?: return
            model.analyticsTracker.itemPaths()
            val engine = model.cloudStorage
            val path = AnalyticsTracker.ItemPaths.create(storageItem, engine)
            val provider = engine.getRoot("ACAD360") ?: return
            val oldFile = model.fileContext ?: return
            val localPath = oldFile.localPath ?: return
            val session = model.drawingSession ?: return
            val collector = session.xrefLoader ?: return

            // A null outcome returns silently. Only a Failure is reported, through
            // handleOpenError.
            val refs = when (
                val outcome = withContext(Dispatchers.Main) { loadExternalRefs(collector) }
            ) {
                null -> return
                is Failure -> {
                    handleOpenError(
                        model,
                        model.drawingVersion,
                        callbacks,
                        IllegalStateException("failed on getting xrefs"),
                        path?.storageType(),
                        path?.itemType()
                    )
                    return
                }
                is Success -> outcome.value
            }

            val newName = NameUtils.sanitize(storageItem.name)
            // The first RESOLVED reference only decides which save call is used. saveAsWithXrefs
            // gets the whole list; for refs [UNRESOLVED, RESOLVED] both are passed.
            val resolved = refs.firstOrNull { it.state == ConflictState.RESOLVED }
            val saved = if (resolved == null) {
                model.canvasEngine.saveAs(provider, newName, localPath, null)
            } else {
                model.canvasEngine.saveAsWithXrefs(provider, newName, localPath, refs)
            }

            // A failed save is recorded and sent to handleShareLinkError, with a flag telling
            // whether the error was SaveError.ShareLink.
            if (saved is Failure) {
                val err = saved.value
                ErrorReporter.record(IllegalStateException(err.message))
                model.handleShareLinkError(
                    model.drawingVersion,
                    callbacks,
                    IllegalStateException("failed on save as share-link"),
                    err is SaveError.ShareLink,
                    path?.storageType(),
                    path?.itemType()
                )
                return
            }

            // Only a Success can reach this point, because a Failure returned above.
            val storage = (saved as Success<CloudStorageVersion>).value

            // An exception from getFileContext is recorded and turned into null, which then
            // completes the deferred below with a Failure.
            val fileContext = try {
                engine.getFileContext(localPath, storage.item)
            } catch (e: Exception) {
                ErrorReporter.record(e)
                null
            }
            // Bridges the callback-based open to this coroutine: each handler is given the
            // deferred, and await suspends until it is completed.
            val result = CompletableDeferred<Outcome<FileContext, SaveError>>()
            if (fileContext != null) {
                // The first argument is the current time in milliseconds as a decimal string.
                fileContext.open(
                    System.currentTimeMillis().toString(),
                    OpenSuccessHandler(result, fileContext),
                    OpenErrorHandler(result),
                    OpenOptions.DEFAULT,
                    OpenProgressHandler(result),
                )
            } else {
                result.complete(Failure(SaveError.Message("failed on getting file context")))
            }
            val opened = result.await()

            when (opened) {
                is Success -> {
                    val f = opened.value
                    // The old context is moved to closingFile before it is overwritten, so both
                    // stay reachable.
                    model.closingFile = model.fileContext
                    model.fileContext = f
                    model.currentItem.value = storage.item
                    model.currentItemName.value = storage.item.name
                    model.preferences.setModified(true)
                    model.commitPending = true
                    // The new item is loaded before reopenDrawing runs. reopenDrawing gets the
                    // stored drawingVersion and the caller's version.
                    model.loadItem(storage.item)
                    model.reopenDrawing(
                        model.drawingVersion,
                        version,
                        callbacks,
                        path?.storageType(),
                        path?.itemType()
                    )
                }
                is Failure ->
                    handleOpenError(
                        model,
                        model.drawingVersion,
                        callbacks,
                        IllegalStateException("failed on creating new context, ${opened.value.message}"),
                        path?.storageType(),
                        path?.itemType()
                    )
            }
        }

        suspend fun syncAccountSession(model: EditorViewModel, drawing: Drawing, traceMode: Boolean) {
            // A null result leaves participants null, and orEmpty then sends an empty collaborator
            // list.
            val load = model.accountLoader.loadAccount(model.appContext)
            val participants = load?.let {
                listOf(Collaborator(it.label, it.id, it.detail))
            }
            val sessionData = AccountInfo(
                model.account.adskId.orEmpty(),
                model.account.email,
                !model.accountManager.isOfflineMode(),
                UserName(
                    model.account.firstName.orEmpty(),
                    model.account.lastName.orEmpty()
                ),
                participants.orEmpty()
            )
            when (
                val outcome = withContext(Dispatchers.Main) {
                    sendAccountInfo(sessionData)
                }
            ) {
                is Success -> {
                    // Trace permissions are configured only when traceMode is set and the engine
                    // call succeeded.
                    if (traceMode) {
                        val writable = model.permissionState is PermissionState.Owner
                        val editable = model.permissionState.hasFullAccess()
                        // Owners get true for the seven owner flags and a non-owner gets false;
                        // the second flag is always true, and the last two follow hasFullAccess.
                        val popups = TracePermissionsConfig(writable, true, writable, writable, writable, writable, writable, writable, editable, editable)
                        TraceCollection.configurePermissions(popups, ReadPermissions.DEFAULT, WritePermissions.DEFAULT)
                    }
                }
                is Failure -> ErrorReporter.record(outcome.value)
            }
        }

        /**
         * Sets LiveData values directly, so this must run on the main thread.
         */
        fun applyPermissionState(model: EditorViewModel, state: PermissionState) {
            model.permissionState = state
            model.permissionStateLive.value = state
            // Only an Owner whose readOnly is false gets the normal icon. A read-only Owner or any
            // other state gets the blocked icon.
            model.saveIconRes.value = if (state is PermissionState.Owner && !state.readOnly)
                R.drawable.save_drawing_selector
            else R.drawable.save_drawing_blocked_selector
            // canUndo is the inverse of isReadOnly; a read-only state, for example, disables undo.
            model.canUndo.value = !state.isReadOnly()
            val drawing = model.drawingSession ?: return
            // Trace permissions are re-applied only when a drawing is open and it has trace
            // settings.
            if (drawing.traceSettings == null) return
            val editable = model.permissionState is PermissionState.Owner
            val exported = model.permissionState.hasFullAccess()
            // Uses the same flag layout as syncAccountSession, built from the state assigned
            // above.
            val popups = TracePermissionsConfig(editable, true, editable, editable, editable, editable, editable, editable, exported, exported)
            TraceCollection.configurePermissions(popups, ReadPermissions.DEFAULT, WritePermissions.DEFAULT)
        }
    }
}
