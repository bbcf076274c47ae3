/*
 * Bridge the plot page calls as "Android". jsNotification parses the incoming JSON into a map from
 * key to string and hands it to the owning PlotActivity, or only logs when parsing fails.
 */
package com.evrinex.autocadws.platform.app.web.plot;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.evrinex.autocadws.platform.app.manager.AndroidAppConstants;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PlotJSInterface {
	
	private Context _plotActivity;
	
	PlotJSInterface(Context context){
		_plotActivity = context;
	}
	
	/**
	 * Each top-level member must be an object with a "value" field, so {"action":{"value":"plot"}}
	 * becomes action to plot. Any JSONException, including a missing "value", discards the whole
	 * map and returns null.
	 */
	private static HashMap<String, String> JSONToHashMap(String jsonString){
		HashMap<String, String> retMap = new HashMap<String, String>();
		JSONObject json;
		try{
			json = new JSONObject(jsonString);
			Iterator<?> iter = json.keys();
			while(iter.hasNext()){
				String key = (String)iter.next();
				String tmp = (String)json.getJSONObject(key).getString("value");
				retMap.put(key, tmp);
			}
		}catch(JSONException ex) {
			retMap = null; 
		}
		return retMap;
	}
	
	@JavascriptInterface
	public void jsNotification(String data){

		HashMap<String, String> dictionary = JSONToHashMap(data);
		
		String logMessage;
		
		if (dictionary == null) {
			logMessage = "PlotJSInterface::jsNotification - json parsing failed";
			Log.d(AndroidAppConstants.APP_NAME, logMessage);
		}  else  {
			((PlotActivity)_plotActivity).handleJSNotification(dictionary);
		}
	}

}
