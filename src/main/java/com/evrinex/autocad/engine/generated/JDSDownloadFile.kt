/*
 * Serializable record holding a moniker string and a filename string.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class JDSDownloadFile constructor(
    val moniker: String,
    val filename: String
)
