/*
 * Represents a user profile that can be decoded from JSON and passed through Android Parcels.
 * SerialName maps the snake_case JSON keys onto these properties, and isNewUser decodes as false
 * when its key is absent. writeToParcel writes every property in declaration order.
 */
package com.evrinex.autocad.services.auth.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import parcel.ParcelableCreator

@Serializable
@Keep
data class Account(
    val id: Long,
    val username: String,
    val email: String,
    @SerialName("adsk_id") val adskId: String?,
    @SerialName("first_name") val firstName: String?,
    @SerialName("last_name") val lastName: String?,
    @SerialName("is_registered") val isRegistered: Boolean,
    val country: String?,
    @SerialName("client_language") val clientLanguage: Long,
    @SerialName("last_login") val lastLogin: Long,
    val created: Long,
    val modified: Long,
    @SerialName("analytics_id") val analyticsId: String,
    val isNewUser: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Parcel values are positional, so whatever reads this parcel must read the same types in
     * exactly this order. Booleans are written as ints, 1 for true and 0 for false. Nullable
     * strings go through writeString, which accepts null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(username)
        out.writeString(email)
        out.writeString(adskId)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeInt(if (isRegistered) 1 else 0)
        out.writeString(country)
        out.writeLong(clientLanguage)
        out.writeLong(lastLogin)
        out.writeLong(created)
        out.writeLong(modified)
        out.writeString(analyticsId)
        out.writeInt(if (isNewUser) 1 else 0)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Account> = ParcelableCreator(18)
    }
}
