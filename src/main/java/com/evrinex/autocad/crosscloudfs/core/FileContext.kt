package com.evrinex.autocad.crosscloudfs.core

import androidx.annotation.Keep

import base64.ClientHolder
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode

import com.evrinex.autocad.crosscloudfs.core.native_.NativeCloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.native_.NativeConflictResolutionCallback
import com.evrinex.autocad.crosscloudfs.core.native_.NativeFileContext

/**
 * A FileContext controls how a cloud file is handled.
 * The idea is to open a cloud file, load it, work with it on the local file system, and when
 * ready, commit it back to the cloud.
 */
@Keep
class FileContext(ccfs: CloudStorage, workingCopyPath: String, file: CloudStorageItem)
{
    /**
     * Codes are explicit values 0 to 4, so reordering the entries does not change them.
     */
    @Keep
    enum class Error(val code: Int)
    {
        INVALID_CLOUD_STORAGE(0),
        INVALID_STATE(1),
        INVALID_FILE(2),
        UNRESOLVED_CONFLICT_DETECTED(3),
        VERSION_NOT_FOUND(4);
    }

    private val native_: NativeFileContext

    init
    {
        // Only an empty path is rejected; a blank path still reaches the native context.
        if(workingCopyPath.isEmpty())
            throw IllegalArgumentException("Working directory path is invalid")

        val storage = ccfs.native
        native_ = NativeFileContext.with(storage, workingCopyPath, NativeCloudStorageItem.from(file))
    }

    fun getWorkVersion(): CloudStorageVersion = native_.getWorkVersion()

    /**
     * Any exception from the native side becomes null, so callers can't tell a failure from a
     * missing path.
     */
    fun getLocalPath(): String?
    {
        return try {
            native_.getLocalPath()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The method will evaluate if conflicts have been encountered.
     *
     * @param tag     current tag
     * @param success Callback if no conflicts detected
     * @param error   Callback if errors encountered
     */
    fun open(
        tag: String = System.currentTimeMillis().toString(),
        success: () -> Unit,
        error: (ErrorCode) -> Unit,
        progress: (Int) -> Unit,
        conflict: (CloudStorageVersion, CloudStorageVersion) -> Unit
    )
    = native_.open(tag, ClientHolder(success, error, progress, conflict))

    /** As [open], with a conflict function that gets the resolution callback to answer. */
    fun open(
        tag: String,
        success: () -> Unit,
        error: (ErrorCode) -> Unit,
        progress: (Int) -> Unit,
        conflict: (CloudStorageVersion, CloudStorageVersion, NativeConflictResolutionCallback) -> Any?
    ) = native_.open(tag, ClientHolder(success, error, progress, conflict))

    fun load() = native_.load()

    fun save() = native_.save()

    /**
     * Unlike open, commit takes no progress callback. The default tag is the current time in
     * milliseconds, taken at each call.
     */
    fun commit(
        tag: String = System.currentTimeMillis().toString(),
        commitData: Map<String,String> = emptyMap(),
        success: () -> Unit,
        error: (ErrorCode) -> Unit,
        conflict: (CloudStorageVersion, CloudStorageVersion) -> Unit
    ) = native_.commit(tag, commitData, ClientHolder(success, error, {}, conflict))

    fun close() = native_.close()
}
