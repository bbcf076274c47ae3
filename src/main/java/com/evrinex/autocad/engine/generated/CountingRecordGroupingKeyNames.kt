/*
 * Groups three serializable lists of names, for attributes, parameters and properties; each list
 * keeps its order and may be empty.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CountingRecordGroupingKeyNames(
    val attributeNames: List<String>,
    val parameterNames: List<String>,
    val propertyNames: List<String>
) {}
