/*
 * Declares a Retrofit call that loads the current user's profile as OxygenUserResult.
 */
package com.evrinex.autocad.services.identity.internal

import androidx.annotation.Keep
import retrofit2.http.GET

@Keep
internal interface OxygenApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL.
     */
    @GET("/userprofile/v1/users/@me")
    suspend fun getImages(): OxygenUserResult
}
