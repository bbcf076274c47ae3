/*
 * Serializable value holding the Long fields fileMapping and mutex plus maximum and current width
 * and height.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
public data class Bitmap(
    public val fileMapping: Long,
    public val mutex: Long,
    public val maxwidth: Int,
    public val maxheight: Int,
    public val width: Int,
    public val height: Int
)
