/*
 * Maps resource names to localized text. On first use it builds a name-to-id table by reflecting
 * over the generated string resource fields, then resolves each requested name through the
 * application resources. If the table build fails, the call returns an empty string and the build
 * is retried on the next call. addPercentEscapes is independent of the table and form-encodes
 * trimmed text as UTF-8.
 */
package com.evrinex.autocad360.cadviewer.sdk.Services;

import android.content.res.Resources;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.CadCore;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Provides localized string lookup and URL encoding
 */
public class AndroidLocalizationServices {
	static HashMap<String, Integer> localizedStringMap;

	private static boolean loadStrings() {
		boolean result = false;
		try {
			// Each R.string field is a static int resource id, so getInt ignores its argument, and
			// the field name becomes the lookup key.
			Field[] localizedStringFields = R.string.class
					.getDeclaredFields();
			if (localizedStringFields != null) {
				localizedStringMap = new HashMap<String, Integer>();
				for (Field localizedStringField : localizedStringFields) {
					localizedStringMap.put(localizedStringField.getName(),
							localizedStringField.getInt(localizedStringField));
				}
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable t) {
		}
		return result;
	}

	/**
	 * An unknown name gives an empty string, while a known name whose resource cannot be found
	 * gives back the name itself.
	 */
	private static String getStringByKey(String key) {
		Integer id = localizedStringMap.get(key);
		if (id != null) {
			try {
				key = CadCore.context().getResources().getString(id);
			} catch (Resources.NotFoundException e) {
				//Return the key if notfound
			}
		} else {
			key = "";
		}
		return key;
	}

	public static String getLocalizedString(String key) {
		String result;
		// Because of short-circuiting, loadStrings runs only while the map is still null.
		if (localizedStringMap == null && !loadStrings()) {
			result = "";
		} else {
			result = getStringByKey(key);
		}
		return result;
	}

	/**
	 * Encode string using "application/x-www-form-urlencoded" MIME type
	 * 
	 * @param str
	 *            The string to be encoded
	 * @return The result string containing percent escapes if necessary
	 */
	public static String addPercentEscapes(String str) {
		String result = null;
		try {
			// Form encoding turns spaces into '+', so " a b " becomes "a+b"; a null str throws
			// from trim().
			result = URLEncoder.encode(str.trim(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}
}
