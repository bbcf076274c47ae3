/*
 * Serializable record holding only the stored path of a missing texture.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MissingTexture (
    val storedPath : String

)
