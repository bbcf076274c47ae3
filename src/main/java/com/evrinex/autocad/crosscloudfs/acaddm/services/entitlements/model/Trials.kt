/*
 * Bundles a user's available and redeemed trials and parcels both lists. Each list is written as
 * its size, followed by every element written inline through that element's own writeToParcel.
 * createFromParcel reads each size and then calls the matching element creator that many times.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Collection of the user's available and redeemed trials
 */
@Keep
data class Trials(
    @SerializedName("user_available_trials") val availableTrials: List<Trial>,
    @SerializedName("user_redeemed_trials") val redeemedTrials: List<RedeemedTrial>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Trials> {
        override fun createFromParcel(parcel: Parcel): Trials {
            val availableTrialsSize = parcel.readInt()
            // The whole available list must be consumed before reading the redeemed size, because
            // that int sits directly after the last Trial's bytes. A size of 0 gives an empty
            // list.
            val availableTrials = mutableListOf<Trial>().apply {
                repeat(availableTrialsSize) {
                    add(Trial.createFromParcel(parcel))
                }
            }
            val redeemedTrialsSize = parcel.readInt()
            val redeemedTrials = mutableListOf<RedeemedTrial>().apply {
                repeat(redeemedTrialsSize) {
                    add(RedeemedTrial.createFromParcel(parcel))
                }
            }
            return Trials(availableTrials, redeemedTrials)

        }

        override fun newArray(size: Int): Array<Trials?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(availableTrials.size)
        for (trial in availableTrials) {
            // The nested elements are written without any size prefix or class name of their own.
            // Their byte length is known only by parsing them, so the element order here must
            // match the creator calls exactly.
            trial.writeToParcel(parcel, 0)
        }
        parcel.writeInt(redeemedTrials.size)
        for (redeemedTrial in redeemedTrials) {
            redeemedTrial.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
