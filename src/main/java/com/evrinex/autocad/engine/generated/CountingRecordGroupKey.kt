/*
 * Serializable key built from three ordered item lists; data-class equality compares all three
 * lists element by element.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
public data class CountingRecordGroupKey (
    val attributes: List<CountingRecordGroupKeyItem>,
    val parameters: List<CountingRecordGroupKeyItem>,
    val properties: List<CountingRecordGroupKeyItem>,
)
