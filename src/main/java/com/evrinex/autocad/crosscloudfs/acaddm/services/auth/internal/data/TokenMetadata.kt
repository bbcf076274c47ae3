/*
 * Body for the suspending login, which carries only a token.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal.data

import androidx.annotation.Keep

@Keep
data class TokenMetadata(
    val token: String
)
