/*
 * Copies a content Uri into the view model's cache folder and then takes one of two routes. In a
 * cloud session it reports analytics, runs ExportSheetTask on the io dispatcher and opens the
 * local copy. Otherwise it uploads the copy to a cloud folder and opens the uploaded item. Each
 * failure posts a LoadError on errorLive, calls handleLoadError with a message and returns early.
 */
package app.drawing

import app.cloud2.ValueEvent
import android.net.Uri
import app.canvas.tasks.ExportSheetTask
import app.cloud2.ExternalFileInfo
import app.cloud2.FileSourceType
import cloud.LoadError
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import common.Result
import app.filebrowser.ErrorType
import kotlinx.coroutines.withContext
import logging.Logger3
import app.ui3.CloudItemUtils
import util.copyUriToFile
import util.getFileType
import util.isWritable
import java.io.File

/**
 * When parentItem is null, the upload target falls back to the repository's "ACAD360" mapping
 * data.
 */
class UploadFileCoroutine(
    private val model: DrawingViewModel,
    private val uri: Uri,
    private val callback: FileSourceType,
    private val keepName: Boolean,
    private val parentItem: CloudStorageItem?
) {

    /**
     * shareLinkOpened is set before any check, so it stays true even when the load fails.
     */
    suspend fun uploadFile() {
        model.shareLinkOpened = true
        // Writability is read once here and passed to every handleLoadError call below.
        val isWritable = uri.isWritable(model.appContext)

        val fileType = uri.getFileType(model.appContext)
        if (!fileType) {
            model.errorLive.m(ValueEvent(LoadError(ErrorType.UNSUPPORTED_FILE_TYPE)))
            model.handleLoadError(callback, uri, isWritable, "File type not supported", emptyMap())
            return
        }
        // Any exception while copying is logged and treated the same as a null result.
        val file: File? = try {
            uri.copyUriToFile(model.appContext, model.cacheFolder)
        } catch (e: Exception) {
            Logger3.log(e)
            null
        }
        if (file == null) {
            model.errorLive.m(ValueEvent(LoadError(ErrorType.GENERAL)))
            model.handleLoadError(callback, uri, isWritable, "Could not get uri file", emptyMap())
            return
        }

        val path = file.path
        val name = file.name
        model.setFileNames(path, name)

        // Holds the cached copy so later steps can reach it; the upload branch clears it again on
        // success.
        model.fileInfo =
            ExternalFileInfo(callback, uri, file, isWritable, keepName = keepName)
        if (model.isCloudSession()) {
            val analyticsManager = model.analyticsManager
            // Writability is queried again here instead of reusing isWritable from above.
            val writable = uri.isWritable(model.appContext)
            analyticsManager.reportOpenStarted(
                model.appContext,
                callback,
                uri,
                writable,
                model.dwgFingerprintId
            )
            // The export runs on the io dispatcher, and the live data updates wait until it
            // returns.
            withContext(model.coroutineDispatcher.io) {
                ExportSheetTask(
                    model,
                    uri,
                ).task()
            }
            model.drawingNameLive.setValue(file.name)
            model.isLoadingLive.setValue(
                ValueEvent(file.absolutePath)
            )
        } else {
            // Without a cloud session the local copy is uploaded and then opened as a cloud item
            val mappingData =
                parentItem ?: when (val mapping = model.fileRepository.getMappingData("ACAD360")) {
                    is Result.Success -> mapping.value
                    is Result.Failure -> null
                }
            if (mappingData == null) {
                model.errorLive.m(ValueEvent(LoadError(ErrorType.GENERAL)))
                model.handleLoadError(callback, uri, isWritable, "Could not get parent folder", emptyMap())
                return
            }

            // With the RENAME policy, a name clash in the target folder is resolved by renaming
            // rather than by failing.
            when (val result = model.fileRepository.copyItem(
                mappingData,
                name,
                file.absolutePath,
                CloudStorage.NameCollisionPolicy.RENAME,
                emptyMap(),
            )) {
                is Result.Success -> {
                    val item = result.value.getItem()
                    // Deletes the data held by the fileInfo set above, then clears fileInfo before
                    // the cloud item is opened.
                    model.fileInfo?.data?.delete()
                    model.fileInfo = null
                    model.isDrawingCopied = true
                    model.prefs.setDrawingCopied(true)
                    DrawingViewModel.openCloudItem(model, item)
                }

                is Result.Failure -> {
                    val error = result.error
                    model.errorLive.m(ValueEvent(LoadError(ErrorType.GENERAL)))
                    // The repository error is turned into the text passed to handleLoadError.
                    val errorMessage = CloudItemUtils.describeError(error)
                    model.handleLoadError(callback, uri, isWritable, errorMessage, emptyMap())

                }
            }
        }
    }
}
