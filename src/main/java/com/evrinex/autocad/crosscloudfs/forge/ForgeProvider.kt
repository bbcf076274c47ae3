package com.evrinex.autocad.crosscloudfs.forge

import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Permissions
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException

@Keep
/**
 * A Provider for Getting Files from Forge
 */
class ForgeProvider(val auth: ForgeHandle) : Provider {

    @Keep
    object ForgeErrorCategory : Provider.ProviderErrorCategory {
        /**
         * Returns the name of this error category.
         *
         * @return the name of this error category.
         */
        override fun getName(): String {
            return "ForgeProviderErrorCategory"
        }

        /**
         * Returns the message generated when the specified condition value of
         * this category occurs.
         *
         * @param i the error code value of the message to be generated
         * @return the message generated when the specified condition value of
         * this category occurs.
         */
        override fun getMessage(i: Int): String {
            // Codes not defined in ForgeErrorCode are reported under the OTHER name.
            return (ForgeErrorCode.fromCode(i) ?: ForgeErrorCode.OTHER).name
        }

        /**
         * Checks whether the specified error code value of this
         * category is equivalent to the specified error code value of
         * `ProviderErrorCode`.
         *
         * @param cloudFSErrorCodeValue the error code value of this category
         * @param providerErrorCode     the code value to be compared to this
         *                              category's error code
         * @return `true` if the specified `providerErrorCode` is
         * equivalent to this category's `cloudFSErrorCodeValue`; or
         * `false` otherwise
         */
        override fun isErrorCodeEquivalentToProviderErrorCode(
            cloudFSErrorCodeValue: Int,
            providerErrorCode: Int,
        ): Boolean {
            // Several Forge codes collapse into one provider code. For example,
            // HTTP_AUTHENTICATION, INVALID_ACCOUNT, NO_HUBS and AUTHENTICATION all match
            // AUTHENTICATION. Codes not listed never match anything.
            return when (cloudFSErrorCodeValue) {
                ForgeErrorCode.HTTP_AUTHENTICATION.code -> {
                    providerErrorCode == Provider.ProviderErrorCode.AUTHENTICATION.code
                }

                ForgeErrorCode.INVALID_ACCOUNT.code -> providerErrorCode == Provider.ProviderErrorCode.AUTHENTICATION.code
                ForgeErrorCode.NO_HUBS.code -> providerErrorCode == Provider.ProviderErrorCode.AUTHENTICATION.code
                ForgeErrorCode.AUTHENTICATION.code -> providerErrorCode == Provider.ProviderErrorCode.AUTHENTICATION.code
                ForgeErrorCode.TIMEOUT.code -> providerErrorCode == Provider.ProviderErrorCode.TIMEOUT.code
                ForgeErrorCode.CONFLICT.code -> providerErrorCode == Provider.ProviderErrorCode.CONFLICT.code
                ForgeErrorCode.MISSING_DATA.code -> providerErrorCode == Provider.ProviderErrorCode.MISSING_DATA.code
                ForgeErrorCode.OVERWHELMED.code -> providerErrorCode == Provider.ProviderErrorCode.OVERWHELMED.code
                ForgeErrorCode.OPERATION_ABORTED.code -> providerErrorCode == Provider.ProviderErrorCode.OPERATION_ABORTED.code
                ForgeErrorCode.UNAUTHORIZED.code -> providerErrorCode == Provider.ProviderErrorCode.UNAUTHORIZED.code
                ForgeErrorCode.HTTP_FORBIDDEN.code -> providerErrorCode == Provider.ProviderErrorCode.UNAUTHORIZED.code
                else -> false
            }
        }
    }

    /**
     * Connects to the backend and generate the metadata
     *
     * @param connectionData The data required to establish a connection
     *                       to the backend
     * @param callback       done callback
     */
    override fun connect(connectionData: HashMap<String, String>, callback: Callback1<Metadata>) {
        runInClientContext(connectionData,
            callback::onError) { ConnectUserCallback(connectionData, this, callback).run(it) }
    }

    /**
     * Validates the connection data by listing the hubs of the configured hub types and
     * returns the connection metadata extended with the user identity.
     */
    internal suspend fun connectWithProvidedIdentity(
        client: ForgeClient,
        connectionData: HashMap<String, String>,
        userId: String,
        email: String,
    ): Metadata {
        // Missing hub types fail with INCOMPELETE_CONNECTION_DATA before any request is made.
        val hubTypes = connectionData[Keys.Mapping.HUB_TYPES]
            ?: throw ForgeProviderException(ForgeErrorCode.INCOMPELETE_CONNECTION_DATA)
        // The hub list is only used to prove the account and token work. Any exception, including
        // NO_HUBS, propagates to the caller.
        listHubs(client, deserializeHubType(hubTypes))
        return Metadata(connectionData).apply {
            setStringValue(Keys.Mapping.USER_ID, userId)
            setStringValue(Keys.Mapping.EMAIL_ID, email)
        }
    }

    /**
     * Disconnects from the backend
     *
     * @param connectionData The data required to identify an established
     *                       connection to the backend
     * @param callback       done callback
     */
    override fun disconnect(connectionData: HashMap<String, String>, callback: Callback0) {
        // There is no connection state to release, so success is reported immediately.
        callback.onSuccess()
    }

    /**
     * Download a file from the backend and save it at the given path
     *
     * @param connectionData The data required to identify an established
     *                       connection to the backend
     * @param item           Item to download
     * @param version        Specific version of item to download
     * @param filePath       Local path to save file to
     * @param data           Additional data to download request
     * @param callback       done callback
     */
    override fun download(
        connectionData: HashMap<String, String>,
        item: Item,
        version: Version,
        filePath: String,
        data: HashMap<String, String>,
        callback: Callback0,
    ) {
        runInClientContext(connectionData, callback::onError) {
            val storageId = version.metadata[Keys.Version.STORAGE] as String?
            if (storageId == null) {
                callback.onError(CategorizedErrorCode(ForgeErrorCode.MISSING_DATA.code, ForgeErrorCategory))
                return@runInClientContext
            }
            downloadWithCallback(
                it, com.evrinex.autocad.crosscloudfs.forge.internal.URN(storageId),
                filePath,
                callback,
                this,
                app.checks.w_2().apply { d = bp.JobHandle(currentCoroutineContext().job) }
            )
        }
    }

    /**
     * @param itemId   The identifier of the item
     * @param isFolder Whether the item is a folder
     * @param data     Additional data sent from user
     * @param callback done callback
     */
    override fun getItemInfo(
        connectionData: HashMap<String, String>,
        itemId: String,
        isFolder: Boolean,
        data: HashMap<String, String>,
        callback: Callback1<Item>,
    ) {
        // The virtual root is answered without connection data or a network request.
        if (RootItem.isRootItem(itemId)) {
            callback.onSuccess(RootItem.item)
            return
        }

        runInClientContext(connectionData, callback::onError) {
            ForgeItemLookup(itemId, callback, this, isFolder)(it)
        }
    }

    /**
     * Runs a block of code inside client context
     * @param userData connection data used to create the client
     * @param errorCb called when no client could be created
     * @param forContext block of code to execute inside context
     */
    private fun runInClientContext(
        userData: HashMap<String, String>,
        errorCb: (ErrorCode) -> Unit,
        forContext: suspend (ForgeClient) -> Unit,
    ) {
        // Any missing key or construction failure yields null here. That is reported synchronously
        // on the caller's thread as INVALID_ACCOUNT.
        val client = createForgeClient(userData)
        if (client == null) {
            errorCb(
                CategorizedErrorCode(
                    ForgeErrorCode.INVALID_ACCOUNT.code,
                    ForgeErrorCategory
                )
            )
            return
        }

        // The work runs on the process-wide lifecycle scope on the IO dispatcher, so it is not
        // tied to any screen. Nothing here catches what forContext throws, so each callback block
        // must report its own errors.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            forContext(client)
        }
    }

    /**
     * Creates a forge client from the connection data.
     * Returns null if required data is missing or on error.
     */
    private fun createForgeClient(userData: HashMap<String, String>): ForgeClient? {
        return try {
            // This key is a literal rather than a Keys constant, so it must match what the
            // connection data stores.
            val accountId = userData["account_id"]
            val baseUrl = userData[Keys.Data.BASE_URL]
            val userProfileUrl = userData[Keys.Data.USER_PROFILE_URL]
            if (accountId != null && baseUrl != null && userProfileUrl != null) {
                // The token is passed as a lambda, so auth.getToken() is evaluated whenever the
                // client invokes it, not once here.
                ForgeClient(
                    baseUrl,
                    userProfileUrl,
                    accountId
                ) { auth.fetchAuthHeader(it) }
            } else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Gets the error given an exception
     * @param exception Exception from which to deduce the error
     * @return Appropriate CrossCloudFS error code
     */
    internal fun getError(exception: Exception): ErrorCode {
        // ForgeProviderException keeps its own code. HTTP statuses not listed below become
        // HTTP_ERROR, other ForgeException types become FORGE_GENERAL_ERROR, and any other
        // exception becomes UNKNOWN.
        return when (exception) {
            is ForgeException -> {
                when (exception) {
                    is ForgeException.HttpException -> when (exception.code) {
                        401 -> CategorizedErrorCode(
                            ForgeErrorCode.HTTP_AUTHENTICATION.code,
                            ForgeErrorCategory
                        )

                        403 -> CategorizedErrorCode(
                            ForgeErrorCode.HTTP_FORBIDDEN.code,
                            ForgeErrorCategory
                        )

                        404 -> CategorizedErrorCode(
                            ForgeErrorCode.HTTP_NOT_FOUND.code,
                            ForgeErrorCategory
                        )

                        408 -> CategorizedErrorCode(
                            ForgeErrorCode.HTTP_REQUEST_TIMEOUT.code,
                            ForgeErrorCategory
                        )

                        409 -> CategorizedErrorCode(
                            ForgeErrorCode.HTTP_CONFLICT.code,
                            ForgeErrorCategory
                        )

                        423 -> CategorizedErrorCode(
                            ForgeErrorCode.RESOURCE_IS_LOCKED.code,
                            ForgeErrorCategory
                        )

                        418 -> CategorizedErrorCode(
                            ForgeErrorCode.HTTP_UNDERLYING_SERVICE_RESET.code,
                            ForgeErrorCategory
                        )

                        429 -> CategorizedErrorCode(
                            ForgeErrorCode.HTTP_TOO_MANY_REQUESTS.code,
                            ForgeErrorCategory
                        )

                        500 -> CategorizedErrorCode(
                            ForgeErrorCode.HTTP_SERVER_ERROR.code,
                            ForgeErrorCategory
                        )

                        400 -> CategorizedErrorCode(
                            ForgeErrorCode.HTTP_BAD_REQUEST.code,
                            ForgeErrorCategory
                        )

                        else -> CategorizedErrorCode(
                            ForgeErrorCode.HTTP_ERROR.code,
                            ForgeErrorCategory
                        )
                    }

                    is ForgeException.NetworkException -> CategorizedErrorCode(
                        ForgeErrorCode.NETWORK_ERROR.code,
                        ForgeErrorCategory
                    )

                    is ForgeException.TimeoutException -> CategorizedErrorCode(
                        ForgeErrorCode.TIMEOUT.code,
                        ForgeErrorCategory
                    )

                    is ForgeException.InvalidParamException -> CategorizedErrorCode(
                        ForgeErrorCode.INVALID_PARAM.code,
                        ForgeErrorCategory
                    )

                    is ForgeException.InvalidResponseException -> CategorizedErrorCode(
                        ForgeErrorCode.INVALID_RESPONSE.code,
                        ForgeErrorCategory
                    )

                    is ForgeException.OperationFailedException -> CategorizedErrorCode(
                        ForgeErrorCode.OPERATION_FAILED.code,
                        ForgeErrorCategory
                    )

                    is ForgeException.OperationCancelledException -> CategorizedErrorCode(
                        ForgeErrorCode.OPERATION_CANCELLED.code,
                        ForgeErrorCategory
                    )

                    is ForgeException.OperationAbortedException -> CategorizedErrorCode(
                        ForgeErrorCode.ABORTED.code,
                        ForgeErrorCategory
                    )

                    is ForgeException.NamingStandardCDEException -> CategorizedErrorCode(
                        ForgeErrorCode.NAMING_STANDARD_CDE_INVALID.code,
                        ForgeErrorCategory
                    )

                    is ForgeException.NamingStandardISOException -> CategorizedErrorCode(
                        ForgeErrorCode.NAMING_STANDARD_IOS_INVALID.code,
                        ForgeErrorCategory
                    )

                    else -> CategorizedErrorCode(
                        ForgeErrorCode.FORGE_GENERAL_ERROR.code,
                        ForgeErrorCategory
                    )
                }
            }

            is ForgeProviderException -> CategorizedErrorCode(
                exception.error.code,
                ForgeErrorCategory
            )

            else -> CategorizedErrorCode(ForgeErrorCode.UNKNOWN.code, ForgeErrorCategory)
        }
    }

    /**
     * Fetches the name of the given hub.
     */
    suspend fun getHubName(client: ForgeClient, hubId: String, callback: Callback1<String>) {
        // An empty hubId is rejected before any request. All errors, including one thrown from
        // onSuccess, are delivered through onError, not thrown.
        if (hubId.isEmpty()) {
            callback.onError(
                CategorizedErrorCode(
                    ForgeErrorCode.INVALID_PARAM.code,
                    ForgeErrorCategory,
                    mapOf("message" to "HubId cannot be empty")
                )
            )
            return
        }
        try {
            val hub = client.executeRequest { GetHubCall(client, hubId).run() }
            callback.onSuccess(hub.name)
        } catch (e: Exception) {
            callback.onError(getError(e))
        }
    }

    /**
     * Fetches the name of the given project.
     */
    suspend fun getProjectName(
        client: ForgeClient,
        hubId: String,
        projectId: String,
        callback: Callback1<String>,
    ) {
        // The hub is checked before the project, so when both are empty the hub message is
        // reported.
        if (hubId.isEmpty()) {
            callback.onError(
                CategorizedErrorCode(
                    ForgeErrorCode.INVALID_PARAM.code,
                    ForgeErrorCategory,
                    mapOf("message" to "HubId cannot be empty")
                )
            )
            return
        }
        if (projectId.isEmpty()) {
            callback.onError(
                CategorizedErrorCode(
                    ForgeErrorCode.INVALID_PARAM.code,
                    ForgeErrorCategory,
                    mapOf("message" to "ProjectId cannot be empty")
                )
            )
            return
        }
        // All errors, including one thrown from onSuccess, are delivered through onError, not
        // thrown.
        try {
            val project = client.executeRequest { fetchProject(client, hubId, projectId) }
            callback.onSuccess(project.name)
        } catch (e: Exception) {
            callback.onError(getError(e))
        }
    }

    /**
     * @param itemId   The identifier of the item whose parent is wanted
     * @param data     Additional data sent from user
     */
    override fun getParentItemInfo(
        connectionData: HashMap<String, String>,
        itemId: String,
        isFolder: Boolean,
        data: HashMap<String, String>,
        callback: Callback1<Item>,
    ) {
        // This makes two lookups. The first resolves the item, and the second fetches its parent,
        // always as a folder; an item without PARENT_ID ends in INVALID_PARENT_ID.
        getItemInfo(connectionData, itemId, isFolder, data, ParentItemInfoCallback(this, callback, connectionData, data))
    }

    /**
     * Gets the path of the given item.
     *
     * @param item
     */
    override fun getItemServerPath(
        connectionData: HashMap<String, String>,
        item: Item,
        callback: Callback1<String>,
    ) {
        runInClientContext(connectionData, callback::onError) {
            (PathLookupContinuation(callback, item, this, null, connectionData) as suspend (ForgeClient) -> Unit)(it)
        }
    }

    /**
     * Gives the virtual root item
     *
     * @param connectionData The data required to identify an established
     *                       connection to the backend
     */
    override fun getRoot(
        connectionData: HashMap<String, String>,
        data: HashMap<String, String>,
        callback: Callback1<Item>,
    ) {
        // This never touches the network, so it succeeds even with invalid connection data.
        callback.onSuccess(RootItem.item)
    }

    /**
     * List out the items in the provided folder
     *
     * @param connectionData The data required to identify an established
     *                       connection to the backend
     * @param item           Folder to display contents of
     * @param data           Additional data sent from user
     * @param callback       done callback
     */
    override fun listFolder(
        connectionData: HashMap<String, String>,
        item: Item,
        data: HashMap<String, String>,
        callback: Callback1<Array<Item>>,
    ) {
        runInClientContext(connectionData, callback::onError) {
            listItems(it, item, callback, this, connectionData)
        }
    }

    /**
     * Gets the File Permissions related to a Item
     *
     * @param item Item to get permission details for
     */
    override fun getPermissions(item: Item): Permissions {
        // Items with no forge type, or a type other than ITEM, get the read-only defaults. An
        // unknown type name makes HubType.valueOf throw.
        val forgeType = item.metadata[Keys.Item.FORGE_TYPE] as String?
        var permissions = Permissions(
            canList = true,
            canDownload = false,
            canUpload = false,
            canCreateFile = false,
            canDelete = false,
            canCreateFolder = false,
            canCopy = false,
            canRename = false,
            canMove = false
        )
        if (forgeType != null) {
            val remoteIdType = HubType.valueOf(forgeType)
            if (remoteIdType == HubType.ITEM) {

                // An ITEM with no permission keys at all throws MISSING_DATA instead of falling
                // back to the defaults.
                if (hasAnyPermissionsData(item)) {
                    // Create needs upload. Delete, lock, rename and move need both updateMetaData
                    // and create. Unlock needs both upload and download.
                    permissions = Permissions(
                        canList = hasPermission(item, ForgeTypes.PermissionType.view),
                        canDownload = hasPermission(item, ForgeTypes.PermissionType.download),
                        canUpload = hasPermission(item, ForgeTypes.PermissionType.upload),
                        canCreateFile = hasPermission(item, ForgeTypes.PermissionType.upload),
                        canDelete = hasPermissions(
                            item,
                            listOf(ForgeTypes.PermissionType.updateMetaData, ForgeTypes.PermissionType.create)
                        ),
                        canCreateFolder = hasPermissions(
                            item,
                            listOf(ForgeTypes.PermissionType.updateMetaData, ForgeTypes.PermissionType.create)
                        ),
                        canCopy = hasPermissions(
                            item,
                            listOf(ForgeTypes.PermissionType.upload, ForgeTypes.PermissionType.download)
                        ),
                        canRename = hasPermissions(
                            item,
                            listOf(ForgeTypes.PermissionType.updateMetaData, ForgeTypes.PermissionType.create)
                        ),
                        canMove = hasPermissions(
                            item,
                            listOf(ForgeTypes.PermissionType.updateMetaData, ForgeTypes.PermissionType.create)
                        )
                    )
                } else
                    throw ErrorCodeException(
                        CategorizedErrorCode(ForgeErrorCode.MISSING_DATA.code, ForgeErrorCategory)
                    )
            }
        }

        return permissions

    }

    override fun hasPermissionToUpload(item: Item): Boolean {
        if (hasAnyPermissionsData(item)) {
            // Upload is allowed only when upload, download and view are all granted. Items without
            // any permission keys throw MISSING_DATA.
            return hasPermissions(item, listOf(ForgeTypes.PermissionType.upload, ForgeTypes.PermissionType.download, ForgeTypes.PermissionType.view))
        } else {
            throw ErrorCodeException(
                CategorizedErrorCode(ForgeErrorCode.MISSING_DATA.code, ForgeErrorCategory)
            )
        }
    }

    private fun hasPermission(item: Item, permission: ForgeTypes.PermissionType): Boolean {
        // The key is built from the permission's string form. It must equal the key
        // getDefaultItemMetadata writes with it.name, or defaults will never be found.
        val key = Keys.Item.PERMISSIONS_PREFIX + permission
        return if (item.metadata.containsKey(key)) {
            // A missing key counts as denied, and only the exact string "true" grants the
            // permission.
            item.metadata[key] == "true"
        } else false
    }

    private fun hasPermissions(
        item: Item,
        permissions: List<ForgeTypes.PermissionType>,
    ): Boolean {
        for (permission in permissions) {
            if (!hasPermission(item, permission)) return false
        }
        return true
    }

    private fun hasAnyPermissionsData(item: Item): Boolean {

        for (metaKey in item.metadata.keys) {
            if (metaKey.startsWith(Keys.Item.PERMISSIONS_PREFIX)) {
                return true
            }
        }

        return false
    }

    internal fun getItemFrom(hub: ForgeTypes.Hub): Item {
        val id = hub.id ?: throw ForgeProviderException(ForgeErrorCode.INVALID_RESPONSE)
        val remoteId = RemoteId.parse(id)
        val metaDataMap = hashMapOf<String, String>()
        metaDataMap[Keys.Item.FORGE_TYPE] = HubType.HUB.name
        // Hubs tolerate a missing extension and store "". Folders and items instead reject a
        // missing extension.
        metaDataMap[Keys.Item.EXT_TYPE] = hub.extension?.type ?: ""
        return Item(hub.name, remoteId.toString(), true, metadata = metaDataMap)
    }

    internal fun getItemFrom(project: ForgeTypes.Project): Item {
        // A project without a hub relationship id throws INVALID_RESPONSE, which fails the whole
        // project listing.
        return project.hubRelationship?.id?.let {
            Item(
                name = project.name,
                remoteId = RemoteId.createRemoteId(it, project.id, null).toString(),
                isFolder = true,
                metadata = hashMapOf(
                    Keys.Item.FORGE_TYPE to HubType.PROJECT.name,
                    Keys.Item.HUB_ID to it
                )
            )
        } ?: throw ForgeProviderException(ForgeErrorCode.INVALID_RESPONSE)
    }

    /**
     * Gives the metadata of a new item. The keys to put in the metadata depend on Forge.
     *
     * Generated metadata contains the forge_type, and the permission information
     *
     * @param data       Additional data sent from user
     */
    override fun getDefaultItemMetadata(data: HashMap<String, String>): Metadata {
        return Metadata().apply {
            setStringValue(Keys.Item.FORGE_TYPE, HubType.ITEM.name)
            // An empty path makes getLatestPathInProject fetch the item again instead of trusting
            // this value.
            setStringValue(Keys.Item.PATH_IN_PROJECT, "")

            listOf(
                ForgeTypes.PermissionType.view,
                ForgeTypes.PermissionType.download,
                ForgeTypes.PermissionType.upload,
                ForgeTypes.PermissionType.create,
                ForgeTypes.PermissionType.updateMetaData
            ).forEach {
                // A new item starts with all five permissions granted. It therefore passes
                // hasAnyPermissionsData and hasPermissionToUpload until real data replaces them.
                setStringValue(Keys.Item.PERMISSIONS_PREFIX + it.name, "true")
            }

            // Caller data is applied last, so it overrides the defaults above, including
            // forge_type and the permission flags.
            data.forEach {
                setStringValue(it.key, it.value)
            }
        }
    }

    /**
     * Gives the metadata of a new version.
     *
     * @param localPath       Path on the local machine, of the item that is going to be uploaded.
     * @param currentMetadata Key value pairs copied to the new version metadata.
     */
    override fun getDefaultVersionMetadata(
        localPath: String,
        currentMetadata: HashMap<String, String>,
    ): Metadata {
        return Metadata().apply {
            currentMetadata.forEach {
                setStringValue(it.key, it.value)
            }
        }
    }

    /**
     * Uploads the item from given local path (typically an upload of a new version)
     *
     * @param baseVersion          The version for which the uploaded version is a delta on top.
     * @param filePath             The path of the file on local file system.
     * @param callback             Callback which the Provider calls when the uploading operation is
     *                             done.
     * @param uploadCallback       Callback for information about the upload.
     */
    override fun upload(
        connectionData: HashMap<String, String>,
        item: Item,
        baseVersion: Version,
        uploadedVersion: Version,
        filePath: String,
        data: HashMap<String, String>,
        callback: Callback2<Item, Version>,
        uploadCallback: InfoCallback2<Item, Version>,
    ) {
        runInClientContext(connectionData, callback::onError) {
            RemoteId.parseRemoteId(item.remoteId).let { remoteId ->
                PublishVersionContinuation(
                    it,
                    remoteId.projectId ?: "",
                    item,
                    remoteId.itemId ?: "",
                    filePath,
                    baseVersion.metadata[Keys.Version.EXT_TYPE] as String? ?: "",
                    this,
                    uploadCallback,
                    callback,
                    null
                ).publish()
            }
        }
    }

    /**
     * Creates a new item from the given local path
     *
     * @param destFolder           The parent of the new item.
     * @param newItemName          The name of new item.
     * @param filePath             The path of the source file on local file system.
     * @param callback             The callback which the Provider calls when the creating operation is
     *                             done.
     * @param createCallback       Callback for information about the creation.
     */
    override fun create(
        connectionData: HashMap<String, String>,
        destFolder: Item,
        newItemName: String,
        filePath: String,
        data: HashMap<String, String>,
        callback: Callback2<Item, Version>,
        createCallback: InfoCallback2<String, String>,
    ) {
        runInClientContext(connectionData, callback::onError) {
            RemoteId.parseRemoteId(destFolder.remoteId).let { remoteId ->
                uploadAndPublish(
                    it,
                    remoteId.projectId ?: "",
                    newItemName,
                    remoteId.itemId ?: "",
                    filePath,
                    destFolder.metadata[Keys.Item.EXT_TYPE] as String? ?: "",
                    this,
                    destFolder,
                    callback,
                    app.checks.w_2(),
                    createCallback
                )
            }
        }
    }

    /**
     * Lists out the revisions of a file. Not supported by Forge.
     *
     * @param item     FileItem to get the version list of
     * @param callback callback to be provided results
     */
    override fun listVersions(
        connectionData: HashMap<String, String>,
        item: Item,
        data: HashMap<String, String>,
        callback: Callback1<Array<Version>>,
    ) {
        // This always fails with NOT_SUPPORTED, without any request.
        callback.onError(
            CategorizedErrorCode(
                ForgeErrorCode.NOT_SUPPORTED.code,
                ForgeErrorCategory
            )
        )
    }

    /**
     * Create a new folder
     *
     * @param parent     The Folder in which the new folder is to be created.
     * @param folderName The name of the new folder.
     * @param callback   done callback
     */
    override fun createFolder(
        connectionData: HashMap<String, String>,
        parent: Item,
        folderName: String,
        data: HashMap<String, String>,
        callback: Callback1<Item>,
    ) {
        runInClientContext(connectionData, callback::onError) { it.getFolder(parent, callback, this, folderName) }
    }

    /**
     * Renames the specified file or folder.
     *
     * @param item     Item to rename the folder or file.
     * @param newName  New name of the folder or file.
     * @param callback done callback
     */
    override fun renameItem(
        connectionData: HashMap<String, String>,
        item: Item,
        newName: String,
        data: HashMap<String, String>,
        callback: Callback1<Item>,
    ) {
        runInClientContext(connectionData, callback::onError) { it.resolveItem(item, callback, this, newName) }
    }

    override fun moveItem(
        connectionData: HashMap<String, String>,
        item: Item,
        destFolder: Item,
        data: HashMap<String, String>,
        callback: Callback1<Item>
    ) {
        runInClientContext(connectionData, callback::onError) {
            resolveFolderItem(it,
                item,
                destFolder,
                callback,
                this
            )
        }
    }

    /**
     * Copy a version
     *
     * @param connectionData The data required to identify an established
     * connection to the backend
     * @param version version to be copied
     * @param destFolder destination folder is provided here
     * @param newName new name is provided here
     * @param data additional user data
     * @param callback callback for successful copy
     */
    override fun copyVersion(
        connectionData: HashMap<String, String>,
        item: Item,
        version: Version,
        destFolder: Item,
        newName: String,
        data: HashMap<String, String>,
        callback: Callback1<Item>,
    ) {
        runInClientContext(connectionData, callback::onError) {
            ResolveItemVersionCall(
                item,
                version,
                destFolder,
                callback,
                this,
                newName
            ).run(it)
        }
    }

    /**
     * Deletes the specified folder or file.
     *
     * @param item     Folder or file to delete
     * @param callback done callback
     */
    override fun deleteItem(
        connectionData: HashMap<String, String>,
        item: Item,
        data: HashMap<String, String>,
        callback: Callback0,
    ) {
        runInClientContext(connectionData, callback::onError) { GenericItemContinuation(item, callback, this).run(it) }
    }

    /**
     * Locks the given file item.
     *
     * @param item          Item to lock
     * @param callback The callback which is called once the Lock operation is complete.
     */
    override fun lockItem(
        connectionData: HashMap<String, String>,
        item: Item,
        data: HashMap<String, String>,
        callback: Callback1<Item>,
    ) {
        // Folders are rejected synchronously with NOT_SUPPORTED, and no client is created.
        if (item.isFolder)
            callback.onError(
                CategorizedErrorCode(
                    ForgeErrorCode.NOT_SUPPORTED.code,
                    ForgeErrorCategory
                )
            )
        else {
            runInClientContext(connectionData, callback::onError) {
                ResolveItemCall(
                    item,
                    callback,
                    this
                ).run(it)
            }
        }
    }

    /**
     * Unlocks the given file item.
     *
     * @param item          Item to unlock
     * @param callback The callback which is called once the Unlock operation is complete.
     */
    override fun unlockItem(
        connectionData: HashMap<String, String>,
        item: Item,
        data: HashMap<String, String>,
        callback: Callback1<Item>,
    ) {
        // Folders are rejected synchronously with NOT_SUPPORTED, and no client is created.
        if (item.isFolder)
            callback.onError(
                CategorizedErrorCode(
                    ForgeErrorCode.NOT_SUPPORTED.code,
                    ForgeErrorCategory
                )
            )
        else {
            runInClientContext(connectionData, callback::onError) {
                it.getItem(
                    item,
                    callback,
                    this
                )
            }
        }
    }

    /**
     * Search Item
     *
     * @param query The search query to be used for search.
     * @param callback To pass result/error to
     */

    override fun search(
        connectionData: HashMap<String, String>,
        query: String,
        data: Metadata,
        callback: Callback1<Array<Item>>,
    ) {
        runInClientContext(connectionData, callback::onError) { it.listItems(data, query, callback, this) }
    }

    override fun getItemInfo(
        connectionData: HashMap<String, String>,
        item: Item,
        data: HashMap<String, String>,
        callback: Callback1<Item>,
    ) {
        // Forwards to the id-based lookup, using the item's own remote id and folder flag.
        getItemInfo(connectionData, item.remoteId, item.isFolder, data, callback)
    }

    /**
     * Compares the version ids of `version1` and `version2`.
     *
     * @param version1              Version 1
     * @param version2              Version 2
     * @return true if both versions have the same non-empty id, false otherwise.
     */
    override fun areVersionsIdentical(version1: Version, version2: Version): Boolean {
        val id1 = version1.metadata["id"] as String?
        val id2 = version2.metadata["id"] as String?

        if (!id1.isNullOrEmpty() && !id2.isNullOrEmpty()) {
            return (id1 == id2)
        }
        return false
    }

    /**
     * Obtains the latest version of the input file.
     *
     * @param item The Item, for which the latest version is desired.
     * @param callback The callback which is called once the version is queried.
     */
    override fun latestVersion(
        connectionData: HashMap<String, String>,
        item: Item,
        data: HashMap<String, String>,
        callback: Callback1<Version>,
    ) {
        runInClientContext(connectionData, callback::onError) { getItemVersion(it, item, callback, this) }
    }

    /**
     * Every operation except root, disconnect and unsupported calls needs the backend.
     */
    override fun requiresNetworkConnectivity(): Boolean = true

    override fun errorCategory(): Provider.ProviderErrorCategory = ForgeErrorCategory

    override fun addShares() {
    }

    override fun listShares() {
    }

    override fun removeShare() {
    }

    override fun updateShare() {
    }

    /**
     * These integers travel inside CategorizedErrorCode and are compared by value, so existing
     * numbers must not be changed or reused.
     */
    @Keep
    enum class ForgeErrorCode(val code: Int) {
        AUTHENTICATION(1),
        TIMEOUT(2),
        CONFLICT(3),
        MISSING_DATA(4),
        OPERATION_ABORTED(5),
        OVERWHELMED(6),
        NOT_SUPPORTED(7),
        OTHER(8),
        INVALID_ACCOUNT(9),
        NO_HUBS(10),
        INVALID_PARAM(11),
        INVALID_RESPONSE(12),
        INVALID_REMOTE_ID(13),
        UNAUTHORIZED(14),
        OPERATION_FAILED(15),
        HTTP_ERROR(16),
        HTTP_TOO_MANY_REQUESTS(17),
        HTTP_CONFLICT(18),
        HTTP_BAD_REQUEST(19),
        HTTP_SERVER_ERROR(20),
        UNKNOWN(21),
        FORGE_GENERAL_ERROR(22),
        HTTP_FORBIDDEN(23),
        HTTP_NOT_FOUND(24),
        HTTP_REQUEST_TIMEOUT(25),
        HTTP_UNDERLYING_SERVICE_RESET(26),
        HTTP_AUTHENTICATION(27),
        NETWORK_ERROR(28),
        ABORTED(29),
        RESOURCE_IS_LOCKED(30),
        OPERATION_CANCELLED(31),
        INVALID_ITEM(32),
        INCOMPELETE_CONNECTION_DATA(33),
        NAMING_STANDARD_IOS_INVALID(34),
        NAMING_STANDARD_CDE_INVALID(35),
        INVALID_PARENT_ID(36);

        companion object {
            /**
             * This does a linear scan and returns the first match, so codes must stay unique.
             * Unknown codes return null.
             */
            fun fromCode(code: Int): ForgeErrorCode? = values().firstOrNull { it.code == code }
        }
    }

    internal fun getItemFrom(version: ForgeTypes.Version, hubId: String, projectId: String): Item {
        val versionItem = version.item ?: throw ForgeProviderException(ForgeErrorCode.INVALID_RESPONSE)
        // The item is identified by the version's item id, not the version id.
        val remoteId = RemoteId.createRemoteId(hubId, projectId, versionItem.id)
        val metaDataMap = hashMapOf<String, String>()
        metaDataMap[Keys.Item.FORGE_TYPE] = HubType.ITEM.name
        metaDataMap[Keys.Item.HUB_ID] = hubId
        metaDataMap[Keys.Item.PROJECT_ID] = projectId
        metaDataMap[Keys.Item.PARENT_ID] = RemoteId.createRemoteId(
            hubId, projectId,
            versionItem.parent?.id
                ?: throw ForgeProviderException(ForgeErrorCode.INVALID_RESPONSE)
        ).toString()
        metaDataMap[Keys.Item.EXT_TYPE] =
            (versionItem.extension?.type ?: throw ForgeProviderException(
                ForgeErrorCode.INVALID_RESPONSE))
        metaDataMap[Keys.Item.VER_NUM] =
            (version.versionNumber ?: throw ForgeProviderException(ForgeErrorCode.INVALID_RESPONSE)).toString()
        val createdAt = versionItem.lastModifiedTime?.time
            ?: throw ForgeProviderException(ForgeErrorCode.INVALID_RESPONSE)
        val size = version.storageSize ?: 0L
        // When Bim360.isItem holds, the version's name is shown instead of the item's displayName.
        val displayName =
            if (ForgeTypes.ForgeItem.Bim360.isItem(versionItem)) version.name else versionItem.displayName
        // The size is integer-divided by 1000. For example, 2500 gives 2, anything under 1000
        // gives 0, and a missing storageSize gives 0.
        return Item(displayName, remoteId.toString(), false, createdAt, size / 1000, metaDataMap)
    }

    /**
     * Null and any other ForgeItem subtype are rejected with INVALID_RESPONSE.
     */
    internal fun getItemFrom(item: ForgeTypes.ForgeItem?, hubId: String, projectId: String): Item =
        when (item) {
            is ForgeTypes.Folder -> getItemFrom(item, hubId, projectId)
            is ForgeTypes.Item -> getItemFrom(item, hubId, projectId)
            else -> throw ForgeProviderException(ForgeErrorCode.INVALID_RESPONSE)
        }

    internal fun getItemFrom(
        folder: ForgeTypes.Folder,
        extraMetaData: HashMap<String, String> = hashMapOf(),
    ): Item {
        // The folder's own ids win over extraMetaData. If both are missing, INVALID_RESPONSE is
        // thrown.
        val projectId = folder.projectId
            ?: extraMetaData[Keys.Item.PROJECT_ID]
            ?: throw ForgeProviderException(ForgeErrorCode.INVALID_RESPONSE)
        val hubId = folder.hubId
            ?: extraMetaData[Keys.Item.HUB_ID]
            ?: throw ForgeProviderException(ForgeErrorCode.INVALID_RESPONSE)
        return getItemFrom(folder, hubId, projectId)
    }

    internal fun getItemFrom(
        item: ForgeTypes.Item,
        extraMetaData: HashMap<String, String> = hashMapOf(),
    ): Item {
        // The item's own ids win over extraMetaData. If both are missing, INVALID_RESPONSE is
        // thrown.
        val projectId = item.projectId
            ?: extraMetaData[Keys.Item.PROJECT_ID]
            ?: throw ForgeProviderException(ForgeErrorCode.INVALID_RESPONSE)
        val hubId = item.hubId
            ?: extraMetaData[Keys.Item.HUB_ID]
            ?: throw ForgeProviderException(ForgeErrorCode.INVALID_RESPONSE)
        return getItemFrom(item, hubId, projectId)
    }

    internal fun getItemFrom(folder: ForgeTypes.Folder, hubId: String, projectId: String): Item {
        val remoteId = RemoteId.createRemoteId(hubId, projectId, folder.id)
        val metaDataMap = hashMapOf<String, String>()
        metaDataMap[Keys.Item.FORGE_TYPE] = HubType.ITEM.name
        metaDataMap[Keys.Item.HUB_ID] = hubId
        metaDataMap[Keys.Item.PROJECT_ID] = projectId
        // Parent, extension, object count and modification time are all required. Any null among
        // them throws INVALID_RESPONSE for this folder.
        metaDataMap[Keys.Item.PARENT_ID] = RemoteId.createRemoteId(
            hubId, projectId,
            folder.parent?.id
                ?: throw ForgeProviderException(ForgeErrorCode.INVALID_RESPONSE)
        ).toString()
        metaDataMap[Keys.Item.EXT_TYPE] =
            (folder.extension?.type ?: throw ForgeProviderException(
                ForgeErrorCode.INVALID_RESPONSE)
                    )
        metaDataMap[Keys.Item.ITEM_CNT] =
            (folder.objectCount ?: throw ForgeProviderException(
                ForgeErrorCode.INVALID_RESPONSE)
                    ).toString()
        val createdAt = folder.lastModifiedTime?.time
            ?: throw ForgeProviderException(ForgeErrorCode.INVALID_RESPONSE)
        return Item(folder.name, remoteId.toString(), true, createdAt, metadata = metaDataMap)
    }

    internal fun getItemFrom(item: ForgeTypes.Item, hubId: String, projectId: String): Item {
        val remoteId = RemoteId.createRemoteId(hubId, projectId, item.id)
        val metaDataMap = hashMapOf<String, String>()
        metaDataMap[Keys.Item.FORGE_TYPE] = HubType.ITEM.name
        metaDataMap[Keys.Item.HUB_ID] = hubId
        metaDataMap[Keys.Item.PROJECT_ID] = projectId
        // Parent, extension, tip, tip version number and modification time are all required. Any
        // null among them throws INVALID_RESPONSE.
        metaDataMap[Keys.Item.PARENT_ID] = RemoteId.createRemoteId(
            hubId, projectId,
            item.parent?.id
                ?: throw ForgeProviderException(ForgeErrorCode.INVALID_RESPONSE)
        ).toString()
        metaDataMap[Keys.Item.EXT_TYPE] =
            (item.extension?.type ?: throw ForgeProviderException(
                ForgeErrorCode.INVALID_RESPONSE)
                    )
        val tip = item.tip ?: throw ForgeProviderException(ForgeErrorCode.INVALID_RESPONSE)
        metaDataMap[Keys.Item.VER_NUM] =
            (tip.versionNumber
                ?: throw ForgeProviderException(ForgeErrorCode.INVALID_RESPONSE)).toString()
        // A missing path is stored as "", which makes getLatestPathInProject refetch later.
        metaDataMap[Keys.Item.PATH_IN_PROJECT] = item.pathInProject ?: ""
        val createdAt = item.lastModifiedTime?.time
            ?: throw ForgeProviderException(ForgeErrorCode.INVALID_RESPONSE)
        val size = tip.storageSize ?: 0L
        // When Bim360.isItem holds, the tip version's name is shown instead of the item's
        // displayName.
        val displayName = if (ForgeTypes.ForgeItem.Bim360.isItem(item)) tip.name else item.displayName
        metaDataMap[Keys.Item.IS_HIDDEN] = item.hidden.toString()
        metaDataMap[Keys.Item.IS_LOCKED] = item.reserved.toString()
        // Lock details are written only for reserved items. For unreserved items these keys are
        // absent rather than empty.
        if (item.reserved) {
            metaDataMap[Keys.Item.LOCKED_BY_ID] = item.reservedUserId ?: ""
            metaDataMap[Keys.Item.LOCKED_BY_NAME] = item.reservedUserName ?: ""
            // The lock date is stored as epoch seconds. It is "" when the time is missing or
            // cannot be parsed.
            metaDataMap[Keys.Item.LOCKED_DATE] =
                item.reservedTime?.let { toEpochSecondsOrEmpty(it) } ?: ""
        }
        // The size is integer-divided by 1000, as in the version overload. For example, 2500 gives
        // 2.
        return Item(displayName, remoteId.toString(), false, createdAt, size / 1000, metaDataMap)
    }

    /**
     * Converts an ISO date time (with or without offset, UTC assumed when missing)
     * to epoch seconds. Returns an empty string if it cannot be parsed.
     */
    private fun toEpochSecondsOrEmpty(dateTime: String): String {
        return try {
            val time = try {
                // Values carrying an offset are parsed first. Values without an offset fail here
                // and are retried as local time at UTC.
                OffsetDateTime.parse(dateTime)
            } catch (e: DateTimeParseException) {
                LocalDateTime.parse(dateTime).atOffset(ZoneOffset.UTC)
            }
            // Any failure, including the second parse, yields "" instead of an exception.
            time.toEpochSecond().toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * ROOT here represents the virtual item that all logged in Forge users have.
     */
    @Keep
    object RootItem {
        /**
         * _ is just a filler character
         */
        private const val ROOT_REMOTE_ID = "_"

        /**
         * Each access builds a new Item and metadata map, so changes made by one caller are not
         * seen by another.
         */
        val item: Item
            get() {
                return Item(
                    "ROOT",
                    ROOT_REMOTE_ID,
                    true,
                    metadata = hashMapOf(Keys.Item.FORGE_TYPE to HubType.ROOT.name)
                )
            }

        fun isRootItem(itemId: String): Boolean {
            // Only the exact id "_" is treated as the root.
            return itemId == ROOT_REMOTE_ID
        }
    }

    @Keep
    object Keys {

        @Keep
        object Data {
            const val USER_PROFILE_URL = "user_profile_url"
            const val BASE_URL = "base_url"
            const val MAX_PAGING_COUNT = "max_paging_count"
        }

        @Keep
        object Mapping {
            const val EMAIL_ID = "user_email"
            const val USER_ID = "user_id"
            const val HUB_TYPES =
                "forge_hub_types" // the value for this key is a semicolon-separated list of hub type names
        }

        @Keep
        object Item {
            const val FORGE_TYPE = "forge_type"
            const val HUB_ID = "hub_id"
            const val PROJECT_ID = "project_id"
            const val PARENT_ID = "parent_id"
            const val EXT_TYPE = "extension_type"
            const val VER_NUM = "version_number"
            const val ITEM_CNT = "items_count"
            const val PERMISSIONS_PREFIX = "permissions_"
            const val PATH_IN_PROJECT = "path_in_project"
            const val HAS_NAMING_STANDARDS = "has_naming_standards"
            const val IS_LOCKED = "is_locked"
            const val IS_HIDDEN = "is_hidden"
            const val LOCKED_BY_ID = "locked_by_id"
            const val LOCKED_BY_NAME = "locked_by_name"
            const val LOCKED_DATE = "locked_date"
        }

        @Keep
        object Version {
            const val STORAGE = "storage_id"
            const val DOWNLOAD_URL = "download_url"
            /**
             * Items and versions share this key, so one reader works for both.
             */
            const val EXT_TYPE = Item.EXT_TYPE
            /**
             * Items and versions share this key, so one reader works for both.
             */
            const val VER_NUM = Item.VER_NUM
        }
    }

    @Keep
    class RemoteId(val hubId: String? = null, val projectId: String? = null, val itemId: String? = null) {
        override fun toString(): String {
            // Null parts are dropped with their separator. For example, hub "h", project "p" and
            // item null give "h;p". A null hub with a project "p" gives ";p", because the builder
            // starts empty.
            return StringBuilder(hubId ?: "")
                .append(if (projectId != null) "$SEP$projectId" else "")
                .append(if (itemId != null) "$SEP$itemId" else "")
                .toString()
        }
        companion object {
            private const val SEP = ";"
            fun parse(str: String) = RemoteIdParser.parseRemoteId(str)
            fun parseRemoteId(str: String) = RemoteIdParser.parseRemoteId(str)
            fun createRemoteId(hubId: String?, projectId: String?, itemId: String?) = RemoteIdParser.createRemoteId(hubId, projectId, itemId)
        }
    }

    fun getLatestPathInProject(userData: HashMap<String, String>, item: Item, listener: Callback1<String>) {
        // A null or empty cached path triggers a fresh lookup as a file. The fetched item may
        // still yield "".
        val cachedPath = item.metadata[Keys.Item.PATH_IN_PROJECT] as String?
        if (cachedPath.isNullOrEmpty()) {
            getItemInfo(userData, item.remoteId, false, hashMapOf(),
                object : Callback1<Item> {
                    override fun onSuccess(result: Item) {
                        listener.onSuccess(result.metadata[Keys.Item.PATH_IN_PROJECT] as String? ?: "")
                    }

                    override fun onError(error: ErrorCode) {
                        listener.onError(error)
                    }
                }
            )
        } else listener.onSuccess(cachedPath)
    }

    fun getParentRemoteId(item: Item): String {
        // Returns "" when the parent id is absent.
        val parentId = item.metadata[Keys.Item.PARENT_ID] as String?
        return parentId ?: ""
    }

    internal fun getVersionFrom(version: ForgeTypes.Version): com.evrinex.autocad.crosscloudfs.core.cloudfs.Version {
        val metaData = hashMapOf<String, String>()

        // A version without an id is rejected, because areVersionsIdentical relies on this key.
        metaData["id"] =
            version.id ?: throw ForgeProviderException(ForgeErrorCode.INVALID_RESPONSE)

        version.storage?.let {
            metaData[Keys.Version.STORAGE] = it.id
        }
        version.storageMeta?.let {
            metaData[Keys.Version.DOWNLOAD_URL] = it.link.href
        }
        version.extension?.let { extension ->
            extension.type?.let {
                metaData[Keys.Version.EXT_TYPE] = it
            }
        }
        version.versionNumber?.let {
            // The number is stored through toInt(), so the string is always a whole number.
            metaData[Keys.Version.VER_NUM] = it.toInt().toString()
        }

        return com.evrinex.autocad.crosscloudfs.core.cloudfs.Version(
            version.name,
            version.lastModifiedTime?.time ?: 0L,
            metaData,
        )
    }

    internal suspend fun listHubs(
        client: ForgeClient,
        permission: List<HubTypeEntry>,
    ) =
        client.executeRequest(
            { fetchHubs(
                client,
                permission.joinToString(",") { it.value }
            ) }
        ).let { list ->
            ArrayList<Item>(list.size).also {
                // A single hub without an id throws INVALID_RESPONSE and fails the whole listing.
                list.forEach { hub -> it.add(getItemFrom(hub)) }
            }.apply {
                // An account that lists no hubs is rejected with NO_HUBS, which the category
                // treats as equivalent to AUTHENTICATION.
                if (isEmpty()) {
                    throw ForgeProviderException(ForgeErrorCode.NO_HUBS)
                }
            }.toTypedArray()
        }

    internal suspend fun listProjects(
        client: ForgeClient,
        hubId: String,
    ) =
        client.executeRequest { client.listProjects(hubId) }.let { list ->
            ArrayList<Item>(list.size).also {
                // One malformed project throws and discards the entire listing.
                list.forEach { project -> it.add(getItemFrom(project)) }
            }.toTypedArray()
        }

    internal suspend fun listFolders(
        client: ForgeClient,
        hubId: String,
        projectId: String,
    ) =
        client.executeRequest { fetchTopFolders(client, hubId, projectId) }.let { list ->
            ArrayList<Item>(list.size).also {
                // One folder missing a required field throws INVALID_RESPONSE and discards the
                // entire listing.
                list.forEach { folder ->
                    it.add(getItemFrom(folder, hubId, projectId))
                }
            }.toTypedArray()
        }

    internal suspend fun listFolderContents(
        client: ForgeClient,
        hubId: String,
        projectId: String,
        folderId: String,
        maxPageCount: Int,
    ): Array<Item> {
        val folder = client.executeRequest { client.forgeJsonApi.folders(projectId, folderId) }
        // A null folder or missing count is treated as zero objects here, unlike getItemFrom,
        // which rejects a missing count.
        val objectCount = folder?.objectCount ?: 0
        // 200 entries per page, limited to maxPageCount pages
        var pageCount = objectCount / 200 + 1
        // With the default of 5 pages, at most 5 × 200 = 1000 entries are requested, and objects
        // beyond that are not listed. A maxPageCount of zero or less makes the range empty, so no
        // page is fetched and the result is empty.
        pageCount = pageCount.coerceAtMost(maxPageCount)
        val items = ArrayList<Item>()
        // Pages are fetched concurrently, but map keeps page order and awaitAll returns results in
        // that order, so items keep page order. The list is only filled after every page has
        // arrived, on this one coroutine. If any page request fails, the whole scope fails and
        // that exception propagates.
        coroutineScope {
            (0 until pageCount).map { page ->
                async { client.executeRequest { fetchContents(client, projectId, folderId, page) } }
            }.awaitAll().forEach { contents ->
                contents.forEach { items.add(getItemFrom(it, hubId, projectId)) }
            }
        }
        return items.toTypedArray()
    }

    internal suspend fun refreshedItemInfo(
        client: ForgeClient,
        remoteId: RemoteId,
        isFolder: Boolean,
    ): Item {
        // The item, project and hub parts must all be present and non-empty. They are checked in
        // that order, before any request is sent.
        val itemId = remoteId.itemId
        if (itemId.isNullOrEmpty()) {
            throw ForgeProviderException(ForgeErrorCode.INVALID_REMOTE_ID)
        }
        val projectId = remoteId.projectId
        if (projectId.isNullOrEmpty()) {
            throw ForgeProviderException(ForgeErrorCode.INVALID_REMOTE_ID)
        }
        val hubId = remoteId.hubId
        if (hubId.isNullOrEmpty()) {
            throw ForgeProviderException(ForgeErrorCode.INVALID_REMOTE_ID)
        }
        // isFolder alone decides which endpoint is queried.
        val forgeItem: ForgeTypes.ForgeItem? = if (isFolder) {
            client.executeRequest { client.forgeJsonApi.folders(projectId, itemId) }
        } else {
            client.executeRequest { GetItemsCall(client, projectId, itemId).run() }
        }
        // A null fetch result, or one that is neither Folder nor Item, becomes INVALID_RESPONSE.
        return getItemFrom(forgeItem, hubId, projectId)
    }

    @Keep
    companion object {

        /**
         * Deserializes a serialized hub type string into a list of hub type entries.
         *
         * @return list containing all hub types of the string.
         */
        fun deserializeHubType(hubTypes: String): ArrayList<HubTypeEntry> {
            val hubTypeList = arrayListOf<HubTypeEntry>()

            // Each entry must exactly match a HubTypeEntry name, or valueOf throws
            // IllegalArgumentException. An empty input splits into one empty entry and therefore
            // also throws.
            for (entry in hubTypes.split(";")) {
                hubTypeList.add(HubTypeEntry.valueOf(entry))
            }

            return hubTypeList
        }

        fun serializeHubTypes(hubTypes: List<HubTypeEntry>): String {
            // This round-trips with deserializeHubType only while each entry's toString equals the
            // name valueOf expects.
            return hubTypes.joinToString(";")
        }

        /**
         * Represents the number of pages of listing that can be fetched for a folder.
         */
        const val MAX_PAGE_COUNT = 5

        private const val HUB_TYPE_SEP = ";"
    }
}
