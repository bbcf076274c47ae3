package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AllXrefs (
    // List of all document DWG XREFs
    val dwgXrefs: List<com.evrinex.autocad.engine.generated.DwgXref>
)
