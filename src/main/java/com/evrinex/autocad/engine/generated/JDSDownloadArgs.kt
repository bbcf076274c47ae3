/*
 * Bundles a job data type id and a job data id with the list of files to download, as one
 * serializable argument.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class JDSDownloadArgs(
    val jobDataTypeId: String,
    val jobDataId: String,
    val downloadFiles: List<JDSDownloadFile>
)
