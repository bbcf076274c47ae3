package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

//DO NOT EDIT
@Serializable
@Keep
data class FabricSetting(
    val keyPath: String,
    val value: String
)
