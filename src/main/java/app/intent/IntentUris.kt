package app.intent

import android.content.Intent
import android.net.Uri

/** The file an intent hands over: its data, else the stream it shares. */
fun Intent.extractUri(): Uri? {
    data?.let { return it }
    @Suppress("DEPRECATION")
    return getParcelableExtra(Intent.EXTRA_STREAM) as Uri?
}
