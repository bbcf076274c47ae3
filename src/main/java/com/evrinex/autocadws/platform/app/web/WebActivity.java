/*
 * Hosts a WebView that loads the URL from the starting intent's "url" extra and shows a progress
 * bar while each page loads. doOnCreate needs intent extras: with them it sets the layout and then
 * builds and loads the WebView, and without them it finishes. setWebSettings creates the WebView
 * and adds it to the layout's web_webLayout container, so it must run after setLayout. onDestroy
 * removes and destroys the WebView. Subclasses hook in through onPageFinished,
 * shouldShowActionBarInWebActivity, setLayout and setWebSettings.
 */
package com.evrinex.autocadws.platform.app.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.ManagedWithBarActivity;
import com.evrinex.autocadws.platform.app.manager.AndroidAppConstants;
import com.evrinex.autocadws.platform.wsdk.AcActionBarStrategy;

public class WebActivity extends ManagedWithBarActivity {
	
	public static String URL_EXTRA = "url";
	public static String TITLE_EXTRA = "title";
	
	/**
	 * Client that toggles the progress bar and sends mailto links to an email app. It keeps the
	 * outer activity in a field so it can reach the activity's private progress bar.
	 */
	private class WebActivityWebViewClient extends WebViewClient {
		
		private WebActivity _activity;
		
		public WebActivityWebViewClient(WebActivity activity) {
			this._activity = activity;
		}
		
		@Override
	    public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Raises the bar within its parent's drawing order so a view added later, such as the
			// runtime WebView, does not cover it.
			_activity._progressBar.bringToFront();
			_activity._progressBar.setVisibility(View.VISIBLE);
		}
		
		@Override
	    public void onPageFinished(WebView view, String url) {
	    	
	    	super.onPageFinished(view, url);
	    	
	    	_activity._progressBar.setVisibility(View.INVISIBLE);	    	
	        // Hands control to the subclass hook only after the bar is hidden.
	        _activity.onPageFinished();
	    }

	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	    	
	    	// Mailto links start at true, so the WebView does not load them itself. Any other URL
	    	// gets the default decision from WebViewClient.
	    	boolean overridePageLoading = true;
	    	
	    	if (!url.startsWith("mailto:")) {
	    		overridePageLoading = super.shouldOverrideUrlLoading(view, url);

	    	} else {
	    		// Removes the first "mailto:" prefix and trims whitespace, then passes the
	    		// remainder as the single EXTRA_EMAIL recipient.
	    		String			emailAddress 	= url.replaceFirst("mailto:", "").trim();
	    		Intent			i 				= new Intent(android.content.Intent.ACTION_SEND);
				String[]		to 				= {emailAddress};

				i.setType("plain/text").putExtra(android.content.Intent.EXTRA_EMAIL, to);
								
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					Log.w(AndroidAppConstants.APP_NAME, "WebActivity::shouldOverrideUrlLoading ActivityNotFoundException");
					// If no app handles ACTION_SEND, returning false lets the WebView attempt the
					// URL itself, and the reload below is skipped.
					return false;
				}
								
				view.reload();
	    	}
		    
		    return overridePageLoading;
	    }
	}
	
	/**
	 * Looked up in setWebSettings, so it stays null until the page load starts.
	 */
	private ProgressBar 					_progressBar;
	/**
	 * Created anew by each setWebSettings call. It stays null when the activity finished for lack
	 * of extras, which is why onBackPressed and unloadWebview check it.
	 */
	protected WebView 						_webView;
	
	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		super.doOnCreate(savedInstanceState);
		
		Bundle bundle = getIntent().getExtras();
		
		if (bundle != null) {	
			setLayout();
			loadWebview();			
		} else {			
			finish();
		}
		
		// Runs even when finish() was called above.
		if (!shouldShowActionBarInWebActivity()) {
			hideActionBar();
		}
	}
	
	@Override
	protected void onDestroy() {		
		unloadWebview();		
		super.onDestroy();
	}
	
	protected void loadWebview() {
	
		// Must come first, because it creates the _webView used by loadUrl below.
		setWebSettings();	
		
		Bundle 			bundle 	= getIntent().getExtras();
		String 			url = bundle.getString(URL_EXTRA);
	
		_webView.loadUrl(url);
	}
	
	protected void unloadWebview() {
		
		FrameLayout		webLayout = (FrameLayout)findViewById(R.id.web_webLayout);

		// webLayout is null when setLayout never ran.
		if ((webLayout != null) && (_webView != null)) {
			webLayout.removeView(_webView);
			_webView.destroy();
		}
	}
	
	protected void setLayout() {
		setContentView(R.layout.web);
	}
	
	protected void setWebSettings() {
		
		FrameLayout 	webLayout 		= (FrameLayout)findViewById(R.id.web_webLayout);
		_progressBar 					= (ProgressBar)findViewById(R.id.web_progressbar);
		// Each call makes a fresh WebView. PlotActivity depends on this because it unloads in
		// onPause and calls loadWebview again on resume.
		_webView = new WebView(this);
			
		_webView.setWebViewClient(new WebActivityWebViewClient(this));
	
		_webView.setVerticalScrollbarOverlay(true);
	
		// Copies the container's params, then forces both dimensions to match_parent so the
		// WebView fills the container.
		FrameLayout.LayoutParams 	params = new FrameLayout.LayoutParams(webLayout.getLayoutParams());
		params.width = FrameLayout.LayoutParams.MATCH_PARENT;
		params.height = FrameLayout.LayoutParams.MATCH_PARENT;
	
		_webView.setLayoutParams(params);
		webLayout.addView(_webView);
	
		WebSettings 	settings = _webView.getSettings();
		
		settings.setJavaScriptEnabled(true);
		
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		// Together with the wide viewport, the page is laid out at its full width and then zoomed
		// out to fit the screen.
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
	}
	
	protected void onPageFinished() {
		
		// Nothing to do
	}
	
	@Override
	public void onBackPressed() {
	    // Back first steps through the WebView's history and leaves the activity only when there
	    // is none.
	    if(_webView != null && _webView.canGoBack()) 
	          _webView.goBack();
	    else 
	        super.onBackPressed();
	}
	
	/**
	 * The default hides the action bar in doOnCreate; HelpWebActivity returns true instead.
	 */
	protected boolean shouldShowActionBarInWebActivity() {
		return false;
	}
	
	@Override
	protected AcActionBarStrategy createDefaultActionBarStrategy() {
		return new AcActionBarStrategy() {
			
			@Override
			public boolean shouldShowHomeButton() {
				return true;
			}

			@Override
			public boolean onPrepareOptionsMenu(Menu menu) {
				return true;
			}

			@Override
			public boolean onOptionsItemSelected(MenuItem item) {
				return false;
			}
			
			@Override
			public boolean onCreateOptionsMenu(Menu menu) {
				return true;
			}
			
			@Override
			public void setActivity(ActionBarActivity actionBarActivity) {}

			@Override
			public int activityMenuResource() { return R.menu.web_view_actionbar_menu; }
		};
	}
}
