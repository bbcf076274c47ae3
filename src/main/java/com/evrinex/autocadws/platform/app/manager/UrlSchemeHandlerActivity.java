package com.evrinex.autocadws.platform.app.manager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evrinex.autocadws.platform.app.ManagedActivity;
import com.evrinex.autocadws.platform.app.startup.LaunchActivity;
import com.evrinex.autocadws.platform.app.startup.StartupActivity;

import java.util.HashMap;
import java.util.Map;

public class UrlSchemeHandlerActivity extends ManagedActivity
{
	static final String FILE_URI = "file";
	static final String DWG_EXT_NO_DOT = "dwg";
	static final String DXF_EXT_NO_DOT = "dxf";
	static final String DWF_EXT_NO_DOT = "dwf";
	static final String DWG_EXT_DOT = ".dwg";
	static final String DXF_EXT_DOT = ".dxf";
	static final String DWF_EXT_DOT = ".dwf";
	static final String DISPLAY_NAME_COLUMN = "display_name";

	@Override
	protected void doOnCreate(Bundle savedInstanceState) 
	{
		super.doOnCreate(savedInstanceState);

		// Get the data
		Uri uri = getIntent().getData();

		handleUri(uri);
	}

	/// <summary>
	/// Handles the URI that invoked the current application.
	/// It is handled when its host is "open", or when its path
	/// contains "ShareRedirect.html".
	/// </summary>
	/// <param name="uri">Uri with the data</param>
	private void handleUri(Uri uri) 
	{
		// Extract values
		String operation = uri.getHost();
		String query = uri.getEncodedQuery();
		// Keys and values are URL-decoded after splitting. For duplicate keys the last one wins.
		Map<String, String> queryParams = parseQueryString(query);

		// Finally execute the operation
		if ("open".equals(operation) ||  uri.getPath() != null && uri.getPath().contains("ShareRedirect.html") )
			handleOpenOperation(queryParams);
	}

	/// <summary>
	/// Parses the query string taken from the query of the URL
	/// </summary>
	/// <param name="queryString">Query string, no need for the ? sign</param>
	/// <returns>A list of key-value parameters found in it</returns>
	private Map<String, String> parseQueryString(String queryString) 
	{
		Map<String, String> params = new HashMap<String, String>();

		if (queryString != null) 
		{
			//Split into parameters
			String[] paramsParts = queryString.split("&");

			for (int i = 0; i < paramsParts.length; i++) 
			{

				//Split the param into argument-value
				String[] keyValPair = paramsParts[i].split("=");

				//Only process a parameter that consists of a key-val pair
				if (keyValPair.length == 2) 
				{
					String key = Uri.decode(keyValPair[0]);
					String val = Uri.decode(keyValPair[1]);

					params.put(key, val);
				}
			}
		}
		return params;
	}

	/// <summary>
	/// Handles an Open command
	/// </summary>
	/// <param name="queryParams">Query string parsed into a list of params</param>
	private void handleOpenOperation(Map<String, String> queryParams)
	{
		// Start the LaunchActivity
		Intent intent = new Intent(this, LaunchActivity.class);

		// MAIN, LAUNCHER and RESET_TASK_IF_NEEDED make this start look like a launcher tap,
		// bringing an existing task forward.
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setAction(Intent.ACTION_MAIN);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		// There is no return here. Without any of the handled keys every lookup below is null, so
		// nothing else runs.
		if (!queryParams.containsKey("path") && !queryParams.containsKey("url") && !queryParams.containsKey("nitrousId") && !queryParams.containsKey("versionId"))
		{
			// No handled params - just opening the LaunchActivity with no data from the uri
			startActivity(intent);
			// This activity is done, close this intent
			finish();
		}

		String wsPath = queryParams.get("path");
		String url = queryParams.get("url");
		String nitrousId = queryParams.get("nitrousId");

		String versionId = queryParams.get("versionId");
		
		
		// Decide the action
		if (wsPath != null || url != null || nitrousId != null || versionId != null) 
		{
			NAndroidAppManagerState appState = NAndroidAppManager.getInstance().getState();

			// While not running, the parameter travels as extras for startup to handle. versionId
			// uses its own key and stays a string.
			if (appState != NAndroidAppManagerState.RUNNING)
			{
				if (wsPath != null)
				{
					intent.putExtra("urlSchemeParameterType", StartupActivity.UrlSchemaTypes.WS_PATH.toString());
					intent.putExtra("urlSchemeParameterContent", wsPath);
				}
				else if (url != null)
				{ 
					intent.putExtra("urlSchemeParameterType", StartupActivity.UrlSchemaTypes.WEB_URL.toString());
					intent.putExtra("urlSchemeParameterContent", url);
				}
				else if (nitrousId != null)
				{ 
					String postId = queryParams.get("postId");
					intent.putExtra("urlSchemeParameterType", StartupActivity.UrlSchemaTypes.NITROUS_ID.toString());
					intent.putExtra("urlSchemeParameterContent", nitrousId);
					intent.putExtra("postId", postId);
				}
				else if (versionId  != null)
				{ 
					intent.putExtra("versionId", versionId);
				}
					
				startActivity(intent);
			}
			else
			{
				// Even when running, LaunchActivity is started so the app comes forward before the
				// manager opens the item.
				startActivity(intent);
				
				if (wsPath != null)
				{
					NAndroidAppManager.getInstance().handleOpenUsingUrlSchemeFromWSPath(wsPath);
				}
				else if (url != null)
				{
					NAndroidAppManager.getInstance().handleOpenUsingUrlSchemeFromUrl(url);
				}
				else if (nitrousId != null) 
				{
					String postId = queryParams.get("postId");
					NAndroidAppManager.getInstance().handleOpenUsingUrlSchemeFromNitrousId(nitrousId, postId);
				}
				else if (versionId != null) 
				{
					try
					{
						// versionId is parsed only on this path, and a non-numeric value is
						// ignored.
						NAndroidAppManager.getInstance().handleOpenUsingUrlSchemeFromVersionId(Integer.parseInt(versionId));
					}
					catch (NumberFormatException e)
					{
						// Not a numeric version id - there is no drawing to open
					}
				}
					
			}
			finish();
		}
	}

}
