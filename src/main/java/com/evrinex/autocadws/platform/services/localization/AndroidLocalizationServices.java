/*
 * Passes the device language to the native layer at startup, looks up Android string resources by
 * name for the current activity, URL-encodes paths, and passes localized values and queries
 * straight through to native methods. init must succeed before the native calls are used; it loads
 * the native library itself if needed.
 */
package com.evrinex.autocadws.platform.services.localization;

import android.app.Activity;
import android.content.res.Resources;

import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class AndroidLocalizationServices {

    /**
     * The language code is the default locale's language, such as "en". For Chinese the country is
     * appended, so a Traditional Chinese locale with country "TW" gives "zh_TW".
     */
    public void init() {
        String currentLanguage = java.util.Locale.getDefault().getLanguage();
        if (currentLanguage.equals("zh")) {
            currentLanguage = currentLanguage + "_" + java.util.Locale.getDefault().getCountry();
        }

        // If the native library is not loaded yet, the call fails with an Error;
        // load the library and try again.
        try {
            jniSetCurrentLanguage(currentLanguage);
        } catch (Error e) {
            NAndroidAppManager.initLibrary();
            jniSetCurrentLanguage(currentLanguage);
        }
    }

    /**
     * Returns "" when there is no current activity or no string resource named key; the key itself
     * is returned only if the id resolves but getString fails.
     */
    public static String getLocalizedString(String key) {
        String value = "";
        Activity currentActivity = NAndroidAppManager.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            // getIdentifier returns 0 when no resource of type "string" with this exact name
            // exists in the app package.
            int resourceId = currentActivity.getResources().getIdentifier(key, "string", currentActivity.getPackageName());
            if (resourceId == 0) {
                // exact match not found, return empty
                value = "";
            } else {
                try {
                    value = currentActivity.getResources().getString(resourceId);
                } catch (Resources.NotFoundException e) {
                    // fall back to the key itself
                    value = key;
                }
            }
        }
        return value;
    }

    /**
     * Applies form encoding with UTF-8, so "a b/c" becomes "a+b%2Fc": spaces turn into plus signs
     * rather than "%20".
     */
    public static String addPercentEscapes(String path) {
        String str = ".dwg";
        try {
            str = URLEncoder.encode(path, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return str;
    }

    public void setLocalizedValue(String language, String key, String value) {
        jniSetLocalizedValue(language, key, value);
    }

    public String getValue(String key) {
        return jniGetValue(key);
    }
    public String getCurrentLanguage() {
        return jniGetCurrentLanguage();
    }

    private native String jniGetCurrentLanguage();
    private native void jniSetCurrentLanguage(String language);
    private native void jniSetLocalizedValue(String language, String key, String value);
    private native String jniGetValue(String key);
}
