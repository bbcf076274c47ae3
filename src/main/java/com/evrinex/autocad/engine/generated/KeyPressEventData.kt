/*
 * Serializable key-press record pairing the uchar code with its KeyStatus.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class KeyPressEventData(
    val uchar: Int,
    val status: KeyStatus
)
