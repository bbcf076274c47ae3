package app.ui.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ui.support.ContactSupportWebViewFragment

/**
 * Chrome client that answers a page's file chooser request through the owner's picker. [type] 1
 * is a [ContactSupportWebViewFragment] owner.
 */
class FileChooserChromeClient(private val type: Int, private val owner: Any) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        if (type != 1 || fileChooserParams == null) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
        val fragment = owner as ContactSupportWebViewFragment
        // A request still waiting gets its empty answer before the new one takes its place.
        fragment.fileChooserCallback?.onReceiveValue(null)
        fragment.fileChooserCallback = filePathCallback
        fragment.activityResultLauncher.launch(fileChooserParams.createIntent())
        return true
    }
}
