/*
 * Holds a user's identity, subscription value, profile, profile images and entitlements in one
 * serializable record.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class A360UserInfo(
    val Id: String,
    val UserName: String,
    val Email: String,
    val OnSubscription: String,
    val Profile: UserProfile,
    val ProfileImageUrl: List<ProfileImage>,
    val EntitlementList: List<Entitlement>
)
