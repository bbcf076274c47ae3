/*
 * Holds one recent-file entry decoded from JSON by Gson, whose SerializedName keys map the
 * snake_case fields, with times kept as raw longs. writeToParcel writes the fields in declaration
 * order, puts a presence flag before each nullable long and embeds the provider details inline, so
 * the reading side must follow exactly the same layout.
 */
package com.evrinex.autocad.services.storage.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.parcel.MultiParcelCreator

/**
 * A recently accessed file item.
 */
@Keep
data class RecentFileItem(
    val id: String,
    @SerializedName("adsk_id")
    val adskID: String,
    @SerializedName("file_access_time")
    val fileAccessTime: Long,
    val path: String,
    val provider: String,
    @SerializedName("file_modified_time")
    val fileModifiedTime: Long?,
    @SerializedName("file_name")
    val fileName: String,
    val size: Long?,
    val device: String?,
    val thumbnail: String?,
    @SerializedName("provider_details")
    val providerDetails: ProviderDetails,
    val platform: String?
) : Parcelable {
    companion object {
        // The shared creator picks the type to read by its index
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = MultiParcelCreator(17) as Parcelable.Creator<RecentFileItem>
    }
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(adskID)
        out.writeLong(fileAccessTime)
        out.writeString(path)
        out.writeString(provider)

        // Each nullable long gets an int flag first: null writes only 0, while a value such as
        // 2048 writes 1 and then 2048.
        if (fileModifiedTime == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(fileModifiedTime)
        }

        out.writeString(fileName)

        if (size == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(size)
        }

        out.writeString(device)
        out.writeString(thumbnail)
        // The provider details write their own fields at this point, so the reader must consume
        // them before platform.
        providerDetails.writeToParcel(out, flags)
        out.writeString(platform)
    }
}
