/*
 * Entry carries the metadata of one stored item and can be passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must read and write fields in the same
 * order. Each nullable Long or Boolean is written as a 0/1 presence int followed by its value.
 * Android rebuilds instances through CREATOR.
 */
package com.evrinex.autocad.services.dm.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Entry(
    val id: String,
    val type: com.evrinex.autocad.services.dm.model.EntryType,
    val name: String,
    val primaryVersionId: String?,
    val ownerId: String?,
    val ownerName: String?,
    val versionId: String?,
    val parentFolderId: String?,
    val size: Long?,
    val platform: String?,
    val modified: Long,
    val isSample: Boolean?,
    val canDownload: Boolean?,
    val canEdit: Boolean?,
    val canShare: Boolean?,
    val isOwner: Boolean?,
    val provider: String?,
    val storageServiceProvider: String?,
    val fileOrigin: String?,
    val path: String?
) : Parcelable {

    // Reads the fields in the order written by writeToParcel; nullable values carry a presence flag first.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        EntryType.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // EntryType writes its own bytes here and EntryType.CREATOR reads them back, so both
        // formats must stay in step.
        type.writeToParcel(parcel, flags)
        parcel.writeString(name)
        parcel.writeString(primaryVersionId)
        parcel.writeString(ownerId)
        parcel.writeString(ownerName)
        parcel.writeString(versionId)
        parcel.writeString(parentFolderId)
        // For example, a null size writes only 0, while 2048 writes 1 then 2048. The reader checks
        // the first int before reading the long.
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(size)
        }
        parcel.writeString(platform)
        // modified is non-null, so it is written without a presence flag.
        parcel.writeLong(modified)
        // A Boolean takes two ints. For example, false writes 1, 0, which reads back as false
        // rather than null.
        if (isSample == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSample) 1 else 0)
        }
        if (canDownload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canDownload) 1 else 0)
        }
        if (canEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canEdit) 1 else 0)
        }
        if (canShare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canShare) 1 else 0)
        }
        if (isOwner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOwner) 1 else 0)
        }
        // writeString and readString handle null themselves, so these strings need no flag.
        parcel.writeString(provider)
        parcel.writeString(storageServiceProvider)
        parcel.writeString(fileOrigin)
        parcel.writeString(path)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Entry> = object : Parcelable.Creator<Entry> {
            override fun createFromParcel(parcel: Parcel): Entry = Entry(parcel)

            // The array starts filled with nulls, and the caller fills it.
            override fun newArray(size: Int): Array<Entry?> = arrayOfNulls(size)
        }
    }
}
