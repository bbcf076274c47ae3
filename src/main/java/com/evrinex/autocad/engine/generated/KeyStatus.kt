/*
 * Serializable key state used inside KeyPressEventData: repeat count, scan code, extended-key
 * flag.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class KeyStatus(
    val repeatCount: Int,
    val scanCode: Int,
    val isExtendedKey: Boolean
)
