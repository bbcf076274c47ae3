package app.cloud2

import app.account.AccountStore
import app.analytics.ListenerList
import app.analytics.NetworkMonitor
import app.analytics.VisibilityCallback
import logging.Logger3
import app.result.Result.Failure
import app.result.Result
import app.result.Result.Success
import app.cloud.CloudTaskCoroutine
import app.ui3.CloudItemUtils
import app.util.ResultUtils
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import java.io.File
import java.util.HashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Registers each provider under a fixed name and keeps storage reachability in step with
 * connectivityMonitor.
 */
class CloudStorageManager(
    val storage: CloudStorage,
    accountManager: AccountStore,
    private val userStorageRoot: File,
    val cacheFolder: File,
    private val connectivityMonitor: NetworkMonitor,
    acadDMProvider: com.evrinex.autocad.crosscloudfs.acaddm.AcadDMProvider,
    shareLinkProvider: com.evrinex.autocad.crosscloudfs.sharelink.ShareLinkProvider,
    adskDriveProvider: com.evrinex.autocad.crosscloudfs.adskdrive.AutodeskDriveProvider,
    forgeProvider: com.evrinex.autocad.crosscloudfs.forge.ForgeProvider,
    googleDriveProvider: com.evrinex.autocad.crosscloudfs.googledrive.GDriveProvider,
    oneDriveProvider: com.evrinex.autocad.crosscloudfs.onedrive.OneDriveProvider,
    dropboxProvider: com.evrinex.autocad.crosscloudfs.dropbox.DropboxProvider,
    boxProvider: com.evrinex.autocad.crosscloudfs.box.BoxProvider,
    recentFileProvider: com.evrinex.autocad.crosscloudfs.recentfile.RecentFileProvider,
    localFileProvider: com.evrinex.autocad.crosscloudfs.localfile.LocalFileProvider,
    connectivityListener: ListenerList,
    commitListener: ListenerList
) : VisibilityCallback {


    init {
        connectivityMonitor.addListener(this)

        // Seeds storage with the current state. Later changes arrive through onChanged.
        storage.setReachability(connectivityMonitor.connected)

        val acaddm: com.evrinex.autocad.crosscloudfs.acaddm.AcadDMProvider? = acadDMProvider

        val na = "ACAD360"
        storage.registerProvider(na, acaddm)

        val value = googleDriveProvider

        val ng = "GDrive"
        storage.registerProvider(ng, value)

        val customProvider = oneDriveProvider

        storage.registerProvider("OneDrive", customProvider)

        val value1 = dropboxProvider

        val nd = "Dropbox"
        storage.registerProvider(nd, value1)

        val value2 = boxProvider
        storage.registerProvider("Box", value2)

        val value3 = forgeProvider
        storage.registerProvider("Forge", value3)

        val value4 = adskDriveProvider
        storage.registerProvider("AdskDrive", value4)

        val source = shareLinkProvider
        val nvr = "SHARE_LINK"
        storage.registerProvider(nvr, source)

        val value5 = recentFileProvider
        val nt = "RECENT_FILE"
        storage.registerProvider(nt, value5)

        val value6 = localFileProvider
        val nu = "LOCAL_FILE"
        storage.registerProvider(nu, value6)

        val value7 = adskDriveProvider
        val ns = "AdskDrive"
        storage.registerProvider(ns, value7)

        val nw = ConnectivityListenerImpl(connectivityListener)
        storage.registerConnectivityListener(nw)

        val nv = CommitEventForwarder(commitListener)
        storage.registerCommitListener(nv)
    }

    suspend fun fetchVersion(file: CloudStorageVersion, mapParams : Map<String, Any>) = withContext(Dispatchers.IO) {
        CloudTaskCoroutine(this@CloudStorageManager, file, mapParams, null, 2).operation()
    }

    suspend fun fetchItem(file: CloudStorageItem) = withContext(Dispatchers.IO) {
        ItemOperationCoroutine(this@CloudStorageManager, file, null, 2).invoke()
    }

    suspend fun fetchParentItem(item: CloudStorageItem) = withContext(Dispatchers.IO) {
        LocalFileOperation(this@CloudStorageManager, item, null, 1).invoke()
    }

    /**
     * Only folder names are added, never the starting item's own name. The walk stops before the
     * first item for which hasNoParentFolder holds, or when a parent fetch gives no value. Each
     * name is followed by the separator, so folders B in A give "/A/B/". No folders give "/".
     */
    suspend fun buildRelativePath(cloudStorageItem: CloudStorageItem): String {

        var current: CloudStorageItem? = cloudStorageItem
        var pathString = ""

        // Walk up the parents, prefixing every folder name
        while (current != null && !CloudItemUtils.hasNoParentFolder(current, storage)) {
            if (current.isFolder) {
                val seperator = File.separator
                pathString = StringBuilder()
                    .append(current.name)
                    .append(seperator)
                    .append(pathString)
                    .toString()
            }

            val result = fetchParentItem(current)
            current = ResultUtils.valueOrNull(result as Result) as CloudStorageItem?
        }

        return "/" + pathString
    }

    suspend fun fetchFolderContents(cloudStorageItem: CloudStorageItem) = withContext(Dispatchers.IO) {
        ItemOperationCoroutine(
            this@CloudStorageManager, cloudStorageItem, null, 4
        ).invoke()
    }


    /**
     * Returns the path that fetchItem yields when it is non-empty, otherwise one built from the
     * parents. It always returns Success.
     */
    suspend fun resolveItemPath(item: CloudStorageItem): Result {
        val existingRes = fetchItem(item) as Result

        val path = (existingRes as? Success<*>)?.value as String?
        if (!path.isNullOrEmpty()) return Success(path)

        return Success(buildRelativePath(item))
    }

    /**
     * Walks from the provider root, one name at a time. With no root, nothing is done. The walk
     * stops at the first name that cannot be found, and any exception ends it after logging.
     */
    suspend fun ensureFolderPath(providerType: String, relativePath: String, visited: HashSet<String>) {
        val parts = relativePath.split(File.separator)
            .filter { it.isNotEmpty() }

        val root: CloudStorageItem? = storage.getRoot(providerType)
        if (root == null) return
        var current: CloudStorageItem = root

        for (part in parts) {
            try {
                // List the folder from the server only when the item is not known locally
                if (storage.getItemByName(part, current) == null && !visited.contains(current.remoteId)) {
                    val res = fetchFolderContents(current) as Result

                    when (res) {
                        is Success<*> -> visited.add(current.remoteId)

                        is Failure<*> -> {
                            // A failed listing is only logged. The lookup below then decides
                            // whether the walk goes on.
                            Logger3.shared.logError("Failed to list folder: " + CloudItemUtils.describeError(res.error as ErrorCode))
                        }
                    }
                }

                val next = storage.getItemByName(part, current)

                if (next == null) {
                    break
                }

                current = next
            } catch (e: Exception) {
                Logger3.shared.logException(e, "Error listing folder")
                return
            }
        }
    }

    override fun onChanged(connected: Boolean) {
        storage.setReachability(connected)
    }
}
