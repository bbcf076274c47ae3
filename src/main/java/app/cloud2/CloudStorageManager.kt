/*
 * Wraps a CloudStorage for coroutine callers. At construction it registers the provider
 * implementations under string keys, subscribes to the network monitor, and forwards storage's
 * connectivity and commit events to the listener lists it is given. The suspend methods move
 * storage work onto Dispatchers.IO and turn it into Result values in one of three ways:
 * storageCall catches ErrorCodeException around a synchronous call, storageCallback suspends until
 * a success or error callback fires, and onIo/runBody run an operation object as a suspend body.
 * resolveItemPath falls back to buildRelativePath, which climbs parents through fetchParentItem.
 * ensureFolderPath walks a path downward and records listed folders in a visited set that the
 * caller owns.
 */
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Acts as its own VisibilityCallback, so connectivityMonitor's changes reach storage through
 * onChanged. DependencyResolver reads cacheFolder to turn cached reference paths back into storage
 * paths.
 */
class CloudStorageManager(
    @JvmField val storage: CloudStorage,
    accountManager: AccountStore,
    @JvmField val userStorageRoot: File,
    val cacheFolder: File,
    val connectivityMonitor: NetworkMonitor,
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


    /**
     * All providers and listeners are wired up here, so they are in place before any suspend
     * method of this object can be called.
     */
    init {
        // The listener is added before the current state is read, so a change that arrives after
        // this line still reaches onChanged.
        connectivityMonitor.addListener(this)

        // Seeds storage with the state at construction; later changes arrive only through
        // onChanged.
        storage.setReachability(connectivityMonitor.connected)

        val acaddm: com.evrinex.autocad.crosscloudfs.acaddm.AcadDMProvider = acadDMProvider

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

        // Storage's connectivity and commit events reach the listener lists passed in only through
        // these two wrapper objects.
        val nw = ConnectivityListenerImpl(connectivityListener)
        storage.registerConnectivityListener(nw)

        val nv = CommitEventForwarder(commitListener)
        storage.registerCommitListener(nv)
    }

    /**
     * The result is typed only as Result<*>, so callers must check the value's type themselves.
     */
    suspend fun fetchVersion(file: CloudStorageVersion, mapParams : Map<String, Any>) = withContext(Dispatchers.IO) {
        runBody<Result<*>>(CloudTaskCoroutine(this@CloudStorageManager, file, mapParams, null, 2))
    }

    suspend fun fetchItem(file: CloudStorageItem) = withContext(Dispatchers.IO) {
        // resolveItemPath treats a Failure, a null value or an empty string from this as "no
        // stored path".
        ItemOperationCoroutine(file, ItemOperation.ITEM_PATH) as Result<String>
    }

    suspend fun fetchParentItem(item: CloudStorageItem) = withContext(Dispatchers.IO) {
        // Builds the same operation as scopedFetchParentItem. buildRelativePath calls it once for
        // every level it climbs.
        runBody<Result<CloudStorageItem?>>(LocalFileOperation(this@CloudStorageManager, item, null, 1))
    }

    /**
     * Only folder names are added, never the file's own name. The walk stops at the first item
     * that CloudItemUtils.hasNoParentFolder accepts, and that item's name is left out. For
     * example, if the walk passes file a.dwg, then folder B, then folder A before stopping, the
     * result is "/A/B/" with a trailing separator when the separator is "/".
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
            // A failed parent lookup becomes null, which ends the loop. The method then answers
            // the path gathered so far instead of an error.
            current = ResultUtils.valueOrNull(result) as CloudStorageItem?
        }

        // The leading slash is literal, while the inner separators are File.separator. An item
        // that stops the walk at once gives just "/".
        return "/" + pathString
    }

    /**
     * ensureFolderPath uses this only for its side effect on storage's local cache. It ignores the
     * listed items and looks the child up by name again.
     */
    suspend fun fetchFolderContents(cloudStorageItem: CloudStorageItem) = withContext(Dispatchers.IO) {
        ItemOperationCoroutine(
            cloudStorageItem, ItemOperation.FOLDER
        ) as Result<Array<CloudStorageItem>>
    }


    /**
     * Prefers the path that storage already has for the item and builds one from the parents only
     * when that path is missing or empty. Either way the answer is a Success.
     */
    suspend fun resolveItemPath(item: CloudStorageItem): Result<*> {
        val existingRes = fetchItem(item)

        val path = (existingRes as? Success<*>)?.value as String?
        if (!path.isNullOrEmpty()) return Success(path)

        return Success(buildRelativePath(item))
    }

    /**
     * Walks relativePath from the root of providerType one component at a time, so that each
     * component becomes known locally. The method returns quietly when there is no root. It stops
     * at the first component that still can't be found, and on any exception it logs and returns,
     * so the caller can't tell how far it got. Sharing one visited set across calls keeps a
     * folder's remote id from being listed twice.
     */
    suspend fun ensureFolderPath(providerType: String, relativePath: String, visited: HashSet<String>) {
        // Empty pieces from leading, trailing or doubled separators are dropped. For example,
        // "/A/B/x.dwg" gives A, B and x.dwg, and the last piece is looked up in B like any folder.
        val parts = relativePath.split(File.separator)
            .filter { it.isNotEmpty() }

        val root: CloudStorageItem? = storage.getRoot(providerType)
        if (root == null) return
        var current: CloudStorageItem = root

        for (part in parts) {
            try {
                // List the folder from the server only when the item is not known locally
                if (storage.getItemByName(part, current) == null && !visited.contains(current.remoteId)) {
                    val res = fetchFolderContents(current)

                    when (res) {
                        is Success<*> -> visited.add(current.remoteId)

                        is Failure<*> -> {
                            // The failure is only logged and is not recorded in visited, so a
                            // later call may list this folder again. The lookup below still runs.
                            Logger3.shared.logError("Failed to list folder: " + CloudItemUtils.describeError(res.error as ErrorCode))
                        }
                    }
                }

                // Looked up again because the listing above may have added the child locally.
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

    /** Runs a storage call's suspend body (a compiled suspend lambda of this class) in the caller's scope. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> CoroutineScope.runBody(body: Any): T = (body as suspend CoroutineScope.() -> T)(this)

    /**
     * Same as runBody, but it first switches to Dispatchers.IO, so callers on any dispatcher can
     * use it.
     */
    private suspend fun <T> onIo(body: Any): T = withContext(Dispatchers.IO) { runBody<T>(body) }

    /** Storage calls that throw [ErrorCodeException] answer Failure with the error code. */
    private suspend fun <T> storageCall(call: () -> T): Result<T> = withContext(Dispatchers.IO) {
        // Only ErrorCodeException becomes Failure. Any other exception reaches the caller
        // unchanged.
        try {
            Success(call())
        } catch (e: ErrorCodeException) {
            Logger3.shared.logError(e)
            Failure(e.errorCode)
        }
    }

    /**
     * Suspends until storage invokes one of the two callbacks. If storage invokes neither, the
     * caller stays suspended. If it invokes them twice, the second resume throws
     * IllegalStateException.
     */
    private suspend fun <T> storageCallback(call: (success: (T) -> Unit, error: (ErrorCode) -> Unit) -> Unit): Result<T> =
        withContext(Dispatchers.IO) {
            suspendCoroutine { cont ->
                call({ cont.resume(Success(it)) }, { cont.resume(Failure(it)) })
            }
        }

    /**
     * Keeps only the roots for which filter returns exactly true. A null or any non-Boolean value
     * counts as a rejection.
     */
    suspend fun scopedQueryItemsByFilter(filter: (CloudStorageItem) -> Any?): Result<Array<CloudStorageItem?>> =
        storageCall { storage.listRoots().filter { filter(it) == true }.toTypedArray<CloudStorageItem?>() }

    /** Deletes the user's local storage and stops listening to the storage. */
    suspend fun removeUnmappedProviderData(): Unit = onIo(MeasurementLogger(this, null, 0))

    /**
     * disconnectAll's success callback carries no value, so Unit is supplied in its place.
     */
    suspend fun scopedResetProviders(): Result<Unit> =
        storageCallback { success, error -> storage.disconnectAll({ success(Unit) }, error) }

    suspend fun scopedFetchParentItem(item: CloudStorageItem): Result<CloudStorageItem?> =
        onIo(LocalFileOperation(this, item, null, 1))

    suspend fun scopedResetItem(item: CloudStorageItem): Result<Unit> =
        storageCallback { success, error -> storage.deleteItem(item, { success(Unit) }, error) }

    suspend fun scopedUpdateItemProperty(item: CloudStorageItem, key: String, value: String): Result<Unit> =
        storageCall { storage.setItemUserProperty(item, key, value) }

    suspend fun scopedGetItemProperty(item: CloudStorageItem, key: String): Result<String> =
        onIo(ItemLookup(this, item, key, null))

    /**
     * Reads the item again from storage by its uid instead of returning the object passed in.
     */
    suspend fun scopedLoadItem(item: CloudStorageItem): Result<CloudStorageItem?> =
        storageCall { storage.getItemById(item.uid) }

    /** The folder's children as stored locally, sorted. */
    suspend fun scopedRemoveInternalFile(parent: CloudStorageItem): Result<List<CloudStorageItem>> =
        onIo(LocalFileOperation(this, parent, null, 3))

    /** Moves [item] into the folder [target]. */
    suspend fun scopedMergeItems(item: CloudStorageItem, target: CloudStorageItem): Result<CloudStorageItem> =
        storageCallback { success, error -> storage.move(item, target, success, error) }

    /** Creates the folder [name] in [folder]. */
    suspend fun createFolderOrRenameItem(folder: CloudStorageItem, name: String): Result<CloudStorageItem> =
        withContext(Dispatchers.IO) { CreateFolderOrRenameItem(folder, name, false) }

    /**
     * Differs from createFolderOrRenameItem only in passing true instead of false as the last
     * argument.
     */
    suspend fun scopedCreateFolderOrRenameItem(item: CloudStorageItem, newName: String): Result<CloudStorageItem> =
        withContext(Dispatchers.IO) { CreateFolderOrRenameItem(item, newName, true) }

    /** The item with [remoteId] in [mapping] as stored locally. */
    suspend fun scopedFindItem(remoteId: String, mapping: String): Result<CloudStorageItem?> =
        storageCall { storage.getItemInfoFromLocal(remoteId, mapping) }

    /**
     * Turns the operation's array into a list and passes a Failure's error through unchanged.
     */
    suspend fun scopedQueryOfflineFiles(): Result<List<CloudStorageItem>> =
        when (val files = onIo<Result<Array<CloudStorageItem>>>(MeasurementLogger(this, null, 1))) {
            is Success -> Success(files.value.toList())
            is Failure -> Failure(files.error)
        }

    suspend fun scopedQueryAllItems(): Result<List<CloudStorageItem>> = storageCall { storage.listRoots().toList() }

    /** Creates the item from the file at [path] in [folder] and answers its local version. */
    suspend fun scopedCopyItem(folder: CloudStorageItem, name: String, path: String,
                               policy: CloudStorage.NameCollisionPolicy, properties: Map<String, String>): Result<CloudStorageVersion> {
        // The offline version is requested only after createItem reports success. A failed create
        // is answered without asking for a version.
        val created = storageCallback<CloudStorageItem> { success, error ->
            storage.createItem(folder, name, path, policy, properties, success, error)
        }
        return when (created) {
            is Success -> storageCall { storage.getLatestOfflineVersion(created.value) }
            is Failure -> Failure(created.error)
        }
    }

    /** The item with [remoteId] in [mapping], asked of the server when [force] is set. */
    suspend fun scopedQueryItemsSearch(remoteId: String, mapping: String, force: Boolean): Result<CloudStorageItem> =
        storageCallback { success, error -> storage.getItemByRemoteId(remoteId, mapping, force, emptyMap(), success, error) }

    /** The items of [mapping] whose names match [query]. */
    suspend fun scopedQueryMapping(mapping: String, query: String, force: Boolean): Result<Array<CloudStorageItem>> =
        storageCallback { success, error ->
            if (force) storage.search(mapping, query, success = success, error = error)
            else success(storage.searchLocally(mapping, query))
        }

    suspend fun scopedRemoveMapping(mapping: String): Result<Unit> =
        storageCallback { success, error -> storage.disconnect(mapping, { success(Unit) }, error) }

    suspend fun scopedCreateMapping(providerType: String, mapping: String, connectionData: Map<String, String>,
                                    properties: Map<String, String>): Result<CloudStorageItem> =
        storageCallback { success, error -> storage.connect(providerType, mapping, connectionData, properties, success, error) }

    /** Connects [item]'s mapping again with the connection data storage keeps for it; answers the mapping's root item. */
    suspend fun ensureMappingReady(item: CloudStorageItem): Result<CloudStorageItem?> {
        // This return leaves ensureMappingReady itself, so no connection data is fetched when the
        // provider type is unknown.
        val provider = when (val type = scopedQueryProviderType(item.mappingName)) {
            is Success -> type.value
            is Failure -> return Failure(type.error)
        }
        // Reconnects with an empty property map, so only the stored connection data is passed to
        // storage.connect.
        return when (val data = scopedQueryConnectionData(item.mappingName)) {
            is Success -> scopedCreateMapping(provider, item.mappingName, data.value, emptyMap())
            is Failure -> Failure(data.error)
        }
    }

    /**
     * These five queries share CloudQueryCoroutine and differ only in its last argument.
     */
    suspend fun scopedQueryConnectionData(mapping: String): Result<Map<String, String>> =
        onIo(CloudQueryCoroutine(this, mapping, null, 0))

    suspend fun scopedQueryProviderType(mapping: String): Result<String> =
        onIo(CloudQueryCoroutine(this, mapping, null, 1))

    suspend fun scopedQueryMappingItem(mapping: String): Result<CloudStorageItem?> =
        onIo(CloudQueryCoroutine(this, mapping, null, 2))

    suspend fun scopedQueryMappingVersions(mapping: String): Result<Array<CloudStorageVersion>> =
        onIo(CloudQueryCoroutine(this, mapping, null, 3))

    suspend fun scopedHasMapping(mapping: String): Result<Boolean> =
        onIo(CloudQueryCoroutine(this, mapping, null, 4))

    /**
     * Same operation type as fetchParentItem, with a different last argument.
     */
    suspend fun scopedClearItemCache(item: CloudStorageItem): Result<Unit> =
        onIo(LocalFileOperation(this, item, null, 0))

    suspend fun scopedQueryItemVersion(item: CloudStorageItem): Result<CloudStorageVersion> =
        onIo(LocalFileOperation(this, item, null, 2))

    /**
     * Flattens the versions of a whole subtree. For example, a folder holding file x (two
     * versions), file y (one), and a subfolder with file z (one) gives four entries.
     */
    suspend fun scopedQueryItemVersions(item: CloudStorageItem): Result<Array<CloudStorageVersion>> =
        storageCall { offlineVersionsUnder(item).toTypedArray() }

    /** A file's offline versions; for a folder (a storage's root too), those of the files beneath it. */
    private fun offlineVersionsUnder(item: CloudStorageItem): List<CloudStorageVersion> =
        if (item.isFolder) storage.listFolderLocally(item).flatMap { offlineVersionsUnder(it) } else storage.listOfflineVersions(item).toList()

    /** Copies [version] into [folder] under [name]. */
    suspend fun scopedDownloadVersion(version: CloudStorageVersion, folder: CloudStorageItem, name: String): Result<CloudStorageItem> =
        storageCallback { success, error -> storage.copy(version, folder, name, success, error) }

    /** Sets each of [properties] on the version's item. */
    suspend fun updateVersionProperties(version: CloudStorageVersion, properties: Map<String, String?>): Result<Unit> =
        storageCall { properties.forEach { (key, value) -> storage.setItemUserProperty(version.item, key, value ?: "") } }
}
