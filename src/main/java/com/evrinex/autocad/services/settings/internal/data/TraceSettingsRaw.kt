/*
 * Raw trace values under the traceSettings JSON key; Gson matches these upper-case names exactly.
 */
package com.evrinex.autocad.services.settings.internal.data

import androidx.annotation.Keep

@Keep
data class TraceSettingsRaw(
    val TRACEFADECTL: Int,
    val TRACEPAPERCTL: Int,
    val MARKUPPAPERDISPLAY: Boolean,
    val MARKUPPAPERTRANSPARENCY: Int,
)
