/*
 * Holds the inputs for loading one PDF page: surface size in inches, integer output size and
 * starting viewport.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LoadAccPDFParams(
    val pdfVersionUrn: String,
    val pageNum: Int,
    val hubId: String,
    val projectUid: String,
    val region: String,
    val surfaceWidthInches: Float,
    val surfaceHeightInches: Float,
    val initialView: AccViewport,
    @Serializable(with = AccMarkupGetModeSerializer::class)
    val getMode: AccMarkupGetMode,
    val outputWidth: Int,
    val outputHeight: Int,
    val zoomToFitMarkups: Boolean,
)
