/*
 * Hosts a web sign-in page for Google Drive and turns what the page does into an activity result.
 * The WebView client watches each URL the page navigates to. A localhost redirect with a code
 * finishes with RESULT_OK and the code under "AUTH". A logout URL or an access_denied error
 * finishes with RESULT_CANCELED, and a load error finishes with result code 2002. Both the code
 * and cancel paths load the Google logout page before finishing, and every decision goes through
 * the presenter's authView.
 */
package com.evrinex.autocadws.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evrinex.autocadws.mvp.presenters.GoogleDrivePresenter;
import com.evrinex.autocadws.mvp.views.GoogleDriveAuthView;
import com.evrinex.sdk.AppDatabaseConfig;

public class GoogleDriveWebViewActivity extends WebViewActivity implements GoogleDriveAuthView{

    private GoogleDrivePresenter authPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        authPresenter = new GoogleDrivePresenter(this);

        // Replaces whatever client WebViewActivity set, so its page callbacks here drive the
        // progress bar.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                GoogleDrivePresenter presenter = authPresenter;
                boolean handled = false;
                if (!url.startsWith("https://accounts.google.com/Logout?continue") && !url.contains("error=access_denied")) {
                    // the redirect carries the authorization code
                    if (url.startsWith("http://localhost") && url.contains("code=")) {
                        String code = Uri.parse(url).getQueryParameter("code");
                        presenter.authView.onAuthCodeReceived(code);
                        // Returning true keeps the WebView from trying to load the localhost
                        // address; every other URL returns false and loads normally.
                        handled = true;
                    }
                } else {
                    presenter.authView.onAuthCancelled();
                }
                return handled;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Passes the page address and title under the keys URL_ADDRESS and PAGE_TITLE.
     */
    public static Intent createIntent(Context context, String url, String pageTitle){
        Intent callAuthActivity = new Intent(context, GoogleDriveWebViewActivity.class);
        callAuthActivity.putExtra("URL_ADDRESS", url);
        callAuthActivity.putExtra("PAGE_TITLE", pageTitle);

        return callAuthActivity;
    }

    @Override
    public final void onAuthCodeReceived(String code) {
        Intent data = new Intent();
        // The caller reads the code from the result under the key "AUTH".
        data.putExtra("AUTH", code);

        // The result is set before finish, so it is the one delivered to the caller.
        this.setResult(RESULT_OK, data);
        logoutWebSession();
        this.finish();
    }

    @Override
    public final void onAuthCancelled() {
        logoutWebSession();
        this.setResult(RESULT_CANCELED);
        this.finish();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onLoadError() {
        webView.stopLoading();
        // Uses a result code of its own so the caller can tell a load failure apart from RESULT_OK
        // and RESULT_CANCELED.
        this.setResult(2002);
        this.finish();
    }

    @Override
    public final void onNetworkChecked(boolean connected) {
        GoogleDrivePresenter presenter = authPresenter;
        // Decides on server reachability through AppDatabaseConfig and reports a load error when
        // that check fails.
        if (!AppDatabaseConfig.isServerReachable(presenter.authView.getContext())) {
            presenter.authView.onLoadError();
        }
    }

    /**
     * Loads Google's logout page in this WebView to end the web session that this sign-in flow
     * used.
     */
    private void logoutWebSession(){
        webView.loadUrl("https://accounts.google.com/Logout");
    }
}
