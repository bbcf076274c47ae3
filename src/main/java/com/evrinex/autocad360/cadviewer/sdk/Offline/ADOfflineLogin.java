/*
 * Static entry point that forwards an offline login to native code.
 */
package com.evrinex.autocad360.cadviewer.sdk.Offline;

public class ADOfflineLogin 
{
	public static void login() 
	{
		jniOfflineLogin();
	}
	
	private static native void jniOfflineLogin();
}
