/*
 * Holds a subscription's start and expiry dates, grant type and level, and moves them across a
 * Parcel. The two Dates are written as Serializable values, followed by the string and then the
 * int. createFromParcel reads the four values in that same order, so adding or reordering a field
 * means changing both methods together.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date

/**
 * POJO that stores information about the SubscriptionInfo for a user service product
 */
@Keep
data class SubscriptionInfo(
    val startDate: Date,
    val expiryDate: Date,
    val grantType: String,
    val level: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubscriptionInfo> {
        override fun createFromParcel(parcel: Parcel): SubscriptionInfo {
            return SubscriptionInfo(
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SubscriptionInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(expiryDate)
        parcel.writeString(grantType)
        parcel.writeInt(level)
    }

    override fun describeContents(): Int {
        return 0
    }

}
