/*
 * Serializable payload carrying an id, a job data type id and a file list.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class JDSUploadArgs(
    val id: String,
    val jobDataTypeId: String,
    val files: List<JDSFile>
)
