/*
 * Colour settings. Each may be null when the server leaves it out.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal.data

import androidx.annotation.Keep

@Keep
data class Preferences(
    val blockEditorBGColor: String?,
    val cursorColor: String?,
    val layoutBGColor: String?,
    val modelBGColor: String?
)
