/*
 * Attaches a picked image to the drawing. It copies the image into a folder beside the drawing's
 * local cloud copy, uploads it next to the drawing, and renames it when a same-named cloud item
 * exists. The editor first calls onImageSourceSelected, which checks the reference state. It then
 * calls onImagePicked, which runs handlePickedImage and then uploadImageToCloud on the IO
 * dispatcher. Failures in picking, uploading and renaming go through showResultError, which
 * deletes the local copy and posts a message or dialog event to LiveData. The imageFile field is
 * shared state: a successful pick or rename sets it, upload and onToolEvent read it, and
 * deleteImageFile clears it.
 */
package app.commandline

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsReporter
import app.analytics.FileNameValidator
import app.analytics.ImageUtils
import app.analytics.NetworkMonitor
import app.analytics.ValidationResult
import app.analytics.ValueFlagEvent
import app.cad.command.AttachImageCommand
import app.cad.command.AttachedImage
import app.cad.command.BaseCommand
import app.cad.command.CommandStatus
import app.cloud2.CloudFileManager
import app.cloud2.CoroutinesDispatcherProvider
import app.cloud2.XrefsStillResolvingEvent
import app.cloud2.EmptyEventD
import app.cloud2.ImageSourceEvent
import app.cloud2.ImageSourceState
import app.canvas.ServiceRegistry
import app.console.ConsoleListener
import app.files.sameFileContent
import logging.Logger3
import app.result.Result.Failure
import app.result.Outcome as Result
import app.commandline.SnapTool.INSTANCE as SnapTool
import app.commandline.OffsetTool.INSTANCE as OffsetTool
import app.commandline.GridTool.INSTANCE as GridTool
import app.commandline.CircleTool.INSTANCE as CircleTool
import app.commandline.HatchTool.INSTANCE as HatchTool
import app.result.Result.Success
import app.cloud2.StorageProvider as StorageType
import app.ui3.copyUriToFile
import app.ui3.getFileSource
import app.ui3.getStorageProvider
import app.xrefs.ReadyState
import app.xrefs.XrefNoAction
import app.xrefs.XrefResolver
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R
import java.io.File
import java.io.IOException
import java.nio.file.Paths
import kotlinx.coroutines.launch

/**
 * Implements ConsoleListener so that onToolEvent receives command status changes from the
 * drawing's cache store.
 */
class ImageAttachViewModel(
    private val context: Context,
    private val drawing: ServiceRegistry,
    private val xrefResolver: XrefResolver,
    private val fileRepository: CloudFileManager,
    @JvmField val cloudStorage: CloudStorage,
    @JvmField val rootName: String?,
    private val coroutineDispatcher: CoroutinesDispatcherProvider,
    private val connectivityMonitor: NetworkMonitor,
    @JvmField val analyticsManager: AnalyticsReporter
) : ViewModel(), ConsoleListener {
    /**
     * Must be set before a pick; while it is null, selection, pick, upload and copy all end in the
     * SnapTool failure.
     */
    @JvmField var storageItem: CloudStorageItem? = null
    var imageUri: Uri? = null
    /**
     * Local copy of the picked image, possibly renamed; null when no pick is in progress.
     */
    private var imageFile: File? = null

    /**
     * Records final image names, keyed by the value passed to resolveSameName, or by null when an
     * ended command triggers the rename.
     */
    private val nameRegistry = FileNameCache(0)
    /**
     * Maps an original image name to its collision-free name in insertion order; exposed read-only
     * as copiedImagePaths.
     */
    private val renamedNames = LinkedHashMap<String, String>()
    /**
     * Chosen once per view model and used as the name of the subfolder that picked images are
     * copied into, so repeated picks reuse the same folder.
     */
    private val randomSuffix = getRandomInt().toString()

    /**
     * Carries dialog events: image source choice, unsupported file type, same name, and references
     * still resolving.
     */
    val sameNameDialog = MutableLiveData<ValueFlagEvent<Any>>()
    val errorMessage = MutableLiveData<ValueFlagEvent<Int>>()
    val loading = MutableLiveData<ValueFlagEvent<Boolean>>()

    /**
     * Pair of the uploaded image's local path and the local path of the new cloud version.
     */
    val attachmentMap = MutableLiveData<Pair<String, String>>()
    // The picked image to place, as a one-time event: the editor attaches it as a file-picker image.
    @JvmField val placementEvents = MutableLiveData<ValueFlagEvent<Uri>>()
    // True once an image is picked for placing; the editor then leaves full screen.
    @JvmField val attachMode = MutableLiveData<Boolean>()
    /**
     * When false, an ended attach command neither renames nor records the image name;
     * onImageSourceSelected resets it to true.
     */
    private var renameAllowed = true

    init {
        // Registers this listener on the cache store; onCleared removes it again.
        drawing.cacheStore.addListener(this)
    }

    override fun onCleared() {
        // Deleting here keeps the temporary copy from outliving the view model.
        deleteImageFile()
        drawing.cacheStore.pendingEvents.unregister(this)
    }

    fun onImagePicked(source: AttachedImage?, uri: Uri) {
        // Posted before the coroutine starts, so the UI reacts at once.
        attachMode.postValue(true)
        viewModelScope.launch(coroutineDispatcher.io) {
            // Runs off the main thread, so results reach the UI only through postValue.
            when (val result = handlePickedImage(source, uri)) {
                is Failure -> showResultError(result.error as ResultState)
                is Success -> {
                    // Upload to CC
                    uploadImageToCloud()
                }
            }
        }
    }

    private fun showResultError(error: ResultState) {
        deleteImageFile()
        loading.postValue(ValueFlagEvent(false))
        // Example: an offline copy failure arrives as HatchTool and shows the offline operation
        // message, while CircleTool opens the references-still-resolving dialog.
        when (error) {
            is SnapTool -> errorMessage.postValue(ValueFlagEvent(R.string.AD_GeneralError))
            is OffsetTool -> errorMessage.postValue(ValueFlagEvent(R.string.InvalidImageFileNameToAttach))
            is ImageTool -> {
                analyticsManager.sendEventWithMap(
                    "Unsupported File Type Dialog Load",
                    LinkedHashMap(),
                    false
                )
                sameNameDialog.postValue(ValueFlagEvent(ImageSourceState(error.imageSource)))
            }
            is GridTool -> {
                analyticsManager.sendEventWithMap(
                    "Same Name File Dialog Load",
                    LinkedHashMap(),
                    false
                )
                sameNameDialog.postValue(ValueFlagEvent(EmptyEventD()))
            }
            is CircleTool -> sameNameDialog.postValue(ValueFlagEvent(XrefsStillResolvingEvent()))
            is HatchTool -> errorMessage.postValue(
                ValueFlagEvent(R.string.error_offline_operation))
        }
    }

    private fun deleteImageFile() {
        // Because the reset sits in also, imageFile is cleared even when delete throws, so a later
        // call never touches a stale file.
        runCatching {
            imageFile?.let {
                Logger3.info("Delete image file: ${it.absolutePath}")
                it.delete()
            }
        }.onFailure {
            Logger3.error(it)
        }.also {
            imageFile = null
        }
    }

    /**
     * Puts a copy of the file into the local folder of the storage item and returns its path.
     */
    private suspend fun copyToCloudFolder(file: File): Result<String, ResultState> {
        val sourceStorageItem = storageItem ?: return Failure(SnapTool)

        val folderResult = fileRepository.getLocalFolder(sourceStorageItem)
        if (folderResult !is Success) {
            return Failure(SnapTool)
        }

        // Example: folder "/cache/d" and file "a.png" give the target path "/cache/d/a.png".
        val path = Paths.get(folderResult.value, file.name).toString()
        val target = fileRepository.getFile(path)
        if (target != null) {
            var copied: File? = null
            // An absent target is created and an existing regular target file is written. When the
            // target exists but is not a file, the method returns Failure.
            if (file.exists() && file.isFile && (!target.exists() || target.isFile)) {
                var same = false
                try {
                    // Comparing content first avoids rewriting a target that already holds the
                    // same bytes.
                    same = target.exists() && sameFileContent(file, target)
                } catch (e: IOException) {
                    // Treated as different content
                }
                if (!same) {
                    file.copyTo(target, true)
                }
                copied = target
            }
            if (copied != null) {
                val absolutePath = copied.absolutePath
                if (absolutePath.isNullOrEmpty()) {
                    return Failure(SnapTool)
                }
                return Success(absolutePath)
            }
        }
        return Failure(SnapTool)
    }

    private suspend fun handlePickedImage(source: AttachedImage?, uri: Uri): Result<File, ResultState> {
        Logger3.info("User picks image: $uri from $source")
        // Sources rejected by getFileSource map to ImageTool, which carries the source on to the
        // unsupported-type dialog.
        if (!getFileSource(uri, context)) {
            return Failure(ImageTool(source))
        }

        val sourceStorageItem = storageItem ?: return Failure(SnapTool)

        val item = fileRepository.dataSource.scopedQueryItemVersion(sourceStorageItem)

        if (item !is Success) {
            return Failure(SnapTool)
        }

        val sourceCloudVersion = item.value ?: return Failure(SnapTool)

        // The image goes into the folder that holds the drawing's local version file, so it sits
        // inside the cloud cache.
        val dir = File(sourceCloudVersion.localPath).parentFile ?: return Failure(SnapTool)

        // Copy to cloud cache first, where we can do renaming.
        val imageFile = dir.resolve(randomSuffix)
        val resultFile = copyUriToFile(source, uri, imageFile)
        if (resultFile == null) {
            // A failed copy counts as offline only for a non-local URI while the network monitor
            // reports no connection; otherwise it is the general error.
            val error = if (uri.getStorageProvider() == StorageType.LOCAL_STORAGE || connectivityMonitor.connected) SnapTool else HatchTool
            return Failure(error)
        }

        val name = resultFile.name
        val providerType = sourceStorageItem.providerType
        // The name must satisfy the rules of the storage item's provider type.
        if (FileNameValidator.validate(name, providerType) != ValidationResult.VALID) {
            return Failure(OffsetTool)
        }

        Logger3.info("Image file is saved to: ${resultFile.absolutePath}")
        // Set only after every check passes, because upload and onToolEvent act on whatever this
        // field holds.
        this.imageFile = resultFile
        return Success(resultFile)
    }

    private suspend fun copyUriToFile(source: AttachedImage?, uri: Uri, toFile: File): File? {
        val file = runCatching {
            // toFile is created as a directory and passed as the copy destination; the returned
            // file's name becomes the image name checked later.
            toFile.mkdir()
            app.ui3.copyUriToFile(uri, context, toFile) as File?
        }.onFailure {
            Logger3.error(it)
        }.getOrNull()

        file ?: return null
        runCatching {
            // Delete the uri which provided from camera app
            if (source == AttachedImage.Camera) {
                // The camera's capture entry is removed once it has been copied, so only the local
                // copy remains.
                context.contentResolver.delete(uri, null, null)
            }
            ImageUtils.fixOrientation(file)
            ImageUtils.compressInPlace(file)
            // This return leaves copyUriToFile itself, since runCatching is inline; reaching the
            // final null means a step above threw.
            return file
        }.onFailure {
            Logger3.error(it)
        }
        return null
    }

    fun onImageSourceSelected(source: AttachedImage) {
        imageFile = null
        renameAllowed = true
        if (storageItem == null) {
            showResultError(SnapTool)
            return
        }
        val resultState = xrefResolver.resultState.value
        // Picking is allowed only while references are ready or need no action.
        // Otherwise the still-resolving dialog is shown.
        if (resultState != null &&
            (resultState is ReadyState || resultState is XrefNoAction)
        ) {
            // The ImageSourceEvent asks the UI to open the picker for the chosen source.
            sameNameDialog.postValue(ValueFlagEvent(ImageSourceEvent(source)))
        } else {
            showResultError(CircleTool)
        }
    }

    /** Uploads the picked image file to the drawing's cloud folder, as background tasks run it. */
    suspend fun refresh() = uploadImageToCloud()

    private suspend fun uploadImageToCloud() {
        val filename = imageFile?.name
        val absolutePath = imageFile?.absolutePath
        // All three values are checked up front. The later storageItem read re-reads the mutable
        // field and returns silently if it has become null in the meantime.
        if (storageItem == null || filename == null || absolutePath == null) {
            showResultError(SnapTool)
            return
        }

        Logger3.info("Upload image to cloud: ${imageFile?.absolutePath}")
        val sourceStorageItem = storageItem ?: return
        val parentResult = fileRepository.dataSource.fetchParentItem(sourceStorageItem)
        if (parentResult !is Success) {
            showResultError(SnapTool)
            return
        }
        val referenceItem = parentResult.value ?: run {
            showResultError(SnapTool)
            return
        }

        // Metadata stored on the new cloud item.
        val xrefMetadata = mapOf(
            "file_origin" to "CREATED_IN_ACAD360",
            "platform" to "Android"
        )
        // With the FAIL policy, a same-named item in the parent makes copyItem fail instead of
        // overwriting it, and that failure surfaces as SnapTool.
        val item = fileRepository.copyItem(
            referenceItem,
            filename,
            absolutePath,
            CloudStorage.NameCollisionPolicy.FAIL,
            xrefMetadata
        )

        if (item !is Success) {
            showResultError(SnapTool)
            return
        }

        val xrefVersion = item.value

        // Posted before the version fetch, so observers get the mapping even if the fetch fails
        // afterwards.
        attachmentMap.postValue(absolutePath to xrefVersion.localPath)

        val options = linkedMapOf(
            "COMMIT_SOURCE" to "Attach Image",
            "COMMIT_START_TIME" to System.currentTimeMillis().toString()
        )
        // The options tag the commit with its source and with its start time in epoch
        // milliseconds.
        val result = fileRepository.dataSource.fetchVersion(xrefVersion, options)
        if (result is Failure) {
            showResultError(SnapTool)
        }
    }

    /**
     * Resolve name collision with the items in the cloud. Rename a probable conflict to `<name> (<i>)`.
     */
    private suspend fun resolveSameName(file: File, mapKey: String?): Result<String, ResultState> {
        val name = file.name
        val nameWithoutExt = file.nameWithoutExtension
        val sourceStorageItem = storageItem ?: return Failure(SnapTool)

        val fetchResult = fileRepository.dataSource.fetchParentItem(sourceStorageItem)
        if (fetchResult !is Success) {
            return Failure(SnapTool)
        }

        val parentItem = fetchResult.value ?: return Failure(SnapTool)

        // The Success value is used as the parent's child items, whose names are compared below.
        val itemResult = fileRepository.removeLocalCopy(parentItem) ?: return Failure(SnapTool)
        if (itemResult !is Success) {
            return Failure(SnapTool)
        }

        val children = itemResult.value
        if (children.isNotEmpty()) {
            for (child in children) {
                // Names are compared case-insensitively and without extensions, so "Photo.png"
                // conflicts with "photo.jpg".
                if (File(child.name).nameWithoutExtension.compareTo(nameWithoutExt, true) == 0) {
                    // Example: picking "photo.jpg" while "photo.png" and "photo (1).jpg" exist,
                    // i=1 is taken and i=2 gives "photo (2).jpg".
                    for (i in 1..100) {
                        val p = "$nameWithoutExt ($i)"

                        val extension = file.extension
                        val r = "$p.$extension"

                        var equal = false
                        for (e in children) {
                            val eName = File(e.name).nameWithoutExtension
                            if (eName.compareTo(p, true) == 0) {
                                equal = true
                                break
                            }
                        }
                        if (!equal) {
                            // Rename the file
                            val ret = runCatching {
                                val dest = file.resolveSibling(r)
                                // Removing any existing sibling lets renameTo succeed; if the
                                // rename still fails, the loop moves on to the next i.
                                dest.delete()
                                if (file.renameTo(dest)) dest else null
                            }.onFailure { Logger3.error(it) }.getOrNull()

                            if (ret != null) {
                                Logger3.info("An image file with same name exists in the cloud. Rename it to $r")
                                renamedNames[name] = r
                                // imageFile switches to the renamed file, so later deletion
                                // targets the right file.
                                imageFile = ret

                                nameRegistry.put(r, mapKey)
                                return Success(ret.absolutePath)
                            }
                        }
                    }

                    // Reached when all 100 suffixes are taken or every rename failed; GridTool
                    // shows the same-name dialog.
                    return Failure(GridTool)
                }
            }
        }

        // With no conflict, the name is kept and recorded unchanged.
        nameRegistry.put(name, mapKey)
        return Success(file.absolutePath)
    }

    override fun onToolEvent(event: CommandStatus?, tool: BaseCommand) {
        if (tool is AttachImageCommand) {
            imageFile?.let { attachedFile ->
                if (event == CommandStatus.ENDED && renameAllowed) {
                    viewModelScope.launch(coroutineDispatcher.io) {
                        // Re-reads imageFile inside the coroutine because it can be cleared before
                        // the launched block runs.
                        val file = imageFile ?: return@launch
                        val result = resolveSameName(file, null)
                        if (result is Failure) {
                            showResultError(result.error as ResultState)
                        }
                    }
                } else {
                    // Any other status, or renaming turned off, discards the local copy; the name
                    // is still recorded when renaming is on.
                    if (renameAllowed) {
                        val name = attachedFile.name
                        nameRegistry.put(name, null)
                    }
                    deleteImageFile()
                }
            }
        }
    }

    // The trace palette's image attach flow reads this view model under these names.
    val progress get() = loading
    val canvas get() = drawing
    val copiedImagePaths: Map<String, String> get() = renamedNames
    val imageHashCache get() = nameRegistry
    val dispatchers get() = coroutineDispatcher
    /**
     * Alias for renameAllowed; setting it false skips renaming on the next ended attach command.
     */
    var isNewImage: Boolean
        get() = renameAllowed
        set(value) { renameAllowed = value }

    suspend fun copyImage(source: AttachedImage?, uri: Uri) = handlePickedImage(source, uri)

    /**
     * md5 becomes the nameRegistry key for the resolved name.
     */
    suspend fun resolveNameConflict(file: File, md5: String) = resolveSameName(file, md5)

    suspend fun prepareImageFile(file: File) = copyToCloudFolder(file)

    /**
     * Callers must pass a ResultState; any other value throws ClassCastException.
     */
    fun showError(error: Any?) = showResultError(error as ResultState)

    /**
     * Runs AttachImageCommand with the path; its status events come back through onToolEvent.
     */
    suspend fun insertImage(path: String) = drawing.cacheStore.handleCommand(AttachImageCommand(null, path))

    companion object {
        private fun getRandomInt(): Int {
            // Both ends of the range are inclusive, so there are 10001 possible values.
            return (0..10000).random()
        }
    }
}
