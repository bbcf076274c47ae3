/*
 * Shows a single alert whose message comes from an intent extra, with a localized title and a
 * localized OK button. The dialog cannot be cancelled, so OK is the normal way out. Dismissing it
 * both finishes this activity and tells the app manager that the message was closed.
 */
package com.evrinex.autocadws.platform.app.manager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.evrinex.autocadws.platform.app.ManagedActivity;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

public class AlertDialogActivity extends ManagedActivity {
  /**
   * Key of the intent extra that holds the message; if the extra is missing, the dialog shows a
   * null message.
   */
  public static String EXT_MESSAGE_TEXT = "MessageText";


  protected DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener()
  {
    
    public void onDismiss(DialogInterface dialog) {
      finish();
        
      // Runs after finish() has been requested, so the manager learns of the close while the
      // activity is already ending.
      NAndroidAppManager.getInstance().messageClosed();
    }
  };
  
  
  @Override 
  protected void doOnCreate(Bundle savedInstanceState) {
    super.doOnCreate(savedInstanceState);
    
    String messageText = getIntent().getStringExtra(AlertDialogActivity.EXT_MESSAGE_TEXT);
    
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(AndroidPlatformServices.localize("app_name"));
    builder.setMessage(messageText);
    // A null listener is enough because the dialog dismisses itself on OK, and that dismissal
    // triggers dismissListener.
    builder.setPositiveButton(AndroidPlatformServices.localize("OK"), null);
    builder.setCancelable(false);

    AlertDialog dlg = builder.create();
    dlg.setOnDismissListener(dismissListener);
    dlg.show();
  }
}
