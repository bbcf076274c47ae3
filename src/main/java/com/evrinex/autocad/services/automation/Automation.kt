/*
 * Builds a Retrofit client for the automation auth API from the environment's endpoint and exposes
 * two suspending calls: one creates a trial account and one signs in. Both send a JSON body with
 * app and client ids of "default" and an empty redirect URI, and run the request through safeCall.
 * Any Exception from them is rethrown as AcadAuthException, with the original as its cause. The
 * JSON config, logger and HTTP client are built once per instance and shared by both calls through
 * authApi.
 */
package com.evrinex.autocad.services.automation

import androidx.annotation.Keep
import automation.AcadHeaderInterceptor
import com.evrinex.autocad.services.auth.AcadAuthException
import com.evrinex.autocad.services.auth.internal.AutomationAuthApi
import com.evrinex.autocad.services.auth.model.AcadSignInResult
import com.evrinex.autocad.services.automation.data.AutomationLoginRequest
import com.evrinex.autocad.services.automation.data.AutomationRegisterRequest
import com.evrinex.autocad.services.automation.data.TrialDomain
import com.evrinex.autocad.services.common.Environment
import com.evrinex.autocad.services.common.safeCall
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.create
import java.util.concurrent.TimeUnit

@Keep
class Automation(val environment: Environment) {
    /**
     * ignoreUnknownKeys lets responses carry fields the models lack without failing decoding;
     * isLenient accepts relaxed JSON such as unquoted values.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    // Request and response bodies carry passwords and tokens, so only request lines and status codes are logged
    private val logger = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
    private val httpClient = OkHttpClient.Builder().apply {
        // Interceptors run in the order added, so headers from this interceptor are already on
        // each request when the logger sees it.
        addInterceptor(AcadHeaderInterceptor())
        addInterceptor(logger)
        // Each timeout applies to its own phase, so one slow call can wait up to 60 seconds on
        // connect, and again on write and on read.
        connectTimeout(60, TimeUnit.SECONDS)
        readTimeout(60, TimeUnit.SECONDS)
        writeTimeout(60, TimeUnit.SECONDS)
    }.build()

    /**
     * Built eagerly when Automation is constructed, so Retrofit rejects an invalid endpoint URL at
     * construction rather than on the first call.
     */
    val authApi: AutomationAuthApi = Retrofit.Builder().apply {
        baseUrl(environment.automationEndPoint)
        addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        client(httpClient)
    }.build().create()

    /**
     * It is a suspending function, so you need to call it within a coroutine
     *
     * @param username The trial username
     * @param password The trial password
     */
    @Throws(AcadAuthException::class)
    suspend fun createAccount(
        username: String,
        password: String,
        firstName: String,
        lastName: String,
        trialDomain: TrialDomain
    ): AcadSignInResult {
        return try {
            // No separator is inserted between username and domain, so the domain string must
            // supply any it needs.
            val finalName = "$username${trialDomain.domain}"
            safeCall {
                authApi.automationCreateAccount(
                    AutomationRegisterRequest(
                        user_name = finalName,
                        password = password,
                        app_id = "default",
                        client_id = "default",
                        redirect_uri = "",
                        first_name = firstName,
                        last_name = lastName
                    )
                )
            }
        } catch (e: Exception) {
            // The null first argument leaves the message empty; the caught exception is kept as
            // the cause.
            throw AcadAuthException(null, e)
        }
    }

    /**
     * It is a suspending function, so you need to call it within a coroutine
     *
     * @param username The trial username
     * @param password The trial password
     */
    @Throws(AcadAuthException::class)
    suspend fun logIn(
        username: String,
        password: String,
    ): AcadSignInResult {
        return try {
            // Unlike createAccount, the username goes out as given, with no trial domain appended,
            // so callers pass the full name.
            safeCall {
                authApi.automationLogin(
                    AutomationLoginRequest(
                        user_name = username,
                        password = password,
                        app_id = "default",
                        client_id = "default",
                        redirect_uri = "",
                    )
                )
            }
        } catch (e: Exception) {
            throw AcadAuthException(null, e)
        }
    }
}
