/*
 * Subscription details. toAccount keeps only level and type, and the type may be null.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal.data

import androidx.annotation.Keep

@Keep
data class SubscriptionsInfo(
    val appId: Int,
    val expiration: Long,
    val expiry_timestamp: Long,
    val level: Int,
    val start_timestamp: Long,
    val subscribed: Boolean,
    val type: String?
)
