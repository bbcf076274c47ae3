/*
 * Serializable value carrying selected object types, categories, an object-type filter string and
 * a flag for whether all are grouped.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
public data class CommonPropertiesChangedEventArgs(
    val objectTypes: List<SelectedObjectType>,
    val categories: List<Category>,
    val objectTypeFilter: String,
    val areAllGroup: Boolean)
