/*
 * Serializable key-value string pair, used as one entry in JDSFile's fields list.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class JDSFileProperty constructor(
    val key: String,
    val value: String
)
