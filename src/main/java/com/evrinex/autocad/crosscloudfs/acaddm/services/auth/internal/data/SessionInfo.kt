/*
 * Session credentials from login. The ticket and the token are copied into the Account.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal.data

import androidx.annotation.Keep

@Keep
data class SessionInfo(
    val authType: String,
    val hashCode: String,
    val sessionId: String,
    val ticket: String,
    val token: String
)
