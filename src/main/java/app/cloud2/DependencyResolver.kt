/*
 * Finds the cloud item that a drawing's external reference points to. resolve first fixes a base
 * folder: the source item's path from the manager, or, for a nested reference, the folder of the
 * parent reference's cached copy. It then resolves the reference's saved path against that folder
 * and has the manager make sure the folders along that path are known locally. Finally it suspends
 * on storage.resolveDependency until a callback answers.
 */
package app.cloud2

import app.cad.command.DependencyType
import app.cad.command.XrefEntry
import app.result.Result.Failure
import app.result.Result
import app.result.Result.Success
import app.ui3.FileUtils
import app.xrefs.StorageResultCallback
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import java.nio.file.Path
import java.nio.file.Paths
import java.util.regex.Pattern
import kotlin.coroutines.suspendCoroutine

/**
 * visited goes straight to ensureFolderPath, so resolvers that share one set don't list the same
 * folder twice.
 */
class DependencyResolver(
    private val owner: CloudStorageManager,
    private val sourceVersion: CloudStorageVersion,
    private val sourceDependency: XrefEntry,
    val visited: HashSet<String>
) {

    /**
     * The only early Failure comes from resolveItemPath. Everything after it depends on the
     * callback that resolveDependency invokes.
     */
    suspend fun resolve(): Result<Any?> {

        val cloudStorageItem = sourceVersion.item
        val parentResult = owner.resolveItemPath(cloudStorageItem)

        if (parentResult !is Failure<*>) {

            var parentPath = (parentResult as Success<*>).value as String

            val childDep = sourceDependency
            val parentDep = childDep.parent
            val savedParentPath = parentDep?.savedPath
            val foundParentPath = parentDep?.foundPath

            // A nested reference is resolved against the folder of its parent's cached copy
            if (!savedParentPath.isNullOrEmpty() && !foundParentPath.isNullOrEmpty()) {
                // For example, with cacheFolder /cache and a foundPath of /cache/A/B/x.dwg, if
                // relativePath yields A/B/x.dwg, parentPath becomes /A/B.
                val relative = FileUtils.relativePath(owner.cacheFolder.path, foundParentPath)
                // When the relative path has no folder part, its parent is just "/".
                parentPath = Paths.get("/" + relative).parent.toString()
            }

            val dependencySavedPath = childDep.savedPath
            val basePath: Path = Paths.get(parentPath)

            // Matches a drive letter, a colon and a backslash at the start, as in C:\proj\a.dwg.
            val windowsAbsPattern: Pattern = Pattern.compile("^[a-zA-Z]:\\\\.*")
            var finalPath: Path
            if (windowsAbsPattern.matcher(dependencySavedPath).matches()) {
                // Windows absolute path: only the part after the last backslash is kept
                val relative = dependencySavedPath.substring(dependencySavedPath.lastIndexOf("\\") + 1)
                // For example, C:\proj\xr\a.dwg against base /A/B gives /A/B/a.dwg.
                finalPath = basePath.resolve(relative).normalize()
            } else {

                // A path that is absolute on the running platform also keeps only its file name.
                // For example, /x/y/a.dwg under /A/B gives /A/B/a.dwg.
                val parsedPath: Path = Paths.get(dependencySavedPath)
                val isAbsolute = parsedPath.isAbsolute

                if (isAbsolute) {
                    finalPath = basePath.resolve(parsedPath.fileName).normalize()
                } else {
                    val separator = java.io.File.separator
                    // Relative paths keep their folders, with backslashes turned into the
                    // separator. normalize folds "..", so ..\xr\a.dwg under /A/B gives
                    // /A/xr/a.dwg.
                    finalPath = basePath.resolve(dependencySavedPath.replace("\\", separator)).normalize()
                }
            }

            // This is the full resolved path, file name included. It is passed both to
            // ensureFolderPath and to resolveDependency.
            val folderPath = finalPath.toString()
            val providerType = sourceVersion.item.mappingName

            // Runs before resolveDependency so that the folders along the path are already in
            // storage's local cache.
            owner.ensureFolderPath(providerType, folderPath, visited)

            val dependency = sourceDependency
            val version = sourceVersion
            // Image references map to IMAGE, and every other reference type is treated as DWG.
            val referenceType = when (dependency.xrefType) {
                DependencyType.Image -> CloudStorage.DependencyType.IMAGE
                else -> CloudStorage.DependencyType.DWG
            }

            // Both callbacks are built on the same continuation. Whatever resumes it is cast to
            // Result and returned.
            val localPathItem = suspendCoroutine<Any?> { continuation ->
                owner.storage.resolveDependency(
                    version,
                    folderPath,
                    referenceType,
                    StorageResultCallback(continuation, 3) as (CloudStorageItem) -> Unit,
                    StorageResultCallback(continuation, 2) as (ErrorCode) -> Unit
                )
            } as Result<*>
            return localPathItem

        } else {

            return Failure((parentResult as Failure<*>).error as ErrorCode)
        }
    }
}
