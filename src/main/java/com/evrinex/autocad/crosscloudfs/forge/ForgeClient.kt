/*
 * Builds the Retrofit services for the Forge, profile and OSS endpoints and maps request failures
 * to ForgeException types. Four services share one OkHttp client that adds AuthInterceptor and
 * 60-second timeouts, and all of them parse with the same Gson instance. The JSON:API service puts
 * a JSON:API converter ahead of Gson, so the registered resource classes are read as JSON:API
 * documents. The raw upload service uses its own bare client with no interceptor. downloadFile and
 * uploadFile check their signed URLs first, then run their job through executeRequest so that any
 * failure comes back as a ForgeException.
 */
package com.evrinex.autocad.crosscloudfs.forge

import androidx.annotation.Keep
import com.evrinex.autocad.crosscloudfs.acaddm.Progress0Lambda
import com.evrinex.autocad.crosscloudfs.forge.internal.AuthInterceptor
import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.jasminb.jsonapi.ResourceConverter
import com.github.jasminb.jsonapi.exceptions.ResourceParseException
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory
import com.google.gson.GsonBuilder
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Accesses the Forge REST API to get ForgeItems and to download and upload files.
 */
class ForgeClient(
    baseUrl: String,
    profileBaseUrl: String,
    clientId: String,
    authSource: suspend (String) -> Map<String, String>?
) {

    /**
     * These fields are assigned once in init and point to services that share clientBuilder,
     * except ossUploadApi.
     */
    val forgeApi: ForgeAPI
    val forgeJsonApi: ForgeJsonAPI
    val userProfileApi: UserProfileAPI
    val ossApi: OSSAPI
    val ossUploadApi: OSSAPI.OSSRawAPI


    init {
        val redactor = sortedSetOf(String.CASE_INSENSITIVE_ORDER).also {
            it.add(AUTH_HEADER)
        }

        // Gson writes NaN and Infinity instead of throwing on them, and reads Date fields with a
        // pattern that has no time zone part.
        val gson = GsonBuilder().also {
            it.serializeSpecialFloatingPointValues()
            it.setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        }.create()
        val clientBuilder = OkHttpClient.Builder().apply {
            // At runtime a suspend (String) -> Map lambda is a Function2 that takes an extra
            // Continuation argument, and the cast passes it to AuthInterceptor in that form.
            addInterceptor(AuthInterceptor(authSource as Function2<String, Continuation<Map<String, String>?>, Any?>, clientId))
            // HTTP_TIMEOUT is applied separately to connect, read and write, so a single slow call
            // can run longer than 60 seconds in total.
            connectTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
            readTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
        }.build()

        forgeApi = Retrofit.Builder().run {
            baseUrl(baseUrl)
            addConverterFactory(GsonConverterFactory.create(gson))
            client(clientBuilder)
            build()
        }.create(ForgeAPI::class.java)

        // Unknown JSON properties are ignored rather than making parsing fail, so extra attributes
        // from the server don't break the models.
        val mapper = ObjectMapper().apply {
            disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        }
        // The ResourceConverter can only bind JSON:API resources whose type matches the @Type of
        // one of these classes.
        val jsonTypes = arrayOf<Class<*>>(
            ForgeTypes.Hub::class.java,
            ForgeTypes.Project::class.java,
            ForgeTypes.Folder::class.java,
            ForgeTypes.Item::class.java,
            ForgeTypes.Version::class.java,
            ForgeTypes.GenericObject::class.java,
            ForgeTypes.ForgeItem::class.java,
            ForgeTypes.Commands::class.java
        )
        val converterFactory = JSONAPIConverterFactory(ResourceConverter(mapper, *jsonTypes))

        forgeJsonApi = Retrofit.Builder().run {
            baseUrl(baseUrl)
            // Retrofit tries converter factories in the order they were added, so the JSON:API
            // converter gets the first chance and Gson handles whatever it declines.
            addConverterFactory(converterFactory)
            addConverterFactory(GsonConverterFactory.create(gson))
            client(clientBuilder)
            build()
        }.create(ForgeJsonAPI::class.java)

        userProfileApi = Retrofit.Builder().run {
            baseUrl(profileBaseUrl) // for different profile service API
            addConverterFactory(GsonConverterFactory.create(gson))
            client(clientBuilder)
            build()
        }.create(UserProfileAPI::class.java)


        ossApi = Retrofit.Builder().run {
            baseUrl(baseUrl)
            addConverterFactory(GsonConverterFactory.create(gson))
            client(clientBuilder)
            build()
        }.create(OSSAPI::class.java)


        // not authorized
        ossUploadApi = Retrofit.Builder().run {
            baseUrl(baseUrl)
            // A fresh client has no AuthInterceptor and keeps OkHttp's default timeouts instead of
            // HTTP_TIMEOUT. With no converter factory, only Retrofit's built-in body types are
            // usable.
            client(OkHttpClient.Builder().build())
            build()
        }.create(OSSAPI.OSSRawAPI::class.java)
    }

    /**
     * Reads the error body as a JSON:API document
     */
    private fun parseError(responseBody: ResponseBody) {
        // A separate converter registered only for GenericObject reads the whole error body into
        // memory through bytes(), which consumes the body.
        try {
            val forgeJsonApi1 = ResourceConverter(
                ObjectMapper().apply {
                    disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                },
                ForgeTypes.GenericObject::class.java
            )
            forgeJsonApi1.readDocument(
                ByteArrayInputStream(responseBody.bytes()),
                ForgeTypes.GenericObject::class.java
            )
        } catch (exc: ResourceParseException) {
            // the HTTP error is reported by the caller either way
        }
    }

    /**
     * Runs [block] and maps its failures to [ForgeException] types.
     */
    suspend fun <T> executeRequest(block: suspend () -> T): T {
        // The catch order matters: Retrofit's HttpException and CancellationException are both
        // RuntimeExceptions, so they must come before the RuntimeException catch. For example, a
        // 404 response becomes ForgeException.HttpException(404, null, cause).
        try {
            val response = block()
            return (response)
        } catch (httpe: HttpException) {
            // errorBody() is null when Retrofit kept no response, and in that case parsing is
            // skipped.
            val body: ResponseBody? = httpe.response()?.errorBody()
            if (null != body) {
                parseError(body)
            }
            throw ForgeException.HttpException(httpe.code(), null, httpe)
        } catch (ioe: IOException) {
            throw ForgeException.NetworkException(null, ioe)
        } catch (canc: CancellationException) {
            throw ForgeException.OperationCancelledException(null, canc)
        } catch (rte: RuntimeException) {
            throw ForgeException.OperationFailedException(null, rte)
        } catch (exc: Exception) {
            throw ForgeException.OperationFailedException(null, exc)
        }
    }

    /**
     * This function download the file from the given Url and stores it at the given target location
     *
     * @param url - Url to download the file
     * @param path - Target download file
     * @param progress - progress callback
     */
    @Throws(ForgeException.InvalidParamException::class, IOException::class)
    internal suspend fun downloadFile(
        url: OSSTypes.SignedDownloadUrl,
        path: String,
        progress: Progress0Lambda
    ) {
        // A null url fails here, before any temp file is created.
        val downloadUrl =
            url.url ?: throw ForgeException.InvalidParamException("Invalid SignedDownloadUrl", null)
        // A null suffix gives ".tmp" and a null directory uses the system temp directory.
        val tempFile = File.createTempFile("forge_",
            null, null)

        try {
            // The progress lambda adapts Progress0Lambda to a plain (done, total) callback.
            executeRequest { downloadFileJob(
                this@ForgeClient,
                url,
                downloadUrl,
                tempFile,
                { done, total -> progress.invoke(done, total) },
                path
            ) }
        } finally {
            // This runs on success, failure and cancellation alike, so the temp file never
            // outlives the call.
            tempFile.delete()
        }
    }

    /**
     * This function uploads the file at the given path
     *
     * @param path - Path of the file to upload
     * @param url - Signed Url to upload the file
     * @param progress - Progress callback
     */
    @Throws(ForgeException.InvalidParamException::class, ForgeException.OperationFailedException::class)
    internal suspend fun uploadFile(path: String, url: OSSTypes.SignedUploadUrl, progress: (Long, Long) -> Unit) {
        val uploadUrls = url.urls
        // Only exactly one URL is accepted, so an empty list or two URLs both raise
        // InvalidParamException.
        if (uploadUrls.size != 1) {
            throw ForgeException.InvalidParamException("Invalid SignedUploadUrl", null)
        }
        val file = File(path)
        // A missing file is rejected before any network request is made.
        val exists = file.exists()
        if (!exists) {
            throw ForgeException.OperationFailedException("Upload file doesn't exist", null)
        }
        val job = UploadFileCall(path, this@ForgeClient, url, progress)
        // UploadFileCall is passed directly because executeRequest accepts any suspend () -> T.
        executeRequest(job)
    }

    companion object {
        @Keep
        private const val AUTH_HEADER = "Authorization"

        @Keep
        const val MAX_PAGE_COUNT = 200

        @Keep
        private const val SYNC_SEND_BUFFER_SIZE = 256 * 1024 // 256 KB

        /**
         * The value is in seconds and is used with TimeUnit.SECONDS for all three client timeouts.
         */
        private const val HTTP_TIMEOUT = 60L // sec
    }
}
