package com.evrinex.autocad.crosscloudfs.core

import androidx.annotation.Keep
import app.cloud.callbacks.SwitchingCallback0
import app.cloud.callbacks.SwitchingCallback0Alt
import app.cloud.callbacks.SwitchingCallback1
import app.cloud.callbacks.SwitchingCallbackWithProgress
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
import com.evrinex.autocad.crosscloudfs.core.native_.NativeCloudStorage
import com.evrinex.autocad.crosscloudfs.core.native_.NativeCloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.native_.NativeCloudStorageVersion
import com.evrinex.autocad.crosscloudfs.core.pal.PausableSingleThreadExecutor

@Keep
class CloudStorage {

    /***
     * Connection status of a mapping
     */
    @Keep
    enum class MappingStatus {
        /***
         * Indicates that provided mapping is invalid
         */
        INVALID,
        /***
         * Indicates that provided mapping is connected
         */
        CONNECTED,
        /***
         * Indicates that provided mapping is disconnected
         */
        DISCONNECTED,
        /***
         * Indicates that access token for provided mapping is expired
         */
        TOKEN_EXPIRED
    }

    /***
     * Indicates what needed to do in case if file with same name
     * already exists by specified destination path
     */
    @Keep
    enum class NameCollisionPolicy {
        /***
         * Fail on name collision
         */
        FAIL,
        /***
         * Duplicate file and leave both files in destination path
         */
        DUPLICATE,
        /***
         * Rename an existing file
         */
        RENAME,
        /***
         * Overwrite a file
         */
        OVERWRITE
    }

    /***
     * Complete status when commit will be done
     */
    @Keep
    enum class CommitResult {
        /***
         * Commit is not performed
         */
        NONE,
        /***
         * Commit is not started
         */
        START_FAILED,
        /***
         * Commit is finished with errors
         */
        FAILED,
        /***
         * Commit is finished because version is already synced
         */
        ALREADY_SYNCED,
        /***
         * Commit is finished with no changes
         */
        NO_CHANGES,
        /***
         * Commit is finished with success
         */
        UPLOADED
    }

    /***
     * Synchronization state of version
     */
    @Keep
    enum class SyncState {
        /***
         * Not possible state
         */
        INVALID,
        /***
         * Version is unsynced
         */
        UNSYNCED,
        /***
         * Version is waiting for sync
         */
        WAITING_SYNC,
        /***
         * Version is syncing at the moment.
         */
        SYNCING,
        /***
         * Version is synced.
         */
        SYNCED,
        /***
         * Version is failed by sync.
         */
        SYNC_FAILED
    }

    /***
     * Synchronization state of item
     */
    @Keep
    enum class ItemState {
        /***
         * Not possible state
         */
        INVALID,
        /***
         * Files is unsynced
         */
        UNSYNCED,
        /***
         * Files is waiting for sync
         */
        WAITING_SYNC,
        /***
         * Files is syncing at the moment.
         */
        SYNCING,
        /***
         * Files is synced.
         */
        SYNCED,
        /***
         * Files is failed by sync.
         */
        SYNC_FAILED,
        /***
         * Files is conflicted.
         */
        CONFLICTED
    }

    /**
     * The code is one-based and is not the ordinal. AUTHENTICATION has ordinal 0 but code 0x01,
     * and CLOUDSTORAGE has ordinal 6 but code 0x07. Compare by code, not by ordinal.
     */
    @Keep
    enum class Error(val code: Int) {
        AUTHENTICATION(0x01),
        PROVIDER(0x02),
        CLOUDFS(0x03),
        DATABASE(0x04),
        FILESYSTEM(0x05),
        SECURESTORE(0x06),
        CLOUDSTORAGE(0x07)
    }

    @Keep
    object ErrorDataKeys {
        /**
         * These strings are map keys. Changing a value changes the key that error data is stored
         * under or read from.
         */
        const val ERROR_CATEGORY_KEY = "Category"
        const val INTERNAL_ERROR_CODE_KEY = "InternalCode"
        const val INTERNAL_ERROR_MESSAGE_KEY = "InternalMessage"
        const val PROVIDER_ERROR_CODE_KEY = "ProviderCode"
    }

    /***
     * Indicates that resolution is suggestion or resolution attached
     * to version
     */
    @Keep
    enum class ResolutionType {
        SUGGESTION,
        RESOLUTION
    }

    /***
     * Type of dependency of a version
     */
    @Keep
    enum class DependencyType {
        DWG,
        FONT,
        IMAGE
    }

    /***
     * Kind of items to search for
     */
    @Keep
    enum class SearchType {
        ALL,
        FILES,
        FOLDERS
    }

    /***
     * Generator for name of item
     *
     */
    @Keep
    interface NameGenerator {
        fun next(): String
    }

    /***
     * Propagates networking state callbacks
     *
     */
    @Keep
    interface ConnectivityListener {

        /***
         * Called when cloud is connected.
         * @param mapping - connected mapping.
         */
        fun onConnected(mapping: String)

        /***
         * Called when cloud is disconnected.
         * @param mapping - disconnected mapping.
         */
        fun onDisconnected(mapping: String)
    }

    /**
     * Propagates commit state callbacks
     *
     */
    @Keep
    interface CommitListener {
        /**
         * Called when commit of version is started.
         *
         * @param version    Version being committed
         * @param properties Commit data
         */
        fun started(version: CloudStorageVersion, properties: HashMap<String, String>)

        /**
         * Called when commit of version reaches progress value.
         *
         * @param version       Version being committed
         * @param progressValue Progress value
         */
        fun progress(version: CloudStorageVersion, progressValue: Int)

        /**
         * Called when commit of version is completed.
         *
         * @param version    Version which has been committed
         * @param newVersion Resulting version
         * @param properties Commit data
         * @param result     Commit result
         */
        fun completed(version: CloudStorageVersion, newVersion: CloudStorageVersion, properties: HashMap<String, String>, result: CommitResult)

        /**
         * Called when error occurred.
         *
         * @param version    Version which has been tried to commit
         * @param properties Commit data
         * @param code       Error code
         * @param result     Commit result
         */
        fun error(version: CloudStorageVersion, properties: HashMap<String, String>, code: ErrorCode, result: CommitResult)

        /**
         * Called when version becoming enqueued.
         *
         * @param version    Version which has been enqueued
         * @param properties Commit data
         */
        fun enqueued(version: CloudStorageVersion, properties: HashMap<String, String>)
    }

    /**
     * Assigned once in the constructor and never replaced, so every call on this instance goes to
     * the same native object.
     */
    private val nativeStorage: NativeCloudStorage
    /**
     * Only this field enforces the one-listener rule on the Kotlin side. It is set on register and
     * cleared on unregister.
     */
    private var connectivityListener: ConnectivityListener? = null
    private var commitListener: CommitListener? = null

    /**
     * Create cloud storage service with local storage path
     *
     * @param rootPath - Local storage path
     */
    constructor(rootPath: String) {
        // Only an empty string is rejected here. A blank or nonexistent path still goes on to the
        // native layer. Because the check runs before any executor is created, a rejected path
        // leaves no queue behind.
        if (rootPath.isEmpty()) throw IllegalArgumentException("Storage path is invalid")
        // Each instance gets its own five single-thread queues, and nothing in this class shuts
        // them down. Within one queue, tasks run one after another. Separate queues give no
        // ordering between them.
        val callbackQueue = PausableSingleThreadExecutor("CallbackQueue")
        val operationQueue = PausableSingleThreadExecutor("OperationQueue")
        val commitQueue = PausableSingleThreadExecutor("CommitQueue")
        val priorityQueue = PausableSingleThreadExecutor("PriorityQueue")
        val downloadQueue = PausableSingleThreadExecutor("DownloadQueue")
        // The queues are passed by position, so the order here must match the parameters of
        // NativeCloudStorage.with. Swapping two arguments still compiles but hands the wrong queue
        // to the native side.
        nativeStorage = NativeCloudStorage.with(rootPath, callbackQueue, operationQueue, commitQueue, priorityQueue, downloadQueue)
    }

    /**
     * Get local storage path
     *
     * @return Local storage path
     */
    fun getLocalRootPath(): String = nativeStorage.getLocalRootPath()

    /**
     * Get native cloud storage service
     *
     * @return Native cloud storage service
     */
    internal val native: NativeCloudStorage get() = nativeStorage

    /**
     * Get provider type by mapping name
     *
     * @param mapping - Mapping name
     * @return Provider type
     */
    fun getProviderType(mapping: String): String {
        // This same empty-mapping check also appears in getMappingStatus, isConnected and
        // getMappingData. Most other mapping-taking calls in this class pass the mapping through
        // unchecked.
        if (mapping.isEmpty()) throw IllegalArgumentException("A valid mapping name must be provided")
        return nativeStorage.getProviderType(mapping)
    }

    /**
     * Get connect status for mapping. It can status of connected, disconnected, invalid or expired token.
     *
     * @param mapping - Mapping name
     * @return Status of mapping
     */
    fun getMappingStatus(mapping: String): MappingStatus {
        if (mapping.isEmpty()) throw IllegalArgumentException("A valid mapping name must be provided")
        return nativeStorage.getMappingStatus(mapping)
    }

    /**
     * Check if mapping is connected
     *
     * @param mapping - Mapping name
     * @return True if mapping is connected otherwise false
     */
    fun isConnected(mapping: String): Boolean {
        if (mapping.isEmpty()) throw IllegalArgumentException("A valid mapping name must be provided")
        return nativeStorage.isConnected(mapping)
    }

    /**
     * Store properties and connect to cloud.
     *
     * @param providerType   - Type of Provider
     * @param mapping        - Mapping name
     * @param connectionData - Connection data
     * @param propertiesData - Properties data
     */
    fun connect(providerType: String, mapping: String,
                connectionData: Map<String, String> = emptyMap(),
                propertiesData: Map<String, String> = emptyMap(),
                success: (CloudStorageItem) -> Unit,
                error: (ApioError) -> Unit) {
        // Both map arguments have defaults but come before success and error. A caller that skips
        // the maps must name the lambdas, for example connect(t, m, success = { }, error = { }).
        if (providerType.isEmpty()) throw IllegalArgumentException("A valid providerType must be provided")
        if (mapping.isEmpty()) throw IllegalArgumentException("A valid mapping must be provided")
        // The integer given to SwitchingCallback1 is different at each call site in this class: 2
        // here, then 10, 11, 8, 9, 5, 6, 4, 13, 14, 3, 12, 15, 7 and 16 elsewhere.
        // SwitchingCallback0, SwitchingCallback0Alt and SwitchingCallbackWithProgress each use
        // their own small values, 0 and 1.
        nativeStorage.connect(providerType, mapping, connectionData, propertiesData, SwitchingCallback1(success, error, 2))
    }

    /**
     * Get item mapping data.
     *
     * @param mapping Mapping name
     * @return Mapping data
     */
    fun getMappingData(mapping: String): HashMap<String, String> {
        if (mapping.isEmpty()) throw IllegalArgumentException("A valid mapping name must be provided")
        return nativeStorage.getMappingData(mapping)
    }

    /**
     * Disconnect from the cloud.
     *
     * @param mapping - Mapping name
     */
    fun disconnect(mapping: String, success: () -> Unit,
                   error: (ApioError) -> Unit) {
        // The mapping is passed as given. Unlike most mapping-taking calls in this class, there is
        // no emptiness check before the native call.
        nativeStorage.disconnect(mapping, SwitchingCallback0Alt(success, error, 0))
    }

    /***
     * Disconnect from all registered providers
     */
    fun disconnectAll(success: () -> Unit,
                      error: (ApioError) -> Unit) {
        nativeStorage.disconnectAll(SwitchingCallback0(success, error, 1))
    }

    /***
     * List available cloud roots
     *
     * @return Array of available roots
     */
    fun listRoots(): Array<CloudStorageItem> = nativeStorage.listRoots()

    /***
     * Get root item of mapping
     *
     * @param mapping - Mapping name
     * @return Root item
     */
    fun getRoot(mapping: String): CloudStorageItem = nativeStorage.getRoot(mapping)

    /***
     * Find items which contains user property key and value
     *
     * @param mapping - Mapping name
     * @param key - Property key
     * @param value - Property value
     */
    fun findItemsByUserProperty(mapping: String, key: String, value: String): Array<CloudStorageItem> {
        return nativeStorage.findItemsByUserProperty(mapping, key, value)
    }

    /***
     * Process the latest commit changes to cloud.
     *
     * @param version - The latest version from current lineage
     * @param bigFile - Indicates a big file
     * @param commitData - A user data associated with commit object
     */
    fun commitVersion(version: CloudStorageVersion, bigFile: Boolean,
                      commitData: Map<String, String> = emptyMap()) {
        // Nothing is returned and no callback is taken. The commit notifications in this class
        // come only through CommitListener, so register one before committing if the outcome
        // matters.
        nativeStorage.commitVersion(NativeCloudStorageVersion.from(version), bigFile, commitData)
    }

    /***
     * Discards all unsynced changes for file.
     *
     * @param version - The unsynced version
     */
    fun discardVersion(version: CloudStorageVersion) {
        nativeStorage.discardVersion(NativeCloudStorageVersion.from(version))
    }

    /***
     * Load offline available files
     *
     * @return Array of file representors
     */
    fun getOfflineAvailableFiles(): Array<CloudStorageItem> = nativeStorage.getOfflineAvailableFiles()

    /***
     * List all versions which are offline available for file.
     * Throws if a folder is provided.
     *
     * @param file - File item.
     */
    fun listOfflineVersions(file: CloudStorageItem, success: (Array<CloudStorageVersion>) -> Unit,
                            error: (ApioError) -> Unit) {
        // A folder throws before the native call, so the error lambda is not invoked for this
        // case.
        if (file.isFolder) throw IllegalArgumentException("A storage item provided must be a file")
        nativeStorage.listOfflineVersions(NativeCloudStorageItem.from(file), SwitchingCallback1(success, error, 10))
    }

    /***
     * List offline versions of file locally stored.
     *
     * @param file - File item.
     * @return Array of version representors
     */
    fun listOfflineVersions(file: CloudStorageItem): Array<CloudStorageVersion> {
        // Synchronous overload of the call above. It reads only what is stored locally, returns
        // the array directly and takes no callbacks.
        if (file.isFolder) throw IllegalArgumentException("A storage item provided must be a file")
        return nativeStorage.listOfflineVersionsLocally(NativeCloudStorageItem.from(file))
    }

    /***
     * List versions of file.
     * Throws if a folder is provided.
     *
     * @param file - File item.
     */
    fun listVersions(file: CloudStorageItem, success: (Array<CloudStorageVersion>) -> Unit,
                     error: (ApioError) -> Unit) {
        // Same file-only rule as listOfflineVersions. A folder throws here instead of reaching the
        // error lambda.
        if (file.isFolder) throw IllegalArgumentException("A storage item provided must be a file")
        nativeStorage.listVersions(NativeCloudStorageItem.from(file), SwitchingCallback1(success, error, 11))
    }

    /***
     * List versions of file locally stored.
     *
     * @param file - File item.
     * @return Array of version representors
     */
    fun listVersionsLocally(file: CloudStorageItem): Array<CloudStorageVersion> {
        if (file.isFolder) throw IllegalArgumentException("A storage item provided must be a file")
        return nativeStorage.listVersionsLocally(NativeCloudStorageItem.from(file))
    }

    /***
     * File or folder synchronization state
     *
     * @param item - File or folder.
     * @return Item state.
     */
    fun getItemSyncState(item: CloudStorageItem): ItemState = nativeStorage.getItemSyncState(NativeCloudStorageItem.from(item))

    /***
     * Return synchronization state of version
     *
     * @param version - CloudStorageVersion.
     * @return SyncState state.
     */
    fun getVersionSyncState(version: CloudStorageVersion): SyncState = nativeStorage.getVersionSyncState(NativeCloudStorageVersion.from(version))

    /***
     * Get latest version of file
     *
     * @param file - File item.
     */
    fun latestVersion(file: CloudStorageItem, success: (CloudStorageVersion) -> Unit,
                      error: (ApioError) -> Unit) {
        nativeStorage.latestVersion(NativeCloudStorageItem.from(file), SwitchingCallback1(success, error, 8))
    }

    /***
     * List folder content on server. It lists only items on current level
     *
     * @param folder - Folder
     */
    fun listFolder(folder: CloudStorageItem, success: (Array<CloudStorageItem>) -> Unit,
                   error: (ApioError) -> Unit) {
        // The reverse of the file checks above: only an item with isFolder true is accepted.
        if (!folder.isFolder) throw IllegalArgumentException("A provided item is not a folder")
        nativeStorage.listFolder(NativeCloudStorageItem.from(folder), SwitchingCallback1(success, error, 9))
    }

    /***
     * List folder content locally.
     * It lists only items on current level
     *
     * @param folder - Folder
     * @return Folder content stored locally.
     */
    fun listFolderLocally(folder: CloudStorageItem): Array<CloudStorageItem> {
        if (!folder.isFolder) throw IllegalArgumentException("A provided item is not a folder")
        return nativeStorage.listFolderLocally(NativeCloudStorageItem.from(folder))
    }

    /***
     * Search files by name on server.
     *
     * @param mapping - Mapping
     * @param query - Search query
     * @param filters - Search filters
     * @param searchType - Kind of items to search for
     */
    fun search(mapping: String, query: String, filters: Array<String>? = null, searchType: SearchType = SearchType.ALL,
               success: (Array<CloudStorageItem>) -> Unit, error: (ApioError) -> Unit) {
        // Uses ItemArrayCallback rather than SwitchingCallback1, and performs no argument checks,
        // so empty mapping or query strings reach the native layer.
        nativeStorage.search(mapping, query, filters, searchType, ItemArrayCallback(success, error))
    }

    /***
     * Search files by name locally.
     *
     * @param mapping - Mapping
     * @param query - Search query
     * @param filters - Search filters
     * @param searchType - Kind of items to search for
     * @return Found files.
     */
    fun searchLocally(mapping: String, query: String, filters: Array<String>? = null,
                      searchType: SearchType = SearchType.ALL): Array<CloudStorageItem> =
        nativeStorage.searchLocally(mapping, query, filters, searchType)


    /***
     * Search files by name on server with provider properties.
     *
     * @param mapping - Mapping
     * @param query - Search query
     * @param filters - Search filters
     * @param searchType - Kind of items to search for
     * @param providerProperties - Provider properties
     */
    fun search(mapping: String, query: String, filters: Array<String>? = null, searchType: SearchType = SearchType.ALL,
               providerProperties: Map<String, String>,
               success: (Array<CloudStorageItem>) -> Unit, error: (ApioError) -> Unit) {
        // providerProperties has no default but follows two defaulted parameters. To keep the
        // default filters and searchType, pass it by name, for example search(m, q,
        // providerProperties = p, success = s, error = e). This overload routes to
        // searchWithProperties with ItemArrayNotifyCallback.
        nativeStorage.searchWithProperties(mapping, query, filters, searchType, providerProperties, ItemArrayNotifyCallback(success, error))
    }

    /***
     * Return information about object stored locally.
     *
     * @param id - Object id.
     * @return Information about object
     */
    fun getItemById(id: Long): CloudStorageItem = nativeStorage.getItemById(id)

    /***
     * Return information about object stored locally.
     *
     * @param name - Object name.
     * @param folder - Object folder.
     * @return Information about object
     */
    @Throws(com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException::class)
    fun getItemByName(name: String, folder: CloudStorageItem): CloudStorageItem =
        nativeStorage.getItemByName(name, NativeCloudStorageItem.from(folder))

    /***
     * Return information about object from server.
     *
     * @param itemId - Object remote id.
     * @param mappingName - Mapping name of item
     * @param providerProperties - Provider properties
     */
    fun getItemByRemoteId(itemId: String, mappingName: String, force: Boolean,
                          providerProperties: Map<String, String>,
                          success: (CloudStorageItem) -> Unit, error: (ApioError) -> Unit) {
        // force and providerProperties are passed through unchanged. This call does no validation
        // of itemId or mappingName.
        nativeStorage.getItemByRemoteId(itemId, mappingName, force, providerProperties, SwitchingCallback1(success, error, 5))
    }

    /***
     * Return information about object stored locally.
     *
     * @param itemId - Object remote id.
     * @param mappingName - Mapping name of item
     * @return Information about object
     */
    fun getItemInfoFromLocal(itemId: String, mappingName: String): CloudStorageItem =
        nativeStorage.getItemInfoFromLocal(itemId, mappingName)

    /***
     * Return server path of item.
     *
     * @param item - Cloud storage item.
     */
    fun getItemServerPath(item: CloudStorageItem, success: (String) -> Unit, error: (ApioError) -> Unit) {
        nativeStorage.getItemServerPath(NativeCloudStorageItem.from(item), SwitchingCallback1(success, error, 6))
    }

    /***
     * Check if current item exists only locally
     *
     * @param file - File item.
     * @return True if current item exists only locally. Otherwise false
     */
    fun isLocalOnly(file: CloudStorageItem): Boolean =
        nativeStorage.isLocalOnly(NativeCloudStorageItem.from(file))

    /***
     * Return latest offline version of the document
     *
     * @param file - File item.
     */
    fun getLatestOfflineVersion(file: CloudStorageItem): CloudStorageVersion =
        nativeStorage.getLatestOfflineVersion(NativeCloudStorageItem.from(file))

    /***
     * Get conflicting versions of item
     *
     * @return Array of conflict versions
     */
    fun getItemConflicts(item: CloudStorageItem): Array<CloudStorageVersion> =
        nativeStorage.getItemConflicts(NativeCloudStorageItem.from(item))

    /***
     * Check if item is conflicted
     *
     * @param item - Cloud storage item
     * @return true if item is conflicted otherwise false
     */
    fun isItemConflicted(item: CloudStorageItem): Boolean =
        nativeStorage.isItemConflicted(NativeCloudStorageItem.from(item))

    /***
     * Resolve dependency of version
     *
     * @param version Source version
     * @param moniker The moniker of the dependency
     * @param dependencyType The type of dependency
     */
    fun resolveDependency(version: CloudStorageVersion, moniker: String,
                          dependencyType: DependencyType,
                          success: (CloudStorageItem) -> Unit,
                          error: (ApioError) -> Unit) {
        // Uses DependencyResolutionCallback rather than a SwitchingCallback, so the resolution's item
        // reaches success.
        nativeStorage.resolveDependency(NativeCloudStorageVersion.from(version), moniker, dependencyType,
            DependencyResolutionCallback(success, error))
    }

    /***
     * Add resolution for dependency
     *
     * @param version Source version
     * @param dependencyMoniker The moniker of the dependency to which this resolution will be applied
     * @param dependencyItem The file which should resolve dependency
     */
    fun setDependencyResolution(version: CloudStorageVersion, dependencyMoniker: String,
                                dependencyItem: CloudStorageItem,
                                success: () -> Unit, error: (ApioError) -> Unit) {
        // Both conversions happen before the native call. A failure in either one throws here, and
        // neither callback runs.
        val versionNative = NativeCloudStorageVersion.from(version)
        val resolutionNative = NativeCloudStorageItem.from(dependencyItem)
        nativeStorage.setDependencyResolution(versionNative, dependencyMoniker, resolutionNative,
                                                        SwitchingCallback0Alt(success, error, 1))
    }

    /***
     * Check if user can upload any new version of file
     *
     * @param file - File item.
     * @return True if file can be updated otherwise false
     */
    fun hasPermissionToUpload(file: CloudStorageItem): Boolean =
        nativeStorage.hasPermissionToUpload(NativeCloudStorageItem.from(file))

    /**
     * Return permissions of file or folder
     *
     * @param item - Cloud storage item.
     */
    fun getPermissions(item: CloudStorageItem): CloudPermissions =
        nativeStorage.getPermissions(NativeCloudStorageItem.from(item))

    /***
     * Get unsynced files.
     *
     * @return Array of unsynced items.
     */
    fun getUnsyncedFiles(): Array<CloudStorageItem> = nativeStorage.getUnsyncedFiles()

    /***
     * Get all unsynced versions for Mapping.
     *
     * @param mapping - Mapping name
     * @return Array of unsynced versions
     */
    fun getUnsyncedVersions(mapping: String): Array<CloudStorageVersion> =
        nativeStorage.getUnsyncedVersions(mapping)

    /***
     * Return parent folder
     *
     * @param storageItem - Cloud storage item.
     * @return Parent folder
     */
    fun getParentFolder(storageItem: CloudStorageItem): CloudStorageItem =
        nativeStorage.getParentFolder(NativeCloudStorageItem.from(storageItem))

    /***
     * Return parent folder from server.
     *
     * @param itemId - Item id.
     * @param mappingName - Mapping name.
     * @param providerProperties - Provider properties
     */
    fun getParentItemFromServer(itemId: String, mappingName: String,
                                force: Boolean, providerProperties: Map<String, String>,
                                success: (CloudStorageItem) -> Unit,
                                error: (ApioError) -> Unit) {
        nativeStorage.getParentItemFromServer(itemId, mappingName, force, providerProperties, SwitchingCallback1(success, error, 7))
    }

    /***
     * Download specific version of file
     *
     * @param version - Version of file to download
     */
    fun downloadVersion(version: CloudStorageVersion,
                        progress: (Int) -> Unit, cancel: () -> Unit,
                        success: (String) -> Unit, error: (ApioError) -> Unit) {
        // Progress values and cancellation are reported through the same wrapper as success and
        // error. The only difference from downloadVersionImmediately is the native entry point and
        // the tag, 0 here and 1 there.
        nativeStorage.downloadVersion(NativeCloudStorageVersion.from(version),
                SwitchingCallbackWithProgress(success, error, progress, cancel, 0))
    }

    /***
     * Download immediately specific version of file
     *
     * @param version - Version of file to download
     */
    fun downloadVersionImmediately(version: CloudStorageVersion,
                                   progress: (Int) -> Unit, cancel: () -> Unit,
                                   success: (String) -> Unit, error: (ApioError) -> Unit) {
        // Separate native entry from downloadVersion. Callers choose between the two, because both
        // take identical arguments.
        nativeStorage.downloadVersionImmediately(NativeCloudStorageVersion.from(version),
                SwitchingCallbackWithProgress(success, error, progress, cancel, 1))
    }

    /***
     * Delete local files of version
     *
     * @param version - CloudStorage version with file to delete
     */
    fun deleteLocalFiles(version: CloudStorageVersion, recursive: Boolean) {
        // The version overload and the item overload below call different native methods. Overload
        // resolution picks between them by argument type.
        nativeStorage.deleteLocalFilesForVersion(NativeCloudStorageVersion.from(version), recursive)
    }

    /***
     * Delete local files of item
     *
     * @param item - CloudStorage item with file to delete
     */
    fun deleteLocalFiles(item: CloudStorageItem, recursive: Boolean) {
        nativeStorage.deleteLocalFilesForFile(NativeCloudStorageItem.from(item), recursive)
    }

    /***
     *  Create folder
     *
     * @param parentFolder - Folder where folder should be created
     * @param newFolderName - New folder name
     */
    fun createFolder(parentFolder: CloudStorageItem, newFolderName: String,
                     success: (CloudStorageItem) -> Unit, error: (ApioError) -> Unit) {
        // Only the name is checked. parentFolder is not tested with isFolder here, unlike in
        // createItem.
        if (newFolderName.isEmpty()) throw IllegalArgumentException("A valid name must be provided")
        nativeStorage.createFolder(NativeCloudStorageItem.from(parentFolder), newFolderName, SwitchingCallback1(success, error, 4))
    }

    /***
     *  Create item
     *  It will create new item in 'parentFolder' from the file at 'itemPath'
     *
     * @param parentFolder - Folder where item should be created
     * @param itemName - New item name
     * @param itemPath - Path to source file used for file content
     * @param nameCollisionPolicy - Policy that will be applied in case of naming conflict in remote storage
     * @param providerCreateProperties - Custom properties set
     */
    fun createItem(parentFolder: CloudStorageItem,
                   itemName: String,
                   itemPath: String,
                   nameCollisionPolicy: NameCollisionPolicy,
                   providerCreateProperties: Map<String, String> = emptyMap(),
                   success: (CloudStorageItem) -> Unit,
                   error: (ApioError) -> Unit) {
        // All three checks run before the native call. A non-folder parent, an empty name or an
        // empty source path each throw, and the error lambda is not called.
        if (!parentFolder.isFolder) throw IllegalArgumentException("A provided item is not a folder")
        if (itemName.isEmpty()) throw IllegalArgumentException("Item name is not valid")
        if (itemPath.isEmpty()) throw IllegalArgumentException("Item path is not valid")
        // The completion goes through CloudVersionCallback, while success still receives a
        // CloudStorageItem.
        nativeStorage.createItem(NativeCloudStorageItem.from(parentFolder), itemName, itemPath, nameCollisionPolicy, providerCreateProperties,
            CloudVersionCallback(success, error))
    }

    /***
     * Move item
     *
     * @param item - Item to be moved
     * @param parentFolder - New parent folder
     */
    fun move(item: CloudStorageItem, parentFolder: CloudStorageItem,
             success: (CloudStorageItem) -> Unit, error: (ApioError) -> Unit) {
        nativeStorage.move(NativeCloudStorageItem.from(item), NativeCloudStorageItem.from(parentFolder), SwitchingCallback1(success, error, 13))
    }

    /***
     * Rename item
     *
     * @param item - The item to be renamed
     * @param newName - New name
     */
    fun rename(item: CloudStorageItem, newName: String,
               success: (CloudStorageItem) -> Unit, error: (ApioError) -> Unit) {
        // An empty name throws. The item itself is passed through without any folder or file
        // check.
        if (newName.isEmpty()) throw IllegalArgumentException("A valid name must be provided")
        nativeStorage.rename(NativeCloudStorageItem.from(item), newName, SwitchingCallback1(success, error, 14))
    }

    /***
     * Delete item
     *
     * @param item - The item to be deleted
     */
    fun deleteItem(item: CloudStorageItem, success: () -> Unit, error: (ApioError) -> Unit) {
        nativeStorage.deleteItem(NativeCloudStorageItem.from(item), SwitchingCallback0(success, error, 0))
    }

    /***
     *  Copy existing version
     *  It will make new copy of 'version' into 'parentFolder'
     *
     * @param version - Version to copy
     * @param parentFolder - Folder where item should be copied
     * @param newName - New item name
     */
    fun copy(version: CloudStorageVersion, parentFolder: CloudStorageItem, newName: String,
             success: (CloudStorageItem) -> Unit, error: (ApioError) -> Unit) {
        // The name check runs before either conversion, so an empty name throws without touching
        // version or parentFolder.
        if (newName.isEmpty()) throw IllegalArgumentException("A valid name must be provided")
        val nativeVersion = NativeCloudStorageVersion.from(version)
        val parentNative = NativeCloudStorageItem.from(parentFolder)
        nativeStorage.copy(nativeVersion, parentNative, newName, SwitchingCallback1(success, error, 3))
    }

    /***
     * Get available item name
     *
     * @param nameGenerator - The generator source
     * @param folder - In which folder should generate names
     * @return Available name
     */
    fun getAvailableItemName(nameGenerator: NameGenerator, folder: CloudStorageItem): String {
        // The generator is passed to the native side as is. How many times next() is called
        // depends on that side, so next() should be able to return a fresh name on every call.
        return nativeStorage.getAvailableItemName(nameGenerator, NativeCloudStorageItem.from(folder))
    }

    /***
     * Lock file on server
     *
     * @param file - Item with file
     */
    fun lockItem(file: CloudStorageItem, success: (CloudStorageItem) -> Unit, error: (ApioError) -> Unit) {
        // Locking applies to files only. A folder throws before the native call.
        if (file.isFolder) throw IllegalArgumentException("A provided item must be a file, not a folder")
        nativeStorage.lockItem(NativeCloudStorageItem.from(file), SwitchingCallback1(success, error, 12))
    }

    /***
     * Unlock file on server
     *
     * @param file - Item with file
     */
    fun unlockItem(file: CloudStorageItem, success: (CloudStorageItem) -> Unit, error: (ApioError) -> Unit) {
        // Same file-only rule as lockItem.
        if (file.isFolder) throw IllegalArgumentException("A provided item must be a file, not a folder")
        nativeStorage.unlockItem(NativeCloudStorageItem.from(file), SwitchingCallback1(success, error, 15))
    }

    /***
     * Return recent items
     *
     * @param limit - Max item count
     * @return Array of recent items
     */
    fun getRecents(limit: Int): Array<CloudStorageItem> = nativeStorage.getRecents(limit)

    /***
     * Add item to recents
     *
     * @param recentItem - Recent item
     */
    fun addRecent(recentItem: CloudStorageItem) {
        nativeStorage.addRecent(NativeCloudStorageItem.from(recentItem))
    }

    /***
     * Return versions which has the same hash
     *
     * @param hash - Hash string
     * @return Stored versions equals to given hash
     */
    fun getVersionsByHash(hash: String): Array<CloudStorageVersion> {
        // An empty hash throws. Any other string is passed on without a format check.
        if (hash.isEmpty()) throw IllegalArgumentException("A valid hash string must be provided")
        return nativeStorage.getVersionsByHash(hash)
    }

    /***
     * Create version based on given version.
     *
     * @param baseVersion - Base for new version
     * @param tag - Version tag
     */
    fun createVersion(baseVersion: CloudStorageVersion, tag: String): CloudStorageVersion {
        // The tag must be non-empty. The new version is returned directly rather than through a
        // callback.
        if (tag.isEmpty()) throw IllegalArgumentException("A valid tag must be provided")
        return nativeStorage.createVersion(NativeCloudStorageVersion.from(baseVersion), tag)
    }

    /***
     * Get user property of item
     *
     * @param item - Cloud storage item
     * @param key - Property key
     * @return Property value
     */
    @Throws(com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException::class)
    fun getItemUserProperty(item: CloudStorageItem, key: String): String =
        nativeStorage.getItemUserProperty(NativeCloudStorageItem.from(item), key)

    /***
     * Set user property of item
     *
     * @param item - Cloud storage item
     * @param key - Property key
     * @param value - Property value
     */
    fun setItemUserProperty(item: CloudStorageItem, key: String, value: String) {
        nativeStorage.setItemUserProperty(NativeCloudStorageItem.from(item), key, value)
    }

    /***
     * Remove user property of item
     *
     * @param item - Cloud storage item
     * @param key - Property key
     */
    fun removeItemUserProperty(item: CloudStorageItem, key: String) {
        nativeStorage.removeItemUserProperty(NativeCloudStorageItem.from(item), key)
    }

    /***
     * Get cloud storage file context for native callbacks mapping
     *
     * @param workingCopyPath - CloudStorage physical file path
     * @param file - CloudStorage item
     * @return Cloud file context with workingCopy and physical file
     */
    fun getFileContext(workingCopyPath: String, file: CloudStorageItem): FileContext {
        // No native call is made. This only builds a FileContext tied to this storage instance,
        // and the file argument is not checked.
        if (workingCopyPath.isEmpty()) throw IllegalArgumentException("Item path is not valid")
        return FileContext(this, workingCopyPath, file)
    }

    /***
     * Register provider in cloud storage service
     *
     * @param typeName - Provider type
     * @param provider - Provider implementation
     */
    fun registerProvider(typeName: String, provider: Provider) {
        nativeStorage.registerProvider(typeName, provider)
    }

    /***
     * Register connectivity listener
     *
     * @param listener - ConnectivityListener
     */
    fun registerConnectivityListener(listener: ConnectivityListener) {
        // A second registration throws even when it passes the same listener. Call
        // unregisterConnectivityListener first to replace it.
        if (connectivityListener != null) throw IllegalArgumentException("Connectivity listener can be registered only once")
        // The field is assigned before the native registration. If that call throws, the field is
        // already set, so later attempts to register are refused.
        connectivityListener = listener
        nativeStorage.registerConnectivityListener(listener)
    }

    /***
     * Unregister registered connectivity listener
     */
    fun unregisterConnectivityListener() {
        // The native side is unregistered before the field is cleared. If the native call throws,
        // the field stays set and a new registration is still refused.
        nativeStorage.unregisterConnectivityListener()
        connectivityListener = null
    }

    /***
     * Register commit listener
     *
     * @param listener - CommitListener
     */
    fun registerCommitListener(listener: CommitListener) {
        // Same once-only rule as for the connectivity listener, enforced by commitListener. It is
        // checked separately, so one listener of each kind can be registered at the same time.
        if (commitListener != null) throw IllegalArgumentException("Connectivity listener can be registered only once")
        commitListener = listener
        nativeStorage.registerCommitListener(listener)
    }

    /***
     * Unregister registered commit listener
     */
    fun unregisterCommitListener() {
        // Clearing the field after the native call is what allows registerCommitListener to
        // succeed again.
        nativeStorage.unregisterCommitListener()
        commitListener = null
    }

    /***
     * Set Reachability of Network
     *
     * @param reachability - Reachability
     */
    fun setReachability(reachability: Boolean) {
        // Passed straight to the native layer. This class keeps no copy of the reachability value.
        nativeStorage.setReachability(reachability)
    }

    /**
     * Update item info
     * @param item The item to update
     */
    fun updateItemInfo(item: CloudStorageItem,
                       success: (CloudStorageItem) -> Unit, error: (ApioError) -> Unit) {
        nativeStorage.updateItemInfo(NativeCloudStorageItem.from(item), SwitchingCallback1(success, error, 16))
    }

}
