package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** An event to notify about the changes to the recent block collection. */
@Keep
@Serializable
data class RecentBlocksCollectionResetEventArgs(
    /** Reset items */
    val resetItems: List<RecentBlockItem>
)
