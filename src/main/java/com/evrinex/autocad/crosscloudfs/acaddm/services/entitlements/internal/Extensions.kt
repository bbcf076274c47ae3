package com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.internal

import androidx.annotation.Keep

import com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.internal.data.SubscriptionResult
import com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.model.SubscriptionInfo

import java.util.Date

/**
 * Server timestamps are in seconds, so they are multiplied by 1000 for `Date`. For example,
 * 1_600_000_000 s becomes 1_600_000_000_000 ms. The arithmetic is Long, so it does not overflow
 * Int.
 */
@Keep
internal fun SubscriptionResult.toInfo(): SubscriptionInfo =
    SubscriptionInfo(
        startDate = Date(startTimestamp * 1000), // Server side date in seconds instead of millis
        expiryDate = Date(expiryTimestamp * 1000), // Server side date in seconds instead of millis
        grantType = grantType,
        level = level
    )
