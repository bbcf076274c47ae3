/*
 * Serializable measurement result with kind labels, an error text and a list of data entries.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
public data class MeasuregeomData(
    @Serializable(with = MeasurementKindSerializer::class) public val kind: MeasurementKind,
    public val error_localized: String,
    public val kind_global: String,
    public val kind_localized: String,
    public val data: List<MeasuregeomDatum>
)
