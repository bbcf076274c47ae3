package com.evrinex.autocadws.view.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.evrinex.autocadws.R;

/** Tells the user on screen whether a share that the storage service sent went through. */
public class ShareFinishedReceiver extends BroadcastReceiver {

    private final Context context;

    public ShareFinishedReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        final boolean success = intent.getBooleanExtra("SHARE_FINISHED_RESULT", false);
        Toast.makeText(context, success ? R.string.shareSucceeded : R.string.shareFailed, Toast.LENGTH_LONG).show();
    }
}
