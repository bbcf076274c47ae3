/*
 * A static key-value store for settings, backed by one private Android SharedPreferences file.
 * Each getter and setter fetches the preferences anew through CadCore.context(), so that context
 * must be available before any call. The setters and remove write synchronously with commit and
 * discard its boolean result.
 */
package com.lanvavex.core.Services;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvavex.core.CadCore;

import java.util.Map;

public class ADDictionaryServices
{
	public static final String PREFERENCES_FILE_NAME = "com.evrinex.autocadws";

	// API

	public static boolean contains(String key)
	{
		return getSharedPreferences().contains(key);
	}

	public static boolean getPreferencesBoolean(String key, boolean defaultValue)
	{
		return getSharedPreferences().getBoolean(key, defaultValue);
	}

	public static float getPreferencesFloat(String key, float defaultValue)
	{
		return getSharedPreferences().getFloat(key, defaultValue);
	}

	public static int getPreferencesInt(String key, int defaultValue)
	{
		return getSharedPreferences().getInt(key, defaultValue);
	}

	public static long getPreferencesLong(String key, long defaultValue)
	{
		return getSharedPreferences().getLong(key, defaultValue);
	}

	public static String getPreferencesString(String key, String defaultValue)
	{
		return getSharedPreferences().getString(key, defaultValue);
	}

	public static SharedPreferences getSharedPreferences()
	{
		return CadCore.context().getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Each key is followed by a semicolon, in the map's iteration order. For example, keys a and b
	 * give "a;b;". With no stored keys, nothing is appended.
	 */
	public static String listAllKeys()
	{
		StringBuffer strBuffer = new StringBuffer();
		for (Map.Entry<String, ?> entry : getSharedPreferences().getAll().entrySet())
			strBuffer.append(entry.getKey()).append(";");
		return strBuffer.toString();
	}

	public static void remove(String key)
	{
		// commit blocks the calling thread until the write finishes. Its result is dropped, so a
		// failed write goes unnoticed by the caller.
		getSharedPreferences().edit().remove(key).commit();
	}

	public static void setPreferencesBoolean(String key, boolean value)
	{
		getSharedPreferences().edit().putBoolean(key, value).commit();
	}

	public static void setPreferencesFloat(String key, float value)
	{
		getSharedPreferences().edit().putFloat(key, value).commit();
	}

	public static void setPreferencesInt(String key, int value)
	{
		getSharedPreferences().edit().putInt(key, value).commit();
	}

	public static void setPreferencesLong(String key, long value)
	{
		getSharedPreferences().edit().putLong(key, value).commit();
	}

	public static void setPreferencesString(String key, String value)
	{
		getSharedPreferences().edit().putString(key, value).commit();
	}
}
