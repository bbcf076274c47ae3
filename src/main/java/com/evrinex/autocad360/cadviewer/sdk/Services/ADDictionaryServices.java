package com.evrinex.autocad360.cadviewer.sdk.Services;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrinex.autocad360.cadviewer.sdk.CadCore;

import java.util.Map;

/**
 * Static helpers over one private SharedPreferences file shared by every caller. Each call reaches
 * the file through CadCore.context(), so that context must be set before any use.
 */
public class ADDictionaryServices {

	/**
	 * Renaming this file points every reader at a different, empty store, and all saved values
	 * would no longer be found.
	 */
	private final static String PREFERENCES_FILE_NAME = "com.evrinex.autocadws";
	
	private static SharedPreferences getSharedPreferences()
	{
		return CadCore.context().getSharedPreferences(PREFERENCES_FILE_NAME,
				Context.MODE_PRIVATE);
	}

	/**
	 * Sets the boolean value of the key in the preferences.
	 *
	 * @param key - the preference key
	 * @param value - the preference value
	 */
	public static void setPreferencesBoolean(String key, boolean value)
	{
		// commit() writes synchronously and blocks the calling thread until the write is done. Its
		// boolean result is not returned to the caller.
		getSharedPreferences().edit().putBoolean(key, value).commit();
	}

	/**
	 * Gets the boolean value of the key in the preferences.
	 *
	 * @param key the preference key
	 * @param defaultValue the default preference value
	 *
	 * @return the mapped value for this key, or the default value if no such
	 *         mapping exists.
	 */
	public static boolean getPreferencesBoolean(String key, boolean defaultValue)
	{
		// SharedPreferences throws ClassCastException when the key holds a value of another type.
		// The default is returned only when the key is absent.
		return getSharedPreferences().getBoolean(key, defaultValue);
	}

	/**
	 * Sets the float value of the key in the preferences.
	 *
	 * @param key - the preference key
	 * @param value - the preference value
	 */
	public static void setPreferencesFloat(String key, float value)
	{
		getSharedPreferences().edit().putFloat(key, value).commit();
	}

	/**
	 * Gets the float value of the key in the preferences.
	 *
	 * @param key the preference key
	 * @param defaultValue the default preference value
	 *
	 * @return the mapped value for this key, or the default value if no such
	 *         mapping exists.
	 */
	public static float getPreferencesFloat(String key, float defaultValue)
	{
		return getSharedPreferences().getFloat(key, defaultValue);
	}

	/**
	 * Sets the integer value of the key in the preferences.
	 *
	 * @param key - the preference key
	 * @param value - the preference value
	 */
	public static void setPreferencesInt(String key, int value)
	{
		getSharedPreferences().edit().putInt(key, value).commit();
	}

	/**
	 * Gets the integer value of the key in the preferences.
	 *
	 * @param key the preference key
	 * @param defaultValue the default preference value
	 *
	 * @return the mapped value for this key, or the default value if no such
	 *         mapping exists.
	 */
	public static int getPreferencesInt(String key, int defaultValue)
	{
		return getSharedPreferences().getInt(key, defaultValue);
	}

	/**
	 * Sets the long value of the key in the preferences.
	 *
	 * @param key - the preference key
	 * @param value - the preference value
	 */
	public static void setPreferencesLong(String key, long value)
	{
		getSharedPreferences().edit().putLong(key, value).commit();
	}

	/**
	 * Gets the long value of the key in the preferences.
	 *
	 * @param key the preference key
	 * @param defaultValue the default preference value
	 *
	 * @return the mapped value for this key, or the default value if no such
	 *         mapping exists.
	 */
	public static long getPreferencesLong(String key, long defaultValue)
	{
		return getSharedPreferences().getLong(key, defaultValue);
	}

	/**
	 * Sets the string value of the key in the preferences.
	 *
	 * @param key - the preference key
	 * @param value - the preference value
	 */
	public static void setPreferencesString(String key, String value)
	{
		// In SharedPreferences, storing a null string is the same as removing the key.
		getSharedPreferences().edit().putString(key, value).commit();
	}

	/**
	 * Gets the string value of the key in the preferences.
	 *
	 * @param key the preference key
	 * @param defaultValue the default preference value
	 *
	 * @return the mapped value for this key, or the default value if no such
	 *         mapping exists.
	 */
	public static String getPreferencesString(String key, String defaultValue)
	{
		return getSharedPreferences().getString(key, defaultValue);
	}

	/**
	 * Checks if a value exists for the specific key.
	 * 
	 * @param key the preference key
	 * 
	 * @return true if a value exists
	 */
	public static boolean contains(String key){
		// True whatever the stored type, so a typed getter can still throw for a key that exists.
		return getSharedPreferences().contains(key);
	}
	
	/**
	 * Removes the value associated with the specific key.
	 * 
	 * @param key the preference key
	 */
	public static void remove(String key){
		// Removing a key that is not present leaves the store unchanged.
		getSharedPreferences().edit().remove(key).commit();
	}
	
	/**
	 * Gets the keys of all the items stored in the dictionary.
	 * 
	 * @return Non-parsed string with the keys, each followed by a semicolon
	 */
	public static String listAllKeys(){
		// Keys come out in the map's iteration order, which is unspecified. For example, keys "a"
		// and "b" give "a;b;" or "b;a;", and an empty store gives "". A key that itself contains
		// ';' cannot be split back out.
		StringBuffer returnedValue = new StringBuffer();
		SharedPreferences prefs = getSharedPreferences();
		for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
			returnedValue.append(entry.getKey()).append(';');
		}
		return returnedValue.toString();
	}
}
