/*
 * Request body for recording a recent file, encoded with kotlinx.serialization; property names are
 * the wire keys as written, and the provider details use their own serializer.
 */
package com.evrinex.autocad.services.storage.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import app.parcel.ProviderDetailsRequestSerializer

@Keep
@Serializable
data class RecentFileRequest(
    val path: String,
    val provider: String,
    val file_access_time:Long,
    val file_modified_time:Long,
    val file_name:String,
    val size:Long,
    val device:String,
    val thumbnail:String,
    @Serializable(with = ProviderDetailsRequestSerializer::class) val provider_details:ProviderDetailsRequest
)
