/*
 * Holds one dependency as a cloud item, a moniker and a resolution type, and flattens them into a
 * Parcel: the item's own fields first, then the moniker, then the type's enum name.
 */
package com.evrinex.autocad.crosscloudfs.core

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Holds information about a particular dependency.
 */
@Keep
data class CloudStorageDependencyResolution(val item: CloudStorageItem, val moniker: String, val resolutionType: CloudStorage.ResolutionType) :
    Parcelable {


    /**
     * A reader must take the values back in this same order; the resolution type goes out as its
     * enum name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        item.writeToParcel(out, flags)
        out.writeString(moniker)
        out.writeString(resolutionType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android needs to find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CloudStorageDependencyResolution> = DependencyResolutionCreator()
    }
}
