/*
 * Hosts a StitchWebView page and relays requests and answers between the page's JavaScript and
 * subclass code. The constructor inflates the layout, hides the container and wires the WebView to
 * StitchJsBridge, StitchWebViewClient and StitchChromeClient. loadStitchPage loads the subclass
 * URL only once. The client injects the interop script as each page starts and shows the container
 * when a requested page finishes. Page calls reach executeAsync, and the subclass answers each
 * handler id with resolveWithResult or rejectWithError, both of which call window.onMessageReceive
 * in the page.
 */
package com.evrinex.autocadws.ui.stitch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.webkit.WebViewAssetLoader;

import com.evrinex.autocadws.R;

import app.ui.binding.StitchViewBinding;

import java.io.InputStream;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import logging.Logger3;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StitchView extends ConstraintLayout {
    public static final StitchViewCompanion Companion = new StitchViewCompanion();
    /**
     * Set by the first loadStitchPage call. It blocks repeat loads and lets onPageFinished reveal
     * the container only after a load was requested.
     */
    public boolean loadRequested;
    /**
     * Bound to the main looper and exposed through getMainHandler; setMainHandler replaces it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public final StitchViewBinding binding;
    public final StitchWebView webView;
    /**
     * Filled on first getValue by StitchLazyProvider type 0 with the WebViewAssetLoader for
     * app-asset URLs.
     */
    public final Lazy assetLoaderLazy;

    public StitchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The layout is inflated with attachToRoot false and then added by hand, so its root
        // becomes this view's only child.
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.stitch_view, this, false);
        addView(viewInflate);
        // missingId tracks which required view is being looked up, so the exception below names
        // the first one not found: container first, then webView.
        int missingId = R.id.container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.container);
        if (constraintLayout != null) {
            missingId = R.id.webView;
            StitchWebView stitchWebView = (StitchWebView) ViewBindings.findChildViewById(viewInflate, R.id.webView);
            if (stitchWebView != null) {
                this.binding = new StitchViewBinding((ConstraintLayout) viewInflate, constraintLayout, stitchWebView);
                this.webView = stitchWebView;
                this.assetLoaderLazy = LazyKt.lazy(new StitchLazyProvider(context, 0));
                // The container stays GONE until a requested page finishes loading.
                setLayoutVisibility(false);
                // JavaScript must be on for the interop script and the bridge to run. File access
                // is switched off.
                stitchWebView.getSettings().setJavaScriptEnabled(true);
                stitchWebView.getSettings().setDomStorageEnabled(true);
                stitchWebView.getSettings().setAllowFileAccess(false);
                // true also clears disk files, so each view fetches fresh page content.
                stitchWebView.clearCache(true);
                // Exposes StitchJsBridge to page scripts as window.Android.
                stitchWebView.addJavascriptInterface(new StitchJsBridge(this), "Android");
                // Client type 0 ties page events and request interception to this view.
                stitchWebView.setWebViewClient(new StitchWebViewClient(0, this));
                stitchWebView.setWebChromeClient(new StitchChromeClient());
                return;
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private final WebViewAssetLoader getAssetLoader() {
        return (WebViewAssetLoader) this.assetLoaderLazy.getValue();
    }

    /**
     * Reads the whole interop script asset into a UTF-8 string, sizing the buffer from
     * available(). Any IOException is rethrown unchecked through sneakyThrow.
     */
    private final String getJSScript() {
        try {
            InputStream stream = getContext().getAssets().open("stitch/AcWebViewInterop.js");
            Intrinsics.checkNotNullExpressionValue(stream, "open(...)");
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            return new String(bytes, Charsets.UTF_8);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static accessor that gives StitchWebViewClient a way to reach the private getAssetLoader.
     */
    public static final WebViewAssetLoader assetLoaderOf(StitchView stitchView) {
        return stitchView.getAssetLoader();
    }

    /**
     * StitchWebViewClient calls this from onPageStarted, so every page load gets the interop
     * script.
     */
    public static final void injectInteropScript(StitchView stitchView) {
        String jSScript = stitchView.getJSScript();
        stitchView.binding.webView.evaluateJavascript(jSScript, new AcWebViewInteropCallback());
    }

    /**
     * Resolves handlerId with {} for calls that have no result data.
     */
    public static void resolveWithEmptyObject(StitchView stitchView, String handlerId) {
        stitchView.resolveWithResult(new JSONObject(), handlerId);
    }

    public final StitchViewBinding getBinding() {
        return this.binding;
    }

    public final Handler getMainHandler() {
        return this.mainHandler;
    }

    public final StitchWebView getWebView() {
        return this.webView;
    }

    public final void loadStitchPage() {
        if (this.loadRequested) {
            return;
        }
        // The flag is set before loading, so onPageFinished sees it as true and later calls return
        // early.
        this.loadRequested = true;
        String url = (usesAppAssets() ? "https://appassets.androidplatform.net/assets/" : "") + getUrl();
        onUrlLoaded(url);
        this.binding.webView.loadUrl(url);
    }

    public final void setLayoutVisibility(boolean visible) {
        View container = this.binding.container;
        Intrinsics.checkNotNullExpressionValue(container, "container");
        // 0 is View.VISIBLE and 8 is View.GONE.
        container.setVisibility(visible ? 0 : 8);
    }

    public final void setMainHandler(Handler handler) {
        Intrinsics.checkNotNullParameter(handler, "<set-?>");
        this.mainHandler = handler;
    }

    /**
     * Hook called with the final URL just before it loads; the default implementation only logs
     * it.
     */
    public void onUrlLoaded(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Logger3.instance.error("Stitch: onUrlLoaded: ".concat(url));
    }

    /**
     * Sends {"error": error} to the page as a rejection of handlerId. JSONObject.put can throw
     * JSONException, which is rethrown unchecked.
     */
    public final void rejectWithError(String handlerId, String error) {
        try {
            Intrinsics.checkNotNullParameter(handlerId, "handlerId");
            // Passed to the page as an escaped JS string literal holding the JSON
            String str = JSONObject.quote(new JSONObject().put("error", error).toString());
            // Example: handler h1 and error oops produce window.onMessageReceive("h1", true,
            // "{\"error\":\"oops\"}"); here true marks the call as a rejection.
            String str2 = "window.onMessageReceive(\"" + handlerId + "\", true, " + str + ");";
            this.binding.webView.evaluateJavascript(str2, new StitchResultCallback(0, handlerId, str));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mirrors rejectWithError, but passes false as the second argument to mark success; the type 1
     * callback then logs the resolution.
     */
    public final void resolveWithResult(JSONObject result, String handlerId) {
        Intrinsics.checkNotNullParameter(handlerId, "handlerId");
        // Passed to the page as an escaped JS string literal holding the JSON
        String str = JSONObject.quote(result.toString());
        // Example: an empty result for h1 gives window.onMessageReceive("h1", false, "{}").
        String str2 = "window.onMessageReceive(\"" + handlerId + "\", false, " + str + ");";
        this.binding.webView.evaluateJavascript(str2, new StitchResultCallback(1, handlerId, str));
    }

    /**
     * Page address. It is relative to the app assets root when usesAppAssets is true.
     */
    public abstract String getUrl();

    /**
     * Reached from StitchJsBridge. The page learns the outcome only when handlerId is answered
     * through resolveWithResult or rejectWithError.
     */
    public abstract void executeAsync(String handlerId, String functionName, String params) throws JSONException;

    /**
     * Decides both the URL prefix in loadStitchPage and whether requests are served by the asset
     * loader.
     */
    public abstract boolean usesAppAssets();

    /**
     * One message from the page as the JavaScript bridge receives it: the payload, the handler id
     * to answer and the API called.
     */
    @Keep
    public static final class StitchData {
        public String message;
        public String handle;
        public String api;

        public StitchData(String message, String handle, String api) {
            this.message = message;
            this.handle = handle;
            this.api = api;
        }

        public String getMessage() {
            return message;
        }

        public String getHandle() {
            return handle;
        }

        public String getApi() {
            return api;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged and the declared
        // return is never reached.
        throw (T) thrown;
    }
}
