package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

// --- Structs --- //

@Keep
@Serializable
data class CountingRecordTraitNames(
		val attributeNames : List<String>,
		val parameterNames : List<String>,
		val propertyNames : List<String>
)
