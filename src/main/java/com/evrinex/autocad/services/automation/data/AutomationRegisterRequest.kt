/*
 * Holds the registration body: the login fields plus first and last name, serialized under these
 * exact snake_case keys.
 */
package com.evrinex.autocad.services.automation.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class AutomationRegisterRequest(
    val app_id: String,
    val client_id: String,
    val first_name: String,
    val last_name: String,
    val password: String,
    val redirect_uri: String,
    val user_name: String
)
