/*
 * Serializable record that carries only a viewport scale's name as text.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ViewportScale(

  val scaleName: String
)
