package app.cloud2

import app.analytics.NetworkMonitor
import app.cad.command.XrefEntry
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import app.result.Result

/**
 * Handles storage of xref files alongside the drawings they are linked from.
 */
class XrefFileStorage(
    internal val fileRepository: CloudFileManager,
    internal val recentFileManager: RecentItemManager,
    private val connectivityMonitor: NetworkMonitor

) {

    /**
     * Creates a subfolder in the given folder, named after [fileName] without
     * its extension, fetching the folder's contents to resolve name conflicts.
     * If the name is taken, appends an incrementing counter to it. The file is
     * then created inside the new subfolder.
     */
    suspend fun createFileInFolder(
        afterFolder: CloudStorageItem,
        fileName: String,
        localFilePath: String,
        anItems: List<XrefEntry>?
    ): Result<CloudStorageVersion> {

        // Checks connectivity before any listing or creation request.
        if (!connectivityMonitor.connected) {
            return Result.Failure(CloudFallbackException("offline error"))
        }

        val folderContentsResult = fileRepository.dataSource.fetchFolderContents(afterFolder)

        if (folderContentsResult is Result.Failure) {
            return Result.Failure(CloudProviderException(folderContentsResult.error, "failed on list folder"))
        }

        // Safe cast, because a Failure returned above.
        val existingItems = (folderContentsResult as Result.Success).value

        // A name with no '.' is kept whole.
        var baseName = fileName.substringBeforeLast('.')

        // Keep at most the last 90 characters of the folder name
        if (baseName.length >= 90) {
            // Keeps the tail, so a 120-character name drops its first 30. Exactly 90 drops
            // nothing.
            baseName = baseName.drop(baseName.length - 90)
        }

        var resolvedName = baseName
        var counter = 0
        // Exact name match against the fetched listing only. If "plan" and "plan (1)" exist, this
        // yields "plan (2)".
        while (existingItems.any { item -> item.name == resolvedName }) {
            counter++
            resolvedName = "$baseName ($counter)"
        }

        val createFolderResult = fileRepository.dataSource.createFolderOrRenameItem(afterFolder, resolvedName)

        if (createFolderResult is Result.Failure) {
            return Result.Failure(CloudProviderException(createFolderResult.error, "failed on create folder"))
        }

        val createdFolder = (createFolderResult as Result.Success).value
        // The file keeps the full fileName, extension included, inside the new folder.
        return createFile(createdFolder, fileName, localFilePath, anItems)
    }

    /**
     * Copies a local file into [afterFolder] under [fileName] and, if given,
     * saves [anItems] as xrefs in the same folder.
     */
    private suspend fun createFile(
        afterFolder: CloudStorageItem,
        fileName: String,
        localFilePath: String,
        anItems: List<XrefEntry>?
    ): Result<CloudStorageVersion> {

        // Completed in both branches before await, so await never suspends.
        val deferredResult = CompletableDeferred<Result<CloudStorageVersion>>()

        val metadata = mapOf(
            "file_origin" to "CREATED_IN_ACAD360",
            "platform" to "Android"
        )
        val copyResult = fileRepository.copyItem(
            afterFolder,
            fileName,
            localFilePath,
            CloudStorage.NameCollisionPolicy.RENAME,
            metadata
        )

        when (copyResult) {
            is Result.Success -> {
                val newVersion = copyResult.value

                anItems?.let { items ->
                    // Save the xrefs next to the new file in parallel
                    withContext(Dispatchers.IO) {
                        // Waits for every xref save before reporting the host file.
                        items.map { xref -> async { saveXrefs(afterFolder, xref) } }.awaitAll()
                    }
                }

                // Success does not depend on the xref outcomes, since saveXrefs only logs
                // failures.
                deferredResult.complete(Result.Success(newVersion))
            }
            is Result.Failure -> {
                deferredResult.complete(
                    Result.Failure(CloudProviderException(copyResult.error, "Failed on creating hosting file"))
                )
            }
        }

        return deferredResult.await()
    }

    companion object
}
