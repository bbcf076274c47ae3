package com.evrinex.autocad.crosscloudfs.core

import parcel.ParcelableCreator

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata

/**
 * Represents one item within a cloud storage folder.
 *
 * @property name the name of this item
 * @property lastModified the last time this item was modified, as a unix timestamp
 * @property isFolder true if this item is a folder, false if it is a file
 * @property size the size in bytes of this item
 * @property uid unique identifier for this item used within this framework.
 * @property providerType the provider CloudType of this item
 * @property mappingName the name of the mapping containing this item
 * @property remoteId the identifier of this item used within the cloud
 */
@Keep
data class CloudStorageItem(
    val name: String,
    val lastModified: Long,
    val isFolder: Boolean,
    val size: Long,
    val uid: Long,
    val providerType: String,
    val mappingName: String,
    val remoteId: String,
    val isValid: Boolean,
    internal val metadata: Metadata
) : Parcelable {

    /**
     * Get the value for the provided custom property name.
     */
    fun getCustomProperty(key : String): String? {
        return metadata.getStringValue(key)
    }

    /**
     * Field order here is the parcel layout: name, lastModified, isFolder, size, uid,
     * providerType, mappingName, remoteId, isValid, then metadata, and reading must follow it
     * exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        out.writeLong(this.lastModified)
        // Booleans go out as an int, 1 for true and 0 for false, so reading must turn that int
        // back into a Boolean.
        out.writeInt(if (this.isFolder) 1 else 0)
        out.writeLong(this.size)
        out.writeLong(this.uid)
        out.writeString(this.providerType)
        out.writeString(this.mappingName)
        out.writeString(this.remoteId)
        out.writeInt(if (this.isValid) 1 else 0)
        // Metadata writes itself last, so whatever it adds follows all the fixed fields.
        this.metadata.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; the index selects the CloudStorageItem variant
        @JvmField
        val CREATOR: Parcelable.Creator<CloudStorageItem> = ParcelableCreator(18)
    }
}
