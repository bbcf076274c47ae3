/*
 * Creates an IdentityApi proxy once from the endpoint, the given OkHttpClient and a JSON
 * converter, and offers getAccount, which turns any failure into GetAccountException.
 */
package com.evrinex.autocad.services.identity

import com.evrinex.autocad.services.common.safeCall
import com.evrinex.autocad.services.identity.internal.IdentityApi

import okhttp3.OkHttpClient

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType

class IdentityClient(
    acadEndpoint: String,
    okHttpClient: OkHttpClient
) {
    val api: IdentityApi

    init {
        // Default settings, so a response field the model does not declare makes decoding fail.
        val jsonFormat = Json { }
        val converterFactory = jsonFormat.asConverterFactory("application/json".toMediaType())

        val builder = wf.a_2()
        builder.c(acadEndpoint)
        (builder.e as ArrayList<Any>).add(converterFactory)
        builder.d = okHttpClient
        api = builder.d().r(IdentityApi::class.java)
    }

    @Throws(AcadIdentityException.GetAccountException::class)
    suspend fun getAccount(groupId: String) = try {
        safeCall { api.getAccount(groupId) }
    } catch (e: Exception) {
        // A coroutine cancellation is an Exception too, so it also ends up as this wrapper.
        throw AcadIdentityException.GetAccountException(0, e)
    }

}
