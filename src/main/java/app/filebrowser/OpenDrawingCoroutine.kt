/*
 * Opens a cloud drawing into a DrawingViewModel in a fixed order. It rejects folders, prepares the
 * repository and publishes the item and its name. It then fetches the fingerprint, reports the
 * start to analytics and repairs an invalid mapping. Finally it builds a local file path and opens
 * a file context on it. The success, error and conflict callbacks passed to that open share one
 * conflictResolved object. resolveConflict settles a version conflict through the repository and
 * posts either a VersionConflict event or a general failure. loadItemValue is an independent
 * lookup that hands its callback a string or null.
 */
package app.filebrowser

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocad.crosscloudfs.core.native_.NativeConflictResolutionCallback
import com.evrinex.autocad.crosscloudfs.dropbox.FileOperationTask
import common.Event as ValueEvent
import app.cloud2.ValueEvent as OpenFailure
import app.cloud2.VersionConflict
import app.ui3.CloudItemUtils
import app.filebrowser.ItemActionViewModel as ItemOperations
import app.util.ResultUtils
import app.drawing.ConflictResolver
import app.drawing.DrawingViewModel
import app.drawing.ErrorCallback
import app.drawing.SwitchFunction
import logging.Logger3 as ErrorLogger
import app.result.Result.Failure
import app.result.Result.Success
import java.nio.file.Paths
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class OpenDrawingCoroutine(
    private val item: CloudStorageItem,
    private val viewModel: DrawingViewModel
) {

    companion object {
        /**
         * Fails soft: a failed lookup is logged and onResult gets null, so onResult runs once on
         * either outcome. Launched by the file screen's view model, with no drawing open.
         */
        @JvmStatic
        suspend fun loadItemValue(
            operations: ItemOperations,
            item: CloudStorageItem,
            first: String,
            second: String,
            third: String,
            flag: Boolean,
            onResult: (String?) -> Unit
        ) {
            // The strings go to requestItemValue as second, first, third. The first two arrive
            // swapped relative to this method's own parameter order.
            val result = operations.fileRepository.requestItemValue(flag, item, second, first, third)
            when (result) {
                is Success -> onResult(result.value as String?)
                is Failure -> {
                    // The failure value is cast to ErrorCode, and its message comes from
                    // CloudItemUtils for the logged exception.
                    val errorCode = result.value as ErrorCode
                    ErrorLogger.report(IllegalStateException(CloudItemUtils.getErrorMessage(errorCode)))
                    onResult(null)
                }
            }
        }
    }

    suspend fun openDrawing(scope: CoroutineScope) {
        val cloudStorage = this.viewModel.cloudStorage
        val errorLive = this.viewModel.errorLive
        val fileRepository = this.viewModel.fileRepository

        // A folder is logged and reported as a general error before the repository is prepared or
        // any live data besides errorLive changes.
        if (this.item.isFolder) {
            val exception = IllegalStateException("Folder is passed to open drawing method")
            ErrorLogger.report(exception)

            errorLive.value = ValueEvent(OpenFailure(ErrorType.GENERAL))
            return
        }

        fileRepository.prepare()

        // The item and its name are published before the open attempt, so they are set even when
        // opening later fails.
        this.viewModel.currentItemLive.value = this.item
        this.viewModel.drawingNameLive.value = this.item.name

        val canModify = CloudItemUtils.canModify(this.item, cloudStorage)
        val fingerprintResult = fileRepository.getItemProperty(this.item, "DWG Fingerprint ID")

        // A failed fingerprint lookup is only logged. dwgFingerprintId then keeps whatever value
        // it already had, and that value goes into the analytics report below.
        when (fingerprintResult) {
            is Success -> this.viewModel.dwgFingerprintId = fingerprintResult.value as String?
            is Failure -> {
                val exception = IllegalStateException((fingerprintResult.value as ErrorCode).getMessage())
                ErrorLogger.report(exception)
            }
        }

        this.viewModel.analyticsManager.reportOpenFileStarted(
            this.item,
            this.viewModel.cloudStorage,
            this.viewModel.isOpenedOffline,
            canModify,
            this.viewModel.dwgFingerprintId
        )

        // Mapping problems never stop the open. A check failure or an ensureMappingReady failure
        // is only logged. A null item from ensureMappingReady skips the reload.
        val isMappingValidResult = fileRepository.isMappingValid(this.item.mappingName)
        when (isMappingValidResult) {
            is Success -> if (!(isMappingValidResult.value as Boolean)) {
                val ensureMappingReadyResult = fileRepository.dataSource.ensureMappingReady(this.item)
                when (ensureMappingReadyResult) {
                    is Success -> (ensureMappingReadyResult.value as CloudStorageItem?)?.let { newItem ->
                        this.viewModel.fileRepository.loadItem(newItem)
                    }
                    is Failure -> {
                        val exception = IllegalStateException((ensureMappingReadyResult.value as ErrorCode).getMessage())
                        ErrorLogger.report(exception)
                    }
                }
            }
            is Failure -> {
                val exception = IllegalStateException((isMappingValidResult.value as ErrorCode).getMessage())
                ErrorLogger.report(exception)
            }
        }

        val localDirectoryResult = fileRepository.getLocalFolder(this.item)
        // If the local folder lookup fails, localPath is null and the path falls back to the bare
        // name. For example, "/data/d" with "a.dwg" gives "/data/d/a.dwg", while null gives just
        // "a.dwg".
        val localPath = ResultUtils.getValueOrNull(localDirectoryResult) as String?
        val localFilePath = Paths.get(localPath ?: "", *arrayOf(this.item.name)).toString()

        // Any exception here is swallowed into a null context. That reaches the else branch, which
        // posts a general error and reports "Failed to create file context".
        val fileContext = try {
            val localFile = fileRepository.getFile(localFilePath)
            if (localFile != null) {
                cloudStorage.getFileContext(localFile.getAbsolutePath(), this.item)
            } else {
                null
            }
        } catch (exception: Exception) {
            null
        }
        this.viewModel.currentFileContext = fileContext

        val currentFileContext = this.viewModel.currentFileContext
        if (currentFileContext != null) {
            // Shared between the open callbacks; set once a version conflict has been resolved
            val conflictResolved = qo.s_2()
            // The callbacks are cast to the function types open expects. FileOperationTask,
            // ErrorCallback and ConflictResolver all receive the same conflictResolved instance.
            currentFileContext.open(
                System.currentTimeMillis().toString(),
                FileOperationTask(this.viewModel, currentFileContext, localFilePath, this.item, conflictResolved) as () -> Unit,
                ErrorCallback(conflictResolved, this.viewModel, currentFileContext, this.item, canModify) as (Any?) -> Unit,
                SwitchFunction.noOp as (Any?) -> Unit,
                ConflictResolver(this.viewModel, conflictResolved, this.item, canModify)
            )
        } else {
            errorLive.value = ValueEvent(OpenFailure(ErrorType.GENERAL))
            this.viewModel.reportOpenFailure(this.item, canModify, "Failed to create file context", emptyMap())
        }
    }

    /**
     * The flag is passed to reportOpenFailure as the fourth argument, the position openDrawing
     * passes canModify in. Events here use postValue rather than a direct value assignment.
     */
    suspend fun resolveConflict(
        storageVersion1: CloudStorageVersion,
        storageVersion2: CloudStorageVersion,
        conflictResolved: qo.s_2,
        conflictCallback: NativeConflictResolutionCallback,
        flag: Boolean
    ) {
        val errorLive = this.viewModel.errorLive
        val resolveResult = this.viewModel.fileRepository.resolveVersion(storageVersion1, storageVersion2)

        when (resolveResult) {
            is Success -> {
                val resolvedVersion = resolveResult.value as CloudStorageVersion
                conflictResolved.d = true
                // The native callback resolves with storageVersion2, the second argument, not with
                // the version returned by resolveVersion. The posted VersionConflict carries both.
                conflictCallback.resolve(storageVersion2)

                errorLive.postValue(
                    ValueEvent(VersionConflict(storageVersion2, resolvedVersion))
                )
            }
            is Failure -> {
                errorLive.postValue(ValueEvent(OpenFailure(ErrorType.GENERAL)))
                this.viewModel.reportOpenFailure(this.item, flag, "Failed to resolve conflict", emptyMap())
            }
        }
    }
}
