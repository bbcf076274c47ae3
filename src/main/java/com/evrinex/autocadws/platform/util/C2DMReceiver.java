/*
 * Handles a message only when it has no deviceId extra or when that extra equals this device's
 * stored registration id, and acts only on type 1. If the app manager reports active, it clears
 * the in-app notification and shows a new one, unless the current DrawingActivity already shows
 * that version. Otherwise it posts a status bar notification whose tap opens
 * PushNotificationActivity when the manager is RUNNING, or the launch activity otherwise. In both
 * cases the versionId string goes along as an extra.
 */
package com.evrinex.autocadws.platform.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.app.manager.AndroidAppConstants;
import com.evrinex.autocadws.platform.app.manager.AndroidConfiguration;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManagerState;
import com.evrinex.autocadws.platform.app.manager.PushNotificationActivity;
import com.evrinex.autocadws.platform.app.startup.LaunchActivity;
import com.google.android.c2dm.C2DMBaseReceiver;
import com.google.android.c2dm.C2DMessaging;

/**
 * C2DM receiver: logs registration events and turns incoming "new drawing"
 * messages into an in-app or status bar notification.
 */
public class C2DMReceiver extends C2DMBaseReceiver {

	public C2DMReceiver() {
		// The configured account is passed to the base receiver as its sender id.
		super(AndroidConfiguration.c2DMAccount);
	}

	@Override
	public void onRegistered(Context context, String registration) {
		Log.d(AndroidAppConstants.APP_NAME, "Messaging registration : " + registration);
		
	}
	
	@Override
	public void onUnregistered(Context context) {
		Log.d(AndroidAppConstants.APP_NAME, "Messaging unregistration.");
		
	}

	@Override
	public void onError(Context context, String errorId) {
		Log.d(AndroidAppConstants.APP_NAME, "Messaging registration error: " + errorId);
	}
	
	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.d(AndroidAppConstants.APP_NAME, "Messaging got message");
		String deviceID = intent.getExtras().getString("deviceId");
		// Messages that carry some other device's id fall through with no logging or action.
		if (deviceID == null || C2DMessaging.getRegistrationId(context).equals(deviceID))
		{
			String sVersionId = intent.getExtras().getString("versionId");
			// The versionId and type extras must be decimal integer strings, or parseInt throws
			// NumberFormatException out of onMessage.
			int versionID = Integer.parseInt(sVersionId);
			int type = Integer.parseInt(intent.getExtras().getString("type"));
			String name = intent.getExtras().getString("name");

			// Handle new drawing token
			if ( type == 1 )
			{
				// If app is open then trigger the in-app notification
				if(NAndroidAppManager.getInstance().isActive())
				{
					// The earlier in-app notification is cleared before the check below, so it is
					// gone even when this message returns early.
					NAndroidAppManager.getInstance().clearPushNotification();
					
					// Check to see if this drawing is opened. 
					// If yes, don't show the push notification
					Activity view = NAndroidAppManager.getInstance().getCurrentActivity();
					if (view instanceof DrawingActivity)
					{
						DrawingActivity dwgView = (DrawingActivity)view;
						if ( dwgView.entryData().primaryVersionId() == versionID )
						{
							return;
						}
					}
					
					NAndroidAppManager.getInstance().showPushNotification(name, versionID);
				}
				else
				{
					String ns = Context.NOTIFICATION_SERVICE;
					NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
	
					// Set up the notification to display
					int icon = android.R.drawable.btn_radio;
					CharSequence tickerText = "New Drawing";
					long when = System.currentTimeMillis();
	
					Notification notification = new Notification(icon, tickerText, when);
					// Auto-cancel removes the notification once the user taps it.
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
	
					CharSequence contentTitle = "Autocad 360";
					CharSequence contentText = name + " was added to your account";
					Intent notificationIntent;
					NAndroidAppManagerState appState =  NAndroidAppManager.getInstance().getState();
					if(appState == NAndroidAppManagerState.RUNNING)
					{
						notificationIntent = new Intent(this, PushNotificationActivity.class);
					}
					else
					{
						notificationIntent = new Intent(this, LaunchActivity.class);
						// The main action and launcher category make the tap start the app the
						// same way the home screen does.
						notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
						notificationIntent.setAction(Intent.ACTION_MAIN);
					}
					
					notificationIntent.putExtra("versionId", sVersionId);
					// FLAG_CANCEL_CURRENT replaces any earlier pending intent, so the versionId
					// extra comes from the newest message.
					PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
	
					notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
	
					// The fixed id 0 means each new message replaces the previous status bar
					// notification instead of adding another.
					mNotificationManager.notify(0, notification);
				}
			}
		}
	}	
}
