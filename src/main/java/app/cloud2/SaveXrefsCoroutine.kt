package app.cloud2

import app.cad.command.XrefEntry
import app.ui3.FileUtils
import logging.Logger3
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import app.result.Result

/**
 * Copies a single linked (xref) file into the given folder and marks it as an
 * unsynced share-link xref.
 *
 * @param folder     the parent folder to save the file in
 * @param xrefEntry  the xref file entry (name + local path)
 */
internal suspend fun XrefFileStorage.saveXrefs(
    folder: CloudStorageItem,
    xrefEntry: XrefEntry,
) {
    val repository = fileRepository
    val recentFileManager = recentFileManager

    // The display name is sanitized before use as the stored file name; the local path is used as
    // is.
    val safeFileName = FileUtils.sanitizeFileName(xrefEntry.displayName)
    val sourceFilePath = xrefEntry.file.path

    val metadata = mapOf(
        "file_origin" to "CREATED_IN_ACAD360",
        "platform" to "Android"
    )

    // With FAIL, a name that already exists in the folder makes the copy fail instead of
    // overwriting or renaming.
    val copyResult: Result<CloudStorageVersion> = repository.copyItem(
        folder,
        safeFileName,
        sourceFilePath,
        CloudStorage.NameCollisionPolicy.FAIL,
        metadata
    )

    when (copyResult) {
        is Result.Success -> {
            val createdVersion = copyResult.value
            // The unsynced share-link flag is set only on items this call created.
            recentFileManager.fileRepository.updateItemMetadata(
                createdVersion.item,
                "is_unsynced_xref_from_share_link",
                true.toString()
            )
        }
        is Result.Failure -> {
            // Failure is only logged, not returned, so one xref failing never stops the others or
            // the caller.
            Logger3.instance.log("Failed to save drawing xrefs ${xrefEntry.displayName}")
        }
    }
}
