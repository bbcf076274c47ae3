// Stand-in for the old cloud-to-device messaging receiver base (no longer served): an intent
// service that hands registration results and messages to its subclass's callbacks.
package com.google.android.c2dm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class C2DMBaseReceiver extends IntentService {
    public static final String REGISTRATION_CALLBACK_INTENT = "com.google.android.c2dm.intent.REGISTRATION";
    public static final String C2DM_INTENT = "com.google.android.c2dm.intent.RECEIVE";

    public C2DMBaseReceiver(String senderId) {
        super(senderId == null ? "C2DMBaseReceiver" : senderId);
    }

    protected abstract void onMessage(Context context, Intent intent);

    public abstract void onError(Context context, String errorId);

    public void onRegistered(Context context, String registrationId) {
    }

    public void onUnregistered(Context context) {
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (REGISTRATION_CALLBACK_INTENT.equals(intent.getAction())) {
            String error = intent.getStringExtra("error");
            String id = intent.getStringExtra("registration_id");
            if (error != null) {
                onError(this, error);
            } else if (intent.getStringExtra("unregistered") != null) {
                C2DMessaging.setRegistrationId(this, "");
                onUnregistered(this);
            } else if (id != null) {
                C2DMessaging.setRegistrationId(this, id);
                onRegistered(this, id);
            }
        } else if (C2DM_INTENT.equals(intent.getAction())) {
            onMessage(this, intent);
        }
    }
}
