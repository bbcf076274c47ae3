package com.evrinex.autocad.services.identity.internal

import app.identity.model.ProfileImages
import kotlinx.serialization.Serializable

/** Oxygen user profile result **/

@Serializable
internal data class OxygenUserResult(val profileImages: ProfileImages)
