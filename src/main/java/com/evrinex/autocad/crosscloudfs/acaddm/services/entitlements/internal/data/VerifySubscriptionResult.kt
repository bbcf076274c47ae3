/*
 * Reply to a receipt upload. Its pollingId has the same form as PollNotification.pollingId, and
 * pollingUrl comes back alongside it.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.internal.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
internal data class VerifySubscriptionResult(
    @SerializedName("polling_id")
    val pollingId: String,
    @SerializedName("polling_url")
    val pollingUrl: String
)
