/*
 * Describes one recent file: its name, path, provider and nested access records. Parcelize
 * generates the Parcelable code, which requires FileAccessItemResult to be Parcelable as well.
 */
package com.evrinex.autocad.services.storage.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Fields without annotations (path, provider, created and modified) must keep the same names as
 * their JSON keys.
 */
@Keep
@Parcelize
data class RecentFileItemResult(
    @SerializedName("file_id") val fileID: String,
    @SerializedName("adsk_id") val adskID: String,
    @SerializedName("file_name") val fileName: String,
    val path: String,
    val provider: String,
    @SerializedName("provider_file_id") val providerFileID: String,
    val created: Long,
    val modified: Long,
    @SerializedName("file_access_list") val fileAccessList: List<FileAccessItemResult>
) : Parcelable
