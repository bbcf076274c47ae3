/*
 * Decodes a sign-in response with kotlinx.serialization, mapping the snake_case JSON keys onto the
 * user profile and both tokens.
 */
package com.evrinex.autocad.services.auth.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AcadSignInResult(
    @SerialName("user_profile") val account: Account,
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String
)
