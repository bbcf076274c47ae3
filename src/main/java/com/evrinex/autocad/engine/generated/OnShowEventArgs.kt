package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Properties of the window that is being shown
 */
@Serializable
@Keep
public data class OnShowEventArgs public constructor(
  public val windowsId: Int,
  @Serializable(with = WindowTypeSerializer::class)
  public val type: WindowType,
  public val errorWindow: Boolean,
  public val valueConstrained: Boolean,
  public val isReadOnlyMode: Boolean,
)
