package app.ui3

import android.net.Uri

/** A link into the web editor: the app's web host with a path ending in "editor". */
fun Uri.isWebEditorUri(): Boolean = isWebHost() && pathSegments.lastOrNull() == "editor"
