/*
 * Holds one access record for a file (an ID, a platform string and three timestamps) and flattens
 * it into an Android Parcel so it can be passed between components. writeToParcel and
 * CREATOR.createFromParcel must handle the five fields in the same order, because a Parcel is read
 * back strictly in sequence.
 */
package com.evrinex.autocad.services.storage.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date

@Keep
data class FileAccess(
    val fileAccessID: String,
    val accessTime: Date,
    val platform: String,
    val created: Date,
    val modified: Date
)  : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileAccessID)
        // Dates go through Java serialization and are cast back to Date on read.
        dest.writeSerializable(accessTime)
        dest.writeString(platform)
        dest.writeSerializable(created)
        dest.writeSerializable(modified)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileAccess> {
        override fun createFromParcel(parcel: Parcel): FileAccess {
            // The !! and the Date casts throw if the parcel holds a null or another type at that
            // position.
            return FileAccess(
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<FileAccess?> {
            return arrayOfNulls(size)
        }
    }

}
