/*
 * Serializable tool and color pair; the tool is encoded through SketchToolTypeSerializer rather
 * than default encoding.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SketchEventArgs(
    @Serializable(with = SketchToolTypeSerializer::class)
    val activeTool: SketchToolType,
    val currentColor: Color
)
