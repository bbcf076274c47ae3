/*
 * Fetches the mobile SDK configuration over HTTP with Ktor and decodes it into a Configuration.
 * Every failure, whether a non-200 status, a network error, an undecodable body or any other
 * exception, is logged and returned as null, so callers only need to check for null.
 */
package app.configuration.service

import app.auth.AuthState
import app.configuration.model.Configuration
import app.auth3.AuthSession
import logging.ViewModelHandler as TagLogger
import io.ktor.client.HttpClient
import io.ktor.client.call.receive
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.SerializationException
import java.io.IOException

class ConfigurationService(
    private val httpClient: HttpClient,
) {
    private val logger = TagLogger("KtorConfigurationService")

    suspend fun fetchConfiguration(): Configuration? {
        return try {
            // The base URL and bearer token are read from AuthSession and AuthState at call time,
            // so both must be set before this is called.
            val response = httpClient.get<HttpResponse>("${AuthSession.baseUrl}/general-config/mobile-sdk/v2") {
                header("accept", "*/*")
                header("System-Auth", "true")
                header("Authorization", "Bearer ${AuthState.token}")
            }
            // Only a 200 response has its body decoded; 401 and every other status return null
            // without reading the body.
            return when (response.status.value) {
                200 -> {
                    val _configuration: Configuration = response.receive()
                    TagLogger.info(logger, "Success: $_configuration")
                    _configuration
                }
                401 -> {
                    TagLogger.error(logger, "Unauthorised user")
                    null
                }
                else -> {
                    TagLogger.error(
                        logger,
                        "Error while fetching configuration: ${response.status.value}"
                    )
                    null
                }
            }
        } catch (e: IOException) {
            TagLogger.error(
                logger,
                "Internet connection not available"
            )
            null
        } catch (e: SerializationException) {
            // Raised by receive when the body of a 200 response cannot be decoded into
            // Configuration.
            TagLogger.error(
                logger,
                "Received empty or invalid response for configuration"
            )
            null
        } catch (e: Exception) {
            // Any other exception is reduced to its message in the log, and the method still
            // returns null.
            TagLogger.error(logger, "error: ${e.message}")
            null
        }
    }
}
