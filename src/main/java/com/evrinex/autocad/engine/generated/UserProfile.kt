package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Data structure for holding the user profile
 */
@Keep
@Serializable
data class UserProfile(
    val FirstName: String,
    val LastName: String,
    val CountryCode: String,
    val Language: String
)
