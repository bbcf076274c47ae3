package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Event args for an encountered DWG xref.
 */
@Keep
@Serializable
data class DwgXrefEncounteredEventArgs(
    val pathName: String,
    val blockName: String,
    val parentBlockName: String,
    @Serializable(with = XrefEventContextSerializer::class)
    val context: XrefEventContext,
)
