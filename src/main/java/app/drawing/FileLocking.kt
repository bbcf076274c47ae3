package app.drawing

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger3

/**
 * Takes the server lock on [item] for this user. A failure is logged and the item stays unlocked;
 * the editor keeps working on it either way.
 */
suspend fun DrawingFileLockManager.lockFile(item: CloudStorageItem): Boolean =
    suspendCancellableCoroutine { continuation ->
        fileRepository.cloudStorage.lockItem(
            item,
            { continuation.resume(true) },
            { error ->
                Logger3.logException(IllegalStateException("DrawingFileLockManager: lock failed: $error"))
                continuation.resume(false)
            }
        )
    }

/** Gives the server lock on [item] back; a failure is logged. */
suspend fun DrawingFileLockManager.unlockFile(item: CloudStorageItem): Boolean =
    suspendCancellableCoroutine { continuation ->
        fileRepository.cloudStorage.unlockItem(
            item,
            { continuation.resume(true) },
            { error ->
                Logger3.logException(IllegalStateException("DrawingFileLockManager: unlock failed: $error"))
                continuation.resume(false)
            }
        )
    }
