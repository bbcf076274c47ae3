/*
 * Handles a tap on a push notification each time this activity resumes. It first clears the
 * notifications, then checks the app manager singleton. If the manager reports RUNNING, the
 * notification extras are acted on here; otherwise they are copied onto a LaunchActivity intent so
 * the normal startup path takes over. Acting on the extras means reading a string "type" and then
 * either opening a folder screen or opening a drawing by version id through the manager, with a
 * file-size check for some types. Each path ends in finish(), either directly or once the too-big
 * alert closes.
 */
package com.evrinex.autocadws.platform.app.manager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.evrinex.autocadws.platform.app.ManagedActivity;
import com.evrinex.autocadws.platform.app.drawings.DrawingsActivity;
import com.evrinex.autocadws.platform.app.startup.LaunchActivity;
import com.evrinex.autocadws.platform.entries.FolderEntryData;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.pushNotifications.PushNotificationsHandler;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class PushNotificationActivity extends ManagedActivity 
{
	protected void doOnCreate(Bundle savedInstanceState) 
	{
		super.doOnCreate(savedInstanceState);
	}
	
	protected void doOnResume()
	{
		super.doOnResume();
		
		// This runs before the state check, so notifications are cleared whether or not the app is
		// already running.
		PushNotificationsHandler.getInstance(this).clearPushNotifications(this);
		// If the singleton is null or in any state other than RUNNING, the tap goes through
		// LaunchActivity with the untouched extras.
		if(NAndroidAppManager.getInstance() != null && NAndroidAppManager.getInstance().getState() == NAndroidAppManagerState.RUNNING)
		{
			handleNotificationClickedWhileRunning();
		}
		else
		{
			Intent intent = new Intent(this, LaunchActivity.class);
			Bundle messageExtras = getIntent().getExtras();
			LaunchActivity.copyExtrasToIntent(intent, messageExtras);
			startActivity(intent);
			finish();
		}
	}
	
	public static String EXT_DRAWING_VERSION_ID = "VersionId";
    
    private void handleNotificationClickedWhileRunning()
    {
    	Bundle extras = getIntent().getExtras();
    	// getBoolean returns false when the key is absent, so such notifications take the
    	// single-item branch.
    	boolean isAggregate = extras.getBoolean("isAggregateNotification");
    	if(isAggregate)
    	{
    		// Aggregate notifications open a folder built from all-zero ids and empty names.
    		FolderEntryData currentDocument = new FolderEntryData(0, 0, 0, 0, "", "",false, false, false, 0);
			DrawingsActivity.startFolderActivity(this, currentDocument);
    	}
    	else
    	{
    		int versionId = 0;
    		// The extras must hold "type", and "versionId" unless type is 5, as decimal strings,
    		// because Integer.parseInt throws on anything else.
    		int type = Integer.parseInt(extras.getString("type"));	           		
    		if(type != 5) //Type 5: "New folder PN" which has 0 as versionId. 
    			versionId = Integer.parseInt(extras.getString("versionId"));
    		// This branch opens the drawing without the size check that types 2, 3, 4 and 6
    		// perform.
    		if(type == 1)
    		{
    			NAndroidAppManager.getInstance().openDrawingFromNotification(versionId);
    		}
    		else if(type == 4)
    		{
    			int fileSizeInKBytes = NAndroidAppManager.getInstance().getFileSizeInKBytes(versionId);
    			boolean isValidSize = NAndroidAppManager.getInstance().isValidSize(fileSizeInKBytes);
    			// On a rejected size the method returns before the finish() at its end. The
    			// activity stays up behind the alert, and the alert's buttons or its cancel finish
    			// it.
    			if(isValidSize == false)
        		{
    				showTooBigAlert(fileSizeInKBytes);
        			return;
        		}
    		
    			NAndroidAppManager.getInstance().openDrawingUsingVersionId(versionId);
    		}
    		else if(type == 3 || type == 2 || type == 6)
    		{
				int fileSizeInKBytes = NAndroidAppManager.getInstance().getFileSizeInKBytes(versionId);
    			boolean isValidSize = NAndroidAppManager.getInstance().isValidSize(fileSizeInKBytes);
    			if(isValidSize == false)
        		{
    				showTooBigAlert(fileSizeInKBytes);
        			return;
        		}
    			String postId = extras.getString("postId");
					// Both calls use the same versionId, and the post id goes to the manager
					// before the drawing is opened. The post id is null if the extra is absent.
					NAndroidAppManager.getInstance().openWithDrawingFeedPost(versionId, postId);
					NAndroidAppManager.getInstance().openDrawingUsingVersionId(versionId);
			}
    		else if(type == 5) //Type 5: "New folder PN". It opens the folder given in the notification.
    		{
    			int folderId = Integer.parseInt(extras.getString("folderId"));
    			String folderFileName = extras.getString("folderName");
    			// Only the folder id and name come from the notification; every other field is
    			// zero, empty or false.
    			FolderEntryData newlyAddedFolder = new FolderEntryData(0, 0, 0, folderId, folderFileName, "", false,false,false,0);
    			DrawingsActivity.startFolderActivity(this,newlyAddedFolder);
    		}
    	}
    	// Every branch except a rejected size reaches this line, including a type matching no
    	// branch, which does nothing but close.
    	this.finish();
    }

	private void showTooBigAlert(final int fileSizeInKBytes) 
	{
		// Every way out of the dialog (OK, Learn More or cancel) calls finish(), so the activity
		// closes with it.
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PushNotificationActivity.this);
		
				alertDialogBuilder.setTitle(AndroidPlatformServices.localize("app_name"));
				alertDialogBuilder.setMessage( NAndroidAppManager.getInstance().getFileTooBigMessageContent(fileSizeInKBytes));
				alertDialogBuilder.setPositiveButton(AndroidPlatformServices.localize("OK"), new DialogInterface.OnClickListener() 
		        {		            	
		            public void onClick(DialogInterface dialog, int id) 
		            {
		            	finish();
		            }
		        });
				
				// The Learn More button is added only when the configuration flag
				// "enableGoProScreen" is true.
				boolean isGoProEnabledOnProduction = NAndroidAppManager.getInstance().getConfigurationBoolean("enableGoProScreen");
				
				if (isGoProEnabledOnProduction) {
				alertDialogBuilder.setNegativeButton(AndroidPlatformServices.localize("LearnMore"), new DialogInterface.OnClickListener() 
		        {		            	
		            public void onClick(DialogInterface dialog, int id) 
		            {
		            	Map<String, String> eventData = new HashMap<String, String>();
		        		eventData.put("Source", "Big file learn more clicked");
		        		FlurryAgent.onEvent("Open Subscription screen", eventData); 
		        		NAndroidAppManager.getInstance().showGoProScreen();
		        		finish();
		            }
		        });
			}
				alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener()
		        {
		            public void onCancel(DialogInterface dialog)
		            {
		            	finish();
		            }
		        });
				alertDialogBuilder.create();
				
				alertDialogBuilder.show();
			}
		});
	}
}
