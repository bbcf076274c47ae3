/*
 * One serializable clipboard entry: a format, encoded by ClipboardDataFormatSerializer, plus its
 * string data.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ClipboardDataItem(
    @Serializable(with = ClipboardDataFormatSerializer::class)
    val dataFormat: ClipboardDataFormat,
    val data: String
)
