/*
 * Asks the user to update the app before a drawing can be opened, offering Update and Not Now.
 * Update sends a view intent with a market: URI for the app's store page. Not Now and cancelling
 * just dismiss the dialog. All three paths finish the activity, so it never outlives its dialog.
 */
package com.evrinex.autocadws.platform.app.manager;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evrinex.autocadws.platform.app.ManagedActivity;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

public class UpdateDialogActivity extends ManagedActivity 
{
	private DialogInterface.OnClickListener updateClickListener = new DialogInterface.OnClickListener() 
	{
	       public void onClick(DialogInterface dialog, int which) 
	       {
	    	   Intent marketIntent = new Intent(Intent.ACTION_VIEW);
	    	   marketIntent.setData(Uri.parse("market://details?id=com.evrinex.autocadws"));
	    	   try
	    	   {
	    		   // If no installed app handles the market: scheme, ActivityNotFoundException is
	    		   // caught and ignored.
	    		   startActivity(marketIntent);
	    	   }
	    	   catch (ActivityNotFoundException e)
	    	   {
	    		   // No app can show the store page; just close the dialog.
	    	   }
	    	   // This runs after the try in both outcomes, so the activity closes whether or not
	    	   // the store page opened.
	    	   finish();
	       }
	};
	
	private DialogInterface.OnClickListener notNowClickListener = new DialogInterface.OnClickListener() {
		
		public void onClick(DialogInterface dialog, int which)
		{
			dialog.dismiss();
			finish();
		}
	};
	
	private DialogInterface.OnCancelListener updateVersionMessageCancelListener = new DialogInterface.OnCancelListener() {
		
		public void onCancel(DialogInterface dialog)
		{
			dialog.dismiss();
			finish();
		}
	};
	
	@Override
	public void doOnCreate(Bundle savedInstanceState) 
	{
		super.doOnCreate(savedInstanceState);	
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(AndroidPlatformServices.localize("updateVersionToOpenDrawing"));
		builder.setPositiveButton(AndroidPlatformServices.localize("update"), updateClickListener);
		builder.setNegativeButton(AndroidPlatformServices.localize("notNow"), notNowClickListener);
    	// Back uses neither button, so this cancel listener is what finishes the activity in that
    	// case.
    	builder.setOnCancelListener(updateVersionMessageCancelListener);
    	AlertDialog dlg = builder.create();
        dlg.show();
	}
	
}
