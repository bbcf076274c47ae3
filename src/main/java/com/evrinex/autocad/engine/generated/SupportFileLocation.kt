package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** Structure containing location information of a support file  **/
@Serializable
@Keep
data class SupportFileLocation(
    val value: String,
    val providerName: String,
    val domainPrimaryId: String,
    val domainSecondaryId: String,
    val fileId: String
)
