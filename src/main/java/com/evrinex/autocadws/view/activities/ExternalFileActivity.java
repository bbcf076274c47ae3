/*
 * Routes an incoming link or file to the app's screens and then finishes at once. It first picks a
 * destination class from the core and session state. It then fills in the intent from the incoming
 * URI: an "autocad" link may carry a nitrousId for loader type 3, and any other URI is forwarded
 * with read permission as loader type 2. With no URI at all, the app simply starts at
 * RootActivity.
 */
package com.evrinex.autocadws.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.evrinex.autocad360.cadviewer.sdk.CadCore;
import com.evrinex.autocadws.components.analytics.SubscriptionTracker;
import com.evrinex.autocadws.ui.RootActivity;
import com.evrinex.sdk.AppDatabaseConfig;
import com.evrinex.sdk.AppUtils;
import com.evrinex.sdk.UserSession;

public class ExternalFileActivity extends Activity {

    /**
     * URIs with this scheme, matched without regard to case, are treated as in-app links.
     */
    private final String scheme = "autocad";
    /**
     * Query parameter whose value is passed on as NITROUS_ID_ARG.
     */
    private final String nitrousIdKey = "nitrousId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create intent
        String destClass;
        // Signed in without an account id goes to AccountActivity; signed in with one goes to
        // OldCoreEditorActivity; anything else starts at RootActivity.
        if (CadCore.isInitialized() && UserSession.isSignedIn()){
            if (TextUtils.isEmpty(UserSession.getAccountId()))
                destClass = AccountActivity.class.getName();
            else
                destClass = "com.evrinex.autocadws.view.activities.OldCoreEditorActivity";
        }else{
            destClass = RootActivity.class.getName();
        }
        Intent intent = new Intent().setClassName(this, destClass);
        // Clears activities above an existing instance of the destination instead of stacking a
        // new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Uri data = getIntent().getData();
        // Replaces the prepared intent entirely, dropping the chosen destination and the CLEAR_TOP
        // flag.
        if (data == null)
            intent = new Intent(this, RootActivity.class);
        else if ((data.getScheme() != null) && (data.getScheme().equalsIgnoreCase(scheme))) {
            // An "autocad" link without nitrousId starts the destination with no extras.
            if (data.getQueryParameterNames().contains(nitrousIdKey)) {
                intent.putExtra("NITROUS_ID_ARG", data.getQueryParameter(nitrousIdKey));
                intent.putExtra("loader_type", 3);
            }
        } else {
            // Any other scheme is handed on as data with read permission granted to the receiver.
            // When the URI resolves to a path, only the file name is sent to
            // SubscriptionTracker.trackError.
            intent.putExtra("loader_type", 2);
            intent.setData(data);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String filePath = AppDatabaseConfig.resolveFilePath(this, data);
            if(!AppUtils.isNullOrEmpty(filePath)) {
                String fileName = AppUtils.getFileName(filePath);
                SubscriptionTracker.trackError(fileName);
            }
        }

        // Start activity
        startActivity(intent);

        // Finishing means this activity does not remain in the back stack behind the destination.
        finish();
    }

}
