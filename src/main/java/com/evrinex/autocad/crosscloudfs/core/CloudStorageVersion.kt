package com.evrinex.autocad.crosscloudfs.core

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import tasks.MoveTask
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata

/**
 * Defines a specific version of a cloud storage item
 */
@Keep
data class CloudStorageVersion(
    val id: Long,
    val item: CloudStorageItem,

    /** version id */
    val tag: String,

    /** Version creation time */
    val creationTime: Long,
    val isValid: Boolean,

    /** Time at which the local version was downloaded */
    val downloadTime: Long,
    val localPath: String,
    val metadata: Metadata

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order; whatever reads this parcel must read them back in
     * exactly this order and with the same types.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // Item and metadata write their own fields inline here, with no class name in front, so
        // the reader has to rebuild them in place.
        item.writeToParcel(out, flags)
        out.writeString(tag)
        out.writeLong(creationTime)
        out.writeInt(if (isValid) 1 else 0)
        out.writeLong(downloadTime)
        out.writeString(localPath)
        metadata.writeToParcel(out, flags)
    }

    /**
     * Returns a custom property
     *
     * @param key   Name of the property
     */
    fun getCustomProperty(key:String):String? = metadata.getStringValue(key)

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where Parcelable looks for it.
        @JvmField
        @Keep
        val CREATOR: Parcelable.Creator<CloudStorageVersion> = MoveTask(19)
    }
}
