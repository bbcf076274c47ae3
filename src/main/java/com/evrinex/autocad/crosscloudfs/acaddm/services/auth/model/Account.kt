/*
 * Carries an account's identity, subscription details and ticket and token strings across Android
 * component boundaries as a Parcel. writeToParcel writes the fields in a fixed order, and
 * AccountCreator reads them back in exactly that order, so both must change together.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.auth.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Account(
        val id: String,
        val name: String,
        val lastName: String,
        val email: String,
        val analyticsId: String,
        val subscriptionLevel: Int,
        val subscriptionType: String?,
        val ticket: String,
        val token: String
) : Parcelable {

    /**
     * The Int subscriptionLevel sits between strings, so reading relies on this exact sequence of
     * writes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(analyticsId)
        parcel.writeInt(subscriptionLevel)
        parcel.writeString(subscriptionType)
        parcel.writeString(ticket)
        parcel.writeString(token)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = AccountCreator()
    }

    class AccountCreator : Parcelable.Creator<Account> {
        override fun createFromParcel(`in`: Parcel): Account {

            val id = `in`.readString()
            val name = `in`.readString()
            val lastName = `in`.readString()
            val email = `in`.readString()
            val analyticsId = `in`.readString()
            val subscriptionLevel = `in`.readInt()
            val subscriptionType = `in`.readString()
            val ticket = `in`.readString()
            val token = `in`.readString()

            // Each string except subscriptionType is asserted non-null, so a null in any of them
            // throws NullPointerException here.
            return Account(id!!, name!!, lastName!!, email!!, analyticsId!!, subscriptionLevel, subscriptionType, ticket!!, token!!)
        }

        /**
         * The array starts filled with nulls, one slot for each of size.
         */
        override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)
    }
}
