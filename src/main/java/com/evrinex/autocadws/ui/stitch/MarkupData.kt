/*
 * Holds markup display settings: imported-markup presence, a background flag and four transparency
 * values.
 */
package com.evrinex.autocadws.ui.stitch

import androidx.annotation.Keep

@Keep
data class MarkupData(
    val isImportedMarkupPresent: Boolean,
    val isBackgroundEnabled: Boolean,
    val backgroundTransparency: Int,
    val fadeMarkupTransparency: Int,
    val paperEffectTransparency: Int,
    val geometryTransparency: Int
)
