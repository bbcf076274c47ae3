package com.evrinex.autocadws.utilities;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.evrinex.autocadws.legacy.analytics.CadAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives the share chooser's answer: the app the user picked to send a drawing with. The share
 * action put the drawing's analytics properties in the extras; they are reported with the target.
 */
public class ShareBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        Map<String, Object> properties = new HashMap<>();
        properties.put("Opened From", intent.getStringExtra("OPENED_FROM_KEY"));
        properties.put("File Origin", intent.getStringExtra("FILE_ORIGIN_KEY"));
        properties.put("File Id", intent.getStringExtra("FILE_ID_KEY"));
        properties.put("File Size", intent.getExtras() != null ? intent.getExtras().get("FILE_SIZE_KEY") : null);
        properties.put("Share Target", chosen != null ? chosen.getPackageName() : "Unknown");
        CadAnalytics.event("Send Drawing: Target Selected", properties);
    }
}
