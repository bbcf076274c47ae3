package app.consent

import io.ktor.client.statement.HttpStatement as j
import app.auth.AuthState
import app.auth3.AuthSession
import consent.model.ConsentCopies
import consent.model.ConsentCopiesRemote
import consent.model.PreferenceHolder
import consent.model.Preference2
import consent.model.Preferences
import io.ktor.http.ContentType as u_2
import io.ktor.http.ContentType.Application as dnD2
import io.ktor.http.HttpMethod as v_2
import io.ktor.http.HttpStatusCode as dnX2
import io.ktor.client.utils.EmptyContent as enA2
import java.io.IOException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.serialization.SerializationException
import logging.ViewModelHandler
import mn.a_2 as mnA2
import pe.d_2 as peD2
import pj.b_2 as pjB2
import io.ktor.client.HttpClient as pmD2
import strings.StringBuilders
import io.ktor.client.request.HttpRequestBuilder as zmD2
import zo.a_2 as zoA2
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.readText
import io.ktor.http.contentType

/**
 * Each call builds a fresh request against the injected client and reads BillingClientProvider and
 * ApiConfig at call time, so token or base URL changes apply to the next request.
 */
@OptIn(ExperimentalStdlibApi::class)
class KtorUserConsentService(
    private val client: pmD2
) {
    private val logger = ViewModelHandler("KtorUserConsentService")

    /**
     * Returns the consentCopy field, or null for a code other than 200, a network failure, a parse
     * failure or any other exception.
     */
    suspend fun fetchConsentCopy(language: String): ConsentCopies? {
        return try {
            // The language is put into the path exactly as given.
            val endpoint = "${AuthSession.baseUrl}/pups/$language"

            val response = j(
                zmD2().apply {
                    url(endpoint)
                    method = v_2.Get
                },
                client
            ).execute()

            // Check response status code
            val code = response.status.value
            if (code != 200) {
                ViewModelHandler.error(logger, "Error while fetching user consent copy: ${response.status.value}")
                return null
            }

            // If the decoded value is not a ConsentCopiesRemote, the cast throws and the general
            // catch below returns null.
            val consentCopy = response.call.receive(
                mnA2(
                    ConsentCopiesRemote::class,
                    typeOf<ConsentCopiesRemote>().javaType,
                    typeOf<ConsentCopiesRemote>()
                )
            ) as ConsentCopiesRemote

            ViewModelHandler.info(logger, "User consent copy $consentCopy")
            consentCopy.consentCopy
        } catch (e: IOException) {
            ViewModelHandler.error(logger, "Internet connection not available")
            null
        } catch (e: SerializationException) {
            ViewModelHandler.error(logger, "Received empty or invalid response for user consent copy")
            null
        } catch (e: Exception) {
            // Must stay after the IOException and SerializationException catches, or those
            // specific messages would never be logged.
            StringBuilders.logMessage("error: ", e.message, logger)
            null
        }
    }

    /**
     * Null means failure. dnX2.y gives a holder with hasResponded false and no choices, which is
     * different from null. Exceptions other than IOException and SerializationException are not
     * caught here and reach the caller.
     */
    suspend fun fetchUserPreferences(): PreferenceHolder? {
        ViewModelHandler.info(logger, "User Preference Remote, Fetching user preference for named user")
        return try {
            // The language is always "en" and the copy is excluded, so only the choices come back.
            val endpoint =
                "${AuthSession.baseUrl}/pups/en/${AuthState.userId}?includeConsentCopy=false"

            val response = j(
                zmD2().apply {
                    url(endpoint)
                    header(
                        "Authorization",
                        "Bearer ${AuthState.token}"
                    )
                    method = v_2.Get
                },
                client
            ).execute()

            // Check response status code
            when (response.status) {
                dnX2.OK -> {
                    PreferenceHolder(
                        true,
                        (response.call.receive(
                            mnA2(
                                Preferences::class,
                                typeOf<Preferences>().javaType,
                                typeOf<Preferences>()
                            )
                        ) as Preferences).let { preferences ->
                            ViewModelHandler.info(logger, "User Preference Remote $preferences")

                            preferences.preferences as List<Preference2>
                        }
                    )
                }

                dnX2.NotFound -> {
                    PreferenceHolder(
                        false,
                        emptyList()
                    )
                }

                else -> {
                    ViewModelHandler.error(logger, "User Preference Remote, Error while fetching user preference: ${response.status.value}")
                    null
                }
            }
        } catch (e: IOException) {
            ViewModelHandler.error(logger, "User Preference Remote, No Internet connection available")
            null
        } catch (e: SerializationException) {
            ViewModelHandler.error(logger, "User Preference Remote, Received empty or invalid response for user preference")
            null
        }
    }

    /**
     * Only a 401 returns false; every other code and every caught exception returns true.
     */
    suspend fun saveUserPreferences(
        choices: List<Preference2>? // null sends an empty body
    ): Boolean {
        val preferences = choices?.run {
            Preferences(
                this,
                AuthState.userId
            )
        }

        return try {
            val response = j(
                zmD2().apply {
                    url(
                        "${AuthSession.baseUrl}/pups"
                    )

                    header("accept", "*/*")
                    header("System-Auth", "true")
                    header(
                        "Authorization",
                        "Bearer ${AuthState.token}"
                    )

                    val type: u_2 = dnD2.Json
                    contentType(type)

                    // Both branches register the same nullable Preferences type; only the body
                    // value differs.
                    if (preferences == null) {
                        body = enA2
                    } else {
                        body = preferences
                    }
                    method = v_2.Post
                },
                client
            ).execute()

            // The body is read before the code check so every branch can log it.
            val responseText = response.readText(zoA2.a)

            // Check response status code
            when (response.status.value) {
                200 -> {
                    ViewModelHandler.info(logger, "Save user consent preference for named user, Success $responseText")
                    true
                }

                401 -> {
                    ViewModelHandler.error(logger, "Save user consent preference for named user, Unauthorised user: $responseText")
                    false
                }

                else -> {
                    ViewModelHandler.error(logger, "Save user consent preference for named user, Error while saving user consent copy $responseText")
                    true
                }
            }
        } catch (e: IOException) {
            ViewModelHandler.error(logger, "Save user consent preference for named user, No Internet connection available")
            true
        } catch (e: Exception) {
            StringBuilders.logMessage("Save user consent preference for named user,error: ", e.message, logger)
            true
        }
    }
}
