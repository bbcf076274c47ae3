/*
 * Serializable record pairing a block id with an action type, which is encoded through
 * BlockReplacementActionTypeSerializer rather than the default serializer.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
public data class BlockReplacementResponse(
    @Serializable(with = BlockReplacementActionTypeSerializer::class)
    public val actionType: BlockReplacementActionType,
    public val blockId: String,
)
