/*
 * Gson-mapped, Parcelable share-link response; @Keep stops shrinking from renaming the fields that
 * Gson reads by reflection.
 */
package com.evrinex.autocad.services.shareLinks.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ShareLinksResult(
    @JsonName("file_origin")
    val fileOrigin: String?,
    @JsonName("file_source")
    val fileSource: String?,
    @JsonName("origin_platform")
    val originPlatform: String?,
    val permissions: String,
    @JsonName("share_link_id")
    val shareLinkId: String,
    @JsonName("share_type")
    val shareType: String,
    @JsonName("signed_download_links")
    val signedDownloadLinks: List<SignedDownloadLinkItem>
): Parcelable
