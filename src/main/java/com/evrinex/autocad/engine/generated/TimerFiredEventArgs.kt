/*
 * Immutable serializable record of a timer firing, holding Long view and timer identifiers, an Int
 * count and a Long callback value.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class TimerFiredEventArgs
(
    val view: kotlin.Long,
    val timerId: kotlin.Long,
    val count: kotlin.Int,
    val callback: kotlin.Long
)
