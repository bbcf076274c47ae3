package app.cloud2

import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem

/**
 * Finds the items that Forge (ACC) links and share links point at, through the file repository's
 * FORGE_DM and share-link mappings.
 */
class ForgeItemResolver(val fileRepository: CloudFileManager) {

    /** The item marked as host in the share link [shareId]; Success(null) when none is marked. */
    suspend fun findHostItem(shareId: String): Result<CloudStorageItem?> = FindItemCoroutine(shareId, true)

    /** The FORGE_DM item with [remoteId], or null when it is missing or the lookup fails. */
    suspend fun getItemOrNull(remoteId: String): CloudStorageItem? =
        when (val result = FindItemCoroutine(remoteId, false)) {
            is Success -> result.value
            is Failure -> null
        }

    /** Whether the FORGE_DM mapping is set up; a failed check counts as not set up. */
    suspend fun containsForgeDmMapping(): Boolean =
        when (val result = fileRepository.isMappingValid("FORGE_DM")) {
            is Success -> result.value
            is Failure -> false
        }

    /** Whether Forge items can be reached now, that is whether the FORGE_DM mapping is set up. */
    suspend fun checkAccess(): Result<Boolean> = Success(containsForgeDmMapping())

    /**
     * Resolves an ACC link: the file [fileId] when the link names one, else the project folder
     * [projectPath] ("hub;project;folder").
     */
    suspend fun openLink(projectPath: String, fileId: String?): Result<CloudStorageItem?> =
        FindItemCoroutine(fileId ?: projectPath, false)
}
