/*
 * Handles an incoming URI. When its scheme is autocad in any letter case, the path and nitrousId
 * query values are copied as extras onto an intent for RootActivity. That activity is started with
 * clear-top and single-top flags so an existing instance is brought forward. A URI with another
 * scheme still starts RootActivity, only without extras, and with no URI nothing starts. This
 * activity finishes immediately in every case.
 */
package com.evrinex.autocadws.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.evrinex.autocadws.ui.RootActivity;

import java.util.HashMap;
import java.util.Map;

public class UrlSchemeHandlerActivity extends Activity {


    final private String scheme = "autocad";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        final Uri uri = intent.getData();
        if (uri != null) {
            Intent openIntent = new Intent(this, RootActivity.class);
            openIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (uri.getScheme().equalsIgnoreCase(scheme)) {
                Map<String, String> queryPairs = parseQuery(uri.getEncodedQuery());

                String path = queryPairs.get("path");
                if(!TextUtils.isEmpty(path)) openIntent.putExtra("com.evrinex.autocad360.view.activities.DrawingViewerActivity.FILE_PATH",path);

                String nitrousId = queryPairs.get("nitrousId");
                if (!TextUtils.isEmpty(nitrousId)) openIntent.putExtra("com.evrinex.autocad360.view.activities.DrawingViewerActivity.FILE_NITROUS_ID", nitrousId);
            }
            startActivity(openIntent);
        }
        finish();
    }



    /**
     * Splits on & and = before decoding, so encoded separators inside values survive; a parameter
     * without exactly one = (such as flag or a=b=c) is dropped, and a repeated key keeps its last
     * value.
     */
    private static Map<String, String> parseQuery(String query) {
        Map<String, String> retValue = new HashMap<String, String>();
        if (query != null) {
            for (String queryParam : query.split("&")) {
                String[] pair = queryParam.split("=");
                if (pair.length == 2) retValue.put(Uri.decode(pair[0]), Uri.decode(pair[1]));
            }
        }
        return retValue;
    }
}
