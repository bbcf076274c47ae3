package com.evrinex.autocadws.ui.stitch

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import androidx.annotation.MainThread
import androidx.compose.ui.platform.y_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.evrinex.autocadws.R
import databinding.StitchViewBinding
import org.json.JSONException
import org.json.JSONObject
import x4.a_2
import java.io.InputStream

/**
 * A UI component backed by a WebView that loads Stitch content and exchanges messages with it
 * through the "Android" JavaScript interface.
 */
abstract class StitchView : ConstraintLayout {

    // Serves the bundled assets for the WebView
    private val assetLoader by lazy(AssetLoaderFactory(context))

    var mainHandler = Handler(Looper.getMainLooper())

    fun setLayoutVisibility(visible: Boolean) {
        binding.container.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // Inflates stitch_view and binds its required children
    val binding: StitchViewBinding = run {
        // Not attached on inflate but added explicitly; missingId tracks the lookup that failed so
        // the exception names that view.
        val root = LayoutInflater.from(context).inflate(R.layout.stitch_view, this, false)
        addView(root)
        var missingId = R.id.container
        val container = y_2.k<ConstraintLayout>(root, R.id.container)
        if (container != null) {
            missingId = R.id.webView
            val stitchWebView = y_2.k<StitchWebView>(root, R.id.webView)
            if (stitchWebView != null) {
                return@run StitchViewBinding(root as ConstraintLayout, container, stitchWebView)
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    val webView: StitchWebView = binding.webView
    private var loadStarted = false

    // Whether getUrl is relative to the app assets
    abstract val usesAppAssets: Boolean

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Hidden until a caller shows it through setLayoutVisibility(true).
        setLayoutVisibility(false)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.clearCache(true)

        // Page scripts reach JsBridge as window.Android; registering it before any load lets the
        // first page see it.
        webView.addJavascriptInterface(JsBridge(this), "Android")
        webView.webViewClient = StitchWebViewClient(this)
        webView.webChromeClient = StitchWebChromeClient()
    }

    // Implement this to define the Stitch url to load (absolute or relative depending on usesAppAssets)
    abstract fun getUrl(): String

    // Implement this and handle the different messages coming from Stitch
    @Throws(JSONException::class)
    abstract fun onMessage(message: String, handler: String?, api: String?)

    // Called when the URL has been set and will be loaded
    open fun onUrlLoaded(url: String) {
        yk.a_2.a.f("Stitch: onUrlLoaded: $url")
    }

    // Loads the Stitch url only once
    @MainThread
    fun loadStitchUrl() {
        // The flag is set before getUrl runs, so every later call returns at once, even when this
        // one throws.
        if (loadStarted) return else loadStarted = true

        // With app assets, a relative getUrl such as "stitch/index.html" is appended to the assets
        // origin; otherwise getUrl must be a full URL.
        val prefix = if (usesAppAssets) "https://appassets.androidplatform.net/assets/" else ""
        val url = prefix + getUrl()
        onUrlLoaded(url)
        webView.loadUrl(url)
    }

    @MainThread
    fun sendError(handler: String, error: String) {
        // The payload reaches JavaScript as a quoted string literal, not an object; the second
        // argument is true for errors and false for data.
        val json = JSONObject.quote(JSONObject().put("error", error).toString())
        val call =
            "window.onMessageReceive(\"${handler}\", ${true}, ${json});"

        webView.evaluateJavascript(
            call,
            ErrorCallback(handler, json)
        )
    }

    @MainThread
    fun sendMessageData(responseData: JSONObject, handlerToNotify: String) {
        val json = JSONObject.quote(responseData.toString())
        val call =
            "window.onMessageReceive(\"${handlerToNotify}\", ${false}, ${json});"

        webView.evaluateJavascript(
            call,
            MessageCallback(handlerToNotify, json)
        )
    }

    private fun getJSScript(): String {
        val inputStream: InputStream = context.assets.open("stitch/AcWebViewInterop.js")
        val size: Int = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        val script = String(buffer, Charsets.UTF_8)
        return script
    }

    companion object {
        internal fun injectInteropScript(stitchView: StitchView) {
            val script = stitchView.getJSScript()

            stitchView.webView.evaluateJavascript(
                script,
                ScriptResultCallback()
            )
        }

        /**
         * The first call builds the loader through AssetLoaderFactory; later calls reuse it.
         */
        internal fun StitchView.getAssetLoaderOf(): a_2 {
            return assetLoader
        }

        internal fun notifyHandler(stitchView: StitchView, handlerToNotify: String) {
            // An empty JSON object is sent as a non-error reply, so the handler is only signalled.
            stitchView.sendMessageData(JSONObject(), handlerToNotify)
        }
    }

    @Keep
    data class StitchData(var message: String, var handle: String, var api: String)
}
