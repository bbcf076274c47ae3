/*
 * Builds a Retrofit share-links service from the given base URL, OkHttp client and Gson instance,
 * then exposes one suspending lookup that runs the call through safeCall and rethrows any failure
 * as GetShareLinksException.
 */
package com.evrinex.autocad.services.shareLinks

import com.evrinex.autocad.services.common.safeCall
import com.evrinex.autocad.services.shareLinks.internal.ShareLinksApi
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ShareLinksClient(baseUrl: String, httpClient: OkHttpClient, gson: Gson) {

    val api: ShareLinksApi = Retrofit.Builder()
        .also { builder ->
            builder.baseUrl(baseUrl)
            // converter and client are set straight on the builder
            builder.converterFactories().add(GsonConverterFactory.create(gson))
            // OkHttpClient is a Call.Factory, so this has the same effect as Retrofit's client()
            // setter.
            builder.callFactory(httpClient)
        }
        .build()
        .create(ShareLinksApi::class.java)

    @Throws(AcadShareLinksException.GetShareLinksException::class)
    suspend fun getShareLinks(id: String) = try {
        safeCall { api.shareLinks(id) }
    } catch (e: Exception) {
        throw AcadShareLinksException.GetShareLinksException(1, e)
    }

}
