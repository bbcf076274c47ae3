/*
 * Pairs a file ID with a provider ID, which Gson maps from the JSON keys file_id and provider_id,
 * and writes both strings to a Parcel and reads them back in the same order.
 */
package com.evrinex.autocad.services.storage.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProviderDetail (
    @SerializedName("file_id")
    val fileId: String,
    @SerializedName("provider_id")
    val providerId: String
) : Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileId)
        dest.writeString(providerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProviderDetail> {
        override fun createFromParcel(parcel: Parcel): ProviderDetail {
            // The first read fills fileId and the second providerId, matching the write order, and
            // a null string throws on the !!.
            return ProviderDetail(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProviderDetail?> {
            return arrayOfNulls(size)
        }
    }
}
