/*
 * Holds one session's ticket, user identity and subscription fields as a plain serializable
 * record. Subscription level, type and dates stay as raw Int, String and Long values.
 */
package com.evrinex.autocadws.data

import kotlinx.serialization.Serializable

/**
 * The serialization plugin generates a serializer over all constructor properties. Only
 * isShortTimeUnitsMode and userName are var; every other field is fixed once built.
 */
@Serializable
class Oauth1SessionData(
    val hashCode: Int,
    val ticket: String,
    val authType: String,
    val sessionId: String,
    val nonce: String,
    val wsUserId: Int,
    val userId: String,
    val firstName: String,
    val lastName: String,
    val address: String,
    val type: Int,
    val registrationDate: Long,
    val analyticsId: String,
    val syncedToEidm: Boolean,
    val subscriptionLevel: Int,
    val subscriptionExpiration: Long,
    val subscriptionStart: Long,
    val subscribed: Boolean,
    val subscriptionType: String,
    val hasActiveTrial: Boolean,

    var isShortTimeUnitsMode: Boolean,
    var userName: String,
)
