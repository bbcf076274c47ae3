/*
 * Carries two integer activity-insights settings, which Gson reads from the uppercase keys named
 * in @SerializedName and which can be passed between Android components as a Parcelable.
 */
package com.evrinex.autocad.services.settings.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Keep
@Serializable
data class ActivityInsightsSettings(
    @SerializedName("ACTIVITYINSIGHTSVIEWEDLOGGING")
    val activityInsightsViewedLogging: Int,
    @SerializedName("ACTIVITYINSIGHTSSUPPORT")
    val activityInsightsSupport: Int,
) : Parcelable
