/*
 * Carries a user's available and redeemed trials, parsed from the JSON keys shown, and flattens
 * both lists into a Parcel.
 */
package com.evrinex.autocad.services.entitlements.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

import app.cad.command.ParcelCreator

@Keep
data class Trials(
    @c_2("user_available_trials")
    val availableTrials: List<Trial>,
    @c_2("user_redeemed_trials")
    val redeemedTrials: List<RedeemedTrial>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trials> = ParcelCreator(20) as Parcelable.Creator<Trials>
    }

    override fun describeContents() = 0

    /**
     * Writes each list as its size then its elements, available trials first, so a reader must
     * consume them in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        availableTrials.let { list ->
            out.writeInt(list.size)
            list.forEach { it.writeToParcel(out, flags) }
        }
        redeemedTrials.let { list ->
            out.writeInt(list.size)
            list.forEach { it.writeToParcel(out, flags) }
        }
    }
}
