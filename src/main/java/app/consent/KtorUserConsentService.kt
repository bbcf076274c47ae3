/*
 * Fetches the consent copy for a language, fetches the signed-in user's stored consent
 * preferences, and saves new choices, all through one shared client against paths under "/pups".
 * Every request URL is built from AuthSession.baseUrl when the method runs, and the user calls
 * read AuthState.userId and AuthState.token at that time, so both must be set before calling. Each
 * method logs its failures and usually returns null or a Boolean rather than throwing.
 */
package app.consent

import an.j
import app.auth.AuthState
import app.auth3.AuthSession
import consent.model.ConsentCopies
import consent.model.ConsentCopiesRemote
import consent.model.PreferenceHolder
import consent.model.Preference2
import consent.model.Preferences
import io.ktor.http.ContentType as u_2
import dn.d_2 as dnD2
import dn.v_2
import dn.x_2 as dnX2
import en.a_2 as enA2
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
import zm.d_2 as zmD2

/**
 * The opt-in is needed because each decode and body step calls typeOf<...>().javaType, which the
 * standard library marks as experimental.
 */
@OptIn(ExperimentalStdlibApi::class)
class KtorUserConsentService(
    private val client: pmD2
) {
    /**
     * All three methods log through this one logger, tagged with the class name.
     */
    private val logger = ViewModelHandler("KtorUserConsentService")

    /**
     * With base URL B and language "fr", the request goes to "B/pups/fr". It returns the inner
     * consentCopy of the decoded body, or null for a status other than 200 or for any exception.
     * The specific catches come first so that network and parse failures get their own messages.
     */
    suspend fun fetchConsentCopy(language: String): ConsentCopies? {
        return try {
            val endpoint = "${AuthSession.baseUrl}/pups/$language"

            val response = j(
                zmD2().apply {
                    peD2.Y(this, endpoint)
                    b(v_2.b)
                },
                client
            ).c()

            // Check response status code
            val code = response.f().d
            // Only an exact 200 passes here, so any other status, even another 2xx code, gives
            // null.
            if (code != 200) {
                ViewModelHandler.error(logger, "Error while fetching user consent copy: ${response.f().d}")
                return null
            }

            // The target type is passed three ways, as KClass, Java type and KType, and the result
            // is cast. A failed cast falls through to the generic Exception handler.
            val consentCopy = response.a().a(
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
            StringBuilders.log("error: ", e.message, logger)
            null
        }
    }

    /**
     * The language segment is fixed to "en". For userId "42" the URL is
     * "B/pups/en/42?includeConsentCopy=false", and the token goes in a Bearer Authorization
     * header.
     */
    suspend fun fetchUserPreferences(): PreferenceHolder? {
        ViewModelHandler.info(logger, "User Preference Remote, Fetching user preference for named user")
        return try {
            val endpoint =
                "${AuthSession.baseUrl}/pups/en/${AuthState.userId}?includeConsentCopy=false"

            val response = j(
                zmD2().apply {
                    peD2.Y(this, endpoint)
                    pjB2.o(
                        this,
                        "Authorization",
                        "Bearer ${AuthState.token}"
                    )
                    b(v_2.b)
                },
                client
            ).c()

            // Check response status code
            when (response.f()) {
                // On this status the holder's flag is true and it carries the decoded list.
                dnX2.k -> {
                    PreferenceHolder(
                        true,
                        (response.a().a(
                            mnA2(
                                Preferences::class,
                                typeOf<Preferences>().javaType,
                                typeOf<Preferences>()
                            )
                        ) as Preferences).let { preferences ->
                            ViewModelHandler.info(logger, "User Preference Remote $preferences")

                            // Only the inner list goes into the holder, and the wrapper object is
                            // dropped.
                            preferences.preferences
                        }
                    )
                }

                // On this status the holder's flag is false and its list is empty, so callers can
                // tell it apart from both a decoded result and null.
                dnX2.y -> {
                    PreferenceHolder(
                        false,
                        emptyList()
                    )
                }

                else -> {
                    // Any other status gives null, and the body is not read.
                    ViewModelHandler.error(logger, "User Preference Remote, Error while fetching user preference: ${response.f().d}")
                    null
                }
            }
        } catch (e: IOException) {
            // Only IOException and SerializationException are caught here. Any other exception,
            // including coroutine cancellation, propagates to the caller.
            ViewModelHandler.error(logger, "User Preference Remote, No Internet connection available")
            null
        } catch (e: SerializationException) {
            ViewModelHandler.error(logger, "User Preference Remote, Received empty or invalid response for user preference")
            null
        }
    }

    suspend fun saveUserPreferences(
        choices: List<Preference2>? // null sends an empty body
    ): Boolean {
        // The Preferences body is stamped with the current AuthState.userId. It stays null only
        // when choices is null.
        val preferences = choices?.run {
            Preferences(
                this,
                AuthState.userId
            )
        }

        return try {
            val response = j(
                zmD2().apply {
                    peD2.Y(
                        this,
                        "${AuthSession.baseUrl}/pups"
                    )

                    pjB2.o(this, "accept", "*/*")
                    pjB2.o(this, "System-Auth", "true")
                    pjB2.o(
                        this,
                        "Authorization",
                        "Bearer ${AuthState.token}"
                    )

                    // The Content-Type list is cleared and then refilled, so the request carries
                    // exactly one value, the string form of dnD2.a.
                    val type: u_2 = dnD2.a
                    getHeaders().H(type.toString())
                    getHeaders().s("Content-Type").run {
                        this.clear()
                        this.add(type.toString())
                    }

                    // Both branches register the same nullable Preferences type information. Only
                    // the body value assigned to d differs.
                    if (preferences == null) {
                        d = enA2.a
                        a(mnA2(Preferences::class, typeOf<Preferences?>().javaType, typeOf<Preferences?>()))
                    } else {
                        d = preferences
                        a(mnA2(Preferences::class, typeOf<Preferences?>().javaType, typeOf<Preferences?>()))
                    }
                    b(v_2.c)
                },
                client
            ).c()

            // The body is read as UTF-8 text before the status check so that every branch can
            // include it in its log message.
            val responseText = pjB2.b(response, Charsets.UTF_8)

            // Check response status code
            when (response.f().d) {
                // A 200 status logs success and returns true.
                200 -> {
                    ViewModelHandler.info(logger, "Save user consent preference for named user, Success $responseText")
                    true
                }

                // A 401 status is the only outcome in this method that returns false.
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
            StringBuilders.log("Save user consent preference for named user,error: ", e.message, logger)
            true
        }
    }
}
