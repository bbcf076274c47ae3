package com.evrinex.autocad.services.storage

import app.storage.serialization.CloudProviderType

import com.evrinex.autocad.services.storage.data.PreSignedUrlForUploadResult
import com.evrinex.autocad.services.storage.data.UploadFileInfo
import com.evrinex.autocad.services.storage.data.PreSignedUrlForUploadRequest
import com.evrinex.autocad.services.storage.internal.StorageApi
import com.evrinex.autocad.services.storage.internal.ExtensionsKt.toRecentFiles
import com.evrinex.autocad.services.storage.model.RecentFileRequestObject
import com.google.gson.Gson

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class StorageClient(baseUrl: String, client: OkHttpClient, gson: Gson) {
    // Set up Retrofit object on top of the given client
    val api = Retrofit.Builder().apply {
        this.baseUrl(baseUrl)
        addConverterFactory(GsonConverterFactory.create(gson))
        client(client)
    }.build().create(StorageApi::class.java)

    suspend fun getRecentFiles(limit: Int?): RecentFiles = try {
        toRecentFiles(api.getRecentFilesList(limit))
    } catch (e: Exception) {
        throw AcadStorageException.GetRecentFilesException(0, e)
    }

    suspend fun addRecentFile(file: RecentFileRequestObject): RecentFiles {
        if (file.remoteId.isEmpty()) {
            throw AcadStorageException.SetRecentFilesException("Remote Id cannot be empty!", 0)
        }
        val providerType = file.provider
        // The match is exact and case-sensitive on displayName. No match falls back to UNKNOWN,
        // which is rejected below before any request is sent.
        val provider = CloudProviderType.values().firstOrNull { providerType == it.displayName }
            ?: CloudProviderType.UNKNOWN
        if (provider == CloudProviderType.UNKNOWN) {
            throw AcadStorageException.SetRecentFilesException("Invalid provider!", 0)
        }
        // This runs outside the try, so anything it throws reaches the caller unwrapped.
        val request = file.parseRecentFileToRequest()

        return try {
            toRecentFiles(api.addRecentFile(request))
        } catch (e: Exception) {
            throw AcadStorageException.SetRecentFilesException("Failed to add recent file!", e, null)
        }
    }

    suspend fun deleteRecentFile(id: String) {
        try {
            api.deleteRecentFile(id)
        } catch (e: Exception) {
            throw AcadStorageException.DeleteRecentFileException("Failed to delete recent file!", e, null)
        }
    }

    // Posts the file as a form together with the signed upload fields
    suspend fun postUploadForm(uploadFileInfo: UploadFileInfo, fileName: String, file: File) {
        try {
            with(uploadFileInfo) {
                api.upload(
                    url,
                    MultipartBody.Builder().apply {
                        setType(MultipartBody.FORM)
                        addFormDataPart("key", fields.awsKey)
                        addFormDataPart("AWSAccessKeyId", fields.awsAccessKeyId)
                        addFormDataPart("x-amz-security-token", fields.awsSecurityToken)
                        addFormDataPart("policy", fields.awsPolicy)
                        addFormDataPart("signature", fields.awsSignature)
                        // S3 form POST ignores fields that follow the file, so the file part must
                        // stay last. The whole file is read into memory.
                        addFormDataPart("file", fileName, file.readBytes().toRequestBody())
                    }.build()
                )
            }
        } catch (e: Exception) {
            throw AcadStorageException.UploadFileException("Failed to upload file!", e, null)
        }
    }

    suspend fun createPreSignedUrls(keyList: List<String>): PreSignedUrlForUploadResult = try {
        api.getPreSignedUrlForUpload(
            keyList.size,
            PreSignedUrlForUploadRequest(keyList.toTypedArray()),
        ).first()
    } catch (e: Exception) {
        throw AcadStorageException.CreatePreSignedUrlException("Failed to create a pre-signed URL for upload!", e, null)
    }

    // Requests a pre-signed URL for the key, uploads the file and returns that URL
    suspend fun uploadFile(file: File, key: String): String = try {
        val keyList = listOf(key)
        val preSignedUrlForUploadResult = createPreSignedUrls(keyList)
        // The last path segment of the key, e.g. "a/b/c.dwg" gives "c.dwg". A key without "/" is
        // used whole.
        val fileName = key.substringAfterLast("/")
        val url = preSignedUrlForUploadResult.preSignedUrl
        val uploadFileInfo = preSignedUrlForUploadResult.uploadFileInfo
        postUploadForm(uploadFileInfo, fileName, file)
        url
    } catch (e: Exception) {
        // This also catches the CreatePreSignedUrlException and UploadFileException thrown by the
        // calls above, so callers see them only as the cause of this UploadFileException.
        throw AcadStorageException.UploadFileException("Failed to upload file!", e, null)
    }
}
