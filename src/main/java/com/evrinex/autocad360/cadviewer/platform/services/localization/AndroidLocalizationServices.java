/*
 * Looks up localized text by resource name and percent-encodes strings. The first lookup reflects
 * over the generated R.string class to build a static map from each field name to its resource id.
 * Later lookups reuse that map and resolve the id through the resources of CadCore's context.
 */
package com.evrinex.autocad360.cadviewer.platform.services.localization;

import android.content.res.Resources;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.CadCore;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.HashMap;

public class AndroidLocalizationServices {
    /**
     * Stays null until loadStrings succeeds; getLocalizedString treats null as "not loaded yet"
     * and retries the load on every call until it works.
     */
    static HashMap<String, Integer> localizedStringMap;

    private static boolean loadStrings() {
        boolean result = false;

        try {
            Field[] fields = R.string.class.getDeclaredFields();
            if (null != fields) {
                localizedStringMap = new HashMap<String, Integer>();
                for (Field field : fields) {
                    // For a static int field the object argument of getInt is ignored, so this
                    // reads the constant resource id.
                    localizedStringMap.put(field.getName(), field.getInt(field));
                }
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return result;
    }

    private static String getStringByKey(String key) {
        String ret = "";

        // A name not in the map yields "", while a name whose id has no resource yields the name
        // itself.
        Integer strID = localizedStringMap.get(key);
        if (null != strID) {
            try {
                ret = CadCore.context().getResources().getString(strID);
            }
            catch (Resources.NotFoundException e) {
                ret = key;
            }
        }
        return ret;
    }

    public static String getLocalizedString(String key) {
        String ret = "";
        // loadStrings runs only while the map is null; if it fails the caller gets "".
        if (null != localizedStringMap || loadStrings()) {
            ret = getStringByKey(key);
        }
        return ret;
    }

    public static String addPercentEscapes(String key) {
        String ret = null;
        try {
            // URLEncoder produces form encoding, so after trimming " a b " becomes "a+b", with the
            // space turned into '+' rather than "%20".
            ret = URLEncoder.encode(key.trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return ret;
    }
}
