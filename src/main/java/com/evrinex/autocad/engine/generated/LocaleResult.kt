/*
 * Wraps one locale as a serializable result, encoded through OUILocaleSerializer.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LocaleResult(
    @Serializable(with = OUILocaleSerializer::class)
    val locale: OUILocale,
)
