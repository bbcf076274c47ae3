/*
 * Holds the settings as raw values read from JSON, with Gson filling each property from the key of
 * the same name. The two nested groups are the exception: they are read from the keys
 * traceSettings and activityInsightsSettings.
 */
package com.evrinex.autocad.services.settings.internal.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SettingsRaw(
    val migrated: Boolean,
    val appTheme: String,
    val zoomwheel: Int,
    val osmode: Int,
    val autosnap: Int,
    val polarang: Long,
    val findIncludeOptions: Int,
    val findMatchOptions: Int,
    val visibleStatusBarButtons: List<String>,
    val surveyBannerCSAT2022Rated: Boolean,
    val surveyBannerCSAT2022RejectedCount: Int,
    val surveyBannerCSAT2022LastRejectedTimestamp: String?,
    @SerializedName("traceSettings")
    val traceSettingsRaw: TraceSettingsRaw,
    @SerializedName("activityInsightsSettings")
    val activityInsightsSettingsRaw: ActivityInsightsSettingsRaw?,
    val showDarwinQuestionnaires: Boolean,
    val showDarwinTips: Boolean,
    val crossPlatformDialogShown: Boolean,
    val eduWelcomeDialogShown: Boolean,
)
