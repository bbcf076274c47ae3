package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Parameters for loading an ACC DWG document.
 */
@Serializable
@Keep
data class LoadAccDWGParams(
    val hubId: String,
    val projectUid: String,
    val dwgVersionUrn: String,
    val initialView: AccViewport,
    val region: String,
    @Serializable(with = AccMarkupGetModeSerializer::class)
    val getMode: AccMarkupGetMode,
    val outputWidth: Int,
    val outputHeight: Int,
    val layoutName: String,
    val zoomToFitMarkups: Boolean,
)
