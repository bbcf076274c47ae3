/*
 * Login reply body, holding the user details and the session credentials.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal.data

import androidx.annotation.Keep

@Keep
data class LoginResponse(
    val userInfo: UserInfo,
    val sessionInfo: SessionInfo
)
