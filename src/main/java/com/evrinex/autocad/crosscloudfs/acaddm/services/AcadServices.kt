/*
 * Builds one shared OkHttp client and one Gson instance and hands both, with the base URL, to the
 * file and entitlement services. Every request passes first through a logging interceptor that is
 * switched off, then through an interceptor that adds auth and extra headers. OkHttp calls the
 * TicketAuthenticator, built on the same AcadAuth, when a response asks for authentication.
 * Response dates are read by cutting fractional seconds to three digits and then parsing them with
 * a millisecond pattern.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services

import androidx.annotation.Keep

import app.cloud.sdk.storage.dm.services.entitlements.EntitlementService
import app.cloud.sdk.storage.dm.services.files.FileService
import app.cloud.sdk.storage.dm.services.http.AuthHeaderInterceptor
import app.cloud.sdk.storage.dm.services.http.TicketAuthenticator
import com.evrinex.autocad.crosscloudfs.acaddm.services.auth.AcadAuth
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import java.util.Date

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Aggregates the backend service interfaces.
 */
@Keep
public class AcadServices(
    baseUrl: String,
    accountId: String,
    auth: AcadAuth,
    userAgent: String?,
    extraHeader2: String?,
    extraHeader3: String?,
    extraHeader4: String?,
    extraHeader5: String?,
    extraHeader6: String?
) {

    /**
     * Maps extraHeader1 to the userAgent parameter, so the config's six header fields fill
     * userAgent and then extraHeader2 to extraHeader6 in order. The values are read once here, so
     * changing the config afterwards has no effect on this instance.
     */
    public constructor(config: ServiceConfig) : this(
        config.baseUrl,
        config.accountId,
        config.auth,
        config.extraHeader1,
        config.extraHeader2,
        config.extraHeader3,
        config.extraHeader4,
        config.extraHeader5,
        config.extraHeader6
    )

    private val acadClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(
            HttpLoggingInterceptor().also {
                it.level = HttpLoggingInterceptor.Level.NONE
                // Keeps the Authorization value out of the log output if the level is ever raised.
                it.redactHeader("Authorization")
            }
        )
        .addInterceptor(
            AuthHeaderInterceptor(auth, accountId, userAgent, extraHeader2, extraHeader3, extraHeader4, extraHeader5, extraHeader6)
        )
        .authenticator(TicketAuthenticator(auth))
        .build()
    /**
     * Lenient parsing; dates with six fractional-second digits and a zone offset are read to millisecond precision.
     */
    private val gson: Gson = GsonBuilder()
        .setLenient()
        .setDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSSZ")
        .registerTypeAdapter(Date::class.java, JsonDeserializer<Date> { json, _, _ -> parseResponseDate(json.asString) })
        .create()

    private val responseDates: TypeAdapter<Date> = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ").create().getAdapter(Date::class.java)

    /**
     * Cuts any fraction longer than three digits down to its first three, so 12:00:00.123456+0000
     * becomes 12:00:00.123+0000 and fits the SSS pattern of responseDates. Fractions of three
     * digits or fewer pass through unchanged.
     */
    private fun parseResponseDate(text: String): Date =
        responseDates.fromJsonTree(JsonPrimitive(text.replace(Regex("(\\.\\d{3})\\d+"), "\$1")))

    public val files: FileService = FileService(baseUrl, acadClient, gson)
    public val entitlements: EntitlementService = EntitlementService(baseUrl, acadClient, gson)

    public class ServiceConfig(
        public val baseUrl: String,
        public val accountId: String,
        public val auth: AcadAuth
    ) {
        public var extraHeader1: String? = null
        public var extraHeader2: String? = null
        public var extraHeader3: String? = null
        public var extraHeader4: String? = null
        public var extraHeader5: String? = null
        public var extraHeader6: String? = null
    }

    public companion object

}
