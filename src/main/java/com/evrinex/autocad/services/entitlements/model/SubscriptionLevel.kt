/*
 * Defines subscription tiers, each with a numeric value, and parcels them by constant name rather
 * than by number. findByValue maps a stored number back to a tier.
 */
package com.evrinex.autocad.services.entitlements.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class SubscriptionLevel(val value: Int): Parcelable {
    FREE(0),
    PREMIUM(10),
    ULTIMATE(15);

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionLevel> = object : Parcelable.Creator<SubscriptionLevel> {
            // The name read back must match a constant exactly, otherwise valueOf throws; a null
            // string fails at the non-null assertion.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SubscriptionLevel>(size)
        }

        // Unmatched numbers such as 5 or -1 fall back to FREE instead of failing.
        fun findByValue(value: Int) = SubscriptionLevel.values().find { it.value == value } ?: FREE
    }
}
