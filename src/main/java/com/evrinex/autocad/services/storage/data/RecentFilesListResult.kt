/*
 * Wraps the recent files parsed from the recent_files key and parcels them as a count followed by
 * each item in list order.
 */
package com.evrinex.autocad.services.storage.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.evrinex.autocad.services.storage.model.RecentFileItem
import com.google.gson.annotations.SerializedName
import app.parcel.MultiParcelCreator as ParcelCreator

@Keep
data class RecentFilesListResult(
    @SerializedName("recent_files")
    val recentFiles: List<RecentFileItem>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            // The count comes first so a reader knows how many items follow; two items give the
            // int 2 and then both items' data, with no separators.
            writeInt(recentFiles.size)
            recentFiles.forEach { recentFile ->
                recentFile.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        // Shared creator; the index selects this type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RecentFilesListResult> =
            ParcelCreator(3) as Parcelable.Creator<RecentFilesListResult>
    }
}
