/*
 * Holds a user's profile thumbnails as one serializable ProfileImages value.
 */
package com.evrinex.autocad.services.userprofile.internal

import com.evrinex.autocad.services.identity.internal.ProfileImages
import kotlinx.serialization.Serializable

/**
 * The generated serializer maps the key "thumbnails" to this property by its name.
 */
@Serializable
internal data class UserInfoResult(
    val thumbnails: ProfileImages
)
