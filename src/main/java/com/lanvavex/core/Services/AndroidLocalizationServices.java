/*
 * Looks up localized strings by resource name. On first use it maps every field name of the
 * generated R.string class to its resource id by reflection, then resolves ids through the app
 * context's resources. Unknown keys yield an empty string, and also includes a helper that
 * form-encodes text as UTF-8.
 */
package com.lanvavex.core.Services;

import android.content.res.Resources;

import com.lanvavex.core.CadCore;
import com.lanvavex.core.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.HashMap;

public class AndroidLocalizationServices {

    public static HashMap<String, Integer> localizedStringMap;

    public static boolean loadStrings() {
        try {
            // Each R.string field is a static int, so getInt ignores its argument and returns the
            // resource id.
            Field[] fields = R.string.class.getDeclaredFields();
            if (fields != null) {
                localizedStringMap = new HashMap<>();
                for (Field field : fields) {
                    localizedStringMap.put(field.getName(), field.getInt(field));
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable th) {
        }
        return false;
    }

    /**
     * Requires the map to be loaded. Returns "" for a key with no resource id, and the key itself
     * if the id exists but the resource can't be found.
     */
    public static String getStringByKey(String str) {
        Integer num = localizedStringMap.get(str);
        if (num != null) {
            try {
                str = CadCore.context().getResources().getString(num);
            }
            catch (Resources.NotFoundException e) {
                // Falls back to the key itself
            }
            return str;
        }
        return "";
    }

    /**
     * Trims before encoding, so " a b " becomes "a+b"; null text throws instead of returning null.
     */
    public static String addPercentEscapes(String text) {
        String nil = null;

        try {
            return URLEncoder.encode(text.trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return nil;
        }
    }

    public static String getLocalizedString(String key) {
        if (localizedStringMap == null) {
            if (loadStrings()) {
                return getStringByKey(key);
            }
            return "";
        }
        return getStringByKey(key);
    }
}
