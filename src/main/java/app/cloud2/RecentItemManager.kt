/*
 * Keeps an in-memory list of recent-file entries (ExtendedCloudItem) and builds it from the copies
 * held under the storage root mapped as "RecentFile" and the files under the root mapped as
 * "LocalFile". Opening a file goes through prepareFile: findMatchingItem looks for an existing
 * recent copy, then either addRecentItem creates one in the background or getRecentPath stamps its
 * access time and opens its file context. resolveRecentItem sets each entry's ConnectionState by
 * matching it against the registered roots. List changes read a copy from copyItems and write back
 * through setItems, which can tell every listener to reload. Listeners are cast to
 * CloudSourcesViewModel. Most methods report problems as a Result, and several turn failed lookups
 * into empty strings, null or 0 instead.
 */
package app.cloud2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.account.AccountStore
import app.cloud.ui.CloudSourcesViewModel
import logging.Logger3 as Logger
import app.analytics.values.LastOpenedFrom as ProviderType
import app.result.Result
import app.ui3.copyUriToFile
import app.ui3.CloudItemUtils.getAccountType
import app.ui3.CloudItemUtils.getNormalizedName
import app.ui3.CloudItemUtils.getPermissions
import app.ui3.CloudItemUtils.getSourceProviderType
import app.ui3.CloudItemUtils.isDwg
import app.ui3.CloudItemUtils.isLocalFile
import app.ui3.CloudItemUtils.isNewItem
import app.ui3.CloudItemUtils.isRecentFile
import app.ui3.CloudItemUtils.isSharedWithMe
import app.ui3.canWrite as isWritable
import app.cloud2.FailToSetUserProperty as AccessTimeError
import app.cloud2.FailToRemoveRecentFile as RecentItemError
import app.cloud2.FailToGetParentItem as FailToLoadFolder
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import com.evrinex.autocad.crosscloudfs.core.FileContext
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.max

/**
 * recentCacheFolder receives the temporary copies of URI content made by cacheFileFromUri.
 * cloudStorage supplies the folder permissions and the file contexts that getRecentPath opens.
 */
class RecentItemManager (
    private val context: Context,
    private val accountManager: AccountStore,
    val fileRepository: CloudFileManager,
    private val cloudStorage: CloudStorage,
    private val recentCacheFolder: File) {

    /**
     * Only setItems assigns this list. copyItems hands out a shallow ArrayList copy, so callers
     * can reorder or replace entries without touching it. The ExtendedCloudItem objects themselves
     * are shared, so changing a field on a copied entry changes the stored entry too.
     */
    private var items: List<ExtendedCloudItem> = emptyList()
    /**
     * Each listener must be a CloudSourcesViewModel, because notifyObservers and findPosition cast
     * it without a check. Any other OfflineObserver makes them throw ClassCastException.
     */
    val listeners = mutableListOf<OfflineObserver>()
    /**
     * Serializes the read-then-set of the "recent_item_creating" flag in addRecentItem. Without
     * it, two calls on this manager could both read the flag as unset and both create a recent
     * copy.
     */
    private val creationLock = Mutex()

    companion object

    /**
     * Stores a copy of updatedList, so later changes to the caller's list don't leak into the
     * stored one. Callers pass notify = false when they load silently or notify by other means.
     */
    fun setItems(notify: Boolean, updatedList: List<ExtendedCloudItem>) {
        items = updatedList.toList()
        if (notify) {
            notifyObservers()
        }
    }

    /**
     * Copies the content behind uri into recentCacheFolder, then copies that file into localRoot
     * with the uri and size as metadata. Afterwards it stamps last_access_time and uri on the new
     * item. Errors map as follows: a throwing or null copy gives InvalidUri, a failed copyItem
     * gives FailToCreateLocalFile, and a failed metadata write gives AccessTimeError naming the
     * key.
     */
    suspend fun cacheFileFromUri(uri: Uri, localRoot: CloudStorageItem): Result<CloudStorageItem> {
        var tempFile: File? = null
        try {
            tempFile = copyUriToFile(uri, context, recentCacheFolder) as File?
        } catch (t: Exception) {
            Logger.e(t)
            // The exception message is added to the uri so the failure says both what was copied
            // and why it failed.
            return Result.Failure(InvalidUri("$uri - ${t.message}"))
        }

        if (tempFile == null) {
            return Result.Failure(InvalidUri(uri.toString()))
        }

        val localName = tempFile.name
        val localPath = tempFile.absolutePath
        val collisionPolicy = CloudStorage.NameCollisionPolicy.DUPLICATE
        // The size is the byte length of the temporary copy, so it has to be read here, before the
        // file is deleted below.
        val metadata = mapOf(Pair("uri", uri.toString()), Pair("size", tempFile.length().toString()))

        val item = fileRepository.copyItem(localRoot, localName, localPath, collisionPolicy, metadata)

        when (item) {
            is Result.Failure -> {
                // The temporary file is deleted on both outcomes, so neither failed nor successful
                // copies build up in recentCacheFolder.
                tempFile.delete()
                return Result.Failure(FailToCreateLocalFile(item.error.message))
            }

            is Result.Success -> {
                tempFile.delete()
                // Wall-clock milliseconds stored as a decimal string. getMaxAccessTime parses this
                // value back with toLongOrNull.
                val localTime = System.currentTimeMillis().toString()
                val localTimeResult2 =
                    fileRepository.updateItemMetadata(item.value.item, "last_access_time", localTime)
                if (localTimeResult2 is Result.Failure) return Result.Failure(AccessTimeError("last_access_time"))

                // getItemUri reads the "uri" property of new local items, and getItemByUri matches
                // against it. A failure here therefore fails the whole call, even though the item
                // already exists.
                val uriResult =
                    fileRepository.updateItemMetadata(item.value.item, "uri", uri.toString())
                if (uriResult is Result.Failure) return Result.Failure(AccessTimeError("uri"))

                return Result.Success(item.value.item)
            }
        }
    }

    /**
     * Only local files have a URI. A local item that isn't new uses its remoteId as the URI, and a
     * new one reads its stored "uri" property. Non-local items, and new items whose property can't
     * be read, give Success(null). This method never returns a Failure.
     */
    suspend fun getItemUri(item: CloudStorageItem): Result<String?> {
        var uri: String? = null
        if (isLocalFile(item)) {
            if (!isNewItem(item)) {
                uri = item.remoteId
            } else {
                val result = fileRepository.getItemProperty(item, "uri")
                if (result is Result.Success) {
                    uri = result.value
                }
            }
        }
        return Result.Success(uri)
    }

    /**
     * The result stays aligned with itemList, so index i always belongs to item i. getItemByUri
     * and refreshRecentItems rely on this when they use indexOf. getItemUri never fails, so each
     * slot holds a URI string or null.
     */
    suspend fun getItemUris(itemList: List<CloudStorageItem>): Result<List<String?>> {
        val uris = mutableListOf<String?>()
        for (item in itemList) {
            val uriResult = getItemUri(item)
            val uri = if (uriResult is Result.Success) uriResult.value else ""
            uris.add(uri)
        }
        return Result.Success(uris)
    }

    suspend fun getMappingId(item: CloudStorageItem): String {
        // These two provider types use the fixed id "me" and skip the connection-data query.
        if (item.providerType == "ACAD360" || item.providerType == "AdskDrive") return "me"
        val mappingName = item.mappingName
        // The connection data for the item's mapping is queried on the IO dispatcher. The result
        // is "" when the query fails or has no "mapping_id". addRecentItem stores this as
        // "provider_id", and resolveRecentItem compares it against account mapping data.
        val output = withContext(Dispatchers.IO) {
            fileRepository.dataSource.scopedQueryConnectionData(mappingName)
        }
        var mappingId = ""
        if (output is Result.Success) {
            mappingId = output.value["mapping_id"] ?: ""
        }
        return mappingId
    }

    /**
     * Returns the success value of fetchItem, or "" when it fails. addRecentItem stores this value
     * as the recent copy's "path" property.
     */
    suspend fun getRecordId(item: CloudStorageItem): String {
        val result = fileRepository.dataSource.fetchItem(item)

        var recordId = ""
        if (result is Result.Success) {
            recordId = result.value
        }
        return recordId
    }

    /**
     * Fetches the same value as getRecordId, and also stores a non-empty result as
     * item_server_path on the item. A failed store is only logged, and the fetched path is still
     * returned.
     */
    suspend fun fetchServerPath(item: CloudStorageItem): String {
        val result = fileRepository.dataSource.fetchItem(item)
        val serverPath = if (result is Result.Success) result.value else ""
        if (serverPath.isEmpty()) return serverPath

        val updateResult = fileRepository.updateItemMetadata(item, "item_server_path", serverPath)
        if (updateResult is Result.Failure) {
            Logger.i("Fail to set server path for ${item.name}")
        }
        return serverPath
    }

    /**
     * For local files, returns the stored last_access_time, or 0 when it is missing or not a
     * number. For other items, returns the larger of the stored access_time property and the
     * item's own access_time custom property, each counting as 0 when unreadable. Example:
     * property "1700" and custom "1650" give 1700. This method never returns a Failure.
     */
    suspend fun getMaxAccessTime(item: CloudStorageItem): Result<Long> {
        if (isLocalFile(item)) {
            val localResult = fileRepository.getItemProperty(item, "last_access_time")
            val localTime = if (localResult is Result.Success) {
                localResult.value.toLongOrNull()
            } else null
            return Result.Success(localTime ?: 0L)
        } else {
            val serverResult = fileRepository.getItemProperty(item, "access_time")
            val serverTime = if (serverResult is Result.Success) {
                // A failed read gives 0 here. A readable but non-numeric value gives null, which
                // becomes 0 inside max below.
                serverResult.value.toLongOrNull()
            } else 0L

            val mobileResult = item.getCustomProperty("access_time")
            val mobileTime = mobileResult?.toLongOrNull() ?: 0L
            return Result.Success(max(serverTime ?: 0L, mobileTime))
        }
    }

    /**
     * Returns the first non-empty candidate: localItem's stored item_server_path, then the item's
     * "path" custom property. When localItem is given, the chosen value is written back to it.
     * Failing both, it takes the first registered root whose provider type matches the item's
     * source provider code, looks up mappingId under that root's mapping, and returns
     * fetchServerPath of the result. Any miss along this way returns "".
     */
    suspend fun getServerPath(
        item: CloudStorageItem, mappingId: String, localItem: CloudStorageItem?
    ): String {
        val localPath: String = if (localItem == null) {
            ""
        } else {
            val localPathResult = fileRepository.getItemProperty(localItem, "item_server_path")
            (if (localPathResult is Result.Success) localPathResult.value else "") ?: ""
        }
        val recordPath = item.getCustomProperty("path")
        val pathCandidate = if (localPath.isNotEmpty()) localPath else recordPath
        if (!pathCandidate.isNullOrEmpty()) {
            if (localItem == null) return pathCandidate
            // The result of this write is not checked; the path is returned either way.
            fileRepository.updateItemMetadata(localItem, "item_server_path", pathCandidate)
            return pathCandidate
        }

        // Check if the provider type is already registered
        val registeredItemsResult = fileRepository.listItems()
        if (registeredItemsResult !is Result.Success) return ""

        var registeredItem: CloudStorageItem? = null
        val registeredItems = registeredItemsResult.value
        for (reg in registeredItems) {
            // The first registered root with a matching provider code is used, even if several
            // match.
            if (reg.providerType == getSourceProviderType(item).code) {
                registeredItem = reg
                break
            }
        }
        if (registeredItem == null) return ""

        // Check if the mapping for the registered item exists
        val targetMappingName = registeredItem.mappingName
        val queryResult = fileRepository.queryMappingOrFallback(mappingId, targetMappingName, false)
        if (queryResult !is Result.Success) return ""

        // fetchServerPath also stores the path on the looked-up item, not on the item passed in.
        return fetchServerPath(queryResult.value)
    }

    /**
     * Finds the local item whose URI equals uri.toString() among the items removeLocalCopy returns
     * for the LocalFile root. If one matches, its last_access_time is refreshed and it is
     * returned. Otherwise a new local copy is made with cacheFileFromUri. A failed listing counts
     * as an empty list, so it also leads to a new copy. Example: URIs [null, "u1"] with uri "u1"
     * give index 1, so item 1 is used.
     */
    suspend fun getItemByUri(uri: Uri): Result<CloudStorageItem> {
        val localFileRootResult = findLocalFileItem()
        if (localFileRootResult is Result.Failure) return Result.Failure(
            RecentFileProviderRootNotFound(localFileRootResult.error.message)
        )
        val localRoot = (localFileRootResult as Result.Success).value
        val remoteItemsResult = fileRepository.removeLocalCopy(localRoot)
        val remoteItems =
            if (remoteItemsResult is Result.Success) remoteItemsResult.value else emptyList()
        val uris = getItemUris(remoteItems)
        val locations = if (uris is Result.Success) uris.value else emptyList()
        val itemIndex = locations.indexOf(uri.toString())
        // The index is valid in remoteItems because getItemUris keeps its output aligned with its
        // input.
        val localItem = if (itemIndex < 0) null else remoteItems[itemIndex]

        if (localItem == null) return cacheFileFromUri(uri, localRoot)

        val updated = System.currentTimeMillis().toString()
        val localItemUpdated =
            fileRepository.updateItemMetadata(localItem, "last_access_time", updated)
        return if (localItemUpdated is Result.Success) Result.Success(localItem) else Result.Failure(
            FailToCreateLocalFile(uri.toString())
        )
    }

    /**
     * Recomputes lastAccessTime for local entries only, then returns the entries newest first,
     * with ties ordered by name. Example: (b, 5), (c, 9), (a, 9) come back as a, c, b. The entries
     * are changed in place, so the stored entries get the new times, but the sorted order is not
     * stored.
     */
    suspend fun updateItemSizes(): Result<List<ExtendedCloudItem>> {
        val itemList = copyItems()
        val mapped = itemList.map { item ->
            item.lastAccessTime = if (isLocalFile(item.item)) {
                when (val result = getMaxAccessTime(item.item)) {
                    is Result.Failure -> 0L
                    is Result.Success -> result.value
                }
            } else item.lastAccessTime
            item
        }
        val list = mapped.sortedWith(
            compareByDescending<ExtendedCloudItem> { it.lastAccessTime }.thenBy { it.item.name }
        )
        return Result.Success(list)
    }

    /**
     * Returns true only when the property reads "true" in any letter case, false for any other
     * readable value, and null when the property can't be read.
     */
    suspend fun isUnsyncedShareLink(item: CloudStorageItem): Boolean? {
        val result = fileRepository.getItemProperty(item, "is_unsynced_xref_from_share_link")
        return if (result is Result.Success) result.value.toBoolean() else null
    }

    /**
     * Does nothing when no entry has the item's uid. Otherwise the entry is copied before its item
     * is swapped, so the entry object other list copies hold is left as it was.
     */
    fun replaceItem(item: CloudStorageItem) {
        val uid = item.uid
        val index = copyItems().indexOfFirst { it.item.uid == uid }
        if (index >= 0) {
            val current = copyItems()[index].copy()
            current.item = item
            val updatedList = copyItems()
            updatedList[index] = current
            setItems(true, updatedList)
            notifyObservers()
        }
    }

    /**
     * Each pass overwrites targetIndex, so the result comes from the last listener's recentItems.
     * Entries match on both remoteId and mappingName. With no listeners, or a null list, the
     * result is -1.
     */
    fun findPosition(item: CloudStorageItem): Int {
        var targetIndex = -1
        for (observer in listeners) {
            val viewModel = observer as CloudSourcesViewModel
            targetIndex = viewModel.recentItems.value?.indexOfFirst { extended ->
                item.remoteId == extended.item.remoteId && item.mappingName == extended.item.mappingName
            } ?: -1
        }
        // Positions are 1-based; items beyond the first ten have no position.
        return if (targetIndex >= 10) {
            -1
        } else if (targetIndex < 0) {
            targetIndex
        } else {
            targetIndex + 1
        }
    }

    /**
     * Finds the entry with the same remoteId and mappingName, then compares its device string to
     * each ProviderType code, ignoring case. Returns null when there is no entry, the device is
     * empty, or no code matches.
     */
    fun getProviderTypeOf(item: CloudStorageItem): ProviderType? {
        val extendedItems = copyItems()
        val queryResult =
            extendedItems.find { it.item.remoteId == item.remoteId && it.item.mappingName == item.mappingName }
        val device = queryResult?.device ?: ""
        if (device.isNotEmpty()) {
            for (providerType in ProviderType.values()) {
                if (providerType.code.equals(device, ignoreCase = true)) {
                    return providerType
                }
            }
        }
        return null
    }

    /**
     * Looks for the recent copy of a source item. A copy matches when its source_file_uid equals
     * the item's uid, or when its remote_id equals the item's remoteId. The remote id "new_item"
     * never matches by remote id, so such items can match only by uid. Items that are already
     * recent or local are rejected. Success(null) means no copy exists yet.
     */
    suspend fun findMatchingItem(item: CloudStorageItem): Result<CloudStorageItem?> {
        if (isRecentFile(item) || isLocalFile(item)) return Result.Failure(InvalidRecentFile())
        val recentFileRootResult = getRecentFileRoot()
        if (recentFileRootResult is Result.Failure) return Result.Failure(
            RecentFileProviderRootNotFound(recentFileRootResult.error.message)
        )

        val recentFileRoot = (recentFileRootResult as Result.Success).value
        val itemsResult = fileRepository.removeLocalCopy(recentFileRoot)
        if (itemsResult is Result.Failure) return Result.Failure(itemsResult.error)

        val items = (itemsResult as Result.Success).value
        var localItem: CloudStorageItem? = null
        for (localItem2 in items) {
            val sourceUid = fileRepository.getItemProperty(localItem2, "source_file_uid")
            val uid = if (sourceUid is Result.Success) sourceUid.value else ""
            if (uid == item.uid.toString() || (item.remoteId == localItem2.getCustomProperty(
                    "remote_id"
                ) && item.remoteId != "new_item")
            ) {
                localItem = localItem2
                break
            }
        }

        return Result.Success(localItem)
    }

    /**
     * The list is changed only after the repository removal succeeds. Every entry with the item's
     * uid is then dropped and listeners are notified.
     */
    suspend fun removeItem(item: CloudStorageItem): Result<Unit> {
        val result = fileRepository.removeItem(item)
        if (result is Result.Failure) {
            return Result.Failure(RecentItemError(result.error.message))
        }
        val itemList = copyItems()
        itemList.removeIf { it.item.uid == item.uid }
        setItems(true, itemList)
        return Result.Success(Unit)
    }

    /**
     * Removes only items that are local files, and leaves the in-memory list untouched; callers
     * must update it themselves.
     */
    suspend fun removeLocalItem(item: CloudStorageItem): Result<Unit> {
        if (!isLocalFile(item)) {
            return Result.Failure(
                InvalidRecentFile("${item.name} is expected to be LOCAL, but ${item.providerType}")
            )
        }
        val result = fileRepository.removeItem(item)
        if (result is Result.Failure) {
            return Result.Failure(RecentItemError(result.error.message))
        }
        return Result.Success(Unit)
    }

    /**
     * Builds a fresh entry, so fields not passed here take ExtendedCloudItem's defaults; the
     * caller's lastAccessTime and sharedWithMe are not carried over. The state is PENDING without
     * a URI, and otherwise CONNECTED only when the URI is still writable.
     */
    suspend fun updateConnectionState(item: CloudStorageItem): Result<ExtendedCloudItem> {
        val extendedItem = ExtendedCloudItem(
            item, recentStatus = ConnectionState.CONNECTED, fromRecent = false, device = "Android"
        )
        val itemUriResult = getItemUri(item)
        val itemUri = if (itemUriResult is Result.Success) itemUriResult.value else null

        if (itemUri.isNullOrEmpty()) {
            extendedItem.recentStatus = ConnectionState.PENDING
        } else {
            val uri = Uri.parse(itemUri)
            val localAccess = isWritable(uri, context) as Boolean
            extendedItem.recentStatus =
                if (localAccess) ConnectionState.CONNECTED else ConnectionState.PENDING
        }
        return Result.Success(extendedItem)
    }

    suspend fun addRecentItem(item: CloudStorageItem): CloudStorageItem? {
        val currentProviderType = item.providerType
        // If the flag can't be read, the error message is taken as the state, so creation is
        // blocked only when the flag reads "true". The flag is set inside the lock, so a second
        // caller that arrives now sees "true".
        val recentState = creationLock.withLock {
            val recentStates = fileRepository.getItemProperty(item, "recent_item_creating")
            val state = when (recentStates) {
                is Result.Success -> recentStates.value
                is Result.Failure -> recentStates.error.message
            }
            if (!state.equals("true", ignoreCase = true)) {
                fileRepository.updateItemMetadata(item, "recent_item_creating", true.toString())
            }
            state
        }
        // Another creation for this item is already under way, so this call backs out with null.
        if (recentState.equals("true", ignoreCase = true)) {
            return null
        }

        // The same timestamp goes into the copy's metadata and its access_time property below, so
        // getMaxAccessTime sees two equal values.
        val currentDate = System.currentTimeMillis().toString()
        // remote_id, provider_id and source_provider_type are what findMatchingItem and
        // resolveRecentItem read back later to link this copy to its source. account_type is left
        // empty for the one provider type singled out here.
        val metadata: MutableMap<String, String> = linkedMapOf(
            "file_id" to item.uid.toString(),
            "source_provider_type" to item.providerType,
            "remote_id" to item.remoteId,
            "size" to item.size.toString(),
            "device" to "Android",
            "access_time" to currentDate,
            "account_type" to (if (currentProviderType == "Box") "" else getAccountType(
                item, accountManager
            ).typeName),
            "provider_id" to getMappingId(item),
            "path" to getRecordId(item),
            "modified_time" to item.lastModified.toString()
        )
        // A new item also gets a timestamp under new_item_remote_id_salt.
        if (isNewItem(item)) {
            metadata["new_item_remote_id_salt"] = System.currentTimeMillis().toString()
        }

        // Flag the source item while its recent copy is being created.
        fileRepository.updateItemMetadata(item, "recent_item_creating", true.toString())
        val recentFileRootResult = getRecentFileRoot()
        // Every return after the flag is set clears it first, so a failed attempt doesn't block
        // later ones.
        if (recentFileRootResult is Result.Failure) {
            fileRepository.updateItemMetadata(item, "recent_item_creating", false.toString())
            return null
        }
        val recentFileRoot = (recentFileRootResult as Result.Success).value

        val newFileResult = withContext(Dispatchers.IO) {
            fileRepository.createCacheFile(getNormalizedName(item))
        }
        // When no cache file is created, an empty path is passed to copyItem.
        val newFile = newFileResult?.path ?: ""

        val postResult = fileRepository.copyItem(recentFileRoot, item.name, newFile, CloudStorage.NameCollisionPolicy.DUPLICATE, metadata)
        if (postResult is Result.Failure) {
            fileRepository.updateItemMetadata(item, "recent_item_creating", false.toString())
            return null
        }
        // The flag is cleared before fetchVersion, so a content failure below returns null but
        // leaves the new copy in place.
        fileRepository.updateItemMetadata(item, "recent_item_creating", false.toString())

        val version: CloudStorageVersion = (postResult as Result.Success).value
        // source_file_uid links the copy to its source. findMatchingItem, getRecentPath and
        // resolveRecentItem all follow this link.
        fileRepository.updateItemMetadata(version.item, "source_file_uid", item.uid.toString())
        fileRepository.updateItemMetadata(version.item, "access_time", currentDate)

        val contentResult = fileRepository.dataSource.fetchVersion(version, HashMap<String, String>())
        if (contentResult is Result.Failure) return null
        // Listeners are notified only when the copy and its content both succeed.
        notifyObservers()
        return version.item
    }


    /**
     * Takes the first root mapped as "RecentFile". Only the case of a successful listing with no
     * such root is logged.
     */
    suspend fun getRecentFileRoot(): Result<CloudStorageItem> {
        val rootListResult = fileRepository.listItems()
        if (rootListResult is Result.Success) {
            val roots = rootListResult.value
            val recentFileRoot =
                roots.find { reg -> reg.mappingName == "RecentFile" }
            if (recentFileRoot == null) {
                Logger.e(ErrorCodeException(RecentFileProviderRootNotFound()), "RecentFileProviderRoot list is empty")
                return Result.Failure(RecentFileProviderRootNotFound())
            }
            return Result.Success(recentFileRoot)
        }
        return Result.Failure(RecentFileProviderRootNotFound())
    }

    /**
     * Takes the first root mapped as "LocalFile". A failed listing and a missing root give the
     * same error.
     */
    suspend fun findLocalFileItem(): Result<CloudStorageItem> {
        val listResult = fileRepository.listItems()
        if (listResult is Result.Success) {
            val list = listResult.value

            var localFileItem: CloudStorageItem? = null
            for (item in list) {
                if (item.mappingName == "LocalFile") {
                    localFileItem = item
                    break
                }
            }

            if (localFileItem != null) {
                return Result.Success(localFileItem)
            }
            return Result.Failure(LocalFileProviderRootNotFound())
        }
        return Result.Failure(LocalFileProviderRootNotFound())
    }

    /**
     * A missing local root is reported as RecentFileProviderRootNotFound carrying the local
     * error's message. The listing result is passed through unchanged.
     */
    suspend fun ensureLocalRoot(): Result<List<CloudStorageItem>> {
        val result = findLocalFileItem()
        if (result is Result.Failure) return Result.Failure(RecentFileProviderRootNotFound(result.error.message))
        val localRoot = (result as Result.Success).value
        return fileRepository.removeLocalCopy(localRoot)
    }

    /**
     * A stored item is returned as it is. Otherwise the folder is looked up and its contents
     * fetched. The contents are discarded; their fetch only has to succeed before the folder is
     * returned.
     */
    suspend fun resolveFolder(item: CloudStorageItem): Result<CloudStorageItem> {
        val storedItem = getStoredItem(item)
        if (storedItem != null) return Result.Success(storedItem)

        val folderResult = fileRepository.queryMappingOrFallback(item.remoteId, item.mappingName, false)
        if (folderResult is Result.Failure) return Result.Failure(FailToLoadFolder(folderResult.error.message))
        val folder = (folderResult as Result.Success).value

        val contentsResult = fileRepository.dataSource.fetchFolderContents(folder)
        if (contentsResult is Result.Failure) {
            return Result.Failure(FailToLoadFolder("ListFolder error - " + contentsResult.error.message))
        }
        return Result.Success(folder)
    }

    suspend fun getStoredItem(item: CloudStorageItem): CloudStorageItem? {
        val result = fileRepository.loadItem(item)
        return if (result is Result.Success) result.value else null
    }

    /**
     * With isTimeSet, the new access time is the larger of the stored access_time and the custom
     * one, with a missing custom value counting as now. Both values must be numeric, because
     * toLong throws otherwise. Example: stored "200" and custom "150" write 200. The copy's source
     * id then comes from its source_file_uid (the registered item's remoteId) or its remote_id. If
     * that id is empty or "new_item", the call fails.
     */
    suspend fun getRecentPath(
        item: CloudStorageItem, accessTime: Long, isTimeSet: Boolean
    ): Result<CloudStorageItem> {
        var result: Result<CloudStorageItem> = Result.Failure(FailToAddRecentFile())

        val lastAccessTime = if (isTimeSet) {
            val accessTimeResult = fileRepository.getItemProperty(item, "access_time")
            val currentLocalTime =
                if (accessTimeResult is Result.Success) accessTimeResult.value.toLong() else 0L

            val currentAccessTime = item.getCustomProperty("access_time")?.toLong()
                ?: System.currentTimeMillis()
            max(currentAccessTime, currentLocalTime)
        } else {
            System.currentTimeMillis()
        }

        fileRepository.updateItemMetadata(item, "access_time", lastAccessTime.toString())
        val synceritemRemoteResult = fileRepository.getItemProperty(item, "source_file_uid")
        val synceritemRemoteId =
            if (synceritemRemoteResult is Result.Success) synceritemRemoteResult.value else ""

        var registeredItem: CloudStorageItem? = null
        var itemId = ""
        if (synceritemRemoteId.isEmpty()) {
            itemId = item.getCustomProperty("remote_id") ?: ""
        } else {
            val registeredItemsResult = fileRepository.listAllItems()
            if (registeredItemsResult is Result.Success) {
                registeredItem = registeredItemsResult.value.find { reg ->
                    reg.uid.toString() == synceritemRemoteId
                }
                if (registeredItem != null) {
                    itemId = registeredItem.remoteId
                }
            }
        }

        if (itemId.isEmpty()) return result
        if (itemId == "new_item") return result

        // Any exception while creating the cache file or its context is logged and leaves
        // fileContext null, so the call returns the initial failure.
        var fileContext: FileContext? = null
        try {
            val file = withContext(Dispatchers.IO) {
                fileRepository.createCacheFile(getNormalizedName(item))
            }
            if (file != null) {
                fileContext = cloudStorage.getFileContext(file.absolutePath, item)
            }
        } catch (e: Exception) {
            Logger.e(e)
            fileContext = null
        }

        // The id of the source item is passed as the mapping id. The path this returns is not used
        // here; the call matters for the item_server_path it may store.
        getServerPath(item, itemId, registeredItem)
        if (fileContext != null) {
            // result changes only through the success and error callbacks. The value returned
            // reflects them only if they run before open returns.
            fileContext.open(
                System.currentTimeMillis().toString(),
                { result = Result.Success(item) },
                { error -> result = Result.Failure(error) },
                { },
                { _, _ -> }
            )
        }

        return result
    }

    /**
     * The RecentFile root must allow listing. Its items are then returned as removeLocalCopy gives
     * them.
     */
    suspend fun listRootFolder(): Result<List<CloudStorageItem>> {
        val recentFileRootResult = getRecentFileRoot()
        if (recentFileRootResult is Result.Failure) return Result.Failure(
            RecentFileProviderRootNotFound(recentFileRootResult.error.message)
        )
        val recentFileRoot = (recentFileRootResult as Result.Success).value
        val permissions = getPermissions(recentFileRoot, cloudStorage)
        if (!permissions.canList) return Result.Failure(FailToGetRecentList("folder can't list."))
        return fileRepository.removeLocalCopy(recentFileRoot)
    }

    /** The storages last loaded by [loadStorages], kept for when a later load fails. */
    private var storages: List<CloudStorageItem> = emptyList()

    /** Loads the connected storages (their root items); a successful load is kept for [cachedStorages]. */
    suspend fun loadStorages(): Result<List<CloudStorageItem>> {
        val result = fileRepository.getSources()
        if (result is Result.Success) storages = result.value
        return result
    }

    /** The storages of the last successful [loadStorages], empty before one. */
    fun cachedStorages(): List<CloudStorageItem> = storages

    /**
     * Unlike listRootFolder, the permission check uses the root as reloaded by loadItem, while the
     * contents are still fetched for the root from the listing.
     */
    suspend fun listFolderContents(): Result<Array<CloudStorageItem>> {
        val recentFileRootResult = getRecentFileRoot()
        if (recentFileRootResult is Result.Failure) return Result.Failure(
            RecentFileProviderRootNotFound(recentFileRootResult.error.message)
        )
        val recentFileRoot = (recentFileRootResult as Result.Success).value
        val loadedRootResult = fileRepository.loadItem(recentFileRoot)
        if (loadedRootResult is Result.Failure) {
            return Result.Failure(FailToGetRecentList(loadedRootResult.error.message))
        }
        if (!getPermissions((loadedRootResult as Result.Success).value, cloudStorage).canList) {
            return Result.Failure(FailToGetRecentList("folder can't list."))
        }
        return fileRepository.dataSource.fetchFolderContents(recentFileRoot)
    }

    /**
     * Checks run in order, and the first that applies decides. An entry already CONNECTED keeps
     * its item and becomes PENDING when shared, otherwise CONNECTED or DISCONNECTED by whether any
     * root has its mapping. A local entry is replaced by updateConnectionState's result. Other
     * entries need a matching provider, or they become DISCONNECTED. For all but the local case,
     * the same entry object is changed and returned.
     */
    suspend fun resolveRecentItem(itemToResolve: ExtendedCloudItem): Result<ExtendedCloudItem> {
        val recentItemsResult = fileRepository.listItems()
        val recentItems = if (recentItemsResult is Result.Success) {
            recentItemsResult.value
        } else emptyList()
        val sharedWithMe = itemToResolve.sharedWithMe
        if (itemToResolve.recentStatus == ConnectionState.CONNECTED) {
            val isConnected =
                recentItems.any { it.mappingName == itemToResolve.item.mappingName }
            if (sharedWithMe) {
                itemToResolve.recentStatus = ConnectionState.PENDING
                return Result.Success(itemToResolve)
            }
            itemToResolve.recentStatus =
                if (isConnected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED
            return Result.Success(itemToResolve)
        }

        if (isLocalFile(itemToResolve.item)) {
            val validatedItem = updateConnectionState(itemToResolve.item)
            return if (validatedItem is Result.Success) {
                Result.Success(validatedItem.value)
            } else Result.Failure(InvalidRecentFile())
        }

        val providerType = itemToResolve.item.getCustomProperty("source_provider_type")
        val remoteId = itemToResolve.item.getCustomProperty("remote_id")
        // Without both custom properties, the entry can't be traced back to its source.
        if (providerType == null || remoteId == null) return Result.Failure(InvalidSourceProvider())

        // A provider matches when its type is the recent file's source type and, for
        // account based providers, its mapping id is the recorded provider id.
        val matchedProvider = recentItems.firstOrNull { providerCandidate ->
            val recentFile = itemToResolve.item
            // The source type comes from the recent file, not the candidate, so it is the same on
            // every pass.
            val sourceType = getSourceProviderType(recentFile)
            val candidateType = ProviderTypes.fromProviderType(providerCandidate.providerType)
            val providerId = recentFile.getCustomProperty("provider_id")
            if (candidateType != sourceType) {
                false
            } else {
                val sourceProviderType = recentFile.getCustomProperty("source_provider_type")
                // These four types must also match on account. Any other type matches on provider
                // type alone.
                val isCloudBasedProvider =
                    sourceProviderType == "Dropbox" ||
                            sourceProviderType == "Box" ||
                            sourceProviderType == "OneDrive" ||
                            sourceProviderType == "GDrive"

                if (isCloudBasedProvider) {
                    val mappingList = accountManager.getMappingData(providerCandidate.mappingName)
                    // If both the "mapping_id" entry and provider_id are missing, both sides are
                    // null and the candidate matches.
                    mappingList["mapping_id"] == providerId
                } else true
            }
        }

        if (matchedProvider == null) {
            itemToResolve.recentStatus = ConnectionState.DISCONNECTED
            return Result.Success(itemToResolve)
        }

        var matchedItem: CloudStorageItem? = null
        // A "new_item" copy can only be traced through source_file_uid. If no item has that uid,
        // the entry stays PENDING instead of DISCONNECTED.
        if (remoteId == "new_item") {
            val uidResult =
                fileRepository.getItemProperty(itemToResolve.item, "source_file_uid")
            val uid = if (uidResult is Result.Success) uidResult.value else ""
            val recentResult = fileRepository.listAllItems()
            if (recentResult is Result.Success) {
                matchedItem = recentResult.value.find { it.uid.toString() == uid }
                if (matchedItem != null) {
                    itemToResolve.item = matchedItem
                    itemToResolve.recentStatus = ConnectionState.CONNECTED
                    itemToResolve.fromRecent = true
                    return Result.Success(itemToResolve)
                }
            }
            itemToResolve.recentStatus = ConnectionState.PENDING
            return Result.Success(itemToResolve)
        }

        if (sharedWithMe) {
            itemToResolve.recentStatus = ConnectionState.PENDING
            return Result.Success(itemToResolve)
        }

        // An exception from findItem counts as not found, so the lookup falls back to
        // queryMappingOrFallback.
        try {
            val foundItemResult =
                fileRepository.findItem(remoteId, matchedProvider.mappingName)
            matchedItem = if (foundItemResult is Result.Success) {
                foundItemResult.value
            } else null
        } catch (e: Exception) {
            matchedItem = null
        }

        if (matchedItem == null) {
            val validatedItemResult = fileRepository.queryMappingOrFallback(
                remoteId, matchedProvider.mappingName, false
            )
            matchedItem = if (validatedItemResult is Result.Success) {
                validatedItemResult.value
            } else null
            if (matchedItem == null) {
                itemToResolve.recentStatus = ConnectionState.PENDING
                return Result.Success(itemToResolve)
            }
        }

        itemToResolve.item = matchedItem
        itemToResolve.recentStatus = ConnectionState.CONNECTED
        itemToResolve.fromRecent = true
        return Result.Success(itemToResolve)
    }

    /**
     * Only DWG files qualify. A failed findMatchingItem, which includes items that are already
     * recent or local, gives FailToAddRecentFile. When no copy exists, addRecentItem runs on a new
     * scope not tied to the caller, and the call returns success without waiting, so a failed
     * creation isn't reported here. Otherwise shouldCopyAfterReady = true stamps the access time
     * with now instead of the larger stored time.
     */
    suspend fun prepareFile(item: CloudStorageItem, shouldCopyAfterReady: Boolean): Result<Unit> {
        if (!isDwg(item)) {
            return Result.Failure(FailToAddRecentFile("Invalid file type ${getNormalizedName(item)}"))
        }
        val matchingItemResult = findMatchingItem(item)
        if (matchingItemResult !is Result.Success) return Result.Failure(FailToAddRecentFile())
        val recentItem = matchingItemResult.value
        if (recentItem == null) {
            CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
                addRecentItem(item)
            }
            return Result.Success(Unit)
        }
        val loadedItemResult = fileRepository.loadItem(item)
        val loadedItem = if (loadedItemResult is Result.Success) loadedItemResult.value else null
        // The source's lastModified, or 0 when the source can't be loaded, is passed on as
        // accessTime.
        val lastModified = loadedItem?.lastModified ?: 0L
        val accessTimeResult = getRecentPath(recentItem, lastModified, !shouldCopyAfterReady)
        return if (accessTimeResult is Result.Success) Result.Success(Unit) else Result.Failure(
            FailToAddRecentFile()
        )
    }

    suspend fun refreshRecentItems(item: CloudStorageItem, notify: Boolean) {
        // Only recent or local DWG files are listed. Anything else leaves the list untouched and
        // notifies no one.
        if ((!isRecentFile(item) && !isLocalFile(item)) || !isDwg(item)) return

        val itemList = copyItems()
        var locationIndex: Int

        // Recent copies are found by uid. Local files are found by URI, because getItemUri gives
        // the URI a local item is known by. A null URI means no match.
        if (!isLocalFile(item)) {
            val index =
                itemList.indexOfFirst { it.item.uid == item.uid }
            locationIndex = index
        } else {
            val locationResult = getItemUri(item)
            val location = if (locationResult is Result.Success) locationResult.value else null
            val itemUris = getItemUris(itemList.map { it.item })
            val resultList =
                if (itemUris is Result.Success) itemUris.value else emptyList<String?>()
            locationIndex = if (location == null) -1 else resultList.indexOf(location)
        }

        val lastAccessTimeResult = getMaxAccessTime(item)
        val lastAccessTime =
            if (lastAccessTimeResult is Result.Success) lastAccessTimeResult.value else 0L

        if (locationIndex >= 0) {
            // resolveRecentItem changes this stored entry in place, and the slot then gets a copy
            // carrying the new time and device. A failed resolve keeps the entry as it was.
            val updatedItem = itemList[locationIndex]

            val result = resolveRecentItem(updatedItem)
            if (result is Result.Success) {
                val updatedItemData = result.value
                itemList[locationIndex] = updatedItemData.copy(
                    lastAccessTime = lastAccessTime,
                    device = if (isLocalFile(item)) {
                        "Android"
                    } else item.getCustomProperty("device")
                )
            } else {
                Logger.i("Unable to get validated recent item")
            }

            setItems(notify, itemList)
            return
        }

        // A file not yet listed starts as DISCONNECTED, and resolveRecentItem then decides its
        // state.
        val updatedItem = ExtendedCloudItem(
            item,
            lastAccessTime = lastAccessTime,
            recentStatus = ConnectionState.DISCONNECTED,
            fromRecent = true,
            device = "Android",
            sharedWithMe = isSharedWithMe(item)
        )
        val resultItem = resolveRecentItem(updatedItem)
        if (resultItem is Result.Success) {
            val newItem = resultItem.value
            // The lookup uses the resolved item's uid, which can differ from the item passed in
            // because resolution may swap in the matched source item.
            val index = itemList.indexOfFirst { it.item.uid == newItem.item.uid }
            if (index < 0) {
                // New entries go to the front, keeping the access time set when the entry was
                // built.
                itemList.add(0, newItem)
                setItems(notify, itemList)
                return
            }

            // On this path the device always comes from the item's custom property, local files
            // included.
            itemList[index] = newItem.copy(
                lastAccessTime = lastAccessTime,
                device = item.getCustomProperty("device")
            )
            setItems(notify, itemList)
            return
        }

        Logger.i("Unable to get validated recent item")
        setItems(notify, itemList)
    }

    /**
     * A shallow copy: the list can be changed freely, but its entries are the stored objects.
     */
    fun copyItems(): ArrayList<ExtendedCloudItem> {
        return ArrayList(items)
    }

    /**
     * Starts reloadRecents(true) on each view model's own scope with its IO dispatcher, and
     * returns without waiting for any of them.
     */
    fun notifyObservers() {
        for (observer in listeners) {
            val viewModel = observer as CloudSourcesViewModel
            viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.io) {
                viewModel.reloadRecents(true)
            }
        }
    }

    /**
     * Reads the recent list from the RecentFile root: each DWG copy there becomes an entry with its
     * access time, resolved against the connected sources. The list is kept (without notifying)
     * and returned newest first. A failed listing returns the list already kept.
     */
    suspend fun loadRecentItems(): List<ExtendedCloudItem> {
        val listed = listRootFolder()
        if (listed !is Result.Success) return copyItems()
        // Entries whose resolve fails are dropped by mapNotNull instead of being kept as
        // DISCONNECTED.
        val loaded = listed.value.filter { isDwg(it) }.mapNotNull { item ->
            val time = getMaxAccessTime(item)
            val entry = ExtendedCloudItem(
                item,
                recentStatus = ConnectionState.DISCONNECTED,
                fromRecent = true,
                device = item.getCustomProperty("device"),
                lastAccessTime = if (time is Result.Success) time.value else 0L,
                sharedWithMe = isSharedWithMe(item)
            )
            val resolved = resolveRecentItem(entry)
            if (resolved is Result.Success) resolved.value else null
        }
        // The list must be stored first, because updateItemSizes works on the stored list, not on
        // loaded.
        setItems(false, loaded)
        val sorted = updateItemSizes()
        return if (sorted is Result.Success) sorted.value else copyItems()
    }

    /** Refreshes the entry at [index] of the list, if there is one. */
    suspend fun refresh(index: Int) {
        // An index outside the list does nothing.
        val entry = copyItems().getOrNull(index) ?: return
        refreshRecentItems(entry.item, true)
    }

    /** After a commit, the entry of the committed file follows the version now on the server. */
    suspend fun onCommitted(committed: CloudStorageVersion, remote: CloudStorageVersion) {
        // The committed entry is found by the uid of the local version.
        val index = copyItems().indexOfFirst { it.item.uid == committed.item.uid }
        if (index < 0) return
        val entries = copyItems()
        // This changes the stored entry through the shared object. refreshRecentItems then finds
        // recent copies by uid, and this change makes the entry carry the remote item's uid.
        entries[index].item = remote.item
        setItems(false, entries)
        refreshRecentItems(remote.item, true)
    }

    /** The entry of a version waiting to be uploaded shows as pending. */
    fun markPending(version: CloudStorageVersion) {
        // Changing the shared entry already changes the stored list. setItems is called so that
        // listeners are notified.
        val entries = copyItems()
        val entry = entries.firstOrNull { it.item.uid == version.item.uid } ?: return
        entry.recentStatus = ConnectionState.PENDING
        setItems(true, entries)
    }

    /** Drops the entry of a file that no longer exists from the list. */
    fun remove(version: CloudStorageVersion) {
        val entries = copyItems()
        // removeIf is true only when an entry was dropped, so listeners are notified only on a
        // real change.
        if (entries.removeIf { it.item.uid == version.item.uid }) setItems(true, entries)
    }

    /** Refreshes the entry of a changed file. */
    suspend fun update(version: CloudStorageVersion) {
        refreshRecentItems(version.item, true)
    }
}
