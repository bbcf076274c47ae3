/*
 * Runs assorted app tasks as suspend bodies: inserting palette blocks, renaming and configuring
 * traces, silent sign-in and token refresh, cloud-storage listing, moves and deletes, DataStore
 * migrations, copying one channel into two, running a Compose recomposer, and drag and gesture
 * handling. TraceSuspendLambda stores one body through its private constructor and exposes it as a
 * suspend function of CoroutineScope, so a caller builds an instance with a public constructor and
 * hands it to a coroutine builder. The cloud listing, move and folder functions report only
 * through Callback0 or Callback1, turning any Exception into the provider's getError value. The
 * Outcome-based functions chain Success and Failure steps, so the first Failure skips every later
 * step.
 */
package app.blockpalette

import android.net.Uri
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.*
import androidx.compose.runtime.snapshots.Snapshot
import androidx.datastore.core.DataMigration
import androidx.lifecycle.viewModelScope
import app.browser.FileBrowserViewModel
import app.cloud.errorDescription
import app.cloud2.AccountRepository
import com.dropbox.core.v2.files.CreateFolderResult
import com.evrinex.autocad.crosscloudfs.dropbox.CreateFolderTask
import com.evrinex.autocad.crosscloudfs.dropbox.FileQueryTask
import app.cloud.storageIcon
import app.cloud.storageTitle
import app.analytics.AuthCoordinator as TokenRefresher
import app.analytics.ValueFlagEvent
import app.core.md5
import im.b_2 as DropboxClient
import app.errors.ErrorReason as FileErrorReason
import app.cloud2.ConnectionState as CloudConnectionState
import app.files.DeleteFinished
import app.files.ItemsDeleted
import app.cloud2.TypeAction as OpenPaletteAction
import app.files.StorageEntry
import androidx.compose.foundation.gestures.Orientation as DragAxis
import app.gestures.DragNode
import androidx.compose.foundation.gestures.DragScope
import app.gestures.DragSession
import app.gestures.GestureHandler
import app.commandline.SnapTool.INSTANCE as ChecksumError
import app.commandline.ResultState as ImageAttachError
import app.commandline.ImageAttachViewModel
import app.commandline.GridTool.INSTANCE as ImageNameConflict
import androidx.compose.ui.input.pointer.PointerInputScope as GestureInputScope
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionTracker
import logging.Logger
import app.login.LoginRepository
import app.cad.command.OxygenTokenInfo2 as AuthToken
import app.cad.command.BlockInfo as Block
import app.cad.command.CommandFlag
import app.cad.command.AttachedImage as ImageSource
import app.cad.command.RenameTraceCommand
import app.cad.command.SysVarKey
import app.cad.command.Trace2
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType as EmptyStateAction
import app.prefs.PrefKey
import app.result.Result.Failure
import app.result.Outcome
import app.result.Result.Success
import androidx.compose.foundation.gestures.ScrollableState as GestureState
import app.storage.StorageViewModel
import app.trace.isTraceOwner
import com.evrinex.autocad.crosscloudfs.acaddm.AcadDMProvider
import com.evrinex.autocad.crosscloudfs.adskdrive.AutodeskDriveProvider
import com.evrinex.autocad.crosscloudfs.adskdrive.DriveClient
import com.evrinex.autocad.crosscloudfs.adskdrive.searchItems
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.dropbox.DropboxProvider
import com.evrinex.autocad.crosscloudfs.forge.ForgeClient
import com.evrinex.autocad.crosscloudfs.forge.PathResolveCallback as ForgeHubLookup
import com.evrinex.autocad.crosscloudfs.forge.ForgeProvider
import com.evrinex.autocad.services.AcadServices
import com.evrinex.autocad.services.auth.AcadAuthException
import com.evrinex.autocad.services.auth.model.AcadSignInResult
import com.evrinex.autocad.services.entitlements.model.SubscriptionInfo
import com.evrinex.autocad.services.settings.model.TraceSettings
import com.evrinex.autocadws.R
import com.evrinex.autocadws.data.prefs.AppPreferences
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel
import com.evrinex.autocadws.ui.stitch.MarkupData
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.pool.ByteArrayPool
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

// Java launches each job as a coroutine block: one constructor per caller, each running its function.
class TraceSuspendLambda private constructor(private val job: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {

    /**
     * Builds a job that inserts the block through the palette view model and passes the result to
     * onResult when one is given.
     */
    constructor(viewModel: BlockPaletteViewModel, block: Block, onResult: ((Boolean) -> Unit)?, completion: Continuation<*>?) :
        this({ insertBlock(viewModel, block, onResult) })

    /**
     * Builds a job that validates the new name and renames the trace through the drawing's command
     * store.
     */
    constructor(viewModel: TraceViewModel, name: String, trace: Trace2, completion: Continuation<*>?, label: Int) :
        this({ renameTrace(viewModel, name, trace) })

    /**
     * Builds a job that searches a Drive folder with the filter and reports the converted items to
     * the callback.
     */
    constructor(client: DriveClient, parentId: String, filter: String, callback: Callback1<Array<Item>>, provider: AutodeskDriveProvider, completion: Continuation<*>?, label: Int) :
        this({ listDriveFolder(client, parentId, filter, callback, provider) })

    /**
     * Builds a job that tries a silent sign-in and reports either a fresh token or a failure
     * message.
     */
    constructor(refresher: TokenRefresher, onFailure: (String) -> Unit, onSuccess: (AuthToken) -> Unit, completion: Continuation<*>?) :
        this({ refreshToken(refresher, onFailure, onSuccess) })

    // DropboxProvider.deleteItem's form: the item's path under the account's root namespace.
    constructor(provider: DropboxProvider, callback: Callback0, client: DropboxClient, namespaceId: String?, path: String?, completion: Continuation<*>?, label: Int) :
        this({ moveDropboxItem(provider, callback, client, namespaceId.orEmpty(), path.orEmpty()) })

    /**
     * Runs the stored body directly in the invoking coroutine, so that coroutine's context,
     * dispatcher and cancellation apply; the scope value itself is not passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) = job()

/**
 * Keeps the bodies as plain suspend functions, so they can be called directly as well as through a
 * TraceSuspendLambda instance.
 */
companion object {

    // Refreshes the command prompt first; if that fails it shows a general-error toast, reports
    // false and returns before touching any view model state. After a successful refresh it resets
    // the view model's running state, inserts the block into the drawing's block cache and reports
    // the outcome. Both insert outcomes drain pending blocks, so queued insertions continue even
    // after an error.
    suspend fun insertBlock(
        viewModel: BlockPaletteViewModel,
        block: Block,
        onResult: ((Boolean) -> Unit)?
    ) {
        val canvas = viewModel.drawing
        val document = canvas.cacheStore
        // Only the prompt refresh runs on the main dispatcher; the rest of the method continues on
        // the caller's dispatcher.
        when (val prepareResult = withContext(Dispatchers.Main) { document.refreshPrompt() }) {
            is Failure -> {
                viewModel.toastEvent.m(ValueFlagEvent(R.string.AD_GeneralError))
                onResult?.invoke(false)
                return
            }

            is Success -> Unit
        }

        viewModel.ready = true
        // Cancels whatever job the view model still tracks and drops the reference before the new
        // insert starts.
        viewModel.job?.cancel()
        viewModel.job = null
        viewModel.isRunning = false

        when (val insertResult = canvas.blockCache.insertBlock(block)) {
            is Success -> {
                onResult?.invoke(true)
                viewModel.drainPendingBlocks()
            }

            is Failure -> {
                // The error is logged as a Throwable, while the user sees only the general-error
                // toast.
                Logger.error(insertResult.error as Throwable?)
                viewModel.toastEvent.m(ValueFlagEvent(R.string.AD_GeneralError))
                onResult?.invoke(false)
                viewModel.drainPendingBlocks()
            }
        }
    }

    // Signs in silently, then pairs the sign-in result with subscription data. Offline, that data
    // comes from stored user data; online, it fetches subscription status and then the account.
    // userStore.session must be non-null, because the !! throws before sign-in and that exception
    // is not an AcadAuthException, so it leaves this method. Any Exception during the online
    // fetches is logged and returned as a Failure.
    suspend fun autoLogin(
        login: LoginRepository,
        userId: String
    ): Outcome<Pair<AcadSignInResult, SubscriptionInfo>, Throwable> {
        val userStore = login.userStore
        try {
            // The session's recentFileSource is cast to the account repository used for the
            // subscription and account calls; a value of any other type throws ClassCastException.
            val subscriptions = userStore.session!!.recentFileSource.get() as AccountRepository
            val signInResult = login.auth.silentSignIn(
                userId,
                (login.preferences as AppPreferences).get(PrefKey.FORCE_TOKEN_REFRESH) as Boolean
            )
            Logger.debug("SilentSignIn successful for userId:$userId")
            // Without connectivity the network fetches are skipped entirely.
            if (!login.connectivity.connected) {
                Logger.debug("Login with stored data")
                val storedInfo = userStore.createSubscriptionInfo()
                return Success(Pair(signInResult, storedInfo))
            }

            try {
                // A subscription Failure returns at once, so the account is never fetched in that
                // case.
                val subscriptionInfo = when (val subscriptionResult = subscriptions.fetchSubscriptionStatus()) {
                    is Success -> subscriptionResult.value
                    is Failure -> return Failure(subscriptionResult.value)
                }
                Logger.debug("Subscription info retrieved successfully")

                return when (val accountResult = subscriptions.fetchAccount(userId)) {
                    is Success -> {
                        val account = accountResult.value
                        Logger.debug("Account info retrieved successfully")
                        // The account is stored on userStore before the result is built, and the
                        // sign-in result is copied with that account.
                        login.userStore.account = account
                        Success(Pair(signInResult.copy(account), subscriptionInfo))
                    }

                    is Failure -> Failure(accountResult.value)
                }
            } catch (e: Exception) {
                Logger.error(e, "Subscription retrieval failed - " + e.message)
                return Failure(e)
            }
        } catch (e: AcadAuthException) {
            Logger.error(e, "autoLogin failed - " + errorDescription(e))
            // Reports the stored account's email, or an empty string when none is stored, before
            // returning the authentication failure.
            login.userReporter.setUserEmail(userStore.account?.email ?: "")
            return Failure(e)
        }
    }

    // Lists a project folder through the external listing and passes the converted items to the
    // callback. Any Exception becomes the provider's error and goes to onError, so the caller
    // learns the outcome only through the callback.
    suspend fun listFolder(
        services: AcadServices,
        projectId: String,
        folderId: String,
        callback: Callback1<Array<Item>>,
        provider: AcadDMProvider
    ) {
        try {
            val entries = services.files.listExternal(projectId, folderId)
            callback.onSuccess(AcadDMProvider.toItems(entries))
        } catch (e: Exception) {
            callback.onError(provider.getError(e))
        }
    }

    // Moves the item under the target, then reads the item again by its remote id. The callback
    // therefore receives the metadata after the move rather than the input item.
    suspend fun moveItem(
        services: AcadServices,
        item: Item,
        target: Item,
        callback: Callback1<Item>,
        provider: AcadDMProvider
    ) {
        try {
            services.files.moveFile(item.remoteId, target.remoteId)
            val entry = services.files.getFile(item.remoteId)
            callback.onSuccess(AcadDMProvider.toItem(entry))
        } catch (e: Exception) {
            callback.onError(provider.getError(e))
        }
    }

    // Lists a folder and keeps only the wanted entries. A null extensions array keeps everything,
    // and folders are always kept. A file is kept when the text after its last dot equals one of
    // the extensions, with the extension's leading dot removed and case ignored.
    suspend fun listFilteredFolder(
        services: AcadServices,
        folderId: String,
        extensions: Array<String>?,
        callback: Callback1<Array<Item>>,
        provider: AcadDMProvider
    ) {
        try {
            val entries = services.files.listFolder(folderId, false)
            // For example, with [".dwg"] the file "Plan.DWG" is kept. "notes.txt" is dropped, and
            // so is "README", because having no dot gives it an empty extension.
            callback.onSuccess(AcadDMProvider.toItems(entries).filter { item -> extensions == null || item.isFolder || extensions.any { item.name.substringAfterLast('.', "").equals(it.removePrefix("."), true) } }.toTypedArray())
        } catch (e: Exception) {
            callback.onError(provider.getError(e))
        }
    }

    // Runs the search inside the client's executeRequest wrapper and converts each result with the
    // provider before calling back.
    suspend fun listDriveFolder(
        client: DriveClient,
        parentId: String,
        filter: String,
        callback: Callback1<Array<Item>>,
        provider: AutodeskDriveProvider
    ) {
        try {
            val driveItems = client.executeRequest { client.searchItems(parentId, filter) }
            callback.onSuccess(driveItems.map { provider.getItemFrom(it) }.toTypedArray())
        } catch (e: Exception) {
            callback.onError(provider.getError(e))
        }
    }

    suspend fun moveDropboxItem(
        provider: DropboxProvider,
        callback: Callback0,
        client: DropboxClient,
        fromPath: String,
        toPath: String
    ) {
        try {
            // Passes both paths to a FileQueryTask run by the provider; success carries no value,
            // so Callback0.onSuccess takes no argument.
            provider.executeCommand(FileQueryTask(client, fromPath, toPath, 0))
            callback.onSuccess()
        } catch (e: Exception) {
            callback.onError(provider.getError(e))
        }
    }

    // Splits the path at its last slash into a parent and a folder name, so "/a/b/New" gives
    // "/a/b" and "New", and "/New" gives "" and "New". A path with no slash passes the whole
    // string as both parts, because both substring calls return the input when the delimiter is
    // missing. The namespace id is null when the header is absent.
    suspend fun createDropboxFolder(
        headers: HashMap<String, String>,
        provider: DropboxProvider,
        callback: Callback1<Item>,
        client: DropboxClient,
        path: String
    ) {
        val namespaceId = headers["root_namespace_id"]
        try {
            val metadata = provider.executeCommand(CreateFolderTask(client, namespaceId, path.substringBeforeLast('/'), path.substringAfterLast('/'), 0))
            // A result that is not a CreateFolderResult throws ClassCastException, which is an
            // Exception and so also reaches onError.
            callback.onSuccess(DropboxProvider.toItem((metadata as CreateFolderResult).metadata))
        } catch (e: Exception) {
            callback.onError(provider.getError(e))
        }
    }

    // Asks the provider for the hub name using the lookup's name and passes a new lookup built
    // from the provider, client, original lookup, callback and project id. The answer is handled
    // by that new object rather than by this function.
    suspend fun requestHubName(
        provider: ForgeProvider,
        client: ForgeClient,
        lookup: ForgeHubLookup,
        callback: Callback1<Item>,
        projectId: String
    ) {
        provider.getHubName(
            client,
            lookup.name,
            ForgeHubLookup(provider, client, lookup, callback, projectId) as Callback1<String>
        )
    }

    // Runs the migrations in list order, each one seeing the data produced by the earlier ones; a
    // migration whose shouldMigrate returns false is skipped and queues no cleanup. A cleanup is
    // queued before its migrate call, so the caller still holds it if that migrate throws. With an
    // empty list, the starting data is returned unchanged.
    suspend fun applyMigrations(
        startingData: Any?,
        migrations: List<DataMigration<Any?>>,
        cleanUps: ArrayList<suspend () -> Unit>
    ): Any? {
        var data = startingData
        for (migration in migrations) {
            if (migration.shouldMigrate(data)) {
                cleanUps.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        return data
    }

    // Without a cached user id it reports failure at once and never calls auth. Otherwise a silent
    // sign-in produces a token stamped with the current time in milliseconds and a lifetime of
    // 3600 seconds, from 60 minutes converted. Any Throwable from the sign-in is reported as the
    // same fixed failure message.
    suspend fun refreshToken(
        refresher: TokenRefresher,
        onFailure: (String) -> Unit,
        onSuccess: (AuthToken) -> Unit
    ) {
        val userId = refresher.accountManager.cachedUserId
        if (userId == null) {
            onFailure("no user id")
            return
        }
        try {
            val result = refresher.auth.silentSignIn(userId)
            onSuccess(
                AuthToken(
                    result.accessToken,
                    result.refreshToken,
                    System.currentTimeMillis(),
                    TimeUnit.MINUTES.toSeconds(60L)
                )
            )
        } catch (e: Throwable) {
            onFailure("failed to auto sign in")
        }
    }

    // Copies the source into two channels, writing each chunk to both concurrently and awaiting
    // both before the next read. This ordering matters because the same pooled buffer is reused:
    // reading again before both writes finish would overwrite data still being written. On any
    // failure the source is cancelled and both destinations are closed with the cause. The finally
    // block always returns the buffer to the pool and closes both destinations.
    suspend fun copyToBoth(
        scope: CoroutineScope,
        source: ByteReadChannel,
        first: ByteWriteChannel,
        second: ByteWriteChannel
    ) {
        val buffer = ByteArrayPool.borrow()
        try {
            while (!source.isClosedForRead) {
                val read = source.readAvailable(buffer, 0, buffer.size)
                listOf(
                    scope.async { first.writeFully(buffer, 0, read) },
                    scope.async { second.writeFully(buffer, 0, read) }
                ).awaitAll()
            }
            // A normal close leaves closedCause null; only an abnormal close is rethrown into the
            // catch.
            source.closedCause?.let { throw it }
        } catch (cause: Throwable) {
            source.cancel(cause)
            first.close(cause)
            second.close(cause)
        } finally {
            ByteArrayPool.recycle(buffer)
            first.close()
            second.close()
        }
    }

    // Writes the markup settings to three places: the view model's state, the drawing's system
    // variables and the persisted user trace settings. The background toggle is written as "1" or
    // "0"; each transparency value is written with toString.
    suspend fun applyTraceSettings(viewModel: TraceViewModel, markup: MarkupData) {
        viewModel.paperTransparency.value = markup.backgroundTransparency
        viewModel.markupPaperDisplay.value = markup.isBackgroundEnabled

        with(viewModel) {
            drawing.renderSettings.let { canvasController ->
                canvasController.setVariable(SysVarKey.MARKUPPAPERTRANSPARENCY, markup.backgroundTransparency.toString())
                canvasController.setVariable(
                    SysVarKey.MARKUPPAPERDISPLAY,
                    (if (markup.isBackgroundEnabled) 1 else 0).toString()
                )
                canvasController.setVariable(SysVarKey.TRACEPAPERCTL, markup.paperEffectTransparency.toString())
                canvasController.setVariable(SysVarKey.TRACEMARKUPFADECTL, markup.fadeMarkupTransparency.toString())
                canvasController.setVariable(SysVarKey.TRACEFADECTL, markup.geometryTransparency.toString())
            }

            userSettingsManager.updateSettings(
                TraceSettings(
                    markup.geometryTransparency,
                    markup.paperEffectTransparency,
                    markup.isBackgroundEnabled,
                    markup.backgroundTransparency
                )
            )
        }
    }

    // If validation fails, it posts the error resource and returns without running the command or
    // navigating. Otherwise it runs the rename with any prompt cancelled first and echo
    // suppressed. Success tracks an analytics event, while failure logs the error and sets an
    // error message. After either outcome it navigates to the traces palette and clears the name
    // error.
    suspend fun renameTrace(viewModel: TraceViewModel, name: String, trace: Trace2) {
        val nameErrorResId = viewModel.validateTraceName(name)
        if (nameErrorResId != null) {
            viewModel.traceNameError.postValue(nameErrorResId)
            return
        }

        when (val executionResult = viewModel.drawing.cacheStore.launchCoroutine(
            RenameTraceCommand(
                trace.name,
                name
            ),
            setOf(
                CommandFlag.CANCEL_PROMPT_FIRST,
                CommandFlag.SUPPRESS_ECHO
            )
        )
        ) {
            is Success -> {
                with(viewModel) {
                    analyticsManager.trackEvent(
                        "Rename Trace Success",
                        mapOf(
                            "File Id" to (cloudItem?.remoteId ?: "None"),
                            "Trace Id" to trace.id,
                            "Dwg Fingerprint Guid" to (dwgFingerprint ?: "Unknown"),
                            "Is Owner" to isTraceOwner(trace, adskId)
                        ),
                        false
                    )
                }
            }

            is Failure -> {
                Logger.error(executionResult.value as Throwable?)
                viewModel.errorMessage.value = ValueFlagEvent(R.string.trace_rename_error_message)
            }
        }

        viewModel.navigationEvent.value = ValueFlagEvent(OpenPaletteAction(EmptyStateAction.TRACES))
        viewModel.traceNameError.value = null
    }

    // Attaches an image from a URI through a chain of steps: copy it, hash the copy, look for an
    // already attached image xref, resolve any name conflict, prepare the file and insert it. The
    // first Failure skips every remaining step and ends in showError. The lateinit locals are read
    // only in branches that follow their successful assignment.
    suspend fun attachImageToTrace(
        model: ImageAttachViewModel,
        source: ImageSource,
        uri: Uri
    ) {
        lateinit var imageFile: File
        lateinit var imageFileMD5: String

        // The progress event is posted before copying starts; this method does not reset it.
        model.progress.postValue(ValueFlagEvent(true))
        Logger.info("Copy image from external source")
        val copyResult = model.copyImage(source, uri)

        val md5Result: Outcome<String, ImageAttachError> = when (copyResult) {
            is Success -> {
                imageFile = copyResult.value
                Logger.info("Calculate image file MD5")
                try {
                    // The stream is closed by use, and any error while hashing becomes the
                    // checksum error.
                    Success(FileInputStream(imageFile).use { inputStream -> inputStream.md5() })
                } catch (e: Throwable) {
                    Logger.error(e)
                    Failure(ChecksumError)
                }
            }

            is Failure -> Failure(copyResult.value)
        }

        val attachedResult: Outcome<String?, ImageAttachError> = when (md5Result) {
            is Success -> {
                imageFileMD5 = md5Result.value
                Logger.info("Search image in attached image Xrefs")
                val imageName = imageFile.name
                // An image xref matches when its file's base name equals the copy's base name,
                // ignoring case. If copiedImagePaths has a path recorded for the copy's name, that
                // path's base name is used instead. For example, a copy "photo.jpg" recorded as
                // "/x/Photo_1.png" compares "Photo_1", and without a record it compares "photo".
                // Errors count as no match, and a null xref list gives no match.
                val xref = model.canvas.xrefs.resolvedXrefs?.firstOrNull { xref ->
                    xref.isImage && try {
                        val copiedPath = model.copiedImagePaths[imageName]
                        val baseName = if (copiedPath != null) {
                            File(copiedPath).nameWithoutExtension
                        } else {
                            File(imageName).nameWithoutExtension
                        }
                        baseName.compareTo(File(xref.file.name).nameWithoutExtension, ignoreCase = true) == 0
                    } catch (e: Throwable) {
                        false
                    }
                }

                // No matching xref yields Success(null), which later steps treat as a new
                // attachment.
                if (xref == null) {
                    Success(null)
                } else {
                    val attachedName = xref.displayName
                    val fileName = xref.file.name
                    val hashCache = model.imageHashCache
                    // Cached checksums are keyed by the lower-case file name without extension
                    val sameImage = try {
                        var attachedMD5 = hashCache.cache[File(fileName).nameWithoutExtension.lowercase(Locale.ROOT)]
                        if (attachedMD5 == null) {
                            // On a cache miss the attached file is hashed and stored; any error,
                            // including an unreadable xref file, makes the images count as
                            // different.
                            attachedMD5 = FileInputStream(xref.file).use { inputStream -> inputStream.md5() }
                            hashCache.put(fileName, attachedMD5)
                        }
                        imageFileMD5 == attachedMD5
                    } catch (e: Throwable) {
                        Logger.error(e)
                        false
                    }

                    // The same hash reuses the existing attachment's name. The same base name with
                    // a different hash is a name conflict.
                    if (sameImage) {
                        Logger.info("The same image has already been attached: $attachedName")
                        Success(attachedName)
                    } else {
                        Failure(ImageNameConflict)
                    }
                }
            }

            is Failure -> md5Result
        }

        val resolvedResult: Outcome<String?, ImageAttachError> = when (attachedResult) {
            is Success -> {
                // A found name marks the image as not new; otherwise the model resolves the
                // conflict from the copy and its hash.
                val attachedName = attachedResult.value
                if (attachedName != null) {
                    model.isNewImage = false
                    Success(attachedName)
                } else {
                    Logger.info("Resolve image name conflict")
                    model.resolveNameConflict(imageFile, imageFileMD5)
                }
            }

            is Failure -> attachedResult
        }

        val pathResult: Outcome<String?, ImageAttachError> = when (resolvedResult) {
            is Success -> {
                val resolvedPath = resolvedResult.value
                // A null or empty resolved path means the copy itself is used as is; any other
                // path is first prepared by the model.
                if (resolvedPath.isNullOrEmpty()) {
                    Success(imageFile.absolutePath)
                } else {
                    model.prepareImageFile(File(resolvedPath))
                }
            }

            is Failure -> resolvedResult
        }

        when (pathResult) {
            is Failure -> model.showError(pathResult.value)
            is Success -> {
                // A null path falls back to the copy; the insert runs on the model's io
                // dispatcher.
                val imagePath = pathResult.value ?: imageFile.absolutePath
                withContext(model.dispatchers.io) {
                    model.insertImage(imagePath)
                }
            }
        }
    }

    // Claims the recomposer for the calling job, runs block with the parent frame clock, and
    // releases the claim afterwards. Under the state lock it first rejects a closed recomposer by
    // rethrowing its close cause, a shutting-down one, and one that already has a runner. While
    // block runs, a snapshot apply observer forwards changed sets, and the recomposer is listed as
    // running.
    suspend fun runRecomposer(
        scope: CoroutineScope,
        recomposer: Recomposer,
        block: suspend CoroutineScope.(MonotonicFrameClock) -> Unit,
        parentFrameClock: MonotonicFrameClock
    ) {
        val callingJob = scope.coroutineContext.job
        synchronized(recomposer.stateLock) {
            recomposer.closeCause?.let { throw it }
            // States compare by declaration order, so this rejects ShuttingDown and every state
            // declared before it.
            if (recomposer._state.value <= Recomposer.State.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.runnerJob != null) {
                throw IllegalStateException("Recomposer already running")
            }
            recomposer.runnerJob = callingJob
            recomposer.deriveStateLocked()
        }

        val unregisterApplyObserver = Snapshot.registerApplyObserver { changed, _ ->
            recomposer.onSnapshotApplied(changed)
        }
        Recomposer.addRunning(recomposer.recomposerInfo)
        try {
            // Everything may have changed while no observer was registered
            val compositions = synchronized(recomposer.stateLock) { recomposer.knownCompositions }
            compositions.forEach { it.invalidateAll() }
            // coroutineScope waits for every child started by block before the finally block
            // releases the recomposer.
            coroutineScope { block(parentFrameClock) }
        } finally {
            unregisterApplyObserver.dispose()
            synchronized(recomposer.stateLock) {
                // The identity check leaves runnerJob alone if another job now holds it, so only
                // this caller's claim is cleared.
                if (recomposer.runnerJob === callingJob) {
                    recomposer.runnerJob = null
                }
                recomposer.deriveStateLocked()
            }
            Recomposer.removeRunning(recomposer.recomposerInfo)
        }
    }

    // When offline it shows a message and never contacts the repository. A folder reports a
    // delete-folder status of fail or success. A file instead reports its DWG Fingerprint ID, or
    // null when that property lookup fails. Failures end in showError; on success deleteState
    // becomes ItemsDeleted with the returned items, or DeleteFinished when that list is empty.
    suspend fun deleteCloudItem(viewModel: FileBrowserViewModel, cloudStorageItem: CloudStorageItem) {
        if (!viewModel.connectivity.connected) {
            viewModel.showMessage(R.string.error_offline_operation)
            return
        }

        with(viewModel) {
            when (val executionResult = repository.removeItem(cloudStorageItem)) {
                is Failure -> {
                    val errorCode = executionResult.value
                    if (cloudStorageItem.isFolder) {
                        analytics.reportOperationStatus(
                            AnalyticsEnums.component.none,
                            R.string.event_key_operation_delete_folder,
                            AnalyticsEnums.operationStatus.fail,
                            null
                        )
                        showError(errorCode)
                        // Returning here skips the fingerprint lookup that file failures perform.
                        return
                    }

                    when (val fingerprintResult = repository.getItemProperty(cloudStorageItem, "DWG Fingerprint ID")) {
                        is Success -> analytics.reportDeleteFail(cloudStorageItem.remoteId, fingerprintResult.value)
                        is Failure -> analytics.reportDeleteFail(cloudStorageItem.remoteId, null)
                    }
                    showError(errorCode)
                }

                is Success -> {
                    val deletedItems = executionResult.value
                    if (cloudStorageItem.isFolder) {
                        analytics.reportOperationStatus(
                            AnalyticsEnums.component.none,
                            R.string.event_key_operation_delete_folder,
                            AnalyticsEnums.operationStatus.success,
                            null
                        )
                    } else {
                        when (val fingerprintResult = repository.getItemProperty(cloudStorageItem, "DWG Fingerprint ID")) {
                            is Success -> analytics.reportDeleteSuccess(cloudStorageItem.remoteId, fingerprintResult.value)
                            is Failure -> analytics.reportDeleteSuccess(cloudStorageItem.remoteId, null)
                        }
                    }

                    if (deletedItems.isNotEmpty()) {
                        deleteState.value = ItemsDeleted(deletedItems)
                    } else {
                        deleteState.value = DeleteFinished()
                    }
                }
            }
        }
    }

    // Loads the connected and available storages; a failed load becomes an empty list, so one
    // failing source does not hide the other. Every entry starts as DISCONNECTED, and the combined
    // list, connected entries first, is set on the storages. Each item is then connected, and a
    // connection refresh is launched on the io dispatcher in viewModelScope; this function does
    // not wait for that refresh.
    suspend fun refreshItemList(viewModel: StorageViewModel) {
        val storages = viewModel.storages
        val connected = when (val connectedResult = storages.loadConnected()) {
            is Success -> connectedResult.value.map { item ->
                StorageEntry(item, CloudConnectionState.DISCONNECTED, item.storageIcon(), item.storageTitle())
            }

            is Failure -> emptyList()
        }
        val available = when (val availableResult = storages.loadAvailable()) {
            is Success -> availableResult.value.map { item ->
                StorageEntry(item, CloudConnectionState.DISCONNECTED, item.storageIcon(), item.storageTitle())
            }

            is Failure -> emptyList()
        }

        val entries = connected + available
        storages.setEntries(false, entries.toMutableList())
        entries.map { entry -> viewModel.storages.connect(entry.item, false) }
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            viewModel.refreshConnections()
        }
    }

    // When offline it shows a message and stops. The item is looked up by mapping name and remote
    // id, and a failed lookup is logged and treated as a missing item. A missing item shows a
    // file-not-found error. Otherwise the fingerprint store is updated with the item's DWG
    // Fingerprint ID, or with null when that property cannot be read.
    suspend fun syncItemFingerprint(viewModel: StorageViewModel, cloudStorageItem: CloudStorageItem) {
        if (!viewModel.connectivity.connected) {
            viewModel.showOfflineMessage()
            return
        }

        with(viewModel) {
            val currentItem = when (val itemResult = repository.findItem(cloudStorageItem.mappingName, cloudStorageItem.remoteId)) {
                is Success -> itemResult.value
                is Failure -> {
                    Logger.warn("Item removed")
                    null
                }
            }

            if (currentItem == null) {
                showFileError(cloudStorageItem, FileErrorReason.FILE_NOT_FOUND, true)
                return
            }

            when (val fingerprintResult = repository.getItemProperty(cloudStorageItem, "DWG Fingerprint ID")) {
                is Success -> fingerprints.update(cloudStorageItem, fingerprintResult.value)
                is Failure -> fingerprints.update(cloudStorageItem, null)
            }
        }
    }

    // Records the node's current offset along the axis as the session's start before tracking
    // begins. It then tracks with one lambda that forwards drag events with the job and scope, and
    // one that runs the node's stop handling.
    suspend fun trackDrag(
        scope: DragScope,
        session: DragSession,
        node: DragNode,
        axis: DragAxis,
        job: Job
    ) {
        session.startOffset = node.offsetFor(axis)
        session.track(
            { node.onDrag(job, scope) },
            { node.onDragStopped(session, axis) }
        )
    }

    // awaitEachGesture repeats its block for every gesture, waiting for all pointers to lift
    // between gestures. Each gesture is handed to the handler along with the scope, scrollable
    // state and interaction tracker.
    suspend fun detectGestures(
        scope: CoroutineScope,
        inputScope: GestureInputScope,
        state: GestureState,
        interactions: InteractionTracker,
        handler: GestureHandler
    ) {
        inputScope.awaitEachGesture {
            with(handler) { handle(scope, state, interactions) }
        }
    }
}
}
