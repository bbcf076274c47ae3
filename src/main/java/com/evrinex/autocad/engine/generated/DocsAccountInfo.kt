/*
 * Holds a user's and an account's identity and region as five strings.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The serialized keys use these capitalized property names exactly.
 */
@Keep
@Serializable
public data class DocsAccountInfo(
  public val UserId: String,
  public val UserDisplayName: String,
  public val Region: String,
  public val AccountId: String,
  public val AccountName: String,
)
