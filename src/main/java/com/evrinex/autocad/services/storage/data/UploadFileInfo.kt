/*
 * Pairs an upload URL with the form fields to send alongside it, parsed from the url and fields
 * keys.
 */
package com.evrinex.autocad.services.storage.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.parcel.MultiParcelCreator as ParcelCreator

@Keep
data class UploadFileInfo(
    @SerializedName("url") val url: String,
    @SerializedName("fields") val fields: PreSignedUrlFields
) : Parcelable {

    /**
     * Writes url and then the nested fields inline, giving six strings in a fixed order: url, key,
     * access key id, token, policy, signature.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(url)
            fields.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; the index selects this type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<UploadFileInfo> =
            ParcelCreator(4) as Parcelable.Creator<UploadFileInfo>
    }
}
