/*
 * Drives the plot and cloud-print web page. The page calls back through PlotJSInterface, and the
 * parsed maps reach handleJSNotification, which dispatches on the "action" value. A print sends
 * the collected keys and values straight to the app manager's plotDrawing. Other plots open
 * SendPlotActivity for a result whose message and recipients are appended before plotDrawing. The
 * WebView is destroyed in onPause and rebuilt on every resume except the first, and each finished
 * load pushes the OS tag and view data into the page.
 */
package com.evrinex.autocadws.platform.app.web.plot;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.app.web.WebActivity;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PlotActivity extends WebActivity {

	public static final String PLOT_HTML_LOCATION = "file:///android_asset/Resources/HTML/HTML.android/plot.html";
	
	public static String FILE_NAME_EXTRA = "file"; 
	public static String MESSAGE_EXTRA = "message";
	public static String SEND_TO_EXTRA = "sendTo";
	public static String PRINTER_NAME = "printerName";

	/**
	 * Login script to run again once the page next finishes loading.
	 */
	private String functionToActivate;
	/**
	 * Set in doOnCreate so the first resume skips reloading, because the base doOnCreate already
	 * loaded the page.
	 */
	private boolean isFirstResume;
	/**
	 * Guards against starting SendPlotActivity twice. It is reset on every resume and on an OK
	 * result.
	 */
	private boolean isSendPlotActivityOpen;
	/**
	 * Parallel to values: index i of each list forms one pair. doPlot creates both lists, so
	 * doOnActivityResult relies on doPlot having run first.
	 */
	private ArrayList<String> keys;
	private ArrayList<String> values;
	private boolean returnToLoginPage = false;
	
	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		super.doOnCreate(savedInstanceState);
		isFirstResume = true;
	}
	
	
	@Override
	protected void doOnResume(){
		super.doOnResume();
		isSendPlotActivityOpen = false;
		if(isFirstResume){
			isFirstResume = false;
		} else {
			loadWebview();
		}
	}
	
	@Override
    protected void onPause() { 
        super.onPause();
        // The page is torn down on every pause, and doOnResume rebuilds it.
        unloadWebview();
    }
	
	@Override
	protected void setWebSettings() {
		super.setWebSettings();
		
		// Exposes the bridge to page script as the global "Android". It is added inside
		// setWebSettings, which runs before loadUrl.
		_webView.addJavascriptInterface(new PlotJSInterface(this), "Android");
	}
	
	@Override
	protected void onPageFinished() {
		
		initMobileOs();

		populateView();

		// Set only by handleLoginResponse for a failed login or a login with no printers. The page
		// is sent back to login and the stored result is replayed once.
		if (returnToLoginPage){
			returnToLoginPage = false;
			runJavaScriptFunction("javascript:showLogin()");
			runJavaScriptFunction("javascript:" + functionToActivate);
		}
	}
	
	protected void runJavaScriptFunction(String js) {
		final String jsConst = js;
		// JavascriptInterface calls arrive off the UI thread, and the WebView must be driven from
		// the UI thread, so loading is posted there.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				_webView.loadUrl("javascript:" + jsConst);
			}
		});  
	}
	
	protected void populateView() {
		String js = NAndroidAppManager.getInstance().createPopulateViewResponse();
		runJavaScriptFunction(js);
	}
	
	protected void initMobileOs() {
		String js = "JSBridge_initMobileOs('android')";
		runJavaScriptFunction(js);
	}
	
	private void addNewKeyAndValue(String key, String value){
		keys.add(key);
		values.add(value);
	}
	
	private void doPlot(HashMap<String, String> dictionary){
		
		keys = new ArrayList<String>();
		values = new ArrayList<String>();
		dictionary.remove("action");
		
		// Copies every entry except "action" in HashMap order. For example, {action:plot,
		// isPrint:true, printerName:pdf} yields the pairs isPrint and printerName.
		for(String key : dictionary.keySet()){
			String value = dictionary.get(key);
			addNewKeyAndValue(key, value);
		}		
		
		Boolean isPrint = false;
		// The page must send isPrint; the value "true" is matched in any letter case.
		if(dictionary.get("isPrint").equalsIgnoreCase("true")){
			isPrint = true;
		}	

		// When offline, the lists are already built, but the method returns before any plot or
		// activity launch.
		if( NAndroidAppManager.getInstance().offlineMode() ) {
			NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotPerformOperationOffline"));
			return;
		}
		
		if(isPrint){
			
			// track flurry event
			Map<String, String> flurryEventDict = new HashMap<String, String>();
			flurryEventDict.put("Action", "Sending Plot To CloudPrint");
			flurryEventDict.put("PlotType", "CloudPrint");
			FlurryAgent.onEvent("Plot", flurryEventDict);
			
			NAndroidAppManager.getInstance().plotDrawing(keys.toArray(new String[0]), values.toArray(new String[0]));
			hidePlot(true, isPrint);
		} else {
			// doOnActivityResult does not check this request code.
			int							child_activity_id 		= 1;
			Bundle						bundle 					= getIntent().getExtras();			
			Intent						intent 					= new Intent(this, SendPlotActivity.class);
			
			if (bundle != null) {
				String 					fileName 				= bundle.getString(FILE_NAME_EXTRA);

				// The file and printer names are forwarded only when a non-empty file extra
				// exists.
				if (fileName != null && fileName.length() > 0) {					
					intent.putExtra(FILE_NAME_EXTRA, fileName);
					intent.putExtra(PRINTER_NAME, dictionary.get(PRINTER_NAME));
				}
			}

			// Prevent continuous opening of SendPlotActivity when the user is clicking on the Plot button
			if (!isSendPlotActivityOpen) {
				startActivityForResult(intent, child_activity_id);
				isSendPlotActivityOpen = true;
			}			
		}
	}
	
	private void openNewBrowserWithAddress(HashMap<String, String> dictionary){
		Uri uriUrl = Uri.parse(dictionary.get("url"));

		String url = null;
		
		// Only these two tokens map to configuration keys. Any other url value opens nothing.
		if(uriUrl.toString().equals("HpLearnMore"))
		{
			url = "hpEprintLink";
		}
		else if (uriUrl.toString().equals("HpForgotPassword"))
		{
			url = "hpForgotPasswordLink";
		}
		
		if(url != null)
		{
			uriUrl = Uri.parse(NAndroidAppManager.getInstance().getConfigurationString(url));
			
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
			startActivity(launchBrowser);
		}
	}
	
	private void doLogin(HashMap<String, String> dictionary){
		Map<String, String> flurryEventDict = new HashMap<String, String>();
		flurryEventDict.put("Action", "Adding Cloud Printer");
		FlurryAgent.onEvent("Plot", flurryEventDict);
		
		String username = dictionary.get("username");
		String password = dictionary.get("password");
		NAndroidAppManager.getInstance().performHPLogin(username, password);
	}
	
	private void doCancel(HashMap<String, String> dictionary){
		hidePlot(false, false);
	}
	
	/**
	 * Unknown actions are ignored. The dictionary must contain "action".
	 */
	public void handleJSNotification(HashMap<String, String> dictionary){
		String action = dictionary.get("action");
		if(action.equalsIgnoreCase("plot")){
				doPlot(dictionary);
		} else if(action.equalsIgnoreCase("login")){
				doLogin(dictionary);
		} else if(action.equalsIgnoreCase("cancel")){
				doCancel(dictionary);
		} else if(action.equalsIgnoreCase("redirect")){
			openNewBrowserWithAddress(dictionary);
		}
	}
	
	public void handleLoginResponse(String functionToExecute){
		
		// Only these exact strings, parentheses included, schedule the return to login on the next
		// page finish.
		if (functionToExecute.equals("loginFailed()") || functionToExecute.equals("loginSuccessNoPrinters()")) {
			returnToLoginPage = true;
			functionToActivate = functionToExecute;
		}

		runJavaScriptFunction(functionToExecute);
	}
	
	private void hidePlot(Boolean showHint, Boolean isPrint){
		finish();
				
		if(showHint){
			String message;
			if(isPrint){
				message = AndroidPlatformServices.localize("printing");
			} else {
				message = AndroidPlatformServices.localize("plottingFile");
			}
		    NAndroidAppManager.getInstance().showToast(message, true);
		}
	}
	
	@Override
	public void doOnActivityResult(int reqCode, int resultCode, Intent data) {
		super.doOnActivityResult(reqCode, resultCode, data);
		
		// A cancelled result changes nothing here; the next resume clears isSendPlotActivityOpen.
		if (resultCode == RESULT_OK) {
			hidePlot(true, false);
			isSendPlotActivityOpen = false;

			// These are appended after doPlot's pairs, so they go to plotDrawing last.
			addNewKeyAndValue(MESSAGE_EXTRA, data.getStringExtra(MESSAGE_EXTRA));
			addNewKeyAndValue(SEND_TO_EXTRA, data.getStringExtra(SEND_TO_EXTRA));				

			NAndroidAppManager.getInstance().plotDrawing(keys.toArray(new String[0]), values.toArray(new String[0]));
		}
	}
}
