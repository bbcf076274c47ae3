package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Arguments describing why saving was blocked.
 *
 * @property reasons The reasons preventing saving.
 */
@Serializable
@Keep
data class SaveBlockedEventArgs(
    @Serializable(with = SaveBlockedReasonSerializer::class)
    val reasons: Set<SaveBlockedReason>
)
