/*
 * Records one detected set as two integers, a thumbnail string and a flag.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DetectSet(val idNum: Int, val instanceNum: Int, val thumbnail: String, val converted: Boolean)
