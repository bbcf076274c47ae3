/*
 * Retrofit endpoints that both post to the same login path. One sends username and password and
 * returns a Call, which the caller must execute or enqueue. The other suspends, sends only a token
 * and returns the raw Response, so the caller checks the status.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal

import androidx.annotation.Keep

import com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal.data.LoginRequest
import com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal.data.LoginResponse
import com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal.data.TokenMetadata

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

@Keep
internal interface AuthApi {
    @POST("/main/users/login/v2")
    fun login(@Body request: LoginRequest): Call<LoginResponse>

    @POST("/main/users/login/v2")
    suspend fun login(@Body tokenMetadata: TokenMetadata): Response<LoginResponse>
}
