/*
 * Holds the metadata for one item in a file listing: its identity, type, name, versions, owner,
 * permissions, size, modification time and origin. It also converts that metadata to and from an
 * Android Parcel. writeToParcel lays the fields out in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order with no field tags. Each side therefore depends on the
 * other's sequence. Nullable strings rely on Parcel's own null handling, while nullable Long and
 * Boolean fields get an explicit presence flag.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Entry(
    val id: String,
    val type: EntryType,
    val name: String,
    val primaryVersionId: String?,
    val ownerId: String?,
    val ownerName: String?,
    val versionId: String?,
    val parentFolderId: String?,
    val size: Long?,
    val modified: Long,
    val isSample: Boolean?,
    val canDownload: Boolean?,
    val canEdit: Boolean?,
    val canShare: Boolean?,
    val isOwner: Boolean?,
    val provider: String?,
    val storageServiceProvider: String?,
    val fileOrigin: String?,
) : Parcelable {

    /**
     * The write order is the format: adding, removing or reordering a field here must be mirrored
     * in createFromParcel, or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Stores the constant's name rather than its value property, because the reader rebuilds
        // it with valueOf, which throws IllegalArgumentException if the name matches no constant.
        parcel.writeString(type.name)
        parcel.writeString(name)
        parcel.writeString(primaryVersionId)
        parcel.writeString(ownerId)
        parcel.writeString(ownerName)
        parcel.writeString(versionId)
        parcel.writeString(parentFolderId)
        // Nullable values are preceded by a flag: 1 if a value follows, 0 if it is null.
        if (size != null) {
            parcel.writeInt(1)
            // Example: size 2048 writes int 1 then long 2048, while a null size writes only int 0,
            // so the reader consumes no long.
            parcel.writeLong(size)
        } else {
            parcel.writeInt(0)
        }
        // modified is non-nullable, so it is written with no presence flag.
        parcel.writeLong(modified)
        if (isSample != null) {
            parcel.writeInt(1)
            // Booleans are encoded as ints: isSample false writes 1 then 0, and null writes just
            // 0.
            parcel.writeInt(if (isSample) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (canDownload != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (canDownload) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (canEdit != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (canEdit) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (canShare != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (canShare) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isOwner != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isOwner) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(provider)
        parcel.writeString(storageServiceProvider)
        parcel.writeString(fileOrigin)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Entry> {

        /**
         * Kotlin evaluates the arguments left to right, so each flag int is read before its value.
         * id, type and name use !!, so a null string there throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Entry {
            return Entry(
                parcel.readString()!!,
                EntryType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readLong(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Entry?> {
            return arrayOfNulls(size)
        }
    }
}
