/*
 * Serializable record of a moniker, a path and a list of JDSFileProperty fields.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class JDSFile constructor(
    val moniker: String,
    val path: String,
    val fields: List<JDSFileProperty>
)
