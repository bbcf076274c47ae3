/*
 * Serializable payload carrying key-value properties for a progress advance event.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ProgressAdvanceEventArgs(
    val props: List<KeyValue>)
