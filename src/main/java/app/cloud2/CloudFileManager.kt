/*
 * Wraps a storage data source and a cloud storage client in suspend calls that list, copy, rename,
 * merge, remove and version cloud items, and that manage the local cache holding their files. Most
 * methods pass straight through to dataSource and return its Result unchanged. The editing calls
 * share one pattern: fetch the item's parent, make the change, then return removeLocalCopy on that
 * parent. resolveRootItem and ensureMappingReady set up storage mappings through createMappedItem,
 * which also saves each mapping's connection data as JSON in the account preferences. The
 * maintenance calls report failures through Logger3 and carry on instead of returning them.
 */
package app.cloud2

import app.account.AccountStore
import app.analytics.AnalyticsReporter
import app.analytics.NetworkMonitor
import android.content.SharedPreferences
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import errors.describe
import app.settings.fonts.LocalFontFilesCollection
import java.io.File
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import logging.Logger3
import app.result.Result.Failure
import app.result.Result
import app.cloud2.CloudErrorCode as CloudFileManagerError
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import app.result.Result.Success
import app.cad.command.XrefEntry
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * cacheFolder is the root that getLocalFolder, prepare and createCacheFile build on; the class
 * keeps no mutable state of its own beyond these collaborators.
 */
class CloudFileManager(
    private val accountManager : AccountStore,
    val dataSource : CloudStorageManager,
    private val connectivityMonitor : NetworkMonitor,
    private val localFontFilesCollection : LocalFontFilesCollection,
    val cloudStorage : CloudStorage,
    @JvmField val cacheFolder : File,
    @JvmField val recentCacheFolder : File
) {

    companion object {}

    /**
     * The first filter flag is always true; the other two follow the arguments, and both default
     * to true, so a plain call drops recent-file and local-file roots.
     */
    suspend fun listFilteredItems(excludeRecentFile: Boolean = true,
                                  excludeLocalFile: Boolean = true): Result<Array<CloudStorageItem?>> = dataSource.scopedQueryItemsByFilter( ProviderTypeFilter(true, excludeRecentFile,excludeLocalFile))

    /**
     * Unmapped provider data is removed before the providers are reset.
     */
    suspend fun resetLocalFiles() {
        dataSource.removeUnmappedProviderData()
        dataSource.scopedResetProviders()
    }

    /**
     * The parent is fetched before the reset and reused afterwards; a successful lookup that
     * yields null fails with code 3 before the item is touched.
     */
    suspend fun removeItem(item: CloudStorageItem) : Result<List<CloudStorageItem>> {
        val parent = when (val parentResult = dataSource.scopedFetchParentItem(item)) {
            is Success -> parentResult.value
            is Failure -> return Failure(parentResult.error)
        } ?: return Failure(CloudFileManagerError(3))
        // A failed reset returns its error and skips removeLocalCopy; on success the result is the
        // list that removeLocalCopy returns for the parent.
        val resetResult = dataSource.scopedResetItem(item)
        if (resetResult is Failure) return Failure(resetResult.error)
        return removeLocalCopy(parent)
    }

    suspend fun updateItemMetadata(item: CloudStorageItem, key: String, value: String) =
        dataSource.scopedUpdateItemProperty(item, key, value)

    suspend fun getItemProperty(item: CloudStorageItem, key: String): Result<String> = dataSource.scopedGetItemProperty(item, key)

    /**
     * Does nothing when the item's mapping can't be made ready; otherwise the item's mapping name
     * is the key whose versions get the metadata.
     */
    suspend fun refreshItem(item: CloudStorageItem,  data: LinkedHashMap<String, String>) {
        if (!ensureMappingReady(item)) return
        val mappingId = item.mappingName
        updateFingerprints(mappingId, data)
    }

    suspend fun loadItem(item: CloudStorageItem): Result<CloudStorageItem?> = dataSource.scopedLoadItem(item)

    /**
     * Shared last step of removeItem, mergeItems, renameItem and fetchVersion, each passing the
     * parent it fetched first.
     */
    suspend fun removeLocalCopy(parent: CloudStorageItem): Result<List<CloudStorageItem>> {
        return dataSource.scopedRemoveInternalFile(parent)
    }
    /**
     * The parent is taken from the left item only; a missing parent fails with code 5 before any
     * merge happens.
     */
    suspend fun mergeItems(left: CloudStorageItem,right: CloudStorageItem): Result<List<CloudStorageItem>> {
        val parent = when (val parentResult = dataSource.scopedFetchParentItem(left)) {
            is Success -> parentResult.value
            is Failure -> return Failure(parentResult.error)
        } ?: return Failure(CloudFileManagerError(5))
        val mergeResult = dataSource.scopedMergeItems(left, right)
        if (mergeResult is Failure) return Failure(mergeResult.error)
        return  removeLocalCopy(parent)
    }
    /**
     * The rename goes through the same data-source call that creates folders; a missing parent
     * fails with code 6.
     */
    suspend fun renameItem(item: CloudStorageItem, newName: String): Result<List<CloudStorageItem>> {
        val parent = when (val parentResult = dataSource.scopedFetchParentItem(item)) {
            is Success -> parentResult.value
            is Failure -> return Failure(parentResult.error)
        } ?: return Failure(CloudFileManagerError(6))
        val renameResult = dataSource.scopedCreateFolderOrRenameItem(item, newName)
        if (renameResult is Failure) return Failure(renameResult.error)
        return removeLocalCopy(parent)
    }
    suspend fun findItem(
        parentMapping: String,
        fileData: String
    ): Result<CloudStorageItem?> = dataSource.scopedFindItem(parentMapping, fileData)

    suspend fun listItems(): Result<List<CloudStorageItem>> = dataSource.scopedQueryAllItems()

    suspend fun copyItem(item: CloudStorageItem,
                         conflict: String,
                         targetMap: String,
                         styles: CloudStorage.NameCollisionPolicy,
                         props: Map<String, String>): Result<CloudStorageVersion> = dataSource.scopedCopyItem(item,conflict, targetMap,styles,props)

    suspend fun queryMappingOrFallback(parentMapping: String,
                                       searchTerm: String,
                                       includeDeleted: Boolean): Result<CloudStorageItem> = dataSource.scopedQueryItemsSearch(parentMapping, searchTerm, includeDeleted)

    suspend fun queryMappingItems(parentMapping: String,
                                  searchTerm: String,
                                  includeDeleted: Boolean) = dataSource.scopedQueryMapping(parentMapping, searchTerm, includeDeleted)


    /**
     * Answers the ACAD360 root. A stored root is reused when its mapping is valid, or when offline
     * even if it is not. Otherwise, with an account present, it recreates the LocalFile,
     * RecentFile, ShareLink and ACAD360 mappings in that order and answers the last one.
     */
    suspend fun resolveRootItem(): Result<CloudStorageItem?> {

        // A failed validity query counts as not valid, so an online device falls through to
        // recreating the mappings.
        val mappingValid = when (val rootResult = isMappingValid("ACAD360")) {
            is Success -> rootResult.value
            is Failure -> false
        }
        // A failed lookup counts as no root, the same as a root that isn't there.
        val rootItem = when (val rootOrFailure = getMappingItem("ACAD360")) {
            is Success -> rootOrFailure.value
            is Failure -> null
        }
        // The LocalFile mapping is removed only the first time this runs
        if (!accountManager.localFileMappingRemoved) {
            // The flag is set before the removal call, and the removal's result isn't checked. On
            // that first run LocalFile is recreated further down only if both early returns are
            // passed.
            accountManager.localFileMappingRemoved = true
            dataSource.scopedRemoveMapping("LocalFile")
        }
        if (mappingValid && rootItem != null)  return Success(rootItem)
        // Offline, any stored root is accepted even though its mapping didn't check as valid; with
        // no root the call fails with code 2.
        if (!connectivityMonitor.connected) {
            if (rootItem != null) return Success(rootItem)
            return Failure(CloudFileManagerError(2))
        }
        // Code 1 means no account is signed in, so no mapping headers can be built.
        val account = accountManager.getAccount() ?: return Failure(CloudFileManagerError(1))
        // Each mapping's headers are these two account fields plus its own mapping_id and app
        // fields; the keys don't overlap, so the + merge loses nothing.
        val propertyMap = mapOf(Pair("account_id", account.id.toString()), Pair("user_email", account.email))
        val signonMap =
            propertyMap +
                mapOf(
                    Pair("mapping_id", "LocalFile"),
                    Pair("app_id", "2"),
                    Pair("app_version", "6.25.0"),
                    Pair("ctx_session", AnalyticsReporter.sessionId),
                    Pair("analytics_id", account.analyticsId)
                )
        // The results of the LocalFile, RecentFile and ShareLink creations are not checked; only
        // the ACAD360 result decides what the method returns.
        createMappedItem(
            "LOCAL_FILE",
            "LocalFile",
            signonMap,
            emptyMap<String, String>()
        )

        val recentFilemap =
            propertyMap +
                mapOf(
                    Pair("mapping_id", "RecentFile"),
                    Pair("app_id", "2"),
                    Pair("app_version", "6.25.0"),
                    Pair("ctx_session", AnalyticsReporter.sessionId),
                    Pair("analytics_id", account.analyticsId)
                )
        createMappedItem(
            "RECENT_FILE",
            "RecentFile",
            recentFilemap,
            emptyMap<String, String>()
        )

        val shareLinkMap =
            propertyMap +
                mapOf(
                    Pair("mapping_id", "ShareLink"),
                    Pair("app_id", "2"),
                    Pair("app_version", "6.25.0"),
                    Pair("ctx_session", AnalyticsReporter.sessionId),
                    Pair("analytics_id", account.analyticsId)
                )
        createMappedItem(
            "SHARE_LINK",
            "ShareLink",
            shareLinkMap,
            emptyMap<String, String>()
        )

        val fabricSignonMap =
            propertyMap +
                mapOf(
                    Pair("mapping_id", "ACAD360"),
                    Pair("app_id", "2"),
                    Pair("app_version", "6.25.0"),
                    Pair("ctx_session", AnalyticsReporter.sessionId),
                    Pair("analytics_id", account.analyticsId)
                )
        // The same three flags are given again in ensureMappingReady whenever the provider type is
        // ACAD360.
        val fabricConfig =
            mapOf(
                Pair("internalOnly", "true"),
                Pair("isFabricDownload", "false"),
                Pair("ignoreConflicts", "true")
            )
        val fabricMapping =
            createMappedItem(
                "ACAD360",
                "ACAD360",
                fabricSignonMap,
                fabricConfig
            )

        return fabricMapping
    }

    /**
     * Creates a mapping, then reads back its connection data, and stores that data as a JSON
     * string under the remoteId key in the account preferences. For example, remoteId "RecentFile"
     * writes the key "RecentFile". If either data-source step fails, its error is returned and the
     * preferences are left unchanged.
     */
    suspend fun createMappedItem(
        providerType: String,
        remoteId: String,
        headers: Map<String, String>,
        extras: Map<String, String>
    ): Result<CloudStorageItem?> {
        val itemResult = when (val created = dataSource.scopedCreateMapping(providerType, remoteId, headers, extras)) {
            is Success -> created.value
            is Failure -> return Failure(created.error)
        }
        // Connection data is looked up by remoteId, the same value that names the preference key
        // below.
        val credentialsResult = when (val credentials = dataSource.scopedQueryConnectionData(remoteId)) {
            is Success -> credentials.value
            is Failure -> return Failure(credentials.error)
        }

        val sharedPreference: SharedPreferences = accountManager.preferences.value
        val prefsEditor = sharedPreference.edit()
        // The serializer encodes a String-to-String map as a flat JSON object.
        val credentialsBody = Json.encodeToString(
            MapSerializer(
                String.serializer(),
                String.serializer()
            ), credentialsResult
        )
        prefsEditor.putString(remoteId, credentialsBody)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so success is returned without waiting for the write.
        prefsEditor.apply()
        return Success(itemResult)
    }

    suspend fun isMappingValid(mapping: String): Result<Boolean> = dataSource.scopedHasMapping(mapping)

    suspend fun getMappingItem(mapping: String): Result<CloudStorageItem?> = dataSource.scopedQueryMappingItem(mapping)

    /** The newest version of [item] that storage knows. */
    suspend fun getLatestVersion(item: CloudStorageItem): Result<CloudStorageVersion> = dataSource.scopedQueryItemVersion(item)

    /** The cache folder that holds [item]'s copy: the cache root and the item's folders in storage. */
    suspend fun getLocalFolder(item: CloudStorageItem): Result<String> =
        Success(cacheFolder.path + dataSource.buildRelativePath(item))

    /** The cache file at [path]. */
    fun getFile(path: String): File? = File(path)

    /**
     * Ends an open's conflict in favour of the remote version: the local copy's changes are
     * discarded.
     */
    suspend fun resolveConflict(localVersion: CloudStorageVersion, remoteVersion: CloudStorageVersion): Result<Unit> =
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher, since discardVersion is called directly rather than
            // through a callback.
            try {
                cloudStorage.discardVersion(localVersion)
                Success(Unit)
            } catch (e: ErrorCodeException) {
                // Only ErrorCodeException becomes a Failure carrying its code; any other exception
                // reaches the caller.
                Failure(e.errorCode)
            }
        }

    /**
     * Keeps [localVersion], the local side of an open's conflict with [remoteVersion], as a version of
     * its own, so it can still be saved after the open goes on with the remote version.
     */
    suspend fun resolveVersion(localVersion: CloudStorageVersion, remoteVersion: CloudStorageVersion): Result<CloudStorageVersion> =
        withContext(Dispatchers.IO) {
            try {
                // The new version's label is the current time as a decimal string of epoch
                // milliseconds.
                Success(cloudStorage.createVersion(localVersion, System.currentTimeMillis().toString()))
            } catch (e: ErrorCodeException) {
                Failure(e.errorCode)
            }
        }

    /** Makes sure the cache folder that opened drawings are copied into exists. */
    fun prepare() {
        // mkdirs returns false when the folder already exists, so repeated calls do no harm.
        cacheFolder.mkdirs()
    }

    /**
     * Creates an item named [name] in [folder] from the local file at [path] ([overwrite]: an item of that
     * name is replaced, else both are kept), with [origin] as its file origin; answers the new copy's local path.
     */
    suspend fun requestItemValue(overwrite: Boolean, folder: CloudStorageItem, name: String, path: String, origin: String): Result<String?> {
        // overwrite true maps to OVERWRITE and false to DUPLICATE.
        val policy = if (overwrite) CloudStorage.NameCollisionPolicy.OVERWRITE else CloudStorage.NameCollisionPolicy.DUPLICATE
        // The only property sent with the copy is file_origin; on success just the new version's
        // localPath is kept.
        return when (val created = dataSource.scopedCopyItem(folder, name, path, policy, mapOf("file_origin" to origin))) {
            is Success -> Success(created.value.localPath)
            is Failure -> Failure(created.error)
        }
    }

    /** The item that [entry], a reference of [version], stands for; [visited] holds the folders already listed. */
    suspend fun resolveDependency(version: CloudStorageVersion, entry: XrefEntry, visited: HashSet<String>): Result<CloudStorageItem> =
        when (val resolved = DependencyResolver(dataSource, version, entry, visited).resolve()) {
            is Success -> Success(resolved.value as CloudStorageItem)
            is Failure -> Failure(resolved.error)
        }

    /** Records that the reference [moniker] of [version] stands for [dependency]. */
    suspend fun setDependencyResolution(version: CloudStorageVersion, moniker: String, dependency: CloudStorageItem): Result<Unit> =
        withContext(Dispatchers.IO) {
            // Turns the callback API into a suspend call: the coroutine waits until the success
            // callback resumes it with Success(Unit) or the error callback resumes it with
            // Failure.
            suspendCoroutine { cont ->
                cloudStorage.setDependencyResolution(version, moniker, dependency,
                    { cont.resume(Success(Unit)) }, { cont.resume(Failure(it)) })
            }
        }

    /**
     * For every version under the mapping, writes the given metadata plus the item's fingerprint
     * when one can be read. A failed version query is reported and ends the call with nothing
     * written.
     */
    suspend fun updateFingerprints(mapping: String,
        metadata: Map<String, String>
    ) {
        val versions = when (val versionsResult = dataSource.scopedQueryMappingVersions(mapping)) {
            is Success -> versionsResult.value
            is Failure -> {
                Logger3.report(IllegalStateException(versionsResult.error.describe()))
                return
            }
        }
        // The value is read from the item's "DWG Fingerprint ID" property and written under the
        // key "DWG Fingerprint GUID".
        versions.forEach { version ->
            when (val fingerprintResult = getItemProperty(version.item, "DWG Fingerprint ID")) {
                is Success -> {
                    // For example, metadata {"a":"1"} and fingerprint "f" give {"a":"1","DWG
                    // Fingerprint GUID":"f"}; a GUID key already in metadata is replaced.
                    val updatedData =
                        metadata + Pair(
                                "DWG Fingerprint GUID", fingerprintResult.value)
                    dataSource.updateVersionProperties(version, updatedData)
                }
                is Failure -> dataSource.updateVersionProperties(version, metadata)
            }
        }
    }

    /**
     * Answers true when the mapping is valid, or when the device is offline whatever the validity.
     * Otherwise it rebuilds the mapping from its provider type and stored mapping data. Any failed
     * step is reported and answers false.
     */
    suspend fun ensureMappingReady(item : CloudStorageItem): Boolean {
        val mapping = item.mappingName
        val mappingValid = when (val validResult = isMappingValid(mapping)) {
            is Success -> validResult.value
            is Failure -> {
                Logger3.report(IllegalStateException(validResult.error.describe()))
                return false
            }
        }
        // Offline there is no way to rebuild the mapping, so the caller is allowed to go on with
        // what it has.
        if (mappingValid || !connectivityMonitor.connected) return true
        val provider = when (val providerResult = dataSource.scopedQueryProviderType(item.mappingName)) {
            is Success -> providerResult.value
            is Failure -> {
                Logger3.report(IllegalStateException(providerResult.error.describe()))
                return false
            }
        }
        val itemForMapping = accountManager.getMappingData(item.mappingName) as Map<String, String>
        // The same three flags as resolveRootItem's ACAD360 config are used; every other provider
        // type gets no extras.
        val extras =
            when (provider) {
                "ACAD360" ->
                    mapOf(
                        Pair("internalOnly", "true"),
                        Pair("isFabricDownload", "false"),
                        Pair("ignoreConflicts", "true"))
                else -> emptyMap()
            }
        // createMappedItem also refreshes this mapping's connection data in the preferences.
        return when (val created = createMappedItem(provider, item.mappingName, itemForMapping, extras)) {
            is Success -> true
            is Failure -> {
                Logger3.report(IllegalStateException(created.error.describe()))
                false
            }
        }
    }

    /**
     * Clears the cache of every listed item. A failed listing is only reported, and the font files
     * are deleted in either case.
     */
    suspend fun clearCache() {
        when (val itemsResult = listItems()) {
            is Success -> itemsResult.value.forEach { item ->
                dataSource.scopedClearItemCache(item)
            }
            is Failure -> Logger3.report(IllegalStateException(itemsResult.error.describe()))
        }
        localFontFilesCollection.deleteAll()
    }

    /**
     * Downloads the item's current version into its parent under alias, then ends like the other
     * edits with removeLocalCopy on the parent; a missing parent fails with code 4.
     */
    suspend fun fetchVersion(
        item: CloudStorageItem,
        alias: String
    ): Result<List<CloudStorageItem>> {
        val parent = when (val parentResult = dataSource.scopedFetchParentItem(item)) {
            is Success -> parentResult.value
            is Failure -> return Failure(parentResult.error)
        } ?: return Failure(CloudFileManagerError(4))
        val version = when (val versionResult = dataSource.scopedQueryItemVersion(item)) {
            is Success -> versionResult.value
            is Failure -> return Failure(versionResult.error)
        }
        val downloadResult = dataSource.scopedDownloadVersion(version, parent,alias)
        if (downloadResult is Failure) return Failure(downloadResult.error)
        return removeLocalCopy(parent)
    }

    /**
     * Adds the local file length of every version of every item to the size of every file under
     * the fonts folder. File.length() gives 0 for a missing path, so versions with no local copy
     * add nothing. Failed queries are reported and leave the partial sum in place.
     */
    suspend fun computeCacheSize(): Long {
        var size = 0L
        when (val itemsResult = listItems()) {
            is Success -> itemsResult.value.forEach { item ->
                when (val versionsResult = dataSource.scopedQueryItemVersions(item)) {
                    is Success -> versionsResult.value.forEach { version ->
                        size += File(version.localPath).length()
                    }
                    is Failure -> Logger3.report(IllegalStateException(versionsResult.error.describe()))
                }
            }
            is Failure -> Logger3.report(IllegalStateException(itemsResult.error.describe()))
        }
        // walkTopDown also visits the folder and its subfolders; the isFile check keeps directory
        // entries out of the sum.
        localFontFilesCollection.fontsFolder.walkTopDown().forEach {
            if (it.isFile) {
                size += it.length()
            }
        }
        return size
    }

    /**
     * The connected sources: the storage roots without the share-link and recent-file roots, and
     * without the local-file root too when [excludeLocalFile] is set.
     */
    suspend fun getSources(excludeLocalFile: Boolean = false): Result<List<CloudStorageItem>> =
        when (val roots = listFilteredItems(true, excludeLocalFile)) {
            is Success -> Success(roots.value.filterNotNull())
            is Failure -> Failure(roots.error)
        }

    /** The files kept on the device. */
    suspend fun listAllItems(): Result<List<CloudStorageItem>> = dataSource.scopedQueryOfflineFiles()

    /** A new empty file with [extension] in the cache folder, null when none can be made. */
    fun createCacheFile(extension: String): File? =
        try {
            // createTempFile throws IOException when the target folder doesn't exist, so the
            // folder is created first.
            cacheFolder.mkdirs()
            // The name is "item", then generated characters, then the extension. For example,
            // "dwg" gives names like item123.dwg.
            File.createTempFile("item", ".$extension", cacheFolder)
        } catch (e: java.io.IOException) {
            // Only IOException is caught and turned into null; other exceptions reach the caller.
            Logger3.report(e)
            null
        }
}
