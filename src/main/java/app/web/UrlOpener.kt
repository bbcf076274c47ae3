package app.web

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens a web link in the browser the device has for it. */
object UrlOpener {
    @JvmStatic
    fun open(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
