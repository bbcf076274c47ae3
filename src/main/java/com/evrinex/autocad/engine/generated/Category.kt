/*
 * Serializable record grouping a list of properties under one category name.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
public data class Category(
    public val name: Name,
    public val properties: List<Property>,
)
