/*
 * Fetches the current user's profile images over HTTP. The constructor builds the UserProfileApi
 * once from the endpoint and client, with JSON decoded by kotlinx.serialization. getUserInfo calls
 * that API and returns the first non-null image set. Any exception is turned into an
 * AcadUserProfileException.
 */
package com.evrinex.autocad.services.userprofile

import com.evrinex.autocad.services.common.safeCall
import com.evrinex.autocad.services.userprofile.internal.UserProfileApi
import okhttp3.OkHttpClient
import app.identity.model.ProfileImages
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType

class UserProfileService (
    userProfileEndpoint: String,
    client: OkHttpClient,
) {
    val userProfileApi: UserProfileApi = run {
        // Response fields the model doesn't declare are skipped instead of failing the decode.
        val json = Json { ignoreUnknownKeys = true }
        val converterFactory = json.asConverterFactory(
            "application/json".toMediaType()
        )
        val builder = wf.a_2()
        builder.c(userProfileEndpoint)
        (builder.e as ArrayList<Any>).add(converterFactory)
        builder.d = client
        builder.d().r(UserProfileApi::class.java)
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun getUserInfo(): ProfileImages = try {
        safeCall {
            val userInfo = userProfileApi.getMyUserInfo()
            // Prefer the primary images and fall back to the other set
            userInfo.thumbnails ?: userInfo.userThumbnails
                ?: throw AcadUserProfileException.GetUserInfoException(2, null)
        }
    } catch (acadUserProfileException: AcadUserProfileException) {
        // Errors that are already typed pass through unwrapped, such as the code 2 thrown above
        // when both image sets are null.
        throw acadUserProfileException
    } catch (exception: Exception) {
        throw AcadUserProfileException.GetUserInfoException(1, exception)
    }
}
