/*
 * Wraps one Android WebView that native code drives through a proxy handle. createWebView
 * configures the view, loads the URL, attaches the view to a ConstraintLayout and stores the
 * handle. close zeroes that handle, detaches and destroys the view, and clears the reference. The
 * forwarding methods check the current view first, so they do nothing before creation and after
 * close. Script evaluation is moved onto the main looper when called from another thread, and
 * results come back through EvaluateJavascriptCallback.
 */
package imp.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;

import assets.AssetLoader;
import assets.AssetsHandler;
import assets.PathHandlerEntry;

import browser.AcChromeClient;
import browser.AcWebViewClient;
import browser.JsBridge;
import browser.WebViewCompanion;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import layout.ConstraintParams;

import pairs.SimplePair;

import refs.ObjectHolder;

import text.KotlinStrings;

@Keep
public final class AcWebView {
    public static final WebViewCompanion Companion;
    private static final String ASSETS_PATH = "/assets/";
    /**
     * Creates window.console if it is absent, then replaces each listed console method with one
     * shared no-op function.
     */
    public static final String DISABLE_JS_CONSOLE = "(function() {\n  if (!window.console) window.console = {};\n  const methods = [\n    \"log\",\"info\",\"warn\",\"error\",\"debug\",\"trace\",\"dir\",\"table\",\n    \"group\",\"groupCollapsed\",\"groupEnd\",\"time\",\"timeEnd\",\"timeLog\",\n    \"assert\",\"clear\"\n  ];\n  const noop = function() {};\n  methods.forEach(function(name) {\n    window.console[name] = noop;\n  });\n})();";
    private static final String JS_INTERFACE_ROOT = "Android";
    private static final String LOG_NAME = "AcWebView LOG";
    /**
     * This is the same prefix that isOfflineStitch tests the URL against.
     */
    private static final String OFFLINE_DOMAIN = "https://appassets.androidplatform.net/assets/";
    /**
     * Set by createWebView and reset to 0 by close. Being atomic, writes made on one thread are
     * visible to reads on other threads.
     */
    public final AtomicLong _jsonProxy;
    public boolean _debuggable;
    /**
     * Holds the script most recently passed to inject, and stays null until inject is called.
     */
    public String _interceptJS;
    public WebView _webView;

    static {
        Companion = new WebViewCompanion();
    }

    public AcWebView() {
        super();
        this._jsonProxy = new AtomicLong(0L);
    }

    /**
     * Static bridge that the task posted by evaluateJavascriptWithCallback uses to reach the
     * private main-thread method.
     */
    public static final void access$evaluateJavascriptOnMainThread(AcWebView view, String string, EvaluateJavascriptCallback evaluateJavascriptCallback) {
        view.evaluateJavascriptOnMainThread(string, evaluateJavascriptCallback);
    }

    /**
     * Widths -1 and -2 are the match-parent and wrap-content layout values, and all four edges are
     * anchored to the parent's id. Index 0 makes the WebView the first child, so later siblings
     * draw over it.
     */
    private final void addWebView(ConstraintLayout parent, WebView webView) {
        if (webView != null) {
            ConstraintParams layoutParams = new ConstraintParams(-1, -2);
            layoutParams.topAnchor = parent.getId();
            layoutParams.startAnchor = parent.getId();
            layoutParams.endAnchor = parent.getId();
            layoutParams.bottomAnchor = parent.getId();
            parent.addView(webView, 0, layoutParams);
        }
    }

    // Converts dp to px; -1 and -2 (match/wrap parent) pass through unchanged.
    private final int convertSize(int size, Context context) {
        if (size == -2 || size == -1) {
            return size;
        }
        // Density is measured against 160 dpi and the result is truncated toward zero. For
        // example, at 480 dpi a size of 100 becomes 480 / 160 * 100 = 300 px.
        float dpi = (float)context.getResources().getDisplayMetrics().densityDpi;
        return (int)(dpi / ((float)160) * ((float)size));
    }

    /**
     * It reads _webView again when the posted task runs, so a close that happens before then turns
     * the call into a no-op.
     */
    private final void evaluateJavascriptOnMainThread(String script, final EvaluateJavascriptCallback callback) {
        WebView webView = this._webView;
        if (webView != null) {
            webView.evaluateJavascript(script, callback);
        }
    }

    private final boolean isOfflineStitch(String url) {
        return KotlinStrings.startsWith(url, "https://appassets.androidplatform.net/assets/", false);
    }

    public final void close() {
        // The proxy is zeroed first, then the view is removed from its parent before destroy. A
        // second call finds _webView null and only resets the proxy.
        this._jsonProxy.set(0L);
        WebView webView = this._webView;
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(webView);
            }
        }
        WebView currentView = this._webView;
        if (currentView != null) {
            currentView.destroy();
        }
        this._webView = null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final int createWebView(long jsonProxy, ViewGroup viewContainer, String url) {
        AssetLoader assetLoader;
        // Bit 2 of the application flags is the debuggable flag. setWebContentsDebuggingEnabled is
        // static, so it applies to every WebView in the process, not only this one.
        int debuggableFlag = viewContainer.getContext().getApplicationInfo().flags & 2;
        this._debuggable = debuggableFlag != 0;
        WebView.setWebContentsDebuggingEnabled(debuggableFlag != 0);
        this._jsonProxy.set(jsonProxy);
        this._webView = new WebView(viewContainer.getContext());
        boolean offlineStitch = this.isOfflineStitch(url);
        // The holder is passed to the client and carries the asset loader, which stays null unless
        // the URL starts with the offline asset origin.
        ObjectHolder assetLoaderRef = new ObjectHolder();
        if (offlineStitch) {
            // Only the /assets/ prefix is registered, backed by the app's assets. The pairs are
            // turned into PathHandlerEntry items that build the AssetLoader.
            ArrayList handlers = new ArrayList();
            handlers.add(new SimplePair("/assets/", new AssetsHandler(viewContainer.getContext())));
            ArrayList entries = new ArrayList();
            for(Object item: handlers) {
                SimplePair pair = (SimplePair)item;
                entries.add(new PathHandlerEntry(((String)pair.first), ((AssetsHandler)pair.second)));
            }
            assetLoader = new AssetLoader(entries);
        }
        else {
            assetLoader = null;
        }
        assetLoaderRef.value = assetLoader;
        WebView webView = this._webView;
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // File access is turned off, and page scripts reach JsBridge under the name Android.
            webView.getSettings().setAllowFileAccess(false);
            webView.addJavascriptInterface(new JsBridge(this), "Android");
            webView.setWebChromeClient(new AcChromeClient(0, this));
            webView.setWebViewClient(new AcWebViewClient(offlineStitch, assetLoaderRef, this));
            webView.loadUrl(url);
            this.addWebView(((ConstraintLayout)viewContainer), webView);
            // The WebView's view id is the value returned to the caller.
            return webView.getId();
        }
        return 0;
    }

    public final void evaluateJavascript(String script) {
        // With a null callback, the evaluation result is discarded.
        this.evaluateJavascriptWithCallback(script, null);
    }

    public final void evaluateJavascriptWithCallback(String script, EvaluateJavascriptCallback callback) {
        // On the main thread the script is evaluated directly. From any other thread it is posted
        // to the main looper and this method returns before the script runs.
        if(Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
            WebView webView = this._webView;
            if (webView != null) {
                webView.evaluateJavascript(script, callback);
            }
        }
        else {
            new Handler(Looper.getMainLooper()).post(() -> access$evaluateJavascriptOnMainThread(this, script, callback));
        }
    }

    public final void goBack() {
        WebView webView = this._webView;
        if (webView != null) {
            webView.goBack();
        }
    }

    public final void goForward() {
        WebView webView = this._webView;
        if (webView != null) {
            webView.goForward();
        }
    }

    public final void inject(String script) {
        // This only stores the script, and nothing in this class runs it.
        this._interceptJS = script;
    }

    public final void loadUrl(String url) {
        WebView webView = this._webView;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public final void reload() {
        WebView webView = this._webView;
        if (webView != null) {
            webView.reload();
        }
    }

    // The color arrives as 0xAABBGGRR; red and blue are swapped into ARGB.
    public final void setBackgroundColor(long color) {
        // The masks read only the low 32 bits of the long. For example, 0xFF0000FF gives i3 =
        // 0xFF, i = 0, i2 = 0 and i4 = 0xFF, which combine to 0xFFFF0000, opaque red.
        int i = (int)((0xFF0000L & color) >>> 16);
        int i2 = (int)((65280L & color) >>> 8);
        int i3 = (int)(color & 0xFFL);
        int i4 = (int)((0xFF000000L & color) >>> 24);
        WebView webView = this._webView;
        if (webView != null) {
            webView.setBackgroundColor(i3 << 16 | i | i4 << 24 | i2 << 8);
        }
    }

    public final void setFocus() {
        WebView webView = this._webView;
        if (webView != null) {
            webView.requestFocus();
        }
    }

    public final void setSize(int width, int height) {
        WebView webView = this._webView;
        if (webView != null) {
            // This expects layout params to be present already, as set when addWebView attached
            // the view. Each dimension is converted separately, so match or wrap may be mixed with
            // a dp size.
            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
            Context widthContext = webView.getContext();
            layoutParams.width = this.convertSize(width, widthContext);
            Context heightContext = webView.getContext();
            layoutParams.height = this.convertSize(height, heightContext);
            webView.setLayoutParams(layoutParams);
        }
    }

    public final void stopLoading() {
        WebView webView = this._webView;
        if (webView != null) {
            webView.stopLoading();
        }
    }

    /**
     * Declared for native code. It takes a proxy handle like the one held in _jsonProxy, together
     * with a message string.
     */
    public final native int jniHandleStitchMessage(long proxy, String message);
}
