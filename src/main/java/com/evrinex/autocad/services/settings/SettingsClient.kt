package com.evrinex.autocad.services.settings

import com.evrinex.autocad.services.settings.ExtensionsKt.toSettingsRaw
import com.evrinex.autocad.services.settings.ExtensionsKt.toUserSettings
import com.evrinex.autocad.services.settings.internal.SettingsApi
import com.evrinex.autocad.services.settings.model.UserSettings

import com.google.gson.Gson

import kotlin.coroutines.cancellation.CancellationException

import okhttp3.OkHttpClient

class SettingsClient(
    baseUrl: String,
    okHttpClient: OkHttpClient,
    gson: Gson
) {
    val api: SettingsApi

    init {
        val builder = wf.a_2()
        builder.c(baseUrl)
        (builder.e as ArrayList<Any>).add(yu.a_2.c(gson))
        builder.d = okHttpClient
        api = builder.d().r(SettingsApi::class.java)
    }

    /**
     * Any failure but a cancellation reaches callers only as GetSettingsException, with the
     * original as the cause.
     */
    @Throws(AcadSettingsException.GetSettingsException::class)
    suspend fun getSettings(): UserSettings = try {
        toUserSettings(api.getSettings())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        throw AcadSettingsException.GetSettingsException(0, e)
    }

    /**
     * Returns the settings from the response, converted back, not the argument. Any failure but
     * a cancellation becomes UpdateSettingsException, with the original as the cause.
     */
    @Throws(AcadSettingsException.UpdateSettingsException::class)
    suspend fun updateSettings(settings: UserSettings): UserSettings = try {
        toUserSettings(api.updateSettings(toSettingsRaw(settings)))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        throw AcadSettingsException.UpdateSettingsException(0, e)
    }

}
