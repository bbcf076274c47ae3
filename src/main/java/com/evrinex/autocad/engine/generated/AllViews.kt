/*
 * Pairs the current view's name with the list of views, serializable through
 * kotlinx.serialization.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Serializable
@Keep
data class AllViews (
    // Current view
    val current: String,
    // List of views
    val views: List<com.evrinex.autocad.engine.generated.View>
)
