/*
 * Holds one user's profile record, with nested preferences and subscriptions info; only id and
 * eidmUserId are fixed after construction, and phone is the only field allowed to be null.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal.data

import androidx.annotation.Keep

@Keep
data class UserInfo(
        val id: Int,
        val eidmUserId: String,
        var username: String,
        var firstName: String,
        var lastName: String,
        var address: String,
        var company: String,
        var jobTitle: String,
        var type: Int,
        var registrationDate: Long,
        var analyticsId: String,
        var phone: String?,
        var preferences: Preferences,
        var subscriptionsInfo: SubscriptionsInfo,
        var thumbnail: String,
        var syncedToEid: Boolean
)
