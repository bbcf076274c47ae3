/*
 * Shows a web page in a WebView under a toolbar; the caller passes the page title and URL as
 * intent extras keyed by EXTRA_TITLE and EXTRA_URL. Links stay inside the WebView, back presses
 * step through its history before leaving, and the toolbar's up arrow finishes the activity.
 */
package com.evrinex.autocadws.rebuild.ui.view

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import com.evrinex.autocadws.R
import com.evrinex.autocadws.R.id as ToolbarIds

class WebviewActivity : AppCompatActivity() {

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_webview)
        setSupportActionBar(findViewById<Toolbar>(ToolbarIds.toolbar))

        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(AppCompatResources.getDrawable(this@WebviewActivity, R.drawable.back_button)!!)
        }
        findViewById<TextView>(ToolbarIds.pageTitle).text = intent.getStringExtra(EXTRA_TITLE)
        val url: String? = intent.getStringExtra(EXTRA_URL)
        findViewById<WebView>(ToolbarIds.webview).apply {
            // Without a client, tapped links would be handed to another app instead of loading in
            // this view.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            // The URL extra must be present, since a missing one makes the !! throw during
            // onCreate.
            loadUrl(url!!)
        }
    }

    override fun onBackPressed() {
        // Back walks the page history first, and the activity closes only when there is nothing to
        // go back to.
        if (findViewById<WebView>(ToolbarIds.webview).canGoBack()) {
            findViewById<WebView>(ToolbarIds.webview).goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // The up arrow closes the screen outright and skips the web history.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    companion object {
        const val EXTRA_TITLE = "extra.title"
        const val EXTRA_URL = "extra.url"
    }

}
