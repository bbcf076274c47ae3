package app.actions

import androidx.lifecycle.viewModelScope
import app.cad.canvas.CanvasViewModel
import cloudfiles.isLocalItem
import cloudfiles.isUnavailable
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
import fileevents.FileState
import fileviewer.DrawingFragment
import fileviewer.newArguments
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLog
import app.result.Result.Failure
import app.result.Result.Success
import app.analytics.ValueFlagEvent
import app.cloud2.OfflineState2
import app.cloud2.OpenFileEvent
import app.cloud2.ViewConfig as UiMessage

/**
 * Toggles one sysvar mask bit through the command host. On success the value it returns is saved
 * as an Int; a result that is not a Number throws here.
 */
private suspend fun applySysVarMask(
    vm: DraftingSettingsViewModel,
    variableName: SysVarMask,
    calledWhilePressed: Boolean
) {
    val commandHost = vm.canvas.commandHost
    // The toggle runs on Main whatever dispatcher the caller is on; only the saved preference and
    // the error path run after it returns.
    when (val result = withContext(Dispatchers.Main) {
        commandHost.toggleSysVarMask(calledWhilePressed, variableName)
    }) {
        is Success -> vm.preferences.sysVarMaskValue = (result.value as Number).toInt()
        is Failure -> {
            val err = result.value as CanvasException
            ErrorLog.report(err)
            vm.hatchLive.setValue(ValueFlagEvent(UiMessage(R.string.error_general)))
        }
    }
}

/**
 * Same pattern as applySysVarMask, for an osnap mode. On failure the saved preference is left
 * unchanged.
 */
private suspend fun applyOsnapMode(
    vm: DraftingSettingsViewModel,
    mode: OsnapMode,
    calledWhilePressed: Boolean
) {
    val commandHost = vm.canvas.commandHost
    when (val result = withContext(Dispatchers.Main) {
        commandHost.toggleOsnapMode(calledWhilePressed, mode)
    }) {
        is Success -> vm.preferences.osnapModeValue = (result.value as Number).toInt()
        is Failure -> {
            val err = result.value as CanvasException
            ErrorLog.report(err)
            vm.hatchLive.setValue(ValueFlagEvent(UiMessage(R.string.error_general)))
        }
    }
}

/**
 * A trace that is not from the user only has its contribution removed and returns. The trace
 * itself is deleted only for the user's own trace.
 */
private suspend fun deleteTrace(
    vm: TraceViewModel,
    trace: Trace2,
    isTraceFromUser: Boolean
) {
    val errorMessage = vm.errorMessage
    val openTraceDialog = vm.openTraceDialog
    val commandState = vm.drawing

    // Both commands cancel any pending prompt first and suppress echo, so they can run while
    // another command is waiting for input.
    if (!isTraceFromUser) {
        // delete contribution
        when (val result = commandState.cacheStore.launchCoroutine(
            RemoveTraceCommand(trace.name),
            setOf(CommandFlag.CANCEL_PROMPT_FIRST, CommandFlag.SUPPRESS_ECHO)
        )) {
            is Success -> {
                openTraceDialog.j(null)
                return
            }
            is Failure -> {
                val err = result.value as CanvasException
                ErrorLog.report(err)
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
            // Analytics is logged only after a successful trace delete, so contribution removals
            // are never reported.
            val reporter = vm.analyticsManager
            val provider = vm.cloudItem
            val dwgFingerprintGuid = vm.dwgFingerprint
            val traceId = trace.id
            reporter.trackEvent(
                "Delete Trace Success",
                linkedMapOf<String, Any>().apply {
                    put("File Id", provider?.remoteId ?: "None")
                    put("Trace Id", traceId)
                    put("Dwg Fingerprint Guid", dwgFingerprintGuid ?: "Unknown")
                    // Always true here, since non-user traces return in the branch above.
                    put("Is Owner", isTraceFromUser)
                },
                false
            )
            openTraceDialog.j(null)
        }
        is Failure -> {
            val err = result.value as CanvasException
            ErrorLog.report(err)
            errorMessage.setValue(ValueFlagEvent(Integer(R.string.trace_delete_error_message)))
        }
    }
}

suspend fun loadCanvasFile(
    vm: CanvasViewModel,
    fileId: String,
    drawId: Boolean
) {
    val editor = vm.services
    when (val result = editor.documentLoader.load(fileId, drawId)) {
        is Success -> {
            // When there is no listener, the result is dropped, but loaded still becomes true on
            // success.
            val listener = vm.listenerRef?.get()
            listener?.onServicesLoaded(Result.success(editor))
            vm.loaded.value = true
        }
        is Failure -> {
            val err = result.value as Exception
            val listener = vm.listenerRef?.get()
            listener?.onServicesLoaded(Result.failure(err))
        }
    }
}

suspend fun openCloudItem(
    vm: CloudSourcesViewModel,
    file: CloudStorageItem,
    userInitiated: Boolean
) {
    val onOpenResult = vm.openFileEvent
    val provider = vm.recentItems

    // Every exit path below calls hideLoading, so any new return must do the same.
    vm.showLoading()

    if (isLocalItem(file)) {
        // Loading is hidden as soon as the local open is launched, not when it finishes.
        vm.viewModelScope.launch(vm.dispatchers.io) { vm.openLocalItem(file) }
        vm.hideLoading()
        return
    }

    // Offline: open only when a cached copy is available
    if (!vm.connectivity.isConnected) {
        val remoteFile = provider.findCachedItem(file)
        val offlineState = vm.offlineFiles.getState(file)
        // Both a cached item and an AVAILABLE offline state are needed. Either one alone shows the
        // offline-unavailable message.
        if (remoteFile != null && offlineState == OfflineState2.AVAILABLE) {
            onOpenResult.m(ValueFlagEvent(OpenFileEvent(DrawingFragment.newArguments(file, false))))
        } else {
            vm.showOfflineUnavailable()
        }
        vm.hideLoading()
        return
    }

    if (isUnavailable(file)) {
        vm.onOpenFailed(file, FileState.FILE_NOT_FOUND, true)
        vm.hideLoading()
        return
    }

    // A failed fetch is treated like a missing parent and ends in FAILED_TO_GET_PARENT_ITEM.
    val parentItem = when (val result = provider.fetchParentItem(file)) {
        is Success -> result.value as CloudStorageItem
        is Failure -> null
    }
    if (parentItem != null) {
        val sourceIndex = provider.getSourceIndex(file)
        // Only the hash of the uid string is sent to analytics, not the uid itself.
        val uidHash = file.getUid().hashCode().toString()
        val providerType = provider.getProviderType(file)
        vm.analytics.logFileOpen(true, userInitiated, uidHash, sourceIndex, providerType)
        onOpenResult.m(ValueFlagEvent(OpenFileEvent(DrawingFragment.newArguments(file, false))))
        vm.hideLoading()
        return
    }
    vm.onOpenFailed(file, FileState.FAILED_TO_GET_PARENT_ITEM, userInitiated)
    vm.hideLoading()
}
