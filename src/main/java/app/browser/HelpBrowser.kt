package app.browser

import imp.android.BrowserWindowHandle
import java.util.concurrent.atomic.AtomicBoolean

/** The help browser window and whether it is showing; the editor destroys and clears it on close. */
object HelpBrowser {
    @JvmField
    var handle: BrowserWindowHandle? = null

    @JvmField
    val isOpen = AtomicBoolean(false)
}
