/*
 * Serializable holder for a list of tolerance settings, kept from shrinking.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GeomFixSettings(
    val toleranceSettings: List<ToleranceSetting>,
)
