package com.evrinex.autocad.services.settings.internal.data

import androidx.annotation.Keep

/**
 * Represents flags for the Activity insights feature.
 */
@Keep
data class ActivityInsightsSettingsRaw(
    val ACTIVITYINSIGHTSVIEWEDLOGGING: Int,
    val ACTIVITYINSIGHTSSUPPORT: Int
)
