package com.client.app.ui.activities;

import android.content.DialogInterface;

import com.evrinex.autocadws.view.activities.WebLoginAccountActivity;

/** The OK of the web sign-in's error dialog: the dialog closes and the sign-in page with it. */
public class AlertOkClickListener implements DialogInterface.OnClickListener {

    private final WebLoginAccountActivity activity;

    public AlertOkClickListener(WebLoginAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.hideWebView();
    }
}
