/*
 * Implements the shared Provider contract for OneDrive through the Microsoft Graph REST API, using
 * Retrofit over OkHttp with Gson-mapped response classes. Each operation that talks to the service
 * first builds a fresh OneDriveService. Its client stamps a bearer token from
 * OneDriveAuthenticator onto outgoing requests, except upload-session PUTs. The operation then
 * launches a coroutine on the IO dispatcher in the process-lifecycle scope and hands the service,
 * the callback and this provider to a helper that reports the result. Failures become
 * OneDriveProviderErrorCode values in OneDriveProviderErrorCategory, derived from HTTP statuses or
 * exceptions. Version equality rests on SHA-1, CRC32 and QuickXorHash values that
 * getDefaultVersionMetadata writes and areVersionsIdentical compares.
 */
package com.evrinex.autocad.crosscloudfs.onedrive

import android.content.Context
import android.util.Base64
import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Permissions
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.microsoft.identity.client.exception.MsalArgumentException
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalDeclinedScopeException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalIntuneAppProtectionPolicyRequiredException
import com.microsoft.identity.client.exception.MsalServiceException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import com.microsoft.identity.client.exception.MsalUserCancelException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.io.FileInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.zip.CRC32

/**
 * Kept from shrinking and renaming because the Gson-mapped classes and enums nested here are
 * reached by reflection or by name. The provider holds no per-connection state, so every call
 * carries its own connectionData map.
 */
@Keep
class OneDriveProvider(private val context: Context, configResId: Int) : Provider {

    /**
     * Shared by every AuthInterceptor this provider creates; acquireToken is called with the
     * account id from each call's connectionData.
     */
    val authenticator = OneDriveAuthenticator(context, configResId)

    /**
     * Added ahead of the auth interceptor, so at any level it would see each request before the
     * Authorization header is attached.
     */
    private val logging = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }

    /**
     * Lenient mode lets the converter accept JSON that strict parsing would reject; the same
     * instance backs every service built by createOneDriveService.
     */
    private val gson: Gson = GsonBuilder().setLenient().create()

    /**
     * Scope of the process lifecycle rather than of any screen, so launched operations keep
     * running while UI components come and go.
     */
    private val coroutineScope = ProcessLifecycleOwner.get().lifecycle.coroutineScope

    /**
     * The type string is the lookup key in map, for example "business" gives BUSINESS and
     * "personal" gives PERSONAL.
     */
    @Keep
    enum class DriveType(val type: String) {
        BUSINESS("business"),
        PERSONAL("personal");

        companion object {
            // Drive types keyed by their type string
            @JvmField
            val map = values().associateBy { it.type }

            /**
             * Delegates parsing to DriveTypeParser; the enum only supplies the values and the
             * string-keyed map.
             */
            fun parseDriveType(type: String): DriveType = DriveTypeParser.parseDriveType(type)
        }
    }

    /**
     * Codes run from 0 to 26 with no gaps or repeats, which lets
     * OneDriveProviderErrorCategory.getMessage turn a code back into its name with a plain
     * first-match search.
     */
    @Keep
    enum class OneDriveProviderErrorCode(val code: Int) {
        HTTP_BAD_REQUEST(0),
        HTTP_UNAUTHORIZED(1),
        HTTP_FORBIDDEN(2),
        HTTP_NOT_FOUND(3),
        HTTP_BAD_METHOD(4),
        HTTP_NOT_ACCEPTABLE(5),
        HTTP_CONFLICT(6),
        HTTP_GONE(7),
        HTTP_LENGTH_REQUIRED(8),
        HTTP_PRECON_FAILED(9),
        HTTP_ENTITY_TOO_LARGE(10),
        HTTP_UNSUPPORTED_TYPE(11),
        HTTP_REQUEST_RANGE_NOT_SATISFIABLE(12),
        HTTP_UNPROCESSABLE_ENTITY(13),
        HTTP_LOCKED(14),
        HTTP_TOO_MANY_REQUESTS(15),
        HTTP_INTERNAL_ERROR(16),
        HTTP_NOT_IMPLEMENTED(17),
        HTTP_UNAVAILABLE(18),
        HTTP_GATEWAY_TIMEOUT(19),
        HTTP_INSUFFICIENT_STORAGE(20),
        HTTP_BANDWIDTH_LIMIT_EXCEEDED(21),
        MSAL_EXCEPTION(22),         //this exception wraps different MSAL exceptions for easier usage
        CANCELED(23),
        OTHER(24),
        NOT_SUPPORTED(25),
        INVALID_PARENT_ID(26);

        companion object {}
    }

    /**
     * Gson shape of the "me/drive" answer; only the drive type string is read.
     */
    @Keep
    data class Drive(val driveType: String)

    /**
     * Wrapper for Graph collection answers, whose entries arrive under the JSON key "value".
     */
    @Keep
    class OneDriveItemList(val value: Array<OneDriveItem>)

    /**
     * Field names must match the Graph JSON keys exactly, since Gson maps them by name; conversion
     * to the shared Item type happens in OneDriveItemMapper through the companion helpers.
     */
    @Keep
    data class OneDriveItem(
        val name: String,
        val id: String,
        val folder: Any?,
        val lastModifiedDateTime: Date,
        val size: Long,
        val cTag: String,
        val file: File?,
        val parentReference: ParentReference
    )

    @Keep
    data class File(
        val hashes: Hashes
    )

    /**
     * The parent's id and path feed the ITEM_DATA_PARENT_ID and ITEM_DATA_PARENT_PATH metadata
     * that upload and getItemServerPath later read.
     */
    @Keep
    data class ParentReference(val id: String, val path: String)

    /**
     * Server-side hashes of a file, stored under the same three kinds of hash that
     * getDefaultVersionMetadata computes locally.
     */
    @Keep
    data class Hashes(val crc32Hash: String, val sha1Hash: String, val quickXorHash: String)

    @Keep
    data class User(
        val email: String,
        val id: String,
        val displayName: String,
        val userPrincipalName: String
    )

    /**
     * Same "value" wrapper as OneDriveItemList, used by both version endpoints.
     */
    @Keep
    class OneDriveVersionList(val value: Array<OneDriveVersion>)

    @Keep
    data class OneDriveVersion(
        val id: String,
        val lastModifiedDateTime: Date,
        val size: Long
    )

    @Keep
    data class UploadSession(val uploadUrl: String)

    /**
     * Paths are relative to the base URL set in createOneDriveService; each call is a suspend
     * function returning the raw Retrofit Response, so callers inspect status codes themselves
     * instead of catching HTTP exceptions.
     */
    @Keep
    interface OneDriveService {
        @GET("me/drive")
        suspend fun getDrive(): Response<Drive>

        @GET("me")
        suspend fun getUser(): Response<User>

        @GET("me/drive/root")
        suspend fun getRoot(): Response<OneDriveItem>

        @GET("me/drive/items/{id}")
        suspend fun getItem(@Path("id") id: String): Response<OneDriveItem>

        /**
         * Asks for at most 1000 children in one response; the "$" is escaped so Kotlin does not
         * treat it as a string template.
         */
        @GET("me/drive/items/{id}/children?\$top=1000")
        suspend fun listFolder(@Path("id") id: String): Response<OneDriveItemList>

        @GET("me/drive/items/{id}/versions")
        suspend fun listVersions(@Path("id") id: String): Response<OneDriveVersionList>

        /**
         * Sorting by lastModifiedDateTime descending and keeping one entry yields only the newest
         * version in the list.
         */
        @GET("me/drive/items/{id}/versions?\$top=1&\$orderby=lastModifiedDateTime desc")
        suspend fun latestVersion(@Path("id") id: String): Response<OneDriveVersionList>

        /**
         * Streaming hands back the body without reading it into memory first, so large files can
         * be copied to disk piece by piece.
         */
        @Streaming
        @GET("me/drive/items/{id}/content")
        suspend fun download(@Path("id") id: String): Response<ResponseBody>

        @DELETE("me/drive/items/{id}")
        suspend fun deleteItem(@Path("id") id: String): Response<Unit>

        @PATCH("me/drive/items/{id}")
        suspend fun renameItem(@Path("id") id: String, @Body body: RequestBody): Response<OneDriveItem>

        /**
         * Graph runs copies asynchronously and answers with a Location header to poll, which is
         * why the raw body type is used here instead of an item.
         */
        @POST("me/drive/items/{id}/copy")
        suspend fun copyItem(@Path("id") id: String, @Body body: RequestBody): Response<ResponseBody>

        /**
         * The query sits inside single quotes of the OData function, so quotes in it must be
         * doubled before the call, as search does.
         */
        @GET("me/drive/root/search(q='{query}')")
        suspend fun search(@Path("query") query: String): Response<OneDriveItemList>

        /**
         * Addresses the new file by name under the parent id, so one call works for both new and
         * existing files in that folder.
         */
        @Headers("Content-Type: application/json")
        @POST("me/drive/items/{id}:/{fileName}:/createUploadSession")
        suspend fun createUploadSession(
            @Path("id") id: String,
            @Path("fileName") fileName: String,
            @Body body: RequestBody
        ): Response<UploadSession>

        /**
         * The URL is the absolute one from UploadSession, not a path under the Graph base; range
         * and length headers come in through the map supplied by the caller.
         */
        @PUT
        suspend fun upload(@HeaderMap headers: Map<String, String>, @Url url: String, @Body body: RequestBody): Response<OneDriveItem>

        /**
         * Uses the same absolute session URL as upload to end the session on the server.
         */
        @DELETE
        suspend fun cancelUpload(@Url url: String): Response<Unit>
    }

    /**
     * Inner class so it can reach the provider's authenticator; one instance is bound to one
     * account id per built client.
     */
    @Keep
    inner class AuthInterceptor(private val accountId: String) : Interceptor {

        private fun isUploadSessionRequest(request: Request): Boolean {
            // Only a PUT counts, and only when its host is an upload host or any host other than
            // the Graph host. A PUT to the Graph host, or any other method, still gets a token.
            // endsWith also matches any subdomain of UPLOAD_SESSION_DOMAIN.
            val graphHost = System.getProperty("onedrive.graph.url", MSGRAPH_URL).toHttpUrl().host
            return request.method == "PUT" &&
                (request.url.host.endsWith(UPLOAD_SESSION_DOMAIN) || request.url.host != graphHost)
        }

        /**
         * A token is fetched at the moment each request is sent, so a token renewed by the
         * authenticator takes effect on the very next request.
         */
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val interceptor = chain as RealInterceptorChain
            var request = interceptor.request()
            val builder = request.newBuilder()
            // Requests to the upload session host go out without the Authorization header
            if (!isUploadSessionRequest(request)) {
                // header() replaces any Authorization value already present instead of adding a
                // second one.
                builder.header("Authorization", "Bearer " + authenticator.acquireToken(accountId))
            }
            request = builder.build()
            return interceptor.proceed(request)
        }
    }

    /**
     * Builds a new client and Retrofit instance on every call, so interceptors and the account id
     * never leak between connections.
     */
    private fun createOneDriveService(connectionData: HashMap<String, String>): OneDriveProvider.OneDriveService {
        // A missing account_id becomes an empty string, which is still handed to acquireToken.
        val accountId = connectionData["account_id"] ?: ""

        val httpClient = OkHttpClient.Builder().apply {
            addInterceptor(logging)
            addInterceptor(AuthInterceptor(accountId))
        }.build()

        val service = Retrofit.Builder().apply {
            // Retrofit requires the base URL to end with "/", which MSGRAPH_URL does; an override
            // through the system property must keep that shape.
            baseUrl(System.getProperty("onedrive.graph.url", MSGRAPH_URL))
            addConverterFactory(GsonConverterFactory.create(gson))
            client(httpClient)
        }.build().create(OneDriveService::class.java)

        return service
    }

    /**
     * Maps token and setup failures to one code: each MSAL exception type,
     * IllegalArgumentException and InterruptedException all yield MSAL_EXCEPTION (22), and
     * anything else yields OTHER (24). The subclasses are tested before MsalException, but every
     * branch gives the same result.
     */
    internal fun getError(e: Exception): ErrorCode {
        return if (e is MsalArgumentException) {
            CategorizedErrorCode(
                OneDriveProviderErrorCode.MSAL_EXCEPTION.code,
                OneDriveProviderErrorCategory
            )
        } else if (e is MsalClientException) {
            CategorizedErrorCode(
                OneDriveProviderErrorCode.MSAL_EXCEPTION.code,
                OneDriveProviderErrorCategory
            )
        } else if (e is MsalDeclinedScopeException) {
            CategorizedErrorCode(
                OneDriveProviderErrorCode.MSAL_EXCEPTION.code,
                OneDriveProviderErrorCategory
            )
        } else if (e is MsalIntuneAppProtectionPolicyRequiredException) {
            CategorizedErrorCode(
                OneDriveProviderErrorCode.MSAL_EXCEPTION.code,
                OneDriveProviderErrorCategory
            )
        } else if (e is MsalServiceException) {
            CategorizedErrorCode(
                OneDriveProviderErrorCode.MSAL_EXCEPTION.code,
                OneDriveProviderErrorCategory
            )
        } else if (e is MsalUiRequiredException) {
            CategorizedErrorCode(
                OneDriveProviderErrorCode.MSAL_EXCEPTION.code,
                OneDriveProviderErrorCategory
            )
        } else if (e is MsalUserCancelException) {
            CategorizedErrorCode(
                OneDriveProviderErrorCode.MSAL_EXCEPTION.code,
                OneDriveProviderErrorCategory
            )
        } else if (e is MsalException) {
            CategorizedErrorCode(
                OneDriveProviderErrorCode.MSAL_EXCEPTION.code,
                OneDriveProviderErrorCategory
            )
        } else if (e is IllegalArgumentException) {
            CategorizedErrorCode(
                OneDriveProviderErrorCode.MSAL_EXCEPTION.code,
                OneDriveProviderErrorCategory
            )
        } else if (e is InterruptedException) {
            CategorizedErrorCode(
                OneDriveProviderErrorCode.MSAL_EXCEPTION.code,
                OneDriveProviderErrorCategory
            )
        } else {
            CategorizedErrorCode(OneDriveProviderErrorCode.OTHER.code, OneDriveProviderErrorCategory)
        }
    }

    /**
     * Returns an empty string when the item has no parent id in its metadata, rather than null.
     */
    fun getParentRemoteId(item: Item): String {
        return item.metadata[ITEM_DATA_PARENT_ID] as String? ?: ""
    }

    /**
     * Exposes this provider's codes to the shared layer, which uses the equivalence check to
     * recognise generic conditions.
     */
    @Keep
    object OneDriveProviderErrorCategory : Provider.ProviderErrorCategory {
        override fun getName(): String = "OneDriveProviderErrorCategory"

        /**
         * Example: 15 gives "HTTP_TOO_MANY_REQUESTS", while a code with no entry such as 99 falls
         * back to "OTHER".
         */
        override fun getMessage(errorCode: Int): String =
            (OneDriveProviderErrorCode.values().firstOrNull { it.code == errorCode }
                ?: OneDriveProviderErrorCode.OTHER).name

        /**
         * Only three codes have a generic counterpart: HTTP_UNAUTHORIZED (1) matches
         * AUTHENTICATION, HTTP_CONFLICT (6) matches CONFLICT and CANCELED (23) matches
         * OPERATION_ABORTED; every other code answers false.
         */
        override fun isErrorCodeEquivalentToProviderErrorCode(
            errorCode: Int,
            providerCode: Int
        ): Boolean =
            when (errorCode) {
                OneDriveProviderErrorCode.HTTP_UNAUTHORIZED.code -> providerCode == Provider.ProviderErrorCode.AUTHENTICATION.code
                OneDriveProviderErrorCode.HTTP_CONFLICT.code -> providerCode == Provider.ProviderErrorCode.CONFLICT.code
                OneDriveProviderErrorCode.CANCELED.code -> providerCode == Provider.ProviderErrorCode.OPERATION_ABORTED.code
                else -> false
            }
    }

    /**
     * Reads the local file three times, once per hash, writes the results into currentMetadata
     * under the sha1, crc32 and quick_xor keys, and then copies every entry of that map into the
     * returned Metadata. The caller's map is changed in place, and a hash key already present in
     * it is overwritten.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun getDefaultVersionMetadata(
        localPath: String,
        currentMetadata: HashMap<String, String>
    ): Metadata {
        val metadata = Metadata()

        // An 8192-byte buffer bounds memory use whatever the file size; read returns -1 at end of
        // file, which ends the loop, while a zero-length read is skipped.
        val sha1Digest = MessageDigest.getInstance("SHA-1")
        val sha1Buf = ByteArray(8192)
        var n = 0
        FileInputStream(localPath).use { fis ->
            while (n != -1) {
                n = fis.read(sha1Buf)
                if (n > 0) {
                    sha1Digest.update(sha1Buf, 0, n)
                }
            }
        }

        val sha1Sum = sha1Digest.digest()
        // Formats each byte as two lowercase hex digits; a negative byte such as -1 formats as
        // "ff", so the result is always 40 characters.
        currentMetadata[ITEM_DATA_SHA1_HASH] = sha1Sum.joinToString("") { byte -> String.format("%02x", byte) }

        // n is reset to 0 because the SHA-1 loop left it at -1, which would otherwise skip this
        // loop entirely.
        val crc32Digest = CRC32()
        val crc32Buf = ByteArray(8192)
        n = 0
        FileInputStream(localPath).use { fis ->
            while (n != -1) {
                n = fis.read(crc32Buf)
                if (n > 0) {
                    crc32Digest.update(crc32Buf, 0, n)
                }
            }
        }

        // The CRC value is padded to eight uppercase hex digits, for example 0x1A2B becomes
        // "00001A2B".
        currentMetadata[ITEM_DATA_CRC32_HASH] = String.format("%08X", crc32Digest.value)

        // Here the loop stops on a negative read count, and a read of zero bytes is passed to
        // update with length 0.
        val xorDigest = QuickXorHashDigest()
        val xorBuf = ByteArray(1024)
        FileInputStream(localPath).use { fileInputStream ->
            var readCount: Int
            while (fileInputStream.read(xorBuf).also { readCount = it } >= 0) {
                xorDigest.update(xorBuf, 0, readCount)
            }
        }
        // The QuickXorHash bytes are stored as Base64 text, unlike the hex encoding of the other
        // two hashes.
        val xorHash = Base64.encodeToString(xorDigest.digest(), Base64.DEFAULT)
        currentMetadata[ITEM_DATA_QUICK_XOR_HASH] = xorHash

        // Everything in currentMetadata, including entries the caller put there beforehand, ends
        // up in the returned Metadata as string values.
        for (entry in currentMetadata) {
            metadata.setStringValue(entry.key, entry.value)
        }

        return metadata
    }

    /**
     * Item metadata starts empty; the data map is not read.
     */
    override fun getDefaultItemMetadata(data: HashMap<String, String>): Metadata = Metadata()

    /**
     * Grants all nine permissions to every item, without asking the server.
     */
    override fun getPermissions(item: Item): Permissions {
        return Permissions(true, true, true, true, true, true, true, true, true)
    }

    override fun hasPermissionToUpload(item: Item): Boolean = true

    override fun requiresNetworkConnectivity(): Boolean = true

    override fun errorCategory(): Provider.ProviderErrorCategory = OneDriveProviderErrorCategory

    /**
     * Translates an HTTP status into this provider's codes. Statuses that HttpURLConnection lacks
     * (416, 422, 423, 429, 507, 509) use the private constants of the companion. Example: 409
     * gives HTTP_CONFLICT (6), which the category treats as the generic CONFLICT, while 302 or any
     * status not listed gives OTHER (24).
     */
    internal fun getError(errorCode: Int): ErrorCode {
        return when (errorCode) {
            HttpURLConnection.HTTP_BAD_REQUEST -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_BAD_REQUEST.code,
                OneDriveProviderErrorCategory
            )
            HttpURLConnection.HTTP_UNAUTHORIZED -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_UNAUTHORIZED.code,
                OneDriveProviderErrorCategory
            )
            HttpURLConnection.HTTP_FORBIDDEN -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_FORBIDDEN.code,
                OneDriveProviderErrorCategory
            )
            HttpURLConnection.HTTP_NOT_FOUND -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_NOT_FOUND.code,
                OneDriveProviderErrorCategory
            )
            HttpURLConnection.HTTP_BAD_METHOD -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_BAD_METHOD.code,
                OneDriveProviderErrorCategory
            )
            HttpURLConnection.HTTP_NOT_ACCEPTABLE -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_NOT_ACCEPTABLE.code,
                OneDriveProviderErrorCategory
            )
            HttpURLConnection.HTTP_CONFLICT -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_CONFLICT.code,
                OneDriveProviderErrorCategory
            )
            HttpURLConnection.HTTP_GONE -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_GONE.code,
                OneDriveProviderErrorCategory
            )
            HttpURLConnection.HTTP_LENGTH_REQUIRED -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_LENGTH_REQUIRED.code,
                OneDriveProviderErrorCategory
            )
            HttpURLConnection.HTTP_PRECON_FAILED -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_PRECON_FAILED.code,
                OneDriveProviderErrorCategory
            )
            HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_ENTITY_TOO_LARGE.code,
                OneDriveProviderErrorCategory
            )
            HttpURLConnection.HTTP_UNSUPPORTED_TYPE -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_UNSUPPORTED_TYPE.code,
                OneDriveProviderErrorCategory
            )
            HttpURLConnection.HTTP_INTERNAL_ERROR -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_INTERNAL_ERROR.code,
                OneDriveProviderErrorCategory
            )
            HttpURLConnection.HTTP_NOT_IMPLEMENTED -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_NOT_IMPLEMENTED.code,
                OneDriveProviderErrorCategory
            )
            HttpURLConnection.HTTP_UNAVAILABLE -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_UNAVAILABLE.code,
                OneDriveProviderErrorCategory
            )
            HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_GATEWAY_TIMEOUT.code,
                OneDriveProviderErrorCategory
            )
            HTTP_INSUFFICIENT_STORAGE -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_INSUFFICIENT_STORAGE.code,
                OneDriveProviderErrorCategory
            )
            HTTP_BANDWIDTH_LIMIT_EXCEEDED -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_BANDWIDTH_LIMIT_EXCEEDED.code,
                OneDriveProviderErrorCategory
            )
            HTTP_UNPROCESSABLE_ENTITY -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_UNPROCESSABLE_ENTITY.code,
                OneDriveProviderErrorCategory
            )
            HTTP_LOCKED -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_LOCKED.code,
                OneDriveProviderErrorCategory
            )
            HTTP_TOO_MANY_REQUESTS -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_TOO_MANY_REQUESTS.code,
                OneDriveProviderErrorCategory
            )
            HTTP_REQUEST_RANGE_NOT_SATISFIABLE -> CategorizedErrorCode(
                OneDriveProviderErrorCode.HTTP_REQUEST_RANGE_NOT_SATISFIABLE.code,
                OneDriveProviderErrorCategory
            )

            else -> CategorizedErrorCode(OneDriveProviderErrorCode.OTHER.code, OneDriveProviderErrorCategory)
        }
    }

    /**
     * Compares only the first kind of hash present and non-empty in both versions, trying SHA-1,
     * then CRC32, then QuickXorHash. Example: if version1 has sha1 and crc32 but version2 has only
     * crc32, the crc32 strings decide. A differing SHA-1 returns false without trying the others.
     */
    override fun areVersionsIdentical(version1: Version, version2: Version): Boolean {

        val hash1sha1 = version1.metadata[ITEM_DATA_SHA1_HASH] as String?
        val hash1crc32 = version1.metadata[ITEM_DATA_CRC32_HASH] as String?
        val hash1quick = version1.metadata[ITEM_DATA_QUICK_XOR_HASH] as String?

        val hash2sha1 = version2.metadata[ITEM_DATA_SHA1_HASH] as String?
        val hash2crc32 = version2.metadata[ITEM_DATA_CRC32_HASH] as String?
        val hash2quick = version2.metadata[ITEM_DATA_QUICK_XOR_HASH] as String?
        return if (!hash1sha1.isNullOrEmpty() && !hash2sha1.isNullOrEmpty()) {
            // Plain string equality, so both sides must use the same encoding and letter case; the
            // casing written by getDefaultVersionMetadata is lowercase for SHA-1 and uppercase for
            // CRC32.
            hash1sha1 == hash2sha1
        } else if (!hash1crc32.isNullOrEmpty() && !hash2crc32.isNullOrEmpty()) {
            hash1crc32 == hash2crc32
        } else if (!hash1quick.isNullOrEmpty() && !hash2quick.isNullOrEmpty()) {
            hash1quick == hash2quick
        } else {
            // With no hash kind shared by both versions, they are never reported identical.
            false
        }
    }

    /**
     * The service is built on the caller's thread and only the network work moves to the IO
     * dispatcher; fetchMetadata reports through the callback.
     */
    override fun connect(
        connectionData: HashMap<String, String>,
        callback: Callback1<Metadata>
    ) {
        val oneDriveService = createOneDriveService(connectionData)

        coroutineScope.launch(Dispatchers.IO) {
            fetchMetadata(
                oneDriveService,
                callback,
                this@OneDriveProvider,
                connectionData
            )
        }
    }

    /**
     * Replaces an existing file: the parent id must be in the item's metadata, and the file is
     * written under its current name. Only uploadCallback is passed on, as the publish callback.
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
        // Without a parent id the call fails at once with OTHER through the callback, and no
        // request or coroutine is started.
        val parentRemoteId = item.metadata[ITEM_DATA_PARENT_ID] as String?
        parentRemoteId?.let {
            uploadFile(
                connectionData,
                parentRemoteId,
                item.name,
                filePath,
                callback,
                null,
                uploadCallback
            )
        } ?: callback.onError(
            CategorizedErrorCode(
                OneDriveProviderErrorCode.OTHER.code,
                OneDriveProviderErrorCategory
            )
        )
    }

    /**
     * Creates a new file under destFolder using the folder's remote id as parent; unlike upload,
     * only the create callback is forwarded, as the metadata callback.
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
        uploadFile(
            connectionData,
            destFolder.remoteId,
            newItemName,
            filePath,
            callback,
            createCallback,
            null
        )
    }

    /**
     * Shared path for upload and create. Each caller fills exactly one of the two optional
     * callbacks and passes null for the other, and UploadFileContinuation receives them under its
     * own names publishCallback and metadataCallback.
     */
    private fun uploadFile(
        connectionData: HashMap<String, String>,
        parentRemoteId: String,
        itemPath: String,
        localPath: String,
        callback: Callback2<Item, Version>,
        createCallback: InfoCallback2<String, String>?,
        uploadCallback: InfoCallback2<Item, Version>?
    ) {
        val oneDriveService = createOneDriveService(connectionData)

        coroutineScope.launch(Dispatchers.IO) {
            UploadFileContinuation(
                oneDriveService,
                parentRemoteId,
                itemPath,
                localPath,
                connectionData,
                callback,
                this@OneDriveProvider,
                publishCallback = uploadCallback,
                metadataCallback = createCallback
            ).run()
        }
    }

    /**
     * Precondition: the version's metadata must hold the file size as a decimal string under
     * "size". It is parsed on the caller's thread before any work starts.
     */
    override fun download(
        connectionData: HashMap<String, String>,
        item: Item,
        version: Version,
        filePath: String,
        data: HashMap<String, String>,
        callback: Callback0
    ) {
        val oneDriveService = createOneDriveService(connectionData)
        val size = (version.metadata[ITEM_DATA_SIZE] as String).toLong()
        val tempFile: java.io.File
        try {
            // The temp file lives in the app cache directory with the item name as its prefix;
            // downloadToFile receives both it and the final filePath.
            tempFile = java.io.File.createTempFile(item.name, null, context.cacheDir)
        } catch (e: Exception) {
            // A failure to create the temp file is reported through getError and the call returns
            // before any coroutine is launched.
            callback.onError(getError(e))
            return
        }
        coroutineScope.launch(Dispatchers.IO) {
            downloadToFile(
                oneDriveService,
                item,
                callback,
                this@OneDriveProvider,
                tempFile,
                size,
                filePath
            )
        }
    }

    /**
     * The service is created here and downloadToFile, deleteItem and the other helpers receive it
     * as their first argument; the callback is invoked from within the launched coroutine.
     */
    override fun deleteItem(
        connectionData: HashMap<String, String>,
        item: Item,
        data: HashMap<String, String>,
        callback: Callback0
    ) {
        val oneDriveService = createOneDriveService(connectionData)

        coroutineScope.launch(Dispatchers.IO) {
            deleteItem(oneDriveService, item, callback, this@OneDriveProvider)
        }
    }

    /**
     * getRoot and the listing below follow the same pattern as connect: build the service, then
     * launch the matching helper on the IO dispatcher.
     */
    override fun getRoot(
        connectionData: HashMap<String, String>,
        data: HashMap<String, String>,
        callback: Callback1<Item>
    ) {
        val oneDriveService = createOneDriveService(connectionData)

        coroutineScope.launch(Dispatchers.IO) {
            getRoot(oneDriveService, callback, this@OneDriveProvider)
        }
    }

    override fun listFolder(
        connectionData: HashMap<String, String>,
        item: Item,
        data: HashMap<String, String>,
        callback: Callback1<Array<Item>>
    ) {
        val oneDriveService = createOneDriveService(connectionData)

        coroutineScope.launch(Dispatchers.IO) {
            listFolder(
                oneDriveService,
                item,
                callback,
                this@OneDriveProvider
            )
        }
    }

    /**
     * Reports success at once; there is nothing to release because every operation builds and
     * drops its own client.
     */
    override fun disconnect(connectionData: HashMap<String, String>, callback: Callback0) {
        callback.onSuccess()
    }

    /**
     * Version listing, like moveItem and createFolder, fails at once with NOT_SUPPORTED (25)
     * through the callback without any network call.
     */
    override fun listVersions(
        connectionData: HashMap<String, String>,
        item: Item,
        data: HashMap<String, String>,
        callback: Callback1<Array<Version>>
    ) {
        callback.onError(
            CategorizedErrorCode(
                OneDriveProviderErrorCode.NOT_SUPPORTED.code,
                OneDriveProviderErrorCategory
            )
        )
    }

    /**
     * The drive type from connectionData is passed to getLatestVersion as a string.
     */
    override fun latestVersion(
        connectionData: HashMap<String, String>,
        item: Item,
        data: HashMap<String, String>,
        callback: Callback1<Version>
    ) {
        val oneDriveService = createOneDriveService(connectionData)
        val driveType = connectionData[MAPPING_DATA_DRIVE_TYPE]
        // A missing drive type throws IllegalArgumentException on the caller's thread instead of
        // reaching the callback; the service has already been built by then.
        driveType ?: throw IllegalArgumentException("Must pass drive type")

        coroutineScope.launch(Dispatchers.IO) {
            getLatestVersion(
                oneDriveService,
                item,
                callback,
                this@OneDriveProvider,
                driveType
            )
        }
    }

    override fun search(
        connectionData: HashMap<String, String>,
        query: String,
        data: Metadata,
        callback: Callback1<Array<Item>>
    ) {
        val oneDriveService = createOneDriveService(connectionData)

        coroutineScope.launch(Dispatchers.IO) {
            // Doubling single quotes keeps the text inside the quoted OData argument, for example
            // "Bob's plan" becomes "Bob''s plan".
            SearchContinuation(oneDriveService, query.replace("'", "''"), callback, this@OneDriveProvider).run()
        }
    }

    /**
     * The new name is handed to RenameItemContinuation, which runs on the IO dispatcher.
     */
    override fun renameItem(
        connectionData: HashMap<String, String>,
        item: Item,
        newName: String,
        data: HashMap<String, String>,
        callback: Callback1<Item>
    ) {
        val oneDriveService = createOneDriveService(connectionData)

        coroutineScope.launch(Dispatchers.IO) {
            RenameItemContinuation(
                oneDriveService,
                item,
                callback,
                this@OneDriveProvider,
                newName
            ).run()
        }
    }

    override fun moveItem(
        connectionData: HashMap<String, String>,
        item: Item,
        destFolder: Item,
        data: HashMap<String, String>,
        callback: Callback1<Item>
    ) {
        callback.onError(
            CategorizedErrorCode(
                OneDriveProviderErrorCode.NOT_SUPPORTED.code,
                OneDriveProviderErrorCategory
            )
        )
    }

    override fun createFolder(
        connectionData: HashMap<String, String>,
        parent: Item,
        folderName: String,
        data: HashMap<String, String>,
        callback: Callback1<Item>
    ) {
        callback.onError(
            CategorizedErrorCode(
                OneDriveProviderErrorCode.NOT_SUPPORTED.code,
                OneDriveProviderErrorCategory
            )
        )
    }

    /**
     * The version argument is not passed on; copyItem works from the item, the destination folder
     * and the new name.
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
        val oneDriveService = createOneDriveService(connectionData)

        coroutineScope.launch(Dispatchers.IO) {
            copyItem(
                oneDriveService,
                item,
                callback,
                this@OneDriveProvider,
                newName,
                destFolder
            )
        }
    }

    /**
     * The four share operations do nothing and invoke no callback.
     */
    override fun listShares() {}

    override fun addShares() {}

    override fun updateShare() {}

    override fun removeShare() {}

    /**
     * Turns the item's stored parent path into a server path without a network call. Example:
     * "/drive/root:/My%20Docs" decodes to "/drive/root:/My Docs" and becomes "/My Docs";
     * "/drive/root:" becomes "/". A path with no ':' is returned decoded but otherwise unchanged,
     * and a missing parent path yields "".
     */
    override fun getItemServerPath(
        connectionData: HashMap<String, String>,
        item: Item,
        callback: Callback1<String>
    ) {
        try {
            val parentPath = item.metadata[ITEM_DATA_PARENT_PATH] as String?
            // The decoded parent path carries a drive prefix up to the first ':'
            val serverPath = if(parentPath!=null) {
                    // A malformed percent escape makes decode throw, which the catch below turns
                    // into an error callback.
                    var path = URLDecoder.decode(parentPath, "UTF-8")
                    val index = path.indexOf(":")
                    if (index >= 0) {
                        path = path.substring(index + 1)
                        // An empty remainder means the parent is the drive root, so the separator
                        // is put back and the result is "/".
                        if (path.isEmpty()) {
                            path = PATH_SEPARATOR + path
                        }
                    }
                    path
                }
                else
                {
                    null
                }
            callback.onSuccess(serverPath ?: "")
        }
        catch(e: Exception){
            callback.onError(getError(e))
        }
    }

    /**
     * Delegates to the id-based overload using the item's remote id and folder flag.
     */
    override fun getItemInfo(
        connectionData: HashMap<String, String>,
        item: Item,
        data: HashMap<String, String>,
        callback: Callback1<Item>
    ) {
        getItemInfo(
            connectionData,
            item.remoteId,
            item.isFolder,
            data,
            callback
        )
    }

    /**
     * Every item lookup, including the parent lookup below, ends in the getItem helper on the IO
     * dispatcher.
     */
    override fun getItemInfo(
        connectionData: HashMap<String, String>,
        itemId: String,
        isFolder: Boolean,
        data: HashMap<String, String>,
        callback: Callback1<Item>
    ) {
        val oneDriveService = createOneDriveService(connectionData)

        coroutineScope.launch(Dispatchers.IO) {
            getItem(oneDriveService, itemId, callback, this@OneDriveProvider)
        }
    }

    override fun getParentItemInfo(
        connectionData: HashMap<String, String>,
        itemId: String,
        isFolder: Boolean,
        data: HashMap<String, String>,
        callback: Callback1<Item>
    ) {
        // Looks up the item itself through getItemInfo, but routes the result to
        // ParentLookupCallback, which receives this provider, the caller's callback and both maps.
        getItemInfo(
            connectionData,
            itemId,
            isFolder,
            data,
            ParentLookupCallback(this, callback, connectionData, data) as Callback1<Item>
        )
    }

    /**
     * Constants shared by the provider, its interceptor and the coroutine helpers, plus conversion
     * helpers that delegate to OneDriveItemMapper.
     */
    companion object {
        /**
         * Default Graph base URL; the system property "onedrive.graph.url" overrides it both in
         * createOneDriveService and in the upload-session host check.
         */
        @Keep
        private const val MSGRAPH_URL = "https://graph.microsoft.com/v1.0/"

        @Keep
        private const val LOCATION_HEADER = "Location"

        @Keep
        private const val LOCATION_HEADER_MONITOR = "monitor"

        @Keep
        private const val LOCATION_HEADER_DONE = "done"

        @Keep
        private const val LOCATION_HEADER_ITEMS = "items"

        @Keep
        private const val MONITOR_ID_KEY = "resourceId"
        /**
         * These header names and polling values are not read by the provider methods shown here.
         */
        private const val CONTENT_LENGTH_HEADER = "Content-Length"
        private const val CONTENT_RANGE_HEADER = "Content-Range"
        private const val POLLING_INTERVAL: Long = 500
        private const val POLLING_TIMEOUT = 10000

        /**
         * HTTP statuses that HttpURLConnection has no constant for; getError(Int) matches on them
         * directly.
         */
        @Keep
        private const val HTTP_LOCKED = 423

        @Keep
        private const val HTTP_UNPROCESSABLE_ENTITY = 422

        @Keep
        private const val HTTP_TOO_MANY_REQUESTS = 429

        @Keep
        private const val HTTP_BANDWIDTH_LIMIT_EXCEEDED = 509

        @Keep
        private const val HTTP_INSUFFICIENT_STORAGE = 507

        @Keep
        private const val HTTP_REQUEST_RANGE_NOT_SATISFIABLE = 416

        /**
         * Metadata key whose value download parses as a Long.
         */
        @Keep
        private const val ITEM_DATA_SIZE = "size"

        /**
         * Keys written by getDefaultVersionMetadata and read back by areVersionsIdentical, so the
         * two must stay in step.
         */
        @Keep
        private const val ITEM_DATA_SHA1_HASH = "sha1"

        @Keep
        private const val ITEM_DATA_CRC32_HASH = "crc32"

        @Keep
        private const val ITEM_DATA_QUICK_XOR_HASH = "quick_xor"

        /**
         * Public so that other code can store and read parent data under the same keys that
         * upload, getParentRemoteId and getItemServerPath use.
         */
        @Keep
        const val ITEM_DATA_PARENT_ID = "parent_id"

        @Keep
        const val ITEM_DATA_PARENT_PATH = "parent_path"

        /**
         * Key in connectionData that latestVersion requires.
         */
        @Keep
        const val MAPPING_DATA_DRIVE_TYPE = "drive_type"

        @Keep
        private const val PATH_SEPARATOR = "/"

        /**
         * 5 * 1024 * 1024 is 5,242,880 bytes.
         */
        private const val DEFAULT_UPLOAD_CHUNK_SIZE = 5 * 1024 * 1024 //5MB

        private const val TAG = "OneDriveProvider"

        /**
         * Host suffix that isUploadSessionRequest matches with endsWith, so any subdomain of it
         * also counts.
         */
        private const val UPLOAD_SESSION_DOMAIN = "microsoftpersonalcontent.com"
        private const val UPLOAD_MEDIA_TYPE = "application/octet"

        /**
         * Extension and plain forms convert the same way through OneDriveItemMapper.
         */
        fun OneDriveItem.toItem(): Item = OneDriveItemMapper.toItem(this)

        /**
         * The JVM name is needed because this function and the extension above would otherwise
         * both compile to toItem(OneDriveItem) and clash.
         */
        @JvmName("itemOf")
        fun toItem(item: OneDriveItem): Item = OneDriveItemMapper.toItem(item)

        /**
         * The plural helpers pass a new mapper instance on each call, and itemsOf avoids the same
         * JVM signature clash for Java callers.
         */
        fun Array<OneDriveItem>.toItems(): Array<Item> = OneDriveItemMapper.toItems(OneDriveItemMapper(), this)

        @JvmName("itemsOf")
        fun toItems(items: Array<OneDriveItem>): Array<Item> = OneDriveItemMapper.toItems(OneDriveItemMapper(), items)

        /**
         * Builds a shared Version from a Graph version together with its item and the parsed drive
         * type.
         */
        fun toVersion(driveType: DriveType, version: OneDriveVersion, item: OneDriveItem): Version =
            OneDriveItemMapper.toVersion(OneDriveItemMapper(), driveType, version, item)
    }
}
