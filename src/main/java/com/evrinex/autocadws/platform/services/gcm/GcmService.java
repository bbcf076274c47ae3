/*
 * Registers and unregisters the app with Google Cloud Messaging and reports the results to
 * NAndroidAppManager. registerToGCM first checks Google Play services on the given activity, and
 * only when they are available does it post a runnable to the main thread that starts
 * RegisterToGcmTask. That task registers with GoogleCloudMessaging, reports the new and previously
 * stored ids, and then stores the new id through C2DMessaging. unregisterFromGCM skips the check
 * and starts UnRegisterToGcmTask, which reports the stored id to unregisteredOnGCM. Failures in
 * either task are logged and not rethrown.
 */
package com.evrinex.autocadws.platform.services.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evrinex.autocadws.platform.app.manager.AndroidAppConstants;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.google.android.c2dm.C2DMessaging;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

public class GcmService
{
    /** Sender ID for GCM */
	private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Bound to the main looper, so the posted runnables create and execute the AsyncTasks on the
     * UI thread whichever thread calls registerToGCM or unregisterFromGCM.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    
    public static void registerToGCM(Activity context)
    {
    	if (checkPlayServices(context)) {
    		registerInBackground(context);
        }
    }
    
    public static void unregisterFromGCM(Context context)
    {
    	unregisterInBackground(context);
    }
    
	private static void registerInBackground(final Context context)
	{
		handler.post(new Runnable(){
        	@Override
        	public void run(){
        		new RegisterToGcmTask(context).execute();
        	}
        });
	}

    private static void unregisterInBackground(final Context context)
	{
		handler.post(new Runnable(){
        	@Override
        	public void run(){
        		new UnRegisterToGcmTask(context).execute();
        	}
        });
	}
        
    /**
     * Returns true only on ConnectionResult.SUCCESS. A user-recoverable error shows the Play
     * services dialog with request code PLAY_SERVICES_RESOLUTION_REQUEST and still returns false,
     * so nothing is registered on this call and registerToGCM has to run again once the user
     * resolves the problem.
     */
    private static boolean checkPlayServices(Activity context) {
    	boolean isCoolToCallGCM = false;
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, context, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {            	
            	// GooglePlayServices not available on this device. GCM and notifications won't work
                Log.i(AndroidAppConstants.APP_NAME, "GooglePlayServices not available on this device. GCM and notifications won't work.");
            }
        }
        else
        {
        	isCoolToCallGCM = true;
        }
        
        return isCoolToCallGCM;
    }
    
    private static void sendRegistrationIdToServer(Context context, String regId, String previousRegId)
    {
    	NAndroidAppManager.getInstance().registeredOnGCM(regId, previousRegId);
    }
    
    /**
     * Returns the stored id only if it was saved under the current versionCode; for example, an id
     * registered at version 12 comes back as an empty string once the app is at 13, and an empty
     * stored id returns at once.
     */
    private static String getRegistrationId(Context context) {
        String registrationId = C2DMessaging.getRegistrationId(context);
        if (registrationId.equals("")) {
            return "";
        }
        int registeredVersion = C2DMessaging.getAppVersionAtRegistration(context);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            return "";
        }
        return registrationId;
    }    
    
    /**
     * A missing package is wrapped in a RuntimeException, so callers face no checked exception.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    
    private static class RegisterToGcmTask extends AsyncTask<Void, Void, Void>
    {
    	private Context _context;
    	
    	public RegisterToGcmTask(Context context)
    	{
    		_context = context;
    	}
    	
        @Override
        protected Void doInBackground(Void... params)
        {
            try 
            {
    			GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(_context);
    			String regId = gcm.register(SENDER_ID);
    			// Read before setRegistrationId below, so prevRegId still holds the old stored id
    			// and the report can send the old and new ids together.
    			String prevRegId = C2DMessaging.getRegistrationId(_context);
    			sendRegistrationIdToServer(_context, regId, prevRegId);
                // Persist the regID - no need to register again.
            	C2DMessaging.setRegistrationId(_context, regId);
    		} 
            catch (IOException ex) 
            {
    			// An IOException from register or the report skips the store, so the old id stays
    			// saved; other exception types are not caught here.
    			Log.e(AndroidAppConstants.APP_NAME, "Failed to register to GCM: " + ex.toString());
    		}
            
            return null;
        }
    }
    
    private static class UnRegisterToGcmTask extends AsyncTask<Void, Void, Void>
    {
    	private Context _context;
    	
    	public UnRegisterToGcmTask(Context context)
    	{
    		_context = context;
    	}
    	
        @Override
        protected Void doInBackground(Void... params)
        {
            try 
            {	            	
            	// Only the locally stored id is reported; any exception from reading or reporting
            	// it is caught and logged below, and the stored id is not cleared.
            	String regId = C2DMessaging.getRegistrationId(_context);
            	
            	NAndroidAppManager.getInstance().unregisteredOnGCM(regId);
            	
            } 
            catch (Exception ex) 
            {
    			Log.e(AndroidAppConstants.APP_NAME, "Failed to unregister from GCM: " + ex.toString());
    		}
            
            return null;
        }
    }
  
}
