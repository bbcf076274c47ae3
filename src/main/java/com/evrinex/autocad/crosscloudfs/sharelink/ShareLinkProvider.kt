/*
 * Exposes share links as a read-only, two-level tree behind the cloud Provider interface: a fixed
 * root, share-link folders fetched by getItemInfo, and the files listed from each folder's
 * metadata. getItemInfo asks the share-link service for a link and maps it to a folder Item whose
 * metadata carries its files as JSON. listFolder parses that JSON into file Items, each holding a
 * signed download link that download streams to a local path. Both network calls build an
 * AcadServices from connectionData per call, run on one IO coroutine scope and answer only through
 * callbacks. getError reduces their exceptions to codes in ShareLinkProviderErrorCategory, while
 * writes, version listing, moves, renames and search answer NOT_SUPPORTED.
 */
package com.evrinex.autocad.crosscloudfs.sharelink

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
import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException.FileSystemException
import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException.FileSystemIOException
import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException.FileSystemSecurityException
import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException.HttpException
import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException.InvalidParamException
import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException.InvalidResponseException
import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException.NetworkException
import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException.OperationFailedException
import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException.TimeoutException
import com.evrinex.autocad.services.common.Environment
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.AcadDMException
import com.evrinex.autocad.services.shareLinks.AcadShareLinksException
import com.evrinex.autocad.services.shareLinks.model.SignedDownloadLinkItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.session3.AuthSession

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CancellationException

/**
 * enableDebugInfo only reaches the session built in createAcadDMService, where it sets signedIn;
 * acadAuth and environment are likewise passed straight into that session.
 */
@Keep
class ShareLinkProvider(
  private val acadAuth: AcadAuth,
  private val environment: Environment,
  private val enableDebugInfo: Boolean = false,
) : Provider {

  companion object {
    /**
     * listFolder compares a folder's parent_folder_id with this id, so only items placed directly
     * under the root can be listed.
     */
    @Keep
    const val SHARE_LINK_ROOT_ID = "0"

    @Keep
    const val SHARE_LINK_ROOT_NAME = "root"
  }

  /**
   * Shared by download and getItemInfo: each call launches its own coroutine here and returns at
   * once, so callbacks fire later on IO dispatcher threads, not on the caller's thread.
   */
  private val coroutineScope =
    CoroutineScope(IO)

  /**
   * Codes stay stable integers because CategorizedErrorCode carries only the Int plus the
   * category, and ShareLinkProviderErrorCategory turns it back into an entry through findByCode.
   */
  @Keep
  enum class ShareLinkProviderErrorCode(val code: Int) {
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
    HTTP_GONE_LINK_EXPIRED(34);

    companion object {
      /**
       * values() builds a new array on each call, so the array is cached once for the lookups
       * below.
       */
      private val values = values()

      /**
       * A linear search over the cached entries; a code with no entry, such as 0 or 99, gives
       * null, which callers replace with UNKNOWN.
       */
      @Keep
      fun findByCode(code: Int) = values.find { it.code == code }
    }
  }

  @Keep
  enum class LinkPermissions(val value: String) { VIEW("VIEW"), EDIT("EDIT") }

  @Keep
  object ShareLinkProviderErrorCategory : Provider.ProviderErrorCategory {
    override fun getName() = "ShareLinkProviderErrorCategory"

    /**
     * Returns the enum name as the message, e.g. 34 gives "HTTP_GONE_LINK_EXPIRED" and an
     * unmatched 99 gives "UNKNOWN".
     */
    override fun getMessage(errorCode: Int): String =
      (ShareLinkProviderErrorCode.findByCode(errorCode) ?: ShareLinkProviderErrorCode.UNKNOWN).name

    /**
     * Only six codes map to generic provider codes (authentication, conflict, aborted,
     * overwhelmed, missing data, timeout); any other code, such as HTTP_FORBIDDEN (28), is
     * equivalent to nothing and returns false.
     */
    override fun isErrorCodeEquivalentToProviderErrorCode(
      errorCode: Int,
      providerErrorCode: Int
    ) =
      when (errorCode) {
        ShareLinkProviderErrorCode.HTTP_AUTHENTICATION.code ->
          providerErrorCode == Provider.ProviderErrorCode.AUTHENTICATION.code

        ShareLinkProviderErrorCode.HTTP_CONFLICT.code ->
          providerErrorCode == Provider.ProviderErrorCode.CONFLICT.code

        ShareLinkProviderErrorCode.ABORTED.code ->
          providerErrorCode == Provider.ProviderErrorCode.OPERATION_ABORTED.code

        ShareLinkProviderErrorCode.HTTP_TOO_MANY_REQUESTS.code ->
          providerErrorCode == Provider.ProviderErrorCode.OVERWHELMED.code

        ShareLinkProviderErrorCode.MISSING_DATA.code ->
          providerErrorCode == Provider.ProviderErrorCode.MISSING_DATA.code

        ShareLinkProviderErrorCode.TIMEOUT.code ->
          providerErrorCode == Provider.ProviderErrorCode.TIMEOUT.code

        else -> false
      }
  }

  /**
   * Only AcadShareLinksException and AcadDMException are inspected, and then by their cause rather
   * than their own type; any other exception gives UNKNOWN (26) whatever its cause. The chosen
   * entry is wrapped with this provider's category.
   */
  fun getError(e: Exception): ErrorCode =
    when (e) {
      is AcadShareLinksException,
      is AcadDMException -> {
        when (e.cause) {
          is HttpException -> {
            // Example: an AcadDMException caused by an HttpException with status 410 gives
            // HTTP_GONE_LINK_EXPIRED (34); status 502 has no branch and falls to HTTP_ERROR (21).
            when ((e.cause as HttpException).statusCode) {
              400 -> ShareLinkProviderErrorCode.HTTP_BAD_REQUEST
              401 -> ShareLinkProviderErrorCode.HTTP_AUTHENTICATION
              403 -> ShareLinkProviderErrorCode.HTTP_FORBIDDEN
              404 -> ShareLinkProviderErrorCode.HTTP_NOT_FOUND
              408 -> ShareLinkProviderErrorCode.HTTP_REQUEST_TIMEOUT
              410 -> ShareLinkProviderErrorCode.HTTP_GONE_LINK_EXPIRED
              429 -> ShareLinkProviderErrorCode.HTTP_TOO_MANY_REQUESTS
              500 -> ShareLinkProviderErrorCode.HTTP_SERVER_ERROR
              else -> ShareLinkProviderErrorCode.HTTP_ERROR
            }
          }
          is NetworkException ->
            ShareLinkProviderErrorCode.NETWORK_ERROR

          is FileSystemException ->
            ShareLinkProviderErrorCode.FILESYSTEM_ERROR

          is FileSystemIOException ->
            ShareLinkProviderErrorCode.FILESYSTEM_IO_ERROR

          is FileSystemSecurityException ->
            ShareLinkProviderErrorCode.FILESYSTEM_SECURITY_ERROR

          is TimeoutException ->
            ShareLinkProviderErrorCode.TIMEOUT

          is InvalidParamException ->
            ShareLinkProviderErrorCode.INVALID_PARAM

          is InvalidResponseException ->
            ShareLinkProviderErrorCode.INVALID_RESPONSE

          is OperationFailedException ->
            ShareLinkProviderErrorCode.OPERATION_FAILED

          is CancellationException ->
            ShareLinkProviderErrorCode.ABORTED

          else ->
            ShareLinkProviderErrorCode.GENERAL_ACADDM_ERROR

        }
      }
      else -> ShareLinkProviderErrorCode.UNKNOWN
    }.let { CategorizedErrorCode(it.code, ShareLinkProviderErrorCategory) }

  override fun addShares() {

  }

  /**
   * Throws instead of reporting through a callback because this method returns its answer
   * directly.
   */
  @Throws(ErrorCodeException::class)
  override fun areVersionsIdentical(version1: Version, version2: Version): Boolean {
    throw ErrorCodeException(
      CategorizedErrorCode(
        ShareLinkProviderErrorCode.NOT_SUPPORTED.code,
        ShareLinkProviderErrorCategory
      )
    )
  }

  /**
   * Connecting makes no network call: the connection data comes back as Metadata, and disconnect
   * likewise succeeds at once.
   */
  override fun connect(connectionData: HashMap<String, String>, callback: Callback1<Metadata>) {
    callback.onSuccess(Metadata(connectionData))
  }

  override fun copyVersion(
    connectionData: HashMap<String, String>,
    item: Item,
    version: Version,
    destFolder: Item,
    newName: String,
    data: HashMap<String, String>,
    callback: Callback1<Item>,
  ) {
    // Reports NOT_SUPPORTED (1) through the callback rather than throwing; create, createFolder,
    // deleteItem, listVersions, moveItem, renameItem, search and upload answer the same way.
    callback.onError(
      CategorizedErrorCode(
        ShareLinkProviderErrorCode.NOT_SUPPORTED.code,
        ShareLinkProviderErrorCategory
      )
    )
  }

  override fun create(
    connectionData: HashMap<String, String>,
    destFolder: Item,
    newItemName: String,
    filePath: String,
    data: HashMap<String, String>,
    callback: Callback2<Item, Version>,
    createCallback: InfoCallback2<String, String>,
  ) {
    callback.onError(
      CategorizedErrorCode(
        ShareLinkProviderErrorCode.NOT_SUPPORTED.code,
        ShareLinkProviderErrorCategory
      )
    )
  }

  override fun createFolder(
    connectionData: HashMap<String, String>,
    parent: Item,
    folderName: String,
    data: HashMap<String, String>,
    callback: Callback1<Item>,
  ) {
    callback.onError(
      CategorizedErrorCode(
        ShareLinkProviderErrorCode.NOT_SUPPORTED.code,
        ShareLinkProviderErrorCategory
      )
    )
  }

  override fun deleteItem(
    connectionData: HashMap<String, String>,
    item: Item,
    data: HashMap<String, String>,
    callback: Callback0,
  ) {
    callback.onError(
      CategorizedErrorCode(
        ShareLinkProviderErrorCode.NOT_SUPPORTED.code,
        ShareLinkProviderErrorCategory
      )
    )
  }

  override fun disconnect(connectionData: HashMap<String, String>, callback: Callback0) {
    callback.onSuccess()
  }

  /**
   * Returns null when connectionData has no account_id, which download and getItemInfo report as
   * INVALID_ACCOUNT. Otherwise each call gets a fresh AuthSession and AcadServices, so nothing is
   * cached between requests.
   */
  private fun createAcadDMService(connectionData: HashMap<String, String>): AcadServices? =
    connectionData["account_id"]?.let { accountId ->
      AuthSession(environment, accountId, acadAuth)
        .apply {
          // Each session field takes the connectionData value under the key shown, and is null
          // when that key is absent.
          this.userName = connectionData["app_id"]
          this.email = connectionData["app_version"]
          this.displayName = connectionData["analytics_id"]
          this.avatarUrl = connectionData["advertising_id"]
          this.locale = connectionData["ctx_session"]
          this.signedIn = enableDebugInfo
        }
        .let { AcadServices(it, null) }
    }

  override fun download(
    connectionData: HashMap<String, String>,
    item: Item,
    version: Version,
    filePath: String,
    data: HashMap<String, String>,
    callback: Callback0,
  ) {
    // The account is checked before the link, so a call with neither account_id nor a link reports
    // INVALID_ACCOUNT, not INVALID_ITEM.
    val acadDMService = createAcadDMService(connectionData)
    val link = item.metadata["signed_download_link"]
    if (acadDMService == null) {
      callback.onError(
        CategorizedErrorCode(
          ShareLinkProviderErrorCode.INVALID_ACCOUNT.code,
          ShareLinkProviderErrorCategory
        )
      )
      return
    }
    // The link comes from file Items built by listFolder; a missing or empty signed_download_link
    // falls through to INVALID_ITEM below.
    if (!link.isNullOrEmpty()) {
      // Declared before async so the progress lambda inside the coroutine can cancel the same job
      // that runs it.
      var job: Job? = null
      job =
        coroutineScope.async(IO) {
          try {
          acadDMService.files.downloadToFile(
            url = link,
            localPath = filePath,
            progress = { done, total ->
              val p = if (total > 0) done.toFloat() / total else 0f
              runBlocking {
                // Progress below 1.0f is reported. If onProgress returns false, ABORTED is reported
                // and the job is cancelled.
                if (p < 1.0f) {
                  callback.onProgress(p.toDouble())
                  if (callback.isCancelled) {
                    callback.onError(
                      CategorizedErrorCode(
                        ShareLinkProviderErrorCode.ABORTED.code,
                        ShareLinkProviderErrorCategory
                      )
                    )
                    job?.cancel()
                  }
                }
              }
            }
          )
          // Success once the file stands at filePath: the download's last progress comes before
          // its copy there.
          callback.onSuccess()
          } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation, including the job cancel above, ends the
            // coroutine instead of being reported as an error by the branch below.
            throw e
          } catch (e: Exception) {
            // A cancel from the progress lambda has already reported ABORTED.
            if (isActive) callback.onError(getError(e))
          }
        }
      // Returns at once; success, progress and errors reach the caller only through the callback
      // from the IO coroutine.
      return
    }
    callback.onError(
      CategorizedErrorCode(
        ShareLinkProviderErrorCode.INVALID_ITEM.code,
        ShareLinkProviderErrorCategory
      )
    )
  }

  override fun errorCategory(): Provider.ProviderErrorCategory = ShareLinkProviderErrorCategory

  @Throws(ErrorCodeException::class)
  override fun getDefaultItemMetadata(data: HashMap<String, String>): Metadata =
    throw ErrorCodeException(
      CategorizedErrorCode(
        ShareLinkProviderErrorCode.NOT_SUPPORTED.code,
        ShareLinkProviderErrorCategory
      )
    )

  override fun getDefaultVersionMetadata(
    localPath: String,
    currentMetadata: HashMap<String, String>,
  ): Metadata? = Metadata(currentMetadata)

  override fun getItemInfo(
    connectionData: HashMap<String, String>,
    itemId: String,
    recursive: Boolean,
    data: HashMap<String, String>,
    callback: Callback1<Item>,
  ) {
    // The let yields the launched Deferred, which is never null, so the elvis branch below runs
    // only when createAcadDMService returned null.
    createAcadDMService(connectionData)?.let { acadDMService ->
      coroutineScope.async(IO) {
        try {
          // The share link's folder, its files kept in its metadata (ShareLinkItemMapper) as
          // listFolder reads them.
          val item: Item? = ShareLinkItemMapper.createShareLinkItem(ShareLinkItemMapper(), acadDMService.share.getShareLinks(itemId))
          // A null mapping result is reported as INVALID_PARAM rather than as a service error.
          withContext(IO) {
            if (item != null) {
              callback.onSuccess(item)
            } else {
              callback.onError(
                CategorizedErrorCode(
                  ShareLinkProviderErrorCode.INVALID_PARAM.code,
                  ShareLinkProviderErrorCategory
                )
              )
            }
          }
        } catch (e: Exception) {
          // Exceptions from the share-link call are turned into share-link error codes by getError.
          callback.onError(getError(e))
        }
      }
    }
      ?: callback.onError(
        CategorizedErrorCode(
          ShareLinkProviderErrorCode.INVALID_ACCOUNT.code,
          ShareLinkProviderErrorCategory
        )
      )
  }

  override fun getItemServerPath(
    connectionData: HashMap<String, String>,
    item: Item,
    callback: Callback1<String>,
  ) {
    callback.onSuccess("/Not/Implemented/Yet")
  }

  /**
   * The root is a folder with id "0", zero timestamps and empty metadata, and is rebuilt on each
   * getRoot call.
   */
  private fun getRootItem() =
    Item(
      SHARE_LINK_ROOT_NAME, SHARE_LINK_ROOT_ID, true, 0, 0, HashMap<String, String>()
    )

  override fun getParentItemInfo(
    connectionData: HashMap<String, String>,
    itemId: String,
    recursive: Boolean,
    data: HashMap<String, String>,
    callback: Callback1<Item>,
  ) {
    TODO("Not yet implemented")
  }

  /**
   * Only the first two of the nine flags are set; hasPermissionToUpload below answers false.
   */
  override fun getPermissions(item: Item): Permissions =
    Permissions(
      true, true, false, false, false,
      false, false, false, false
    )

  /**
   * Answers synchronously with the fixed root and needs no account data.
   */
  override fun getRoot(
    connectionData: HashMap<String, String>,
    data: HashMap<String, String>,
    callback: Callback1<Item>,
  ) {
    callback.onSuccess(getRootItem())
  }

  override fun hasPermissionToUpload(item: Item): Boolean = false

  override fun latestVersion(
    connectionData: HashMap<String, String>,
    item: Item,
    data: HashMap<String, String>,
    callback: Callback1<Version>,
  ) {
    // The remote id is written under "id" into the map that item.metadata returns, and that same
    // map becomes the version's metadata. Example: lastModified 1234 gives a version whose id is
    // the string "1234" and whose time is 1234.
    val metadata: HashMap<String, String> = item.metadata
    metadata["id"] = item.remoteId
    callback.onSuccess(
      Version(
        item.lastModified.toString(),
        item.lastModified,
        metadata
      )
    )
  }

  /**
   * Lists from data already in the item's metadata and makes no network call.
   */
  override fun listFolder(
    connectionData: HashMap<String, String>,
    item: Item,
    data: HashMap<String, String>,
    callback: Callback1<Array<Item>>,
  ) {
    // Only share-link folders whose parent_folder_id is "0" are listed; the root itself has empty
    // metadata, so listing the root reports NOT_SUPPORTED.
    if (item.metadata["parent_folder_id"] != SHARE_LINK_ROOT_ID) {
      callback.onError(
        CategorizedErrorCode(
          ShareLinkProviderErrorCode.NOT_SUPPORTED.code,
          ShareLinkProviderErrorCategory
        )
      )
    } else {
      val items = ArrayList<Item>()
      val json = item.metadata["share_link_items"]
      // toString on a missing value yields the string "null", which is then copied into every
      // file's metadata.
      val permissions = item.metadata["permissions"].toString()
      // Without share_link_items the folder is treated as invalid; a JSON empty array instead
      // succeeds with no items.
      if (json != null) {
        Gson().fromJson<List<SignedDownloadLinkItem>>(
          json,
          object : TypeToken<List<SignedDownloadLinkItem>>() {}.type
        )
          .forEach { linkItem: SignedDownloadLinkItem ->

            val metadata = HashMap<String, String>()
            metadata["is_host"] = linkItem.isHost.toString()
            metadata["signed_download_link"] = linkItem.signedDownloadLink
            metadata["permissions"] = permissions

            // Example: pathAndName "a/b/plan.dwg" gives the name "plan.dwg". The id is the share
            // file id, the item is never a folder, and its modified time is the listing time, so
            // it changes on every listing.
            Item(
              File(linkItem.pathAndName).name,
              linkItem.shareFileId,
              false,
              System.currentTimeMillis(),
              linkItem.size_kb.toLong(),
              metadata
            )
              .let { items.add(it) }
          }

        callback.onSuccess(items.toTypedArray())
      } else {
        callback.onError(
          CategorizedErrorCode(
            ShareLinkProviderErrorCode.INVALID_ITEM.code,
            ShareLinkProviderErrorCategory
          )
        )
      }
    }
  }

  override fun listShares() {

  }

  override fun listVersions(
    connectionData: HashMap<String, String>,
    item: Item,
    data: HashMap<String, String>,
    callback: Callback1<Array<Version>>,
  ) {
    callback.onError(
      CategorizedErrorCode(
        ShareLinkProviderErrorCode.NOT_SUPPORTED.code,
        ShareLinkProviderErrorCategory
      )
    )
  }

  override fun moveItem(
    connectionData: HashMap<String, String>,
    item: Item,
    destFolder: Item,
    data: HashMap<String, String>,
    callback: Callback1<Item>,
  ) {
    callback.onError(
      CategorizedErrorCode(
        ShareLinkProviderErrorCode.NOT_SUPPORTED.code,
        ShareLinkProviderErrorCategory
      )
    )
  }

  override fun removeShare() {

  }

  override fun renameItem(
    connectionData: HashMap<String, String>,
    item: Item,
    newName: String,
    data: HashMap<String, String>,
    callback: Callback1<Item>,
  ) {
    callback.onError(
      CategorizedErrorCode(
        ShareLinkProviderErrorCode.NOT_SUPPORTED.code,
        ShareLinkProviderErrorCategory
      )
    )
  }

  /**
   * Reports that the provider needs the network, though connect, getRoot and listFolder themselves
   * make no network call.
   */
  override fun requiresNetworkConnectivity(): Boolean = true

  override fun search(
    connectionData: HashMap<String, String>,
    query: String,
    data: Metadata,
    callback: Callback1<Array<Item>>,
  ) {
    callback.onError(
      CategorizedErrorCode(
        ShareLinkProviderErrorCode.NOT_SUPPORTED.code,
        ShareLinkProviderErrorCategory
      )
    )
  }

  override fun updateShare() {

  }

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
    callback.onError(
      CategorizedErrorCode(
        ShareLinkProviderErrorCode.NOT_SUPPORTED.code,
        ShareLinkProviderErrorCategory
      )
    )
  }

  /**
   * Returns the given item unchanged without any lookup, unlike the overload above that takes an
   * itemId and calls the share-link service.
   */
  override fun getItemInfo(
    connectionData: HashMap<String, String>,
    item: Item,
    data: HashMap<String, String>,
    callback: Callback1<Item>,
  ) {
    callback.onSuccess(item)
  }
}
