/*
 * Asks the log endpoint for upload details, then sends the log bytes there as a multipart form.
 * dispatchLog makes its own HttpClient, sends the caller's headers, and decodes the reply into
 * LogUploadProperties. It then passes the same client to uploadFileMultipart and closes it in
 * finally, so the upload must finish inside the try.
 */
package com.evrinex.automercury.autocad

import io.ktor.client.HttpClient
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.Url
import io.ktor.http.headersOf
import io.ktor.http.takeFrom
import io.ktor.utils.io.core.buildPacket
import io.ktor.utils.io.core.writeFully

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

// Requests upload properties from the log endpoint with the given auth headers,
// then uploads the log data as a multipart form to the returned url with the returned fields.

class LogServiceApi(apiUrl: String) {
    val url = Url("$apiUrl/storage/v1/stagefiles/log")

    suspend fun dispatchLog(authHeader: Map<String, String>, logData: ByteArray) {
        val client = HttpClient {
            install(JsonFeature) {
                serializer = KotlinxSerializer(Json { isLenient = true })
            }
        }

        try {
        val response: String = client.post<HttpStatement> {
            // Inside the request builder, plain url is the request's own builder, so the class
            // field has to be named through this@LogServiceApi.
            url.takeFrom(this@LogServiceApi.url)
            headers {
                // Each header value becomes a one-element list of values.
                appendAll(headersOf(*authHeader.map { it.key to listOf(it.value) }.toTypedArray()))
            }
        }.execute().readText()
        // the response will be a JSON object with the field upload_multipart with the upload url
        val json = Json {
            // Lenient parsing with unknown keys ignored lets extra reply fields pass, but a
            // missing upload_multipart still throws and the upload is skipped.
            isLenient = true
            ignoreUnknownKeys = true
        }
        val logUploadProperties: LogUploadProperties = json.decodeFromString(response)

        // Each field value's content is taken unquoted, so {"key":"a/b"} gives "a/b", and an
        // object or array value throws.
        uploadFileMultipart(
            client,
            Url(logUploadProperties.uploadMultipart.url),
            logData,
            logUploadProperties.uploadMultipart.fields.map { it.key to it.value.jsonPrimitive.content }.toMap()
        )
        } finally {
            client.close()
        }
    }

    /**
     * Uses the caller's client and leaves closing it to the caller.
     */
    suspend fun uploadFileMultipart(client: HttpClient, uploadUrl: Url, fileData: ByteArray, fields: Map<String, String>) {
        client.post<HttpStatement> {
            url.takeFrom(uploadUrl)
            body = MultiPartFormDataContent(
                formData {
                    fields.forEach {
                        append(key = it.key, value = it.value)
                    }
                    // Sent as an ordinary form field after the reply's fields and before the file
                    // part.
                    append("Content-Type", "application/text")
                    appendInput("file", size = fileData.size.toLong()) {
                        buildPacket { writeFully(fileData) }
                    }
                }
            )
        }.execute()
    }

    @Serializable
    data class LogUploadProperties(
        @SerialName("upload_multipart")
        val uploadMultipart: UploadMultipart,
    ) {
        @Serializable
        data class UploadMultipart(
            val url: String,
            val fields: JsonObject,
        )
    }
}
