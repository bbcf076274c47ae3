/*
 * Turns the active network's type into an integer status, then either returns it or hands it to
 * native code. Both public methods share getConnectivityStatus, which reads the system
 * ConnectivityManager through CadCore's context.
 */
package com.evrinex.autocad360.cadviewer.sdk.Services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evrinex.autocad360.cadviewer.sdk.CadCore;

public class ADCommServices 
{
	public static void setConnectivityStatus()
	{
		jniNetworkConnectivityChanged(getConnectivityStatus());
	}
	
	public static int performReachabilityCheck()
	{
		return getConnectivityStatus();
	}
	
	private static int getConnectivityStatus()
	{
		ConnectivityManager cm = (ConnectivityManager)CadCore.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // With no active network, or a type other than Wi-Fi or mobile, control falls through to
        // 0.
        if(ni != null)
        {
        	switch (ni.getType()) 
            {
			case ConnectivityManager.TYPE_WIFI:
				return 3;
			case ConnectivityManager.TYPE_MOBILE:
				return 2;
			}
        }
        
        return 0;
	}
	
	private static native void jniNetworkConnectivityChanged(int connectivityStatus);
}
