/*
 * Pairs a block conversion action with its current parameters; the action is encoded and decoded
 * through its own custom serializer.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BlockConvertResponse (
    @Serializable(with = BlockConvertActionTypeSerializer::class)
    val actionType: BlockConvertActionType,
    val currentParameters: BlockConvertParameters
)
