/*
 * Carries one file's upload answer: its name, a download URL taken from the get key, and the
 * multipart upload details.
 */
package com.evrinex.autocad.services.storage.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.parcel.MultiParcelCreator as ParcelCreator

@Keep
data class PreSignedUrlForUploadResult(
    @SerializedName("file_name") val fileName: String,
    @SerializedName("get") val preSignedUrl: String,
    @SerializedName("upload_multipart") val uploadFileInfo: UploadFileInfo
) : Parcelable {

    /**
     * The nested UploadFileInfo is written inline through its own writeToParcel, not
     * writeParcelable, so no class marker precedes it and its six strings follow straight after
     * the two written here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(fileName)
            writeString(preSignedUrl)
            uploadFileInfo.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; the index selects this type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PreSignedUrlForUploadResult> =
            ParcelCreator(2) as Parcelable.Creator<PreSignedUrlForUploadResult>
    }
}
