/*
 * Same two string fields as KeyValue, declared as a separate serializable type.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class KeyValuePairArgs(val key: String, val value: String)
