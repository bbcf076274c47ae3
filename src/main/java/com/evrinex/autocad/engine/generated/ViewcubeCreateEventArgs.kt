package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Each property name is its serialized key, so renaming one changes the encoded form and breaks
 * decoding of payloads that use the old key. No field is nullable or has a default, so decoding
 * fails unless every key is present. Keep stops shrinking from removing or renaming the class and
 * its members.
 */
@Serializable
@Keep
public data class ViewcubeCreateEventArgs(
    /**
     * Viewport Handle
     */
    public val handle: Int,
    /**
     * Viewport Minimum X value
     */
    public val minX: Int,
    /**
     * Viewport Minimum Y value
     */
    public val minY: Int,
    /**
     * Viewport Maximum X value
     */
    public val maxX: Int,
    /**
     * Viewport Maximum Y value
     */
    public val maxY: Int,
    /**
     * Position X coordinate value
     */
    public val positionX: Double,
    /**
     * Position Y coordinate value
     */
    public val positionY: Double,
    /**
     * Position Z coordinate value
     */
    public val positionZ: Double,
    /**
     * Target X coordinate value
     */
    public val targetX: Double,
    /**
     * Target Y coordinate value
     */
    public val targetY: Double,
    /**
     * Target Z coordinate value
     */
    public val targetZ: Double,
    /**
     * Up vector X coordinate value
     */
    public val upX: Double,
    /**
     * Up vector Y coordinate value
     */
    public val upY: Double,
    /**
     * Up vector Z coordinate value
     */
    public val upZ: Double,
    /**
     * Flag to indicate if the viewport is tile mode
     */
    public val isTileMode: Boolean,
    /**
     * UCS X-axis X value
     */
    public val ucsXAxisX: Double,
    /**
     * UCS X-axis Y value
     */
    public val ucsXAxisY: Double,
    /**
     * UCS X-axis Z value
     */
    public val ucsXAxisZ: Double,
    /**
     * UCS Y-axis X value
     */
    public val ucsYAxisX: Double,
    /**
     * UCS Y-axis Y value
     */
    public val ucsYAxisY: Double,
    /**
     * UCS Y-axis Z value
     */
    public val ucsYAxisZ: Double,
    /**
     * UCS Z-axis X value
     */
    public val ucsZAxisX: Double,
    /**
     * UCS Z-axis Y value
     */
    public val ucsZAxisY: Double,
    /**
     * UCS Z-axis Z value
     */
    public val ucsZAxisZ: Double
)
