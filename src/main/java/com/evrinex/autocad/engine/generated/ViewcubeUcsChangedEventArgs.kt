/*
 * Carries the X, Y and Z axis vectors of a UCS, each split into three Double components, as one
 * flat serializable record.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ViewcubeUcsChangedEventArgs(
    val ucsXAxisX: Double,
    val ucsXAxisY: Double,
    val ucsXAxisZ: Double,
    val ucsYAxisX: Double,
    val ucsYAxisY: Double,
    val ucsYAxisZ: Double,
    val ucsZAxisX: Double,
    val ucsZAxisY: Double,
    val ucsZAxisZ: Double,
)
