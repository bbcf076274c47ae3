package app.drawing

import android.content.Context
import app.stitch.FindStitchHandler
import locale.LocaleUtils

/** The find page of the editor's toolbar: its address in the user's language. */
class FindStitch(private val context: Context) {
    val url: String
        get() = FindStitchHandler.buildUrl(LocaleUtils.getLocaleTag(context, true), null, null, "Toolbar")
}
