/*
 * Serializable key event holding an integer key, modifier keys and a status.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class KeyEventData(
    val key: Int,
    @kotlinx.serialization.Serializable(with = ModifierKeysSerializer::class)
    val modifierKeys: Set<ModifierKeys>,
    val status: KeyStatus
)
