package app.cloud2

import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import com.evrinex.autocad.crosscloudfs.core.native_.NativeConflictResolutionCallback

/** How opening a file context ended. */
sealed class OpenResult

/** The context opened on [version]. */
class OpenSuccess(val version: CloudStorageVersion) : OpenResult()

/** The context could not be opened. */
object OpenFailure : OpenResult()

/**
 * The local and the remote version differ; [callback] is told which version the open goes on
 * with.
 */
class OpenConflict(
    val localVersion: CloudStorageVersion,
    val remoteVersion: CloudStorageVersion,
    val callback: NativeConflictResolutionCallback,
) : OpenResult()
