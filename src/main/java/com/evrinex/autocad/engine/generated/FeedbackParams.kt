package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

//DO NOT EDIT
@Serializable
@Keep
data class FeedbackParams(
    val cp_id: String,
    val feedbackType: String,
    val data: String,
    val version: String
)
