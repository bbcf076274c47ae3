/*
 * Username and password body sent by the Call-based login.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal.data

import androidx.annotation.Keep

@Keep
data class LoginRequest(
    val username: String,
    val password: String
)
