/*
 * Serves two kinds of owner, chosen by type: type 0 drives a StitchView, and the other types treat
 * the owner as a ContactSupportWebViewFragment where they use it. For a StitchView it injects the
 * interop script at each page start and reveals the container when a requested page finishes. It
 * also routes requests through the asset loader when app assets are used and blocks page
 * navigation. For the fragment it clears the view model's loading flag on finish and hands links
 * to a VIEW intent. Type 1 also cancels HTTP auth requests.
 */
package com.evrinex.autocadws.ui.stitch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

import app.ui.support.ContactSupportViewModel;
import app.ui.support.ContactSupportWebViewFragment;

public final class StitchWebViewClient extends WebViewClient {

    public final int type;

    /**
     * Each callback casts the owner according to type, so its class must be StitchView for type 0
     * and ContactSupportWebViewFragment otherwise.
     */
    public final Object owner;

    public StitchWebViewClient(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    private final void handleHttpAuth(WebView view, HttpAuthHandler handler, String host, String realm) {
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        switch (this.type) {
            case 0: {
                super.onPageFinished(view, url);
                StitchView stitchView = (StitchView) this.owner;
                // Reveals the container only for loads started through loadStitchPage.
                if (stitchView.loadRequested) {
                    stitchView.setLayoutVisibility(true);
                }
                break;
            }
            default:
                super.onPageFinished(view, url);
                ((ContactSupportViewModel) ((ContactSupportWebViewFragment) this.owner).viewModelLazy.getValue()).isLoading.postValue(Boolean.FALSE);
                break;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        switch (this.type) {
            case 0: {
                super.onPageStarted(view, url, bitmap);
                StitchView stitchView = (StitchView) this.owner;
                StitchWebView stitchWebView = stitchView.getBinding().webView;
                // Runs on every page start, so each newly loaded document gets the interop script.
                StitchView.injectInteropScript(stitchView);
                break;
            }
            default:
                super.onPageStarted(view, url, bitmap);
                break;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        switch (this.type) {
            case 1:
                // Cancelling refuses the credential request, so no login is sent.
                handler.cancel();
                break;
            default:
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
                break;
        }
    }

    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(request, "request");
                StitchView stitchView = (StitchView) this.owner;
                // The asset loader answers URLs on its domain and returns null for others, and a
                // null response lets the WebView load the request normally.
                return stitchView.usesAppAssets() ? StitchView.assetLoaderOf(stitchView).shouldInterceptRequest(request.getUrl()) : super.shouldInterceptRequest(view, request);
            }
            default:
                return super.shouldInterceptRequest(view, request);
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (this.type) {
            case 0:
                // Returning true stops the WebView from following any navigation the page asks
                // for.
                return true;
            default: {
                // A null request or URL returns false and leaves the load to the WebView.
                Uri url = request != null ? request.getUrl() : null;
                if (url == null) {
                    return false;
                }
                ((ContactSupportWebViewFragment) this.owner).startActivity(new Intent("android.intent.action.VIEW", url));
                return true;
            }
        }
    }
}
