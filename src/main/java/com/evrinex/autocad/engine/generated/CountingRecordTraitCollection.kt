package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/*
 * !!This is generated code. DO NOT MODIFY!!
 */

@Keep
@Serializable
public data class CountingRecordTraitCollection(
    public val attributes: List<CountingRecordTrait>,
    public val parameters: List<CountingRecordTrait>,
    public val properties: List<CountingRecordTrait>
)
