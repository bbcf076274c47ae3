/*
 * Pairs a list name and an index with an operation that StartListOperationSerializer encodes and
 * decodes.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class StartListArgs(
    val ListName: String,
    @Serializable(with = StartListOperationSerializer::class)
    val Operation: StartListOperation,
    val Index: Int
)
