package com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.internal.data

import androidx.annotation.Keep

/**
 * Status codes SUCCESS = 0 and FAIL = 1. values caches the array because values() allocates a copy
 * on each call.
 */
@Keep
internal enum class VerificationNotificationStatus(val value: Int) {
    SUCCESS(0), FAIL(1);
    companion object {
        @JvmField
        val values = values()
    }
}
