package com.evrinex.autocadws.ui.canvas.palettes.trace

import android.net.Uri
import app.analytics.ValueFlagEvent
import app.cad.command.CommandFlag
import app.cad.command.NewTraceCommand
import app.cad.command.OpenTraceCommand
import app.cad.command.Trace2
import app.canvas.CanvasErrorAction
import app.canvas.TraceManagerCallback
import app.result.Result.Failure
import app.result.Result.Success
import app.trace.TraceOpenSource
import app.ui3.copyUriToFile
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import loading.LoadingMessage
import timber.log.Timber
import tracking.EntrySource

// The trace palette's coroutine bodies, launched by TraceViewModel on its scope.

/**
 * Loads the drawing's primary traces. The trace manager tells its listeners, this view model
 * among them, the list and the active trace. Onboarding is offered only while the drawing has no
 * trace yet.
 */
internal suspend fun fetchPrimaryTraces(vm: TraceViewModel) {
    val traces = vm.drawing.viewports
    vm.isOnboardingEligible = traces.countPrimaryTraces() == 0
    traces.fetchPrimaryTraces(TraceManagerCallback(traces, 4), CanvasErrorAction.REPORT_ERROR_2)
}

/**
 * Creates a new trace. Its success is reported when the engine makes it the active trace; a
 * failed command shows the general error and clears the loading message.
 */
internal suspend fun countPrimaryTraces(vm: TraceViewModel) {
    vm.reportNextCreatedTrace = true
    val result = vm.drawing.cacheStore.launchCoroutine(
        NewTraceCommand.NEW_TRACE,
        setOf(CommandFlag.CANCEL_PROMPT_FIRST, CommandFlag.SUPPRESS_ECHO)
    )
    if (result is Failure<*>) {
        vm.reportNextCreatedTrace = false
        Timber.e(result.error as Throwable)
        vm.errorMessage.value = ValueFlagEvent(R.string.AD_GeneralError)
    }
    vm.loadingMessage.value = null
}

/** Opens [trace] in the drawing; a failed open shows the general error. */
internal suspend fun confirmAndRetry(vm: TraceViewModel, openSource: TraceOpenSource?, trace: Trace2) {
    // Read and cleared by the "Open Trace Success" event once the drawing reports the open.
    vm.analyticsManager.openTraceSource = openSource
    val result = vm.drawing.cacheStore.launchCoroutine(
        OpenTraceCommand(trace.name),
        setOf(CommandFlag.CANCEL_PROMPT_FIRST, CommandFlag.SUPPRESS_ECHO)
    )
    if (result is Failure<*>) {
        Timber.e(result.error as Throwable, "Failed to open trace from %s", openSource)
        vm.errorMessage.value = ValueFlagEvent(R.string.AD_GeneralError)
    }
    vm.loadingMessage.value = null
}

/** Reloads the drawing's cloud item, so the share details read for the trace are current. */
internal suspend fun fetchItem(vm: TraceViewModel, trace: Trace2?) {
    val item = vm.cloudItem ?: return
    when (val result = vm.dataSource.fetchItem(item)) {
        is Success -> (result.value as CloudStorageItem?)?.let { vm.cloudItem = it }
        is Failure -> Timber.e(result.error as? Throwable, "Failed to fetch the item of trace %s", trace?.name)
    }
}

/** Imports the markup file the user picked. */
internal suspend fun copyUriToFile(vm: TraceViewModel, source: EntrySource) =
    importMarkupContent(vm, source.uri, null)

/**
 * Copies the markup from [uri], or downloads the cloud [item], into the cache folder and imports
 * that file into the active trace. A copy that fails shows the general error.
 */
internal suspend fun importMarkupContent(vm: TraceViewModel, uri: Uri?, item: CloudStorageItem?) {
    vm.loadingMessage.value = LoadingMessage(R.string.importing_markup, null)
    val path: String? = try {
        when {
            uri != null -> {
                vm.cacheFolder.mkdirs()
                val file = File(vm.cacheFolder, "markup_" + System.currentTimeMillis())
                (copyUriToFile(uri, vm.context, file) as File?)?.absolutePath
            }
            item != null -> downloadItem(vm, item)
            else -> null
        }
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
    if (path == null) {
        vm.errorMessage.value = ValueFlagEvent(R.string.AD_GeneralError)
        vm.loadingMessage.value = null
        return
    }
    vm.pendingMarkupUri = null
    vm.importMarkupFromPath(path)
}

/** The local path of the item's latest version, downloaded first; null when either step fails. */
private suspend fun downloadItem(vm: TraceViewModel, item: CloudStorageItem): String? =
    suspendCancellableCoroutine { continuation ->
        val storage = vm.cloudStorage
        storage.latestVersion(item, { version ->
            storage.downloadVersionImmediately(version, {}, {}, { path ->
                if (continuation.isActive) continuation.resume(path)
            }, { error ->
                Timber.e("Markup download failed: %s", error)
                if (continuation.isActive) continuation.resume(null)
            })
        }, { error ->
            Timber.e("Markup version lookup failed: %s", error)
            if (continuation.isActive) continuation.resume(null)
        })
    }
