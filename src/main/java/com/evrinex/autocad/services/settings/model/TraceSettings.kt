/*
 * Groups trace and markup-paper display settings (three integers and one Boolean), which Gson maps
 * from uppercase keys and which can be passed in Intents or Bundles as a Parcelable.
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
data class TraceSettings(
    @SerializedName("TRACEFADECTL")
    val traceFadeCtl: Int,
    @SerializedName("TRACEPAPERCTL")
    val tracePaperCtl: Int,
    @SerializedName("MARKUPPAPERDISPLAY")
    val markupPaperDisplay: Boolean,
    @SerializedName("MARKUPPAPERTRANSPARENCY")
    val markupPaperTransparency: Int,
) : Parcelable
