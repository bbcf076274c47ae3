/*
 * Shows a dialog saying the named drawing was added, with View and Cancel buttons. Every exit
 * calls finish() and tells the app manager the message was closed. View also opens the drawing
 * whose version id was read from the intent at creation.
 */
package com.evrinex.autocadws.platform.app.manager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.evrinex.autocadws.platform.app.ManagedActivity;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

public class PushNotificationDialogActivity extends ManagedActivity 
{
	private int primaryVersionId;

	public static String EXT_DRAWING_NAME = "DrawingName";
    public static String EXT_DRAWING_VERSION_ID = "VersionId";

    @Override
    protected void doOnCreate(Bundle savedInstanceState) 
    {
        super.doOnCreate(savedInstanceState);

        String drawingName = getIntent().getStringExtra(EXT_DRAWING_NAME);
        // This defaults to 0 when the extra is missing. It is kept in a field because viewListener
        // reads it later, when clicked.
        primaryVersionId = getIntent().getIntExtra(EXT_DRAWING_VERSION_ID, 0);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        
        builder.setTitle(AndroidPlatformServices.localize("pnAppName"));
        builder.setMessage(drawingName + " "+AndroidPlatformServices.localize("drawingWasAdded"));

        // A null listener makes Cancel only dismiss the dialog, which then runs dismissListener to
        // finish and report closing.
        builder.setNegativeButton(AndroidPlatformServices.localize("pnCancelBtn"), null);        
        builder.setPositiveButton(AndroidPlatformServices.localize("pnViewBtn"), viewListener);
        
        builder.setCancelable(true);
        
    	AlertDialog dlg = builder.create();
    	dlg.setOnDismissListener(dismissListener);
        dlg.show();        
    }
    
	/**
	 * The listener fields are set at construction, before doOnCreate. They read primaryVersionId
	 * only when invoked, by which time it has been assigned.
	 */
	protected DialogInterface.OnClickListener viewListener = new DialogInterface.OnClickListener()
    {
    	public void onClick(DialogInterface dialog, int which) 
    	{
        	finish();
        	NAndroidAppManager.getInstance().messageClosed();
    		NAndroidAppManager.getInstance().openDrawingFromNotification(primaryVersionId);
    	}
    };   
   
    protected DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() 
    {
		public void onDismiss(DialogInterface dialog) 
		{
            finish();
        	NAndroidAppManager.getInstance().messageClosed();
		}
    };
    
    /**
     * close() repeats the steps of dismissListener for callers that hold the activity instead of
     * the dialog.
     */
    public void close() 
    {
    	finish();
    	NAndroidAppManager.getInstance().messageClosed();
    }
}
