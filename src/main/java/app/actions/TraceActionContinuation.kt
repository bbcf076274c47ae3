/*
 * Holds five suspend jobs, and TraceActionContinuation runs one of them chosen by an integer kind.
 * The two sysvar jobs flip a bit with SysVarBitToggle on the main dispatcher and store the integer
 * it returns in preferences. deleteTrace removes either a contribution or the whole trace.
 * loadCanvasFile passes the engine's load outcome to a DrawingViewModel listener. openCloudItem
 * checks, in order, whether the file is local, offline, missing or has a parent, before it emits
 * an open event or reports a failure.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import app.cad.canvas.CanvasViewModel
import app.ui3.CloudItemUtils
import app.cloud.ui.CloudSourcesViewModel
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel
import app.cad.command.CommandFlag
import app.cad.command.OsnapMode
import app.cad.command.RemoveTraceCommand
import app.cad.command.SysVarMask
import app.cad.command.Trace2
import app.cad.command.TraceDelete
import app.errors.ErrorReason as FileState
import app.drawing.FileFragmentFactory
import app.drawing.DrawingViewModel
import app.canvas.SysVarBitToggle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLog
import app.result.Result.Failure
import app.result.Result.Success
import app.analytics.ValueFlagEvent
import app.cloud2.OfflineState2
import app.cloud2.ArgsEvent
import app.cloud2.ViewConfig as UiMessage

private suspend fun applySysVarMask(
    vm: DraftingSettingsViewModel,
    variableName: SysVarMask,
    calledWhilePressed: Boolean
) {
    val commandHost = vm.drawing.renderSettings
    when (val result = withContext(Dispatchers.Main) {
        // On success, the toggle's result is read as a Number and its int value becomes
        // settingsAutoSnap.
        SysVarBitToggle(commandHost, calledWhilePressed, variableName, 0).toggle()
    }) {
        is Success -> vm.pref.settingsAutoSnap = (result.value as Number).toInt()
        is Failure -> {
            val err = result.value as CanvasException
            ErrorLog.report(err)
            vm.hatchLive.setValue(ValueFlagEvent(UiMessage(R.string.error_general)))
        }
    }
}

/**
 * Follows the same steps as applySysVarMask, with an OsnapMode and a toggle argument of 1, and
 * stores the result in settingsOSMode.
 */
private suspend fun applyOsnapMode(
    vm: DraftingSettingsViewModel,
    mode: OsnapMode,
    calledWhilePressed: Boolean
) {
    val commandHost = vm.drawing.renderSettings
    when (val result = withContext(Dispatchers.Main) {
        SysVarBitToggle(commandHost, calledWhilePressed, mode, 1).toggle()
    }) {
        is Success -> vm.pref.settingsOSMode = (result.value as Number).toInt()
        is Failure -> {
            val err = result.value as CanvasException
            ErrorLog.report(err)
            vm.hatchLive.setValue(ValueFlagEvent(UiMessage(R.string.error_general)))
        }
    }
}

private suspend fun deleteTrace(
    vm: TraceViewModel,
    trace: Trace2,
    isTraceFromUser: Boolean
) {
    val errorMessage = vm.errorMessage
    val openTraceDialog = vm.deleteResult
    val commandState = vm.drawing

    // Both branches of this block return, so TraceDelete runs only for traces from the user; a
    // trace from someone else only has its contribution removed.
    if (!isTraceFromUser) {
        // delete contribution
        when (val result = commandState.cacheStore.launchCoroutine(
            RemoveTraceCommand(trace.name),
            setOf(CommandFlag.CANCEL_PROMPT_FIRST, CommandFlag.SUPPRESS_ECHO)
        )) {
            is Success -> {
                // Posting null to deleteResult is the success signal on both delete paths.
                openTraceDialog.postValue(null)
                return
            }
            is Failure -> {
                val err = result.value as CanvasException
                ErrorLog.report(err)
                // The resource id is boxed as an Integer so the event carries an object.
                errorMessage.setValue(ValueFlagEvent(Integer(R.string.trace_delete_contribution_error_message)))
                return
            }
        }
    }

    // delete trace
    when (val result = commandState.cacheStore.launchCoroutine(
        TraceDelete(trace.name),
        setOf(CommandFlag.CANCEL_PROMPT_FIRST, CommandFlag.SUPPRESS_ECHO)
    )) {
        is Success -> {
            val reporter = vm.analyticsManager
            val provider = vm.cloudItem
            val dwgFingerprintGuid = vm.dwgFingerprint
            val traceId = trace.id
            // Missing cloud item or fingerprint become "None" and "Unknown"; "Is Owner" is always
            // true on this path, because non-user traces returned earlier.
            reporter.trackEvent(
                "Delete Trace Success",
                linkedMapOf<String, Any>().apply {
                    put("File Id", provider?.remoteId ?: "None")
                    put("Trace Id", traceId)
                    put("Dwg Fingerprint Guid", dwgFingerprintGuid ?: "Unknown")
                    put("Is Owner", isTraceFromUser)
                },
                false
            )
            openTraceDialog.postValue(null)
        }
        is Failure -> {
            val err = result.value as CanvasException
            ErrorLog.report(err)
            errorMessage.setValue(ValueFlagEvent(Integer(R.string.trace_delete_error_message)))
        }
    }
}

/**
 * Success hands the editor to the listener and then sets loadingState to true; failure hands the
 * exception over and leaves loadingState unchanged.
 */
suspend fun loadCanvasFile(
    vm: CanvasViewModel,
    fileId: String,
    drawId: Boolean
) {
    val editor = vm.source
    when (val result = editor.engine.loadLispFile(fileId, drawId)) {
        is Success -> {
            // If listenerRef holds something other than a DrawingViewModel, this cast throws; a
            // null ref or referent just skips the callback.
            val listener = vm.listenerRef?.get() as DrawingViewModel?
            listener?.onSessionCreated(Result.success(editor))
            vm.loadingState.value = true
        }
        is Failure -> {
            val err = result.value as Exception
            val listener = vm.listenerRef?.get() as DrawingViewModel?
            listener?.onSessionCreated(Result.failure(err))
        }
    }
}

/**
 * Every exit path calls stopLoading exactly once, after startLoading at entry.
 */
suspend fun openCloudItem(
    vm: CloudSourcesViewModel,
    file: CloudStorageItem,
    userInitiated: Boolean
) {
    val onOpenResult = vm.events
    val provider = vm.recentFileManager

    vm.startLoading()

    if (CloudItemUtils.isLocal(file)) {
        // The event for a local file is set inside a launched coroutine, so stopLoading on the
        // next line can run before the event is emitted.
        vm.viewModelScope.launch(vm.coroutineDispatcher.main) { onOpenResult.value = ValueFlagEvent(ArgsEvent(FileFragmentFactory.createFileArgsWithUri(file, false, null))) }
        vm.stopLoading()
        return
    }

    // Offline: open only when a cached copy is available
    if (!vm.connectivityMonitor.connected) {
        // Offline opening needs both a stored record of the file and an offline status of
        // AVAILABLE; otherwise the offline error is shown.
        val remoteFile = provider.getStoredItem(file)
        val offlineState = vm.downloadManager.getOfflineStatus(file)
        if (remoteFile != null && offlineState == OfflineState2.AVAILABLE) {
            onOpenResult.value = ValueFlagEvent(ArgsEvent(FileFragmentFactory.createFileArgsWithUri(file, false, null)))
        } else {
            vm.showOfflineError()
        }
        vm.stopLoading()
        return
    }

    if (CloudItemUtils.isMissing(file)) {
        // The last argument here is always true, while the later parent-item failure passes
        // userInitiated.
        vm.reportRecentFileFailure(file, FileState.FILE_NOT_FOUND, true)
        vm.stopLoading()
        return
    }

    // Any result other than Success, or a null value, leaves parentItem null and leads to the
    // parent-item failure below.
    val parentItem = when (val result = provider.fileRepository.dataSource.fetchParentItem(file)) {
        is Success<*> -> result.value as CloudStorageItem?
        else -> null
    }
    if (parentItem != null) {
        val sourceIndex = provider.findPosition(file)
        // Analytics receives the hash code of the uid as a string, not the uid itself.
        val uidHash = file.uid.hashCode().toString()
        val providerType = provider.getProviderTypeOf(file)
        // userInitiated is passed as isProviderConnected.
        vm.analyticsManager.reportFileTapped(true, isProviderConnected = userInitiated, fileId = uidHash, recentListIndex = sourceIndex, lastOpenedFrom = providerType)
        onOpenResult.value = ValueFlagEvent(ArgsEvent(FileFragmentFactory.createFileArgsWithUri(file, false, null)))
        vm.stopLoading()
        return
    }
    vm.reportRecentFileFailure(file, FileState.FAILED_TO_GET_PARENT_ITEM, userInitiated)
    vm.stopLoading()
}

/**
 * The jobs above as one coroutine block; [kind] picks the job in the order this file lists them:
 * 0 toggles a sysvar mask bit, 1 an osnap mode, 2 deletes a trace, 3 loads the canvas file and
 * 4 opens a cloud item. [receiver] is the job's view model, [arg] its subject and [flag] its
 * switch.
 */
class TraceActionContinuation(
    private val receiver: Any,
    private val arg: Any?,
    private val flag: Boolean,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Passes a null completion to the primary constructor.
     */
    constructor(receiver: Any, arg: Any?, flag: Boolean, kind: Int) : this(receiver, arg, flag, null, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0 to 3 falls to openCloudItem; if receiver or arg is not the type
        // that kind expects, its cast throws ClassCastException.
        when (kind) {
            0 -> applySysVarMask(receiver as DraftingSettingsViewModel, arg as SysVarMask, flag)
            1 -> applyOsnapMode(receiver as DraftingSettingsViewModel, arg as OsnapMode, flag)
            2 -> deleteTrace(receiver as TraceViewModel, arg as Trace2, flag)
            3 -> loadCanvasFile(receiver as CanvasViewModel, arg as String, flag)
            else -> openCloudItem(receiver as CloudSourcesViewModel, arg as CloudStorageItem, flag)
        }
    }
}
