package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CheckoutProperty(
    /**
     * Holds a key-value property string pair.
     */
    val key: String,

    /**
     * Corresponds to a key string.
     */
    val value: String
)
