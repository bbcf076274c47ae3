/*
 * Serializable record pairing a string id with a list of JDSFile entries, kept from shrinking by
 * Keep.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class JDSDownloadCompleteParam constructor(
    val id: String,
    val files: List<JDSFile>
)
