/*
 * Holds one image external reference record, including its saved and found paths, for
 * kotlinx.serialization.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ImageXref(
    val referenceCount: Int,
    val id: Long,
    val name: String,
    @Serializable(XrefStatusSerializer::class)
    val status: XrefStatus,
    val savedPath: String,
    val foundPath: String,
    val persistentId: String
)
