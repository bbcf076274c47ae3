package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Renaming a property here changes its key in the serialized form.
 */
@Keep
@Serializable
/** Wrapper for all text styles. */
data class AllTextStyles(
    val current: Long,
    val textStyles: List<TextStyle>
)
