package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * PDF Xref info.
 */
@Keep
@Serializable
data class PdfXref(
    val id: Long,
    val name: String,
    @Serializable(with = XrefStatusSerializer::class)
    val status: XrefStatus,
    val savedPath: String,
    val foundPath: String,
    val persistentId: String
)
