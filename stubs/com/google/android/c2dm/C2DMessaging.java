// Stand-in for the old cloud-to-device messaging client (no longer served): push notifications
// can't be had here, so register only records the request; the registration id and the app
// version it was made at are kept in the app's preferences.
package com.google.android.c2dm;

import android.content.Context;
import android.content.SharedPreferences;

public class C2DMessaging {
    private static final String PREFERENCES = "com.google.android.c2dm";
    private static final String KEY_ID = "dm_registration";
    private static final String KEY_VERSION = "appVersion";
    private static final String KEY_SENDER = "sender";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void register(Context context, String senderId) {
        prefs(context).edit().putString(KEY_SENDER, senderId).apply();
    }

    public static String getRegistrationId(Context context) {
        return prefs(context).getString(KEY_ID, "");
    }

    public static void setRegistrationId(Context context, String registrationId) {
        int version = 0;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // unknown version stays 0
        }
        prefs(context).edit().putString(KEY_ID, registrationId).putInt(KEY_VERSION, version).apply();
    }

    public static int getAppVersionAtRegistration(Context context) {
        return prefs(context).getInt(KEY_VERSION, Integer.MIN_VALUE);
    }
}
