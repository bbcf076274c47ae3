/*
 * Carries an id with markup, background and original paths as a kotlinx-serializable value kept by
 * @Keep.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
public data class MarkupParams(
    val id: String,
    val markupPath: String,
    val backgroundPath: String,
    val originalPath: String
)
