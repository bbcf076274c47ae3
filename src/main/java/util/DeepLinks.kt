package util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The link a VIEW intent opens the app with; null for any other intent. */
fun Intent.getDeepLinkUri(): Uri? = if (action == Intent.ACTION_VIEW) data else null

/** Whether some installed app (a browser) can open the web address. */
fun Context.canOpenUrl(url: String): Boolean =
    Intent(Intent.ACTION_VIEW, Uri.parse(url)).resolveActivity(packageManager) != null
