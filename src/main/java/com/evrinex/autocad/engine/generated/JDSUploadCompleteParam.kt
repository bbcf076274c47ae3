/*
 * Serializable payload pairing an id and a job data id with a file list.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class JDSUploadCompleteParam(
    val id: String,
    val jobDataId: String,
    val files: List<JDSFile>
)
