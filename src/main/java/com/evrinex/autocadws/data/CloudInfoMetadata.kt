/*
 * Holds an ActualFile string paired with a TemplateFile string.
 */
package com.evrinex.autocadws.data

import androidx.annotation.Keep

@Keep
data class CloudInfoMetadata(
    val ActualFile: String,
    val TemplateFile: String
)
