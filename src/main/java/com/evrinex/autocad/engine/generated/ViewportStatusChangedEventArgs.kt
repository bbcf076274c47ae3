/*
 * Serializable immutable data record holding an integer handle and two boolean flags.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ViewportStatusChangedEventArgs(val vpHandle: Int, val isTileMode: Boolean, val isMSpaceWind: Boolean)
