/*
 * Wraps the file names sent when asking for upload URLs; Gson sends them under file_names, and
 * parceling writes them as one string array.
 */
package com.evrinex.autocad.services.storage.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.parcel.MultiParcelCreator as ParcelCreator

@Keep
data class PreSignedUrlForUploadRequest(
    @SerializedName("file_names")
    val fileName: Array<String>
) : Parcelable {

    /**
     * writeStringArray stores the length before the elements, so an empty array parcels as a
     * length of zero.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeStringArray(fileName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; the index selects this type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PreSignedUrlForUploadRequest> =
            ParcelCreator(1) as Parcelable.Creator<PreSignedUrlForUploadRequest>
    }
}
