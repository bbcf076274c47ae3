/*
 * Holds one subscription record whose JSON keys come from the Gson annotations, and carries it
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the same four
 * fields in the same order: plcCode, isMonthly, isYearly, licensingModel.
 */
package com.evrinex.autocad.services.entitlements.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as c_2

@Keep
@Serializable
data class Subscription(
    @c_2("plc_code")
    val plcCode: String,
    @c_2("is_monthly")
    val isMonthly: Boolean,
    @c_2("is_yearly")
    val isYearly: Boolean,
    @c_2("licensingModel")
    val licensingModel: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(plcCode)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        out.writeInt(if (isMonthly) 1 else 0)
        out.writeInt(if (isYearly) 1 else 0)
        out.writeString(licensingModel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = object : Parcelable.Creator<Subscription> {
            override fun createFromParcel(input: Parcel): Subscription {
                // Arguments are read in write order, and a null string read from the parcel throws
                // at the !! assertion.
                return Subscription(
                    input.readString()!!,
                    input.readInt() != 0,
                    input.readInt() != 0,
                    input.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Subscription?> {
                return arrayOfNulls(size)
            }
        }
    }
}
