/*
 * Carries one change to a DimStyle collection as four lists of styles plus a Long current value.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
public data class DimStylesCollectionChangedEventArgs(
  public val itemsReset: List<DimStyle>,
  public val itemsAdded: List<DimStyle>,
  public val itemsRemoved: List<DimStyle>,
  public val itemsChanged: List<DimStyle>,
  public val current: Long,
)
