/*
 * Serializable record, protected from code shrinking, pairing access and refresh token strings
 * with an acquisition timestamp and an expiry value.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
public data class OxygenTokenInfo public constructor(
  public val accessToken: String,
  public val refreshToken: String,
  public val acquiredAtMS: Long,
  public val expireIn: Long,
)
