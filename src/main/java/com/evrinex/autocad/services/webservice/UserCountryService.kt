/*
 * Looks up the user's country over HTTP through an AcadWebServiceApi, built once at construction
 * with a converter made from the given Gson. fetchUserCountry wraps the returned country code in
 * Country. Coroutine cancellation propagates unchanged, and any other exception is wrapped in
 * GetUserCountryException with its message.
 */
package com.evrinex.autocad.services.webservice

import com.evrinex.autocad.services.webservice.internal.AcadWebServiceApi
import com.google.gson.Gson
import okhttp3.OkHttpClient
import kotlin.coroutines.cancellation.CancellationException

class UserCountryService(
    endpoint: String,
    client: OkHttpClient,
    gson: Gson,
) {
    val acadWebServiceApi = run {
        val builder = wf.a_2()
        builder.c(endpoint)
        val converterFactory = yu.a_2.c(gson)
        (builder.e as ArrayList<Any>).add(converterFactory)
        builder.d = client
        builder.d().r(AcadWebServiceApi::class.java)
    }

    @Suppress("TooGenericExceptionCaught")
    @Throws(AcadWebServiceException.GetUserCountryException::class)
    suspend fun fetchUserCountry(): Country = try {
        acadWebServiceApi.getUserCountry().let {
            Country.box_impl(it.countryCode)
        }
    } catch (exception: CancellationException) {
        // Rethrown as is, so cancelling the coroutine isn't reported as a failed lookup.
        throw exception
    } catch (exception: Exception) {
        throw AcadWebServiceException.GetUserCountryException(exception.message, exception, null)
    }

    companion object
}
