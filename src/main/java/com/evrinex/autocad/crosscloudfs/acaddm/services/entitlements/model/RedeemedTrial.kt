/*
 * Holds one redeemed trial and passes it between Android components by flattening its fields into
 * a Parcel. The Gson annotations map the snake_case JSON keys onto these fields. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: trialId, userId, productName, the nested
 * Trial written inline, then the two Dates as Serializable values.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Entry in the user's trial history, includes product details and the trial's dates
 */
@Keep
class RedeemedTrial(
    @SerializedName("trial_id") val trialId: String,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("product_name") val productName: String,
    @SerializedName("trial_product") val trial: Trial,
    val expiry: Date,
    val date: Date
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RedeemedTrial> {
        override fun createFromParcel(parcel: Parcel): RedeemedTrial {
            // Reads the values back in exactly the order writeToParcel wrote them. Each !! throws
            // a NullPointerException if a null string sits at that position.
            return RedeemedTrial(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                Trial.createFromParcel(parcel),
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<RedeemedTrial?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trialId)
        parcel.writeInt(userId)
        parcel.writeString(productName)
        // The Trial is written inline rather than through writeParcelable, so no class name comes
        // before it. That is why createFromParcel calls Trial.createFromParcel directly at this
        // point in the stream.
        trial.writeToParcel(parcel, 0)
        parcel.writeSerializable(expiry)
        parcel.writeSerializable(date)
    }

    override fun describeContents(): Int {
        return 0
    }

}
