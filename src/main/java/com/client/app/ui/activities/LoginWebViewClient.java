package com.client.app.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.client.app.services.cloud.login.LoginManager;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.view.activities.WebLoginAccountActivity;

/**
 * The web sign-in screen's page client. Once the user has signed in on the page, it goes to its
 * access-token address: the screen's LoginManager signs in with it and the screen goes on as a
 * sign-in screen does. Links whose last segment the configuration names open in the browser; each
 * page that loads is reported and hands its HTML to the screen (HTMLOUT), which tells of a refused
 * token.
 */
public class LoginWebViewClient extends WebViewClient {

    private final WebLoginAccountActivity activity;

    public LoginWebViewClient(WebLoginAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String segment = uri.getLastPathSegment();
        if ("accessToken".equals(segment)) {
            activity.loaderView.setVisibility(View.VISIBLE);
            activity.loginManager.webLogin(uri.getEncodedPath() + "?" + uri.getEncodedQuery(), new LoginManager.WebLoginListener() {
                @Override
                public void onSignedIn() {
                    activity.onLoginSucceeded();
                }

                @Override
                public void onFailed(String message) {
                    activity.loaderView.setVisibility(View.GONE);
                    Toast.makeText(activity, activity.getString(R.string.sign_in_error_message), Toast.LENGTH_LONG).show();
                }
            });
            return true;
        }
        if (segment != null && WebLoginAccountActivity.isExternalBrowserLink(activity, segment)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.webViewLoading = false;
        activity.loaderView.setVisibility(View.GONE);
        if ("about:blank".equals(url)) {
            // The closed page leaves no history for back to walk.
            view.clearHistory();
            return;
        }
        WebLoginAccountActivity.trackPageLoad(activity, url);
        view.evaluateJavascript("window.HTMLOUT.processHTML(document.documentElement.outerHTML)", null);
    }
}
