/*
 * Pairs a numeric status with a result string as a kotlinx-serializable record.
 */
package com.evrinex.autocad.engine

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class FabricError(val status: Int, val result: String)
