package app.tracker

import app.auth.AuthState
import app.configuration.TrackerConfig
import app.util.toJsonString
import io.ktor.client.HttpClient
import io.ktor.client.features.ResponseException
import io.ktor.client.request.header
import io.ktor.http.contentType
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import logging.Logger

/**
 * Sends tracked events to the analytics endpoint of the configuration in force (its aseURL), one
 * at a time or as a batch.
 */
class TrackerStepHandler(private val httpClient: HttpClient) {
    private val logger = Logger("TrackerService")

    /**
     * Sends the payloads (each the JSON text of one event) in one request, as a JSON array. Returns
     * the ids of the events sent when the endpoint accepts them, else an empty list.
     */
    suspend fun uploadEvents(payloads: List<String>, eventIds: List<String>): List<String> {
        if (payloads.isEmpty()) return emptyList()
        val response = post(payloads.joinToString(",", "[", "]")) ?: return emptyList()
        return if (response.status.isSuccess()) eventIds else emptyList()
    }

    /** Sends one event; null when there is no endpoint or the request could not be made. */
    suspend fun sendRemote(event: Map<String, Any?>): HttpResponse? = post(event.toJsonString())

    private suspend fun post(json: String): HttpResponse? {
        val url = TrackerConfig.environment?.aseURL
        if (url.isNullOrEmpty()) {
            logger.error("Remote, no analytics endpoint configured")
            return null
        }
        return try {
            httpClient.post<HttpResponse>(url) {
                header("Authorization", "Bearer ${AuthState.token}")
                // The client's JSON feature writes the body: the event text goes as a JSON element.
                contentType(ContentType.Application.Json)
                body = Json.parseToJsonElement(json)
            }
        } catch (e: ResponseException) {
            e.response
        } catch (e: Exception) {
            logger.error("Remote, upload error: ${e.message}")
            null
        }
    }
}
