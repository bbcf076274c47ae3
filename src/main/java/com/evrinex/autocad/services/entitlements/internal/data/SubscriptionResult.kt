/*
 * Models a subscription check response: authorization state, trial and account flags, start,
 * expiry and recheck times in seconds, subscriptions, and feature names.
 */
package com.evrinex.autocad.services.entitlements.internal.data

import androidx.annotation.Keep
import com.evrinex.autocad.services.entitlements.model.Subscription
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionResult(
    @SerializedName("is_authorized")
    val isAuthorized: Boolean,
    val status: String,
    @SerializedName("is_trial")
    val isTrial: Boolean,
    @SerializedName("is_edu_account")
    val isEduAccount: Boolean,
    @SerializedName("expiry_sec")
    val expirySec: Long,
    @SerializedName("start_sec")
    val startSec: Long,
    @SerializedName("recheck_sec")
    val recheckSec: Long,
    @SerializedName("is_legacy_subscriber")
    val isLegacySubscriber: Boolean,
    @SerializedName("is_mobile_store_subscriber")
    val isMobileStoreSubscriber: Boolean,
    val subscriptions: List<Subscription>,
    val features: List<String>,
    @SerializedName("license_id") val licenseId: String? = "",
    @SerializedName("license_source") val licenseSource: String? = "",
)
