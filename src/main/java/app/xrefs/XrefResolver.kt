/*
 * Resolves drawing references against cloud storage: it finds the cloud item a reference names,
 * opens a local working copy, records that resolution in the host file's version, and then
 * repaths, reloads, attaches or detaches the reference through commands sent to the command host.
 * processXref drives the main path: dispatchItem finds the dependency unless a parent item is
 * given, openContext downloads or reuses a local copy, applyDependencyResolution records it, and a
 * relative repath command or updateXref finishes the work. Every progress or outcome state goes
 * through dispatch to resultState on the main dispatcher. The host version is fetched once and
 * cached, and opened file contexts are cached by path, so this state lasts across calls on one
 * instance.
 */
package app.xrefs

import app.cad.command.AttachImageCommand
import app.cad.command.ImageCommand
import app.cad.command.ScriptCommand
import app.cad.command.XrefEntry
import app.cad.command.ResolveXref as XrefPathCommand
import app.canvas.ServiceRegistry
import app.cloud2.CoroutinesDispatcherProvider
import app.cloud2.CloudFileManager as FileRepository
import app.cloud2.OpenConflict
import app.cloud2.OpenFailure
import app.cloud2.OpenResult
import app.cloud2.OpenSuccess
import app.cloud2.message
import app.result.Result.Failure
import app.result.Result.Success
import errors.describe as describeError
import app.ui3.CloudItemUtils
import app.ui3.FileUtils.relativePath
import app.util.valueOrNull
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import com.evrinex.autocad.crosscloudfs.core.FileContext
import java.nio.file.Paths
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class XrefResolver(
    private val cloudStorage: CloudStorage,
    private val fileRepository: FileRepository,
    val dispatcherProvider: CoroutinesDispatcherProvider,
) {

    /**
     * Receives every state passed to dispatch, always after switching to the main dispatcher.
     */
    @JvmField val resultState = androidx.lifecycle.k0_2<XrefState>()
    /**
     * Set true when resolveXref starts and set false on each of its exit paths.
     */
    @JvmField val busyState = androidx.lifecycle.k0_2<Boolean>()
    /**
     * Set true by connect and set false by flushPending when it finds dirty set.
     */
    @JvmField val progressState = androidx.lifecycle.k0_2<Boolean>()
    /** While true, resolved states reach the analytics but raise no info bar message. */
    @JvmField var suppressMessages = false

    val mutex = Mutex()
    /**
     * Guards connect so that its idle state and progress flag are sent only once per instance.
     */
    var initialized = false
    /**
     * Keyed by the path argument of openContext, which is the display name in processXref and the
     * item name in resolveXref. An entry is added only after a successful open.
     */
    val fileContexts = mutableMapOf<String, FileContext>()
    /**
     * The parent folder of this path is the base for every relative reference path; while it is
     * null, resolveXref and nested processXref stop with a failure.
     */
    var hostPath: String? = null
    @JvmField val pendingItems = mutableMapOf<String, XrefEntry>()
    /**
     * The host version cached by fetchVersion; once it is non-null, it is never fetched again.
     */
    private var version: CloudStorageVersion? = null
    /**
     * Set by resolveXref and resolveNested and never cleared here; while it is true, updateXref
     * skips beginUpdate and endUpdate.
     */
    var resolving = false
    /** The resolution running now, if any; cleared when the view model that started it goes. */
    var activeRequest: kotlinx.coroutines.Job? = null
    var dirty = false

    /**
     * Returns at once while pendingItems has entries. Otherwise, only when dirty is set, it sends
     * XrefNoAction, sets progressState to false on the main dispatcher and clears dirty.
     */
    suspend fun flushPending() {
        if (pendingItems.isNotEmpty()) {
            return
        }
        if (!dirty) {
            dirty = false
            return
        }

        dispatch(XrefNoAction())

        withContext(dispatcherProvider.main) {
            progressState.m(false)
        }
        dirty = false

    }

    suspend fun detachXref(
        registry: ServiceRegistry,
        state: XrefEntry,
    ) {
        // DWG references are detached by a script naming the quoted base name; other types use the
        // -IMAGE command with the same detach text.
        if (state.isDwg) {
            registry.commandHost.runCommand(
                ScriptCommand(" _Detach \"${state.baseName()}\"", 1)
            )
        } else {
            registry.commandHost.runCommand(
                ImageCommand(
                    "-IMAGE",
                    118,
                    null,
                    " _Detach \"${state.baseName()}\""
                )
            )
        }
    }

    suspend fun attachXref(
        registry: ServiceRegistry,
        item: CloudStorageItem,
        xrefPath: String,
        nestedPath: String?,
    ) {
        // For nestedPath "Blk" and xrefPath "..\a.dwg", the script reads _Attach "Blk=..\a.dwg",
        // then a newline and a fixed scale of 1 with rotation 0; a null or empty nestedPath gives
        // the path alone. Items that are not DWG go through AttachImageCommand instead.
        if (CloudItemUtils.isDwg(item)) {
            registry.commandHost.runCommand(
                ScriptCommand(
                    buildString {
                        append(" _Attach \"")
                        append(
                            if (nestedPath.isNullOrEmpty())
                                xrefPath
                            else
                                "$nestedPath=$xrefPath"
                        )
                        append("\"\n_Scale 1 _Rotate 0")
                    },
                    0
                )
            )
        } else {
            registry.commandHost.runCommand(
                AttachImageCommand(nestedPath, xrefPath)
            )
        }
    }

    suspend fun processXref(
        xref: XrefEntry,
        version: CloudStorageVersion,
        registry: ServiceRegistry,
        visitedFiles: HashSet<String> = hashSetOf(),
        dependencyParent: CloudStorageItem? = null,
    ) {
        // The resolving state is sent before any lookup, so observers see work start even when the
        // lookup fails.
        dispatch(XrefResolvingAction(xref))
        av.c_2.a.e("Xref resolution for ${xref.displayName}: Started: details: $xref")
        // A given parent skips the lookup. When dispatchItem returns null it has already sent
        // XrefFailedAction, so returning here adds no state.
        val dependency = dependencyParent ?: dispatchItem(xref, version, visitedFiles) ?: return
        // The size is recorded before opening, so it stays set even when the open fails.
        xref.xrefSize = dependency.size
        val localVersion = openContext(dependency, xref.displayName)
        if (localVersion == null) {
            av.c_2.a.c(
                IllegalStateException("Xref resolution for ${xref.displayName}: open context at path: ${xref.file.path} FAILED")
            )
            dispatch(XrefFailedAction(xref))
            return
        }
        av.c_2.a.e("Xref resolution for ${xref.displayName}: downloaded version to path ${localVersion.localPath}")
        // On failure applyDependencyResolution has already sent the failed state, so only the
        // return is needed here.
        if (!applyDependencyResolution(xref, version, localVersion, dependency)) {
            return
        }
        if (dependencyParent != null) {
            // Nested references are repathed relative to the host drawing's folder
            val sourcePath = hostPath?.let { Paths.get(it).parent }?.toString() ?: run {
                av.c_2.a.c(IllegalStateException("Xref resolution for ${xref.displayName}: host parent path is null"))
                dispatch(XrefFailedAction(xref))
                return
            }
            // With host path /w/p/host.dwg, sourcePath is /w/p, and the downloaded file's path is
            // made relative to that folder.
            val local = relativePath(sourcePath, localVersion.localPath)
            val name = xref.baseName()
            // Ordinal 0 maps to XREF and 1 to IMAGE; any other ordinal throws
            // NoWhenBranchMatchedException, so the call ends with an exception instead of a failed
            // state.
            val type = when (xref.xrefType.ordinal) {
                0 -> "XREF"
                1 -> "IMAGE"
                else -> throw NoWhenBranchMatchedException()
            }
            registry.commandHost.sendCommand(XrefPathCommand(type, name, local))
        } else {
            // Top-level references are reloaded in place, not repathed.
            updateXref(xref, registry, localVersion)
        }
    }

    suspend fun resolveXref(
        hostItem: CloudStorageItem?,
        serviceRegistry: ServiceRegistry,
        item: CloudStorageItem,
        blockName: String?,
    ) {
        this.resolving = true
        busyState.m(true)
        // The version serves only as a check here; without one the reference cannot be attached.
        if (fetchVersion(hostItem) == null) {
            dispatch(NoVersionAction())
        } else {
            val dependencyPath = item.name
            // The opened context is cached under the item name, so resolving the same item again
            // reuses it.
            val newloadedVersion = openContext(item, dependencyPath)
            if (newloadedVersion == null) {
                av.c_2.a.c(IllegalStateException("Xref resolution for $dependencyPath: open context FAILED"))
                dispatch(XrefNoAction())
                busyState.m(false)
                return
            }
            val sourcePath = hostPath?.let { Paths.get(it).parent }?.toString() ?: run {
                av.c_2.a.c(IllegalStateException("Xref resolution for $dependencyPath: host parent path is null"))
                dispatch(XrefNoAction())
                busyState.m(false)
                return
            }
            val local = relativePath(
                sourcePath,
                newloadedVersion.localPath
            )
            // blockName becomes the nested part of the attach text, as in "Blk=path".
            attachXref(serviceRegistry, item, local, blockName)
            dispatch(XrefIdleAction())
        }
        // Reached after both the no-version and the attached outcome; the early returns above
        // clear busyState themselves.
        busyState.m(false)
    }

    /**
     * After one success, later calls return the cached version even when the parent is null. A
     * failure is passed to av.c_2.a.c and the cached value, still null, is returned.
     */
    suspend fun fetchVersion(dependencyParent: CloudStorageItem?): CloudStorageVersion? {
        if (version == null && dependencyParent != null) {
            when (val result = fileRepository.getLatestVersion(dependencyParent)) {
                is Success -> version = result.value
                is Failure ->
                    av.c_2.a.c(
                        IllegalStateException(
                            result.error.describeError()
                        )
                    )
            }
        }
        return version
    }

    /**
     * Unlike resolveXref, it does not touch busyState.
     */
    suspend fun resolveNested(
        entry: XrefEntry,
        hostItem: CloudStorageItem?,
        serviceRegistry: ServiceRegistry,
        dependencyParent: CloudStorageItem?,
    ) {
        resolving = true
        val dwgVersion = fetchVersion(hostItem)
        if (dwgVersion == null) {
            dispatch(NoVersionAction())
            return
        }
        processXref(entry, dwgVersion, serviceRegistry, dependencyParent = dependencyParent)

        // XrefIdleAction is sent after processXref returns, whether that ended resolved or failed.
        dispatch(XrefIdleAction())
        return
    }

    /**
     * Returns a version whose localPath points at the downloaded copy. It returns null when no
     * file context exists, the open fails or a conflict cannot be resolved.
     */
    suspend fun openContext(
        item: CloudStorageItem,
        path: String,
    ): CloudStorageVersion? {

        val context = fileContexts[path]
        val workVersion = context?.getWorkVersion()
        val localPath = context?.getLocalPath()
        // Reuse the already opened context when it belongs to the same remote item
        if (workVersion != null && localPath != null &&
            workVersion.item?.remoteId == item.remoteId
        ) {
            // The cached work version is copied with the context's current local path, so no new
            // session is opened.
            return workVersion.copy(localPath = localPath)
        }
        // The session name is unique per call, such as "a.dwg.123" for item a.dwg at millisecond
        // 123.
        val sessionName = item.name + "." + System.currentTimeMillis()
        val fileContext = try {
            // With no local folder, the path becomes just the item name.
            val folder = fileRepository.getLocalFolder(item).valueOrNull()
            val fullpath = Paths.get(folder ?: "", item.name)
            val dependencyFile = fileRepository.getFile(fullpath.toString())
            if (dependencyFile != null) {
                cloudStorage.getFileContext(dependencyFile.absolutePath, item)
            } else {
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception is passed to av.c_2.a.c and treated as having no context.
            av.c_2.a.c(e)
            null
        }
        if (fileContext == null) {
            return null
        }

        // Suspends until the success, failure or conflict callback resumes it; the third callback
        // does nothing.
        val openResult = suspendCoroutine<OpenResult> { continuation ->
            fileContext.open(
                sessionName,
                {
                    // The context is cached only on success, so a failed open is tried again with
                    // a new session next time.
                    fileContexts[path] = fileContext
                    continuation.resume(OpenSuccess(fileContext.getWorkVersion()))
                },
                { continuation.resume(OpenFailure) },
                { },
                { localVersion, remoteVersion ->
                    continuation.resume(OpenConflict(localVersion, remoteVersion, null))
                },
            )
        }
        // Stays null for a failed open and for a conflict the repository could not resolve.
        var resolvedVersion: CloudStorageVersion? = null
        when (openResult) {
            is OpenSuccess -> return openResult.version
            is OpenFailure -> return resolvedVersion
            is OpenConflict -> {
                // The conflict callback is answered with the remote version on success, with null otherwise
                when (fileRepository.resolveConflict(openResult.localVersion, openResult.remoteVersion)) {
                    is Success -> {
                        resolvedVersion = openResult.remoteVersion
                        openResult.callback?.resolve(resolvedVersion)
                    }

                    is Failure -> openResult.callback?.resolve(null)
                }
                return resolvedVersion
            }
        }
    }

    /**
     * Returns false after sending XrefFailedAction when the repository rejects the resolution,
     * which makes processXref stop before any command is sent.
     */
    suspend fun applyDependencyResolution(
        entry: XrefEntry,
        version: CloudStorageVersion,
        localVersion: CloudStorageVersion,
        dependency: CloudStorageItem,
    ): Boolean {
        // Set dependency as resolved in file's localVersion
        when (val result =
            fileRepository.setDependencyResolution(
                version,
                localVersion.localPath,
                dependency
            )) {
            is Success -> {
                av.c_2.a.e("Xref resolution for ${entry.displayName}: successfully setDependencyResolution at path ${localVersion.localPath} for item $dependency")
                return true
            }

            is Failure -> {
                val errorMsg = result.error.describeError()
                av.c_2.a.c(
                    IllegalStateException("Xref resolution for ${entry.displayName}: setDependencyResolution FAILED: $errorMsg")
                )
                dispatch(XrefFailedAction(entry))
                return false
            }
        }
    }

    suspend fun updateXref(
        xref: XrefEntry,
        registry: ServiceRegistry,
        localVersion: CloudStorageVersion,
    ) {
        // While resolving is true, no update bracket is opened and the reload runs directly.
        val prepared = if (resolving) {
            Success(Unit)
        } else {
            registry.commandHost.beginUpdate()
        }
        // A failed beginUpdate skips the reload and is reported as the failed state.
        val result = when (prepared) {
            is Success -> registry.xrefs.reloadXref(xref, localVersion.localPath)
            is Failure -> prepared
        }
        when (result) {
            is Success -> dispatch(XrefResolvedAction(xref))
            is Failure -> {
                av.c_2.a.c(IllegalStateException(result.error.message))
                dispatch(XrefFailedAction(xref))
            }
        }
        // endUpdate runs whenever resolving is false, even if beginUpdate failed.
        if (!resolving) {
            registry.commandHost.endUpdate()
        }
    }

    /**
     * Every state change passes through here, so resultState is only ever set on the main
     * dispatcher.
     */
    suspend fun dispatch(action: XrefState) {
        withContext(dispatcherProvider.main) {
            resultState.m(action)
        }
    }

    suspend fun connect() {
        if (initialized) {
            return
        }
        initialized = true
        dispatch(
            XrefIdleAction()
        )
        withContext(dispatcherProvider.main) {
            progressState.m(true)
        }
    }

    suspend fun dispatchItem(
        entry: XrefEntry,
        version: CloudStorageVersion,
        visitedFiles: HashSet<String>,
    ): CloudStorageItem? {
        // visitedFiles is handed to the repository unchanged, and processXref gives each top-level
        // call a new empty set.
        when (val result = fileRepository.resolveDependency(version, entry, visitedFiles)) {
            is Success -> {
                val dependency = result.value
                av.c_2.a.e("Xref resolution for ${entry.displayName}: found item that matches moniker: $dependency")
                return dependency
            }

            is Failure -> {
                // The message names the entry's file path and the described error before the
                // failed state is sent.
                av.c_2.a.c(
                    IllegalStateException(
                        "Xref resolution for ${entry.displayName}: resolveDependency at path: ${entry.file.path} FAILED: ${result.error.describeError()}"
                    )
                )
                dispatch(XrefFailedAction(entry))
                return null
            }
        }
    }
}
