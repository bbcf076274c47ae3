package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Metadata of a page in a PDF file.
 */
@Keep
@Serializable
data class PDFPageMetaData(
    val number: Int,
    val hasAnnotations: Boolean
)
