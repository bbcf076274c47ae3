package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Args for a design automation workitem.
 *
 * @param id The workitem id.
 * @param jobDataId The job data id.
 * @param designAutomationPayload The design automation payload.
 */
@Serializable
@Keep
data class DAWorkitemArgs(
    val id: String,
    val jobDataId: String,
    val designAutomationPayload: String,
)
