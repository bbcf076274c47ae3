/*
 * Holds one reference's data as a serializable value: image and PDF lists, sub-reference ids, an
 * overlay flag, a status and two paths.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DwgXref(
    val images: List<ImageXref>,
    val pdfs: List<PdfXref>,
    val subXrefs: List<Long>,
    val isOverlay: Boolean,
    val id: Long,
    val name: String,
    @Serializable(with = XrefStatusSerializer::class)
    val status: XrefStatus,
    val savedPath: String,
    val foundPath: String,
    val persistentId: String
)
