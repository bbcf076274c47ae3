/*
 * Bundles a user's authorization flags, three dates, a SubscriptionType grant, a list of
 * Subscription records and feature strings, and answers simple questions about them. The helpers
 * isTempUser, isFreeUser and isAuthorizedTFlexUser check isAuthorized first. For Parcel transport,
 * writeToParcel lays the fields out in a fixed order and nests the formats of SubscriptionType and
 * Subscription inline. CREATOR reads them back in that same order, so a new field needs the same
 * position in both.
 */
package com.evrinex.autocad.services.entitlements.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date

@Keep
data class SubscriptionInfo(
    val isAuthorized: Boolean,
    val startDate: Date,
    val expiryDate: Date,
    val recheckDate: Date,
    val grantType: SubscriptionType,
    val isTrial: Boolean,
    val isEduAccount: Boolean,
    val isLegacySubscriber: Boolean,
    val isMobileStoreSubscriber: Boolean,
    val subscriptions: List<Subscription>,
    val features: List<String>,
    val licenseId: String = "",
    val licenseSource: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isAuthorized) 1 else 0)
        // Dates go through Java serialization, and the reader casts each readSerializable result
        // back to Date.
        out.writeSerializable(startDate)
        out.writeSerializable(expiryDate)
        out.writeSerializable(recheckDate)
        // The grant type writes its fields inline with no class header, so the reader must call
        // SubscriptionType.CREATOR directly at this same point.
        grantType.writeToParcel(out, flags)
        out.writeInt(if (isTrial) 1 else 0)
        out.writeInt(if (isEduAccount) 1 else 0)
        out.writeInt(if (isLegacySubscriber) 1 else 0)
        out.writeInt(if (isMobileStoreSubscriber) 1 else 0)
        // The count comes first so the reader knows how many records follow; two subscriptions
        // give the int 2 and then two four-field Subscription records.
        out.writeInt(subscriptions.size)
        for (sub in subscriptions) sub.writeToParcel(out, flags)
        out.writeStringList(features)
        out.writeString(licenseId)
        out.writeString(licenseSource)
    }

    fun isTempUser(): Boolean {
        // True only for an authorized TEMP grant; an unauthorized TEMP grant counts as a free user
        // instead.
        return (isAuthorized && grantType.equals(SubscriptionType.TEMP))
    }

    fun isFreeUser(): Boolean {
        // Any unauthorized info counts as free, whatever its grantType or subscriptions.
        return (!isAuthorized)
    }

    fun isAuthorizedTFlexUser(): Boolean {
        // Needs at least one subscription whose licensingModel matches TFLEX, ignoring case, so
        // "tflex" also counts.
        return (isAuthorized && getSubscriptionContainingLicenseModel(LICENSING_MODEL_TFLEX) != null)
    }

    private fun getSubscriptionContainingLicenseModel(licenseModel: String): Subscription? {
        // Returns the first match only, and null for an empty list or no match.
        return subscriptions.firstOrNull {it.licensingModel.equals(licenseModel, true)}
    }

    companion object {
        const val LICENSING_MODEL_TFLEX = "TFLEX"
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionInfo> = object : Parcelable.Creator<SubscriptionInfo> {
            override fun createFromParcel(input: Parcel): SubscriptionInfo {
                val isAuthorized = input.readInt() != 0
                val startDate = input.readSerializable() as Date
                val expiryDate = input.readSerializable() as Date
                val recheckDate = input.readSerializable() as Date
                val grantType = SubscriptionType.CREATOR.createFromParcel(input)
                val isTrial = input.readInt() != 0
                val isEduAccount = input.readInt() != 0
                val isLegacySubscriber = input.readInt() != 0
                val isMobileStoreSubscriber = input.readInt() != 0
                val numSubs = input.readInt()
                // Consumes exactly numSubs Subscription records in their written order before the
                // feature list is read.
                val subscriptions = List(numSubs) { Subscription.CREATOR.createFromParcel(input) }
                // These last three values must be non-null in the parcel, otherwise the !!
                // assertions throw.
                val features = input.createStringArrayList()!!
                val licenseId = input.readString()!!
                val licenseSource = input.readString()!!
                return SubscriptionInfo(
                    isAuthorized,
                    startDate,
                    expiryDate,
                    recheckDate,
                    grantType,
                    isTrial,
                    isEduAccount,
                    isLegacySubscriber,
                    isMobileStoreSubscriber,
                    subscriptions,
                    features,
                    licenseId,
                    licenseSource
                )
            }

            override fun newArray(size: Int): Array<SubscriptionInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
