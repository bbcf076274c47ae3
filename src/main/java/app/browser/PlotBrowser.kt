package app.browser

import imp.android.BrowserWindowHandle

/** The plot screen's browser window while native code keeps it open; the editor destroys it on close. */
object PlotBrowser {
    @JvmField
    var handle: BrowserWindowHandle? = null
}
