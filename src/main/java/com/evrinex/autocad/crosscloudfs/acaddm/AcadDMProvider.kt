/*
 * Implements the cloud-filesystem Provider contract on top of the AcadServices data-management
 * client. Each operation builds a fresh service from the connection map, failing with
 * INVALID_ACCOUNT when account_id is missing. It then checks the item's "type" metadata through
 * EntryTypeLookup and either reports an error to the callback on the calling thread, or launches a
 * worker coroutine on the IO dispatcher and passes it this provider. getError and
 * getErrorForHttpException turn client exceptions into codes of AcadDMProviderErrorCategory, and
 * that category's equivalence table lets callers match those codes against generic provider codes.
 * Companion helpers convert raw client records into Items and Versions.
 */
package com.evrinex.autocad.crosscloudfs.acaddm

import androidx.annotation.Keep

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
import com.evrinex.autocad.services.AcadServices
import com.evrinex.autocad.services.auth.AcadAuth
import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException
import com.evrinex.autocad.services.common.Environment
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.AcadDMException
import com.evrinex.autocad.services.dm.model.EntryType
import com.evrinex.autocad.services.dm.model.Entry
import com.evrinex.autocad.services.dm.internal.ExtensionsKt
import com.evrinex.autocad.services.dm.internal.data.FileSystemEntry
import com.evrinex.autocad.services.dm.internal.data.FileSystemEntries

import java.util.HashMap
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

import app.session3.AuthSession
import app.checks.w_2

import dm.types.ConflictPolicy
import dm.types.EntryTypeLookup
import dm.types.FileOrigin

/**
 * Holds no per-account state: the auth object, environment and debug flag are fixed at
 * construction, and each call rebuilds its service from the connectionData it receives.
 */
@Keep
class AcadDMProvider(private val acadAuth: AcadAuth, private val environment: Environment, private val enableDebugInfo: Boolean = false) : Provider {

  /**
   * One scope is shared by every operation. Each launch overrides the Default dispatcher with
   * Dispatchers.IO, so worker callbacks arrive on background threads, while validation errors are
   * delivered on the caller's thread before this method returns.
   */
  private val coroutineScope = CoroutineScope(Dispatchers.Default)

  /**
   * Returns null only when account_id is absent. The other keys may be missing and are then
   * assigned as null. A new AuthSession and AcadServices are built on every call and nothing is
   * cached, so callers hold the result only for the duration of one operation.
   */
  private fun createAcadDMService(connectionData: HashMap<String, String>): AcadServices? {
    val accountId = connectionData["account_id"]

    if (accountId != null) {
      val session = AuthSession(environment, accountId, acadAuth).apply {
        userName = connectionData["app_id"]
        email = connectionData["app_version"]
        displayName = connectionData["analytics_id"]
        avatarUrl = connectionData["advertising_id"]
        locale = connectionData["ctx_session"]
        signedIn = enableDebugInfo
      }
      return AcadServices(session, null)
    }
    return null
  }

  /**
   * Single error category for every code this provider creates. createCategorizedErrorCode pairs
   * each numeric code with this object.
   */
  @Keep
  object AcadDMProviderErrorCategory : Provider.ProviderErrorCategory {
    override fun getName() = "AcadDMProviderErrorCategory"
    /**
     * Does a linear search over the cached enum values and returns the constant's name. A code
     * outside 1..36, for example 99, falls back to "UNKNOWN" instead of throwing.
     */
    override fun getMessage(errorCode: Int): String {
      return AcadDMProviderErrorCode
        .values
        .find { it.code == errorCode }
        ?.name
        ?: AcadDMProviderErrorCode.UNKNOWN.name
    }

    /**
     * Only six provider codes have a generic equivalent. For example, (15, AUTHENTICATION) is
     * true, (23, CONFLICT) is true, and HTTP_FORBIDDEN (28) or NETWORK_ERROR (16) returns false
     * for every generic code, because they reach the else branch.
     */
    override fun isErrorCodeEquivalentToProviderErrorCode(
      errorCategoryCode: Int,
      providerErrorCode: Int
    ): Boolean {
      return when (errorCategoryCode) {
        AcadDMProviderErrorCode.HTTP_AUTHENTICATION.code ->
          providerErrorCode == Provider.ProviderErrorCode.AUTHENTICATION.code
        AcadDMProviderErrorCode.HTTP_CONFLICT.code ->
          providerErrorCode == Provider.ProviderErrorCode.CONFLICT.code
        AcadDMProviderErrorCode.ABORTED.code ->
          providerErrorCode == Provider.ProviderErrorCode.OPERATION_ABORTED.code
        AcadDMProviderErrorCode.HTTP_TOO_MANY_REQUESTS.code ->
          providerErrorCode == Provider.ProviderErrorCode.OVERWHELMED.code
        AcadDMProviderErrorCode.MISSING_DATA.code ->
          providerErrorCode == Provider.ProviderErrorCode.MISSING_DATA.code
        AcadDMProviderErrorCode.TIMEOUT.code ->
          providerErrorCode == Provider.ProviderErrorCode.TIMEOUT.code
        else -> false
      }
    }
  }

  /**
   * Codes run from 1 to 36 with no gaps or duplicates. getMessage returns the first match from
   * find, so a repeated code would hide the later name.
   */
  @Keep
  enum class AcadDMProviderErrorCode(val code: Int) {
    NOT_SUPPORTED(1),
    ABORTED(2),
    INVALID_ACCOUNT(3),
    INVALID_ITEM(4),
    INVALID_EXTERNAL_ITEM(5),
    INVALID_VERSION(6),
    INVALID_DOWNLOAD_PARAMS(7),
    INVALID_UPLOAD_PARAMS(8),
    INVALID_UPLOAD_RESPONSE_VERSION_ID(9),
    NOT_SUPPORTED_FOR_EXTERNAL_ITEM(10),
    NOT_SUPPORTED_FOR_FOLDERS(11),
    INVALID_GET_AVAILABLE_FILE_NAME_PARAM(12),
    COULD_NOT_FIND_AVAILABLE_NAME(13),
    MISSING_DATA(14),
    HTTP_AUTHENTICATION(15),
    NETWORK_ERROR(16),
    TIMEOUT(17),
    INVALID_RESPONSE(18),
    INVALID_PARAM(19),
    OPERATION_FAILED(20),
    HTTP_ERROR(21),
    HTTP_TOO_MANY_REQUESTS(22),
    HTTP_CONFLICT(23),
    HTTP_BAD_REQUEST(24),
    HTTP_SERVER_ERROR(25),
    UNKNOWN(26),
    GENERAL_ACADDM_ERROR(27),
    HTTP_FORBIDDEN(28),
    HTTP_NOT_FOUND(29),
    HTTP_REQUEST_TIMEOUT(30),
    FILESYSTEM_ERROR(31),
    FILESYSTEM_IO_ERROR(32),
    FILESYSTEM_SECURITY_ERROR(33),
    NOT_SUPPORTED_SHARDED_FILE(34),
    INVALID_PARENT_ID(35),
    NOT_SUPPORTED_ILLEGAL_CHARACTER_IN_FILENAME(36);

    companion object {
      // Cached copy of all codes, used for lookups by numeric code
      val values = values()
    }
  }

  /**
   * Wraps any integer without checking it against the enum. An unlisted number still produces a
   * CategorizedErrorCode, whose message getMessage then reports as UNKNOWN.
   */
  fun createCategorizedErrorCode(
    errorCode: Int
  ) = CategorizedErrorCode(errorCode, AcadDMProviderErrorCategory)

  /**
   * Looks inside a 400 response for the server's description. It only does this when the wrapped
   * cause is a Retrofit HttpException with an error body, and the JSON's own "code" field must
   * also equal 400. A body that is not JSON, or that lacks "code" or "description", raises
   * JSONException, which is swallowed, and the method then returns null.
   */
  private fun getBadRequestDescription(exception: AcadServicesException.HttpException): String? {
    val cause = exception.cause
    if (cause is HttpException) {
      cause.response()?.errorBody()?.let {
        try {
          val obj = JSONObject(it.string())
          if (obj.getInt("code") == 400) {
            return obj.getString("description")
          }
        } catch (_: JSONException) {
        }
      }
    }
    return null
  }

  /**
   * Only AcadDMException is inspected, and it is classified by its cause. Any other exception,
   * including null, becomes UNKNOWN. An AcadDMException whose cause matches none of the branches
   * becomes GENERAL_ACADDM_ERROR.
   */
  fun getError(exception: Exception?): ErrorCode {
    if (exception is AcadDMException) {
      val cause = exception.cause
      if (cause is AcadServicesException.HttpException) {
        // The cause was already type-checked above, so this cast cannot fail.
        return getErrorForHttpException(exception.cause as AcadServicesException.HttpException)
      } else if (cause is AcadServicesException.NetworkException) {
        return createCategorizedErrorCode(AcadDMProviderErrorCode.NETWORK_ERROR.code)
      } else if (cause is AcadServicesException.FileSystemException) {
        return createCategorizedErrorCode(AcadDMProviderErrorCode.FILESYSTEM_ERROR.code)
      } else if (cause is AcadServicesException.FileSystemIOException) {
        return createCategorizedErrorCode(AcadDMProviderErrorCode.FILESYSTEM_IO_ERROR.code)
      } else if (cause is AcadServicesException.FileSystemSecurityException) {
        return createCategorizedErrorCode(AcadDMProviderErrorCode.FILESYSTEM_SECURITY_ERROR.code)
      } else if (cause is AcadServicesException.TimeoutException) {
        return createCategorizedErrorCode(AcadDMProviderErrorCode.TIMEOUT.code)
      } else if (cause is AcadServicesException.InvalidParamException) {
        return createCategorizedErrorCode(AcadDMProviderErrorCode.INVALID_PARAM.code)
      } else if (cause is AcadServicesException.InvalidResponseException) {
        return createCategorizedErrorCode(AcadDMProviderErrorCode.INVALID_RESPONSE.code)
      } else if (cause is AcadServicesException.OperationFailedException) {
        return createCategorizedErrorCode(AcadDMProviderErrorCode.OPERATION_FAILED.code)
      } else if (cause is CancellationException) {
        return createCategorizedErrorCode(AcadDMProviderErrorCode.ABORTED.code)
      } else {
        return createCategorizedErrorCode(AcadDMProviderErrorCode.GENERAL_ACADDM_ERROR.code)
      }
    } else {
      return createCategorizedErrorCode(AcadDMProviderErrorCode.UNKNOWN.code)
    }
  }

  /**
   * Only the listed statuses get their own codes. Any other status becomes the generic HTTP_ERROR,
   * so 503 or 502 is not HTTP_SERVER_ERROR, which only 500 produces.
   */
  private fun getErrorForHttpException(exception: AcadServicesException.HttpException): CategorizedErrorCode {
    return when (exception.statusCode) {
      401 -> createCategorizedErrorCode(AcadDMProviderErrorCode.HTTP_AUTHENTICATION.code)
      403 -> createCategorizedErrorCode(AcadDMProviderErrorCode.HTTP_FORBIDDEN.code)
      404 -> createCategorizedErrorCode(AcadDMProviderErrorCode.HTTP_NOT_FOUND.code)
      408 -> createCategorizedErrorCode(AcadDMProviderErrorCode.HTTP_REQUEST_TIMEOUT.code)
      409 -> createCategorizedErrorCode(AcadDMProviderErrorCode.HTTP_CONFLICT.code)
      // A 400 response is narrowed by comparing the server description exactly, case included,
      // against the two companion constants. Any other text, or a null description, stays
      // HTTP_BAD_REQUEST.
      400 -> {
        when (getBadRequestDescription(exception)) {
          ACADDM_ERROR_NOT_SUPPORTED_SHARED_FILE -> createCategorizedErrorCode(AcadDMProviderErrorCode.NOT_SUPPORTED_SHARDED_FILE.code)
          ACADDM_ERROR_ILLEGAL_CHARACTER_IN_FILENAME -> createCategorizedErrorCode(AcadDMProviderErrorCode.NOT_SUPPORTED_ILLEGAL_CHARACTER_IN_FILENAME.code)
          else -> createCategorizedErrorCode(AcadDMProviderErrorCode.HTTP_BAD_REQUEST.code)
        }
      }
      429 -> createCategorizedErrorCode(AcadDMProviderErrorCode.HTTP_TOO_MANY_REQUESTS.code)
      500 -> createCategorizedErrorCode(AcadDMProviderErrorCode.HTTP_SERVER_ERROR.code)
      else -> createCategorizedErrorCode(AcadDMProviderErrorCode.HTTP_ERROR.code)
    }
  }

  /**
   * Returns an empty string when the item has no parent_folder_id. The value is cast to String?,
   * so a non-string entry under that key would throw ClassCastException.
   */
  fun getParentRemoteId(item: Item): String {
    return (item.metadata["parent_folder_id"] as String?) ?: ""
  }

  /**
   * Every operation here goes to the server except the root lookup and the metadata helpers.
   */
  override fun requiresNetworkConnectivity() = true

  override fun errorCategory(): Provider.ProviderErrorCategory? {
    return AcadDMProviderErrorCategory
  }

  /**
   * The built service is used only to check that account_id is present and is then discarded.
   * Success also requires user_email and mapping_id, and the whole connection map is echoed back
   * as the connection's Metadata.
   */
  override fun connect(connectionData: HashMap<String, String>, callback: Callback1<Metadata>) {
    // validate connection data
    createAcadDMService(connectionData)
             ?: return callback.onError(
                 createCategorizedErrorCode(
                 AcadDMProviderErrorCode.INVALID_ACCOUNT.code
                 )
               )

    // account_id is read again because the validation call above keeps no reference to the service
    // it built.
    val accountId = connectionData["account_id"]
    val userEmail = connectionData["user_email"]
    val mappingId = connectionData["mapping_id"]

    if (accountId == null || userEmail == null || mappingId == null) {
      return callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.INVALID_ACCOUNT.code
        )
      )
    }

    callback.onSuccess(Metadata(connectionData))
  }

  /**
   * Nothing is held per connection, so disconnect has nothing to release and succeeds at once.
   */
  override fun disconnect(connectionData: HashMap<String, String>, callback: Callback0) {
    callback.onSuccess()
  }

  /**
   * The root never needs the network or the connection map. It is the fixed item built by
   * getRootItem.
   */
  override fun getRoot(
    connectionData: HashMap<String, String>,
    data: HashMap<String, String>,
    callback: Callback1<Item>
  ) {
    callback.onSuccess(getRootItem())
  }

  /**
   * Builds the root from the companion constants and gives it a "type" entry of EntryType.FOLDER.
   * The type checks in the other methods read this entry.
   */
  private fun getRootItem(): Item {
    return Item(
      ACADDM_ROOT_NAME,
      ACADDM_ROOT_ID,
      true,
      0L,
      0L,
      hashMapOf("type" to EntryType.FOLDER.value)
    )
  }

  /**
   * A missing or empty id never matches, even against another empty id. For example, two versions
   * made by getDefaultVersionMetadata both have id "" and therefore compare as different.
   * Non-empty ids are compared by string equality.
   */
  override fun areVersionsIdentical(version1: Version, version2: Version): Boolean {
    val id1 = version1.metadata["id"] as String?
    val id2 = version2.metadata["id"] as String?

    return if (id1.isNullOrEmpty() || id2.isNullOrEmpty()) {
      false
    } else {
      id1 == id2
    }
  }

  /**
   * A service is still required before the root shortcut, so an invalid account fails even for the
   * root. The root ("0") is answered on the calling thread. Any other id is resolved by
   * AcadDMSyncCoroutine on the IO dispatcher, using the isFolder flag the caller passes.
   */
  override fun getItemInfo(
    connectionData: HashMap<String, String>,
    itemId: String,
    isFolder: Boolean,
    data: HashMap<String, String>,
    callback: Callback1<Item?>
  ) {
    // validate connection data
    val session = createAcadDMService(connectionData)
             ?: return callback.onError(
                 createCategorizedErrorCode(
                 AcadDMProviderErrorCode.INVALID_ACCOUNT.code
                 )
               )

    if (itemId == ACADDM_ROOT_ID) {
      callback.onSuccess(getRootItem())
    } else {
      coroutineScope.launch(Dispatchers.IO) {
        AcadDMSyncCoroutine(isFolder, session, itemId, callback, this@AcadDMProvider).invoke(this)
      }
    }
  }

  /**
   * Fetches the item's own info first and hands the result to ParentLookupCallback. That callback
   * receives this provider, the caller's callback, and the same connection and data maps. The cast
   * widens it to the Callback1<Item?> type that getItemInfo expects.
   */
  override fun getParentItemInfo(
    connectionData: HashMap<String, String>,
    itemId: String,
    isFolder: Boolean,
    data: HashMap<String, String>,
    callback: Callback1<Item>
  ) {
    getItemInfo(
      connectionData,
      itemId,
      isFolder,
      data,
      ParentLookupCallback(
        this,
        callback,
        connectionData,
        data
      ) as Callback1<Item?>
    )
  }

  /**
   * Forwards remoteId and isFolder to the id-based overload, so the root item is still answered
   * locally.
   */
  override fun getItemInfo(
    connectionData: HashMap<String, String>,
    item: Item,
    data: HashMap<String, String>,
    callback: Callback1<Item?>
  ) {
    getItemInfo(connectionData, item.remoteId, item.isFolder, data, callback)
  }

  /**
   * The checks run in a fixed order: account, then a recognised type (INVALID_ITEM when missing or
   * unknown), then a rejection of external entries. Only internal items reach GetVersionCoroutine.
   */
  override fun latestVersion(
    connectionData: HashMap<String, String>,
    item: Item,
    data: HashMap<String, String>,
    callback: Callback1<Version?>
  ) {
    val dmSDK = createAcadDMService(connectionData)
             ?: return callback.onError(
                 createCategorizedErrorCode(
                 AcadDMProviderErrorCode.INVALID_ACCOUNT.code
                 )
               )

    val entryType = item.metadata["type"]?.let {
      EntryTypeLookup.findByType(it)
    }

    if (entryType == null) {
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.INVALID_ITEM.code
        )
      )
    } else if (entryType.isExternal) {
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.NOT_SUPPORTED_FOR_EXTERNAL_ITEM.code
        )
      )
    } else {
      coroutineScope.launch(Dispatchers.IO) {
        GetVersionCoroutine(
          dmSDK, item, callback, this@AcadDMProvider
        ).invoke(this)
      }
    }
  }

  /**
   * Listing has three paths. An unknown type is an error, an external entry is listed through its
   * host and path, and an internal folder is listed by AcadDMSyncCoroutine.
   */
  override fun listFolder(
    connectionData: HashMap<String, String>,
    item: Item,
    data: HashMap<String, String>,
    callback: Callback1<Array<Item>>
  ) {
    val dmSDK = createAcadDMService(connectionData)
             ?: return callback.onError(
                 createCategorizedErrorCode(
                 AcadDMProviderErrorCode.INVALID_ACCOUNT.code
                 )
               )

    val entryType = item.metadata["type"]?.let {
      EntryTypeLookup.findByType(it)
    }

    if (entryType == null) {
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.INVALID_ITEM.code
        )
      )
    } else if (entryType.isExternal) {
      // External entries are addressed by host_id and path instead of a remote id. Both must be
      // present, or the call fails with INVALID_EXTERNAL_ITEM before any coroutine starts.
      val hostId = item.metadata["host_id"]
      val path = item.metadata["path"]
      if (hostId == null || path == null) {
        callback.onError(
          createCategorizedErrorCode(
            AcadDMProviderErrorCode.INVALID_EXTERNAL_ITEM.code
          )
        )
      } else {
        coroutineScope.launch(Dispatchers.IO) {
          ExternalListing(
            dmSDK,
            hostId,
            path,
            callback,
            this@AcadDMProvider
          ).run()
        }
      }
    } else {
      // Defaults to true when the key is absent. toBoolean accepts "true" in any case, so "TRUE"
      // gives true while "yes" or "1" give false.
      val internalOnly = data["internalOnly"]?.toBoolean() ?: true
      coroutineScope.launch(Dispatchers.IO) {
        AcadDMSyncCoroutine(
          dmSDK,
          item,
          internalOnly,
          callback,
          this@AcadDMProvider
        ).invoke(this)
      }
    }
  }

  /**
   * The sharing methods below take no arguments and return without doing anything.
   */
  override fun addShares() {
  }

  override fun listShares() {
  }

  override fun removeShare() {
  }

  override fun updateShare() {
  }

  /**
   * Version history is not offered by this provider. Every call fails with NOT_SUPPORTED.
   */
  override fun listVersions(
    connectionData: HashMap<String, String>,
    item: Item,
    data: HashMap<String, String>,
    callback: Callback1<Array<Version>>
  ) {
    callback.onError(
      createCategorizedErrorCode(
        AcadDMProviderErrorCode.NOT_SUPPORTED.code
      )
    )
  }

    /**
     * The base version's id is checked first (INVALID_VERSION when missing or empty), then
     * ignoreConflicts, which must be present (INVALID_UPLOAD_PARAMS otherwise). "true" in any case
     * selects ConflictPolicy.Overwrite, and any other present value, for example "false" or "no",
     * selects ConflictPolicy.Fail.
     */
    override fun upload(
    connectionData: HashMap<String, String>,
    item: Item,
    baseVersion: Version,
    uploadedVersion: Version,
    filePath: String,
    data: HashMap<String, String>,
    callback: Callback2<Item, Version>,
    uploadCallback: InfoCallback2<Item, Version>
  ) {
    val dmSDK = createAcadDMService(connectionData)
             ?: return callback.onError(
                 createCategorizedErrorCode(
                 AcadDMProviderErrorCode.INVALID_ACCOUNT.code
                 )
               )

    val localVersionId = baseVersion.metadata["id"] as String?
    val overwriteString = data["ignoreConflicts"]
    val overwrite = overwriteString?.toBoolean()

    if (!localVersionId.isNullOrEmpty()) {
      val conflictPolicy = if (overwrite == null) {
        // The return exits upload itself, so no coroutine is launched when ignoreConflicts is
        // missing.
        return callback.onError(
          createCategorizedErrorCode(
            AcadDMProviderErrorCode.INVALID_UPLOAD_PARAMS.code
          )
        )
      } else {
        if (overwrite) {
          ConflictPolicy.Overwrite
        } else {
          ConflictPolicy.Fail
        }
      }

      // The Job returned by launch is assigned to uploadJob.d, and the same uploadJob object is
      // also passed into UploadVersionCoroutine.
      val uploadJob = w_2()
      uploadJob.d = coroutineScope.launch(Dispatchers.IO) {
        UploadVersionCoroutine(
          dmSDK,
          localVersionId,
          filePath,
          conflictPolicy,
          callback,
          this@AcadDMProvider,
          uploadCallback,
          item,
          uploadedVersion,
          uploadJob
        ).invoke(this)
      }
    } else {
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.INVALID_VERSION.code
        )
      )
    }
  }

  /**
   * The checks run in order: account, type, not external, isFabricDownload present, version id
   * non-empty. For example, a valid internal item whose data lacks isFabricDownload fails with
   * INVALID_DOWNLOAD_PARAMS even when the version id is set. Any present value is parsed with
   * toBoolean, so only "true" in any case selects the fabric download.
   */
  override fun download(
    connectionData: HashMap<String, String>,
    item: Item,
    version: Version,
    filePath: String,
    data: HashMap<String, String>,
    callback: Callback0
  ) {
    val dmSDK = createAcadDMService(connectionData)
             ?: return callback.onError(
                 createCategorizedErrorCode(
                 AcadDMProviderErrorCode.INVALID_ACCOUNT.code
                 )
               )

    val isFabricDownload: Boolean? = data["isFabricDownload"]?.toBoolean()

    val localVersionId = version.metadata["id"] as String?
    val entryType = item.metadata["type"]?.let {
      EntryTypeLookup.findByType(it)
    }

    if (entryType == null) {
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.INVALID_ITEM.code
        )
      )
    } else if (entryType.isExternal) {
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.NOT_SUPPORTED_FOR_EXTERNAL_ITEM.code
        )
      )
    } else if (isFabricDownload == null) {
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.INVALID_DOWNLOAD_PARAMS.code
        )
      )
    } else if (!localVersionId.isNullOrEmpty()) {
      // As in upload, the launched Job is stored on downloadJob.d, and that object is handed to
      // DownloadCoroutine together with the parsed flag and the target path.
      val downloadJob = w_2()
      downloadJob.d = coroutineScope.launch(Dispatchers.IO) {
        DownloadCoroutine(
          session = dmSDK,
          versionId = localVersionId,
          isFabricDownload = isFabricDownload,
          downloadPath = filePath,
          callback = callback,
          provider = this@AcadDMProvider,
          downloadJob = downloadJob
        ).run()
      }
    } else {
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.INVALID_VERSION.code
        )
      )
    }
  }

  /**
   * Both the source and the destination must have a recognised, non-external type. Folders are
   * rejected only after those checks, so a folder with an unknown type reports INVALID_ITEM rather
   * than NOT_SUPPORTED_FOR_FOLDERS.
   */
  override fun copyVersion(
    connectionData: HashMap<String, String>,
    item: Item,
    version: Version,
    destFolder: Item,
    newName: String,
    data: HashMap<String, String>,
    callback: Callback1<Item>
  ) {
    val dmSDK = createAcadDMService(connectionData)
             ?: return callback.onError(
                 createCategorizedErrorCode(
                 AcadDMProviderErrorCode.INVALID_ACCOUNT.code
                 )
               )

    val entryDestinationType = destFolder.metadata["type"]?.let { EntryTypeLookup.findByType(it) }
    val entryType = item.metadata["type"]?.let {
      EntryTypeLookup.findByType(it)
    }

    if (entryType == null || entryDestinationType == null) {
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.INVALID_ITEM.code
        )
      )
    } else if (entryType.isExternal || entryDestinationType.isExternal) {
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.NOT_SUPPORTED_FOR_EXTERNAL_ITEM.code
        )
      )
    } else if(item.isFolder) {
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.NOT_SUPPORTED_FOR_FOLDERS.code
        )
      )
    }
    else {
      coroutineScope.launch(Dispatchers.IO) {
        CopyVersionCoroutine(dmSDK, item, destFolder, newName, callback, this@AcadDMProvider).run()
      }
    }
  }

  /**
   * Unlike the other mutating calls, this performs no type check on destFolder. Only the account
   * is validated before the coroutine starts.
   */
  override fun create(
    connectionData: HashMap<String, String>,
    destFolder: Item,
    newItemName: String,
    filePath: String,
    data: HashMap<String, String>,
    callback: Callback2<Item, Version>,
    createCallback: InfoCallback2<String, String>
  ) {
    val dmSDK = createAcadDMService(connectionData)
             ?: return callback.onError(
                 createCategorizedErrorCode(
                 AcadDMProviderErrorCode.INVALID_ACCOUNT.code
                 )
               )

    val fileOriginString = data["file_origin"]
    // Only the exact string "CREATED_IN_ACAD360" marks the file as created. A missing key or any
    // other value, including a different case, yields FileOrigin.Uploaded.
    val fileOrigin = if (fileOriginString == "CREATED_IN_ACAD360") {
      FileOrigin.Created
    } else {
      FileOrigin.Uploaded
    }

    var itemResult: Item? = null
    var versionResult: Version? = null

    // The launched Job is stored on uploadVersionJob.d, and the same object is passed into
    // UploadVersionJob with the caller's progress callback.
    val uploadVersionJob = w_2()
    uploadVersionJob.d = coroutineScope.launch(Dispatchers.IO) {
      UploadVersionJob(
        dmSDK,
        destFolder,
        newItemName,
        filePath,
        fileOrigin,
        itemResult,
        versionResult,
        callback,
        this@AcadDMProvider,
        createCallback,
        uploadVersionJob
      ).run()
    }
  }

  /**
   * Folders get all nine permissions set to true without any metadata being read. For files, only
   * the third flag varies, and it is true only when can_edit is exactly "1". For example, "0" or
   * "true" gives false, and a missing or empty value throws MISSING_DATA.
   */
  @Throws(ErrorCodeException::class)
  override fun getPermissions(item: Item): Permissions {
    if (item.isFolder) {
      return Permissions(true, true, true, true, true, true, true, true, true)
    } else {
      val canEditString = item.metadata["can_edit"]
      val entryType = item.metadata["type"]?.let {
        EntryTypeLookup.findByType(it)
      }

      if (entryType == null) {
        throw ErrorCodeException(
          createCategorizedErrorCode(
            AcadDMProviderErrorCode.INVALID_ITEM.code
          )
        )
      } else if (entryType.isExternal) {
        throw ErrorCodeException(
          createCategorizedErrorCode(
            AcadDMProviderErrorCode.NOT_SUPPORTED_FOR_EXTERNAL_ITEM.code
          )
        )
      } else if (canEditString.isNullOrEmpty()) {
        throw ErrorCodeException(
          createCategorizedErrorCode(
            AcadDMProviderErrorCode.MISSING_DATA.code
          )
        )
      } else {
        val canEditBoolean = canEditString == "1"
        return Permissions(
          true,
          true,
          canEditBoolean,
          true,
          true,
          true,
          true,
          true,
          true
        )
      }
    }
  }

  /**
   * Applies the same type and can_edit checks as getPermissions but has no folder shortcut. A
   * folder whose metadata lacks can_edit therefore throws MISSING_DATA. The result is true only
   * for the exact string "1".
   */
  @Throws(ErrorCodeException::class)
  override fun hasPermissionToUpload(item: Item): Boolean {
    val canEditString = item.metadata["can_edit"]
    val entryType = item.metadata["type"]?.let {
      EntryTypeLookup.findByType(it)
    }

    if (entryType == null) {
      throw ErrorCodeException(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.INVALID_ITEM.code
        )
      )
    } else if (entryType.isExternal) {
      throw ErrorCodeException(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.NOT_SUPPORTED_FOR_EXTERNAL_ITEM.code
        )
      )
    } else if (canEditString.isNullOrEmpty()) {
      throw ErrorCodeException(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.MISSING_DATA.code
        )
      )
    } else {
      return canEditString == "1"
    }
  }

  /**
   * Only the parent's type is validated. The folder name is passed through unchanged to
   * CreateFolderCoroutine, which reports success or failure through the callback.
   */
  override fun createFolder(
    connectionData: HashMap<String, String>,
    parent: Item,
    folderName: String,
    data: HashMap<String, String>,
    callback: Callback1<Item>
  ) {
    val dmSDK = createAcadDMService(connectionData)
             ?: return callback.onError(
                 createCategorizedErrorCode(
                 AcadDMProviderErrorCode.INVALID_ACCOUNT.code
                 )
               )

    val entryParentType = parent.metadata["type"]?.let {
      EntryTypeLookup.findByType(it)
    }

    if (entryParentType == null) {
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.INVALID_ITEM.code
        )
      )
    } else if (entryParentType.isExternal) {
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.NOT_SUPPORTED_FOR_EXTERNAL_ITEM.code
        )
      )
    } else {
      coroutineScope.launch(Dispatchers.IO) {
        CreateFolderCoroutine(
          dmSDK,
          folderName,
          parent,
          callback,
          this@AcadDMProvider
        ).run()
      }
    }
  }

  /**
   * Deletion is allowed for files and folders alike, as long as the item has a recognised,
   * non-external type.
   */
  override fun deleteItem(
    connectionData: HashMap<String, String>,
    item: Item,
    data: HashMap<String, String>,
    callback: Callback0
  ) {
    val dmSDK = createAcadDMService(connectionData)
             ?: return callback.onError(
                 createCategorizedErrorCode(
                 AcadDMProviderErrorCode.INVALID_ACCOUNT.code
                 )
               )

    val entryType = item.metadata["type"]?.let {
      EntryTypeLookup.findByType(it)
    }
    if (entryType == null) {
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.INVALID_ITEM.code
        )
      )
    } else if (entryType.isExternal) {
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.NOT_SUPPORTED_FOR_EXTERNAL_ITEM.code
        )
      )
    } else {
      coroutineScope.launch(Dispatchers.IO) {
        DeleteItemCoroutine(
          item,
          dmSDK,
          callback,
          this@AcadDMProvider
        ).run()
      }
    }
  }

    /**
     * Renaming follows the same checks as deletion. newName is forwarded without validation, so
     * invalid names surface from the server, for example as
     * NOT_SUPPORTED_ILLEGAL_CHARACTER_IN_FILENAME via getErrorForHttpException.
     */
    override fun renameItem(
    connectionData: HashMap<String, String>,
    item: Item,
    newName: String,
    data: HashMap<String, String>,
    callback: Callback1<Item>
  ) {
    val dmSDK = createAcadDMService(connectionData)
             ?: return callback.onError(
                 createCategorizedErrorCode(
                 AcadDMProviderErrorCode.INVALID_ACCOUNT.code
                 )
               )

    val entryType = item.metadata["type"]?.let {
      EntryTypeLookup.findByType(it)
    }

    if (entryType == null) {
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.INVALID_ITEM.code
        )
      )
    } else if (entryType.isExternal) {
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.NOT_SUPPORTED_FOR_EXTERNAL_ITEM.code
        )
      )
    } else {
      coroutineScope.launch(Dispatchers.IO) {
        RenameItemCoroutine(
          item,
          dmSDK,
          newName,
          callback,
          this@AcadDMProvider
        ).run()
      }
    }
  }

  /**
   * Moves use the same checks as copyVersion: both types must be recognised and internal, and
   * folders are rejected after that. The destination is passed as an Item, so MoveItemCoroutine
   * reads its id from it.
   */
  override fun moveItem(
    connectionData: HashMap<String, String>,
    item: Item,
    destFolder: Item,
    data: HashMap<String, String>,
    callback: Callback1<Item>
  ) {
    val dmSDK = createAcadDMService(connectionData)
             ?: return callback.onError(
                 createCategorizedErrorCode(
                 AcadDMProviderErrorCode.INVALID_ACCOUNT.code
                 )
               )

    val entryDestinationType = destFolder.metadata["type"]?.let { EntryTypeLookup.findByType(it) }
    val entryType = item.metadata["type"]?.let { EntryTypeLookup.findByType(it) }

    if (entryType == null || entryDestinationType == null) {
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.INVALID_ITEM.code
        )
      )
    } else if (entryType.isExternal || entryDestinationType.isExternal) {
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.NOT_SUPPORTED_FOR_EXTERNAL_ITEM.code
        )
      )
    } else if (item.isFolder){
      callback.onError(
        createCategorizedErrorCode(
          AcadDMProviderErrorCode.NOT_SUPPORTED_FOR_FOLDERS.code
        )
      )
    } else {
      coroutineScope.launch(Dispatchers.IO) {
        MoveItemCoroutine(
          dmSDK,
          item,
          destFolder,
          callback,
          this@AcadDMProvider
        ).run()
      }
    }
  }

  /**
   * Converts the stored Windows-style path without any network call. If there is no path metadata
   * the call fails with INVALID_ITEM, while an empty path succeeds with "".
   */
  override fun getItemServerPath(
    connectionData: HashMap<String, String>,
    item: Item,
    callback: Callback1<String>
  ) {
    val serverPath: String? = item.metadata["path"] as String?
    serverPath?.let {
      // One leading backslash is dropped only when more characters follow, and then every
      // remaining backslash becomes a slash. For example, "\Projects\A.dwg" becomes
      // "Projects/A.dwg", while a lone "\" becomes "/".
      val cleanedPath =
        if (it.length > 1 && it[0] == '\\') {
          it.substring(1)
        } else {
          it
        }.replace(
          "\\",
          "/"
        )
      return callback.onSuccess(cleanedPath)
    }

    callback.onError(
      createCategorizedErrorCode(
        AcadDMProviderErrorCode.INVALID_ITEM.code
      )
    )
  }

  /**
   * Fills a complete set of item keys with defaults, then copies the caller's data over them key
   * by key. For example, data {"can_edit": "0"} replaces the default "1", and keys not in the
   * defaults are added as they are.
   */
  override fun getDefaultItemMetadata(data: HashMap<String, String>): Metadata {
    val metadata = Metadata().apply {
      setStringValue("type", "DRAWING")
      setStringValue("nitrous_id", "")
      setStringValue("version_id", "DEFAULT_ID")
      setStringValue("file_origin", "")
      setStringValue("thumbnail", "")
      setStringValue("is_sample", "0")
      setStringValue("is_oversized", "0")
      setStringValue("primary_version_id", "DEFAULT_ID")
      setStringValue("owner_id", "0")
      setStringValue("owner_name", ACADDM_ROOT_NAME)
      setStringValue("path", "")
      setStringValue("is_owner", "1")
      setStringValue("can_edit", "1")
      setStringValue("can_download", "1")
      setStringValue("can_share", "1")
      setStringValue("provider", "")
      setStringValue("storage_service_provider", "")
      setStringValue("platform", "UNKNOWN")
      setStringValue("parent_folder_id", "")
      setStringValue("path", "")
    }

    for (entry in data) {
      metadata.setStringValue(entry.key, entry.value)
    }

    return metadata
  }

  /**
   * The default id is empty, so areVersionsIdentical treats such a version as matching nothing
   * until currentMetadata supplies a real id, which is copied over the defaults.
   */
  override fun getDefaultVersionMetadata(
    localPath: String,
    currentMetadata: HashMap<String, String>
  ): Metadata {
    val metadata = Metadata().apply {
      setStringValue("id", "")
      setStringValue("primary_version_id", "")
    }

    for (entry in currentMetadata) {
      metadata.setStringValue(entry.key, entry.value)
    }

    return metadata
  }

  /**
   * The extension filter comes from the string keys of data's nested "filter" -> "extensions"
   * Metadata. It is null when either level is missing, and it is read before the account check.
   */
  override fun search(connectionData: HashMap<String, String>, query: String, data: Metadata, callback: Callback1<Array<Item>>) {
    val fileExtensions = (data.getDataValue("filter") as Metadata?)?.getDataValue("extensions")?.stringKeys

    val dmSDK = createAcadDMService(connectionData)
             ?: return callback.onError(
                 createCategorizedErrorCode(
                 AcadDMProviderErrorCode.INVALID_ACCOUNT.code
                 )
               )

    coroutineScope.launch(Dispatchers.IO) {
      SearchCoroutine(dmSDK, query, fileExtensions, callback, this@AcadDMProvider).run()
    }
  }

  /**
   * Constants shared by the provider and its worker coroutines.
   */
  companion object {
    /**
     * getItemInfo compares against this id to answer the root locally, and getRootItem uses it as
     * the root's remote id.
     */
    @Keep
    const val ACADDM_ROOT_ID = "0"

    @Keep
    const val ACADDM_ROOT_NAME = "root"

    /**
     * Compared for exact equality with the description of a 400 response in
     * getErrorForHttpException.
     */
    @Keep
    const val ACADDM_ERROR_NOT_SUPPORTED_SHARED_FILE =
      "Opening a drawing with external commands is deprecated"

    @Keep
    const val ACADDM_ERROR_ILLEGAL_CHARACTER_IN_FILENAME =
      "Illegal character in filename"

    /**
     * The data-management client hands back its records untyped: a single entry as the server's
     * FileSystemEntry, a listing as FileSystemEntries. These map them to cloud fs items and versions.
     */
    fun toItem(entry: Any?): Item = AcadDMConverter.toItem(toEntry(entry))

    /**
     * A value that is already a List is passed through. Anything else is cast to FileSystemEntries
     * and converted, so any other type fails with ClassCastException.
     */
    fun toItems(entries: Any?): Array<Item> =
      AcadDMConverter.toItems(this, entries as? List<*> ?: ExtensionsKt.toEntryList(entries as FileSystemEntries))

    fun toVersion(entry: Any?): Version? = AcadDMConverter.toVersion(this, toEntry(entry))

    /**
     * An Entry passes through unchanged. Any other value is cast to FileSystemEntry and converted
     * with null as the second argument, so a null or unrelated value throws.
     */
    private fun toEntry(entry: Any?): Entry =
      entry as? Entry ?: ExtensionsKt.toEntry(entry as FileSystemEntry, null)
  }
}
