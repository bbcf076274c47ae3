/*
 * Holds the upload preparation data: version ids, request type, target URL, an optional date and
 * the request headers.
 */
package com.evrinex.autocad.services.dm.internal.data

import androidx.annotation.Keep

@Keep
internal data class PrepareForUploadResult(
    val versionId: Long,
    val primaryVersionId: Long,
    val requestType: String,
    val urlToUpload: String,
    val date: Long?,
    val headers: Map<String, String>
)
