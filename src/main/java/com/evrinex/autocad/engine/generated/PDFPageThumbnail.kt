package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Thumbnail of a page from a PDF file.
 */
@Keep
@Serializable
data class PDFPageThumbnail(
    val pageNumber: Int,
    val filePath: String,
    val width: Int,
    val height: Int
)
