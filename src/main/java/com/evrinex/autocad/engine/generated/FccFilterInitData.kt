package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

//DO NOT EDIT
@Serializable
@Keep
data class FccFilterInitData(
    val modelUrn: String,
    val propertyQuery: String
)
