/*
 * Carries two version ids, a request type, the URL to upload to and a header map for an upload;
 * only the date may be null.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data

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
