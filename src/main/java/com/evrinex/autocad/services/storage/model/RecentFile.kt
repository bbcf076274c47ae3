/*
 * Carries one recently accessed file's record, with its access and modified dates, provider
 * identifiers and account type, across Android Parcels. writeToParcel writes every field in a
 * fixed order, and reading goes through the shared creator below, so both sides must agree on that
 * order and on each field's encoding.
 */
package com.evrinex.autocad.services.storage.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.MultiParcelCreator
import java.util.Date

/**
 * A recently accessed file model
 */
@Keep
data class RecentFile(
    val fileID: String,
    val adskID: String,

    val accessTime: Date,

    val path: String,
    val provider: String,
    val modified: Date,

    val fileName: String,
    val size: Long,

    val device: String?,
    val thumbnail: String?,
    val platform: String?,

    val remoteId: String,

    val providerId: String,
    val providerSecondaryId: String,
    val providerFileId: String,
    val accountType: String
) : Parcelable {

    companion object {
        // The shared creator picks the type to read by its index
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = MultiParcelCreator(16) as Parcelable.Creator<RecentFile>
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fileID)
        out.writeString(adskID)

        // Dates are written with Java serialization rather than as a long, so the reader must use
        // readSerializable here and again for modified.
        out.writeSerializable(accessTime)

        out.writeString(path)
        out.writeString(provider)
        out.writeSerializable(modified)

        out.writeString(fileName)
        out.writeLong(size)

        // These three may be null; writeString records the null, so readString returns null again.
        out.writeString(device)
        out.writeString(thumbnail)
        out.writeString(platform)

        out.writeString(remoteId)

        out.writeString(providerId)
        out.writeString(providerSecondaryId)
        out.writeString(providerFileId)
        out.writeString(accountType)
    }
}
