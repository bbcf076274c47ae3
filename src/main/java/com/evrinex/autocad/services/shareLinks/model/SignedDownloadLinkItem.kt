/*
 * One file entry of a share-link response, mapped from JSON by Gson and Parcelable inside
 * ShareLinksResult.
 */
package com.evrinex.autocad.services.shareLinks.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SignedDownloadLinkItem(
    @JsonName("is_host")
    val isHost: Boolean,
    @JsonName("path_and_name")
    val pathAndName: String,
    @JsonName("share_file_id")
    val shareFileId: String,
    @JsonName("signed_download_link")
    val signedDownloadLink: String,
    @JsonName("size_kb")
    val size_kb: Int
) : Parcelable
