/*
 * Shows a single web page under a toolbar. A caller builds the intent with createIntent, which
 * stores the URL and the toolbar title under the two extras that onCreate reads. A progress bar is
 * shown when a page starts loading and hidden when it finishes. Back steps through the page
 * history before leaving the activity.
 */
package com.evrinex.autocadws.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.evrinex.autocadws.R;

import com.client.app.ui.activities.AppToolbarActivity;

public class WebViewActivity extends AppToolbarActivity {

    public WebView webView;

    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout comes from getLayoutResource, so a subclass can supply its own, provided it
        // has the toolbar, progressBar and mainScreen ids.
        setContentView(getLayoutResource());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Configure the toolbar back button (arrow)
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("PAGE_TITLE"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // Set up the WebView
        webView = (WebView) findViewById(R.id.mainScreen);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bar is hidden on finish and shown again on every start, so it reappears for
                // each link followed inside the page.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("URL_ADDRESS"));
    }

    public int getLayoutResource() {
        return R.layout.activity_web_view;
    }

    @Override
    public void onBackPressed() {
        // Page history is used up first; only when the WebView can't go back is the press passed
        // to the dispatcher.
        if (webView.canGoBack()) {
            webView.goBack();
        } else
            getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * The extra keys must match the ones read in onCreate.
     */
    public static Intent createIntent(Context context, String urlAddress, String pageTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL_ADDRESS", urlAddress);
        intent.putExtra("PAGE_TITLE", pageTitle);
        return intent;
    }
}
