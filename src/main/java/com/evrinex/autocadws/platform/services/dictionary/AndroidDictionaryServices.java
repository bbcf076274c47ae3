/*
 * Reads and writes typed key/value settings in a single SharedPreferences file named by
 * _preferencesName and opened in MODE_PRIVATE. Each operation comes as a public pair: one takes
 * the caller's Context, and the other falls back to the application context from
 * NAndroidAppManager. Both feed a private overload that does the work on a SharedPreferences
 * instance. Setters and remove open an editor, apply one change and commit it synchronously.
 * Getters return the supplied default when the key is absent, and listAllKeys flattens the stored
 * key names into one delimited string.
 */
package com.evrinex.autocadws.platform.services.dictionary;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;

import java.util.Iterator;
import java.util.Map;

public class AndroidDictionaryServices {
    /**
     * Both getSharedPreferences overloads use this name, so values written with or without a
     * Context land in the same file and are visible to either form.
     */
    private static final String _preferencesName = "com.evrinex.autocadws";
    
    /**
     * Relies on NAndroidAppManager.getInstance() returning an instance with a usable application
     * context; the Context overloads below avoid that dependency.
     */
    private static SharedPreferences getSharedPreferences() {
        Context ctx = NAndroidAppManager.getInstance().getApplicationContext();
        return ctx.getSharedPreferences(_preferencesName, Context.MODE_PRIVATE);
    }
    
    private static SharedPreferences getSharedPreferences(Context ctx) {
        return ctx.getSharedPreferences(_preferencesName, Context.MODE_PRIVATE);
    }
    
    public static void setPreferencesBoolean(String key, boolean value, Context ctx) {
        SharedPreferences settings = getSharedPreferences(ctx);
        // Passing a Context only changes how the file is located; the key, value and commit
        // sequence are identical to the Context-free form.
        setPreferencesBoolean (settings, key, value);
    }
    
    public static void setPreferencesBoolean(String key, boolean value) {
        SharedPreferences settings = getSharedPreferences();
        setPreferencesBoolean (settings, key, value);
    }
    
    private static void setPreferencesBoolean(SharedPreferences settings, String key, boolean value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        // commit writes to storage before returning and gives back a success flag that is not
        // passed on; each setter call therefore costs one write, so setting several keys means
        // several writes.
        editor.commit();
    }
    
    public static boolean getPreferencesBoolean (String key, boolean defaultValue, Context ctx) {
        SharedPreferences settings = getSharedPreferences(ctx);
        return getPreferencesBoolean (settings, key, defaultValue);
    }
    
    public static boolean getPreferencesBoolean (String key, boolean defaultValue) {
        SharedPreferences settings = getSharedPreferences();
        return getPreferencesBoolean (settings, key, defaultValue);
    }
    
    /**
     * The default is used only when the key is missing; if the key holds another type, for example
     * one stored through setPreferencesInt, SharedPreferences throws ClassCastException instead.
     */
    private static boolean getPreferencesBoolean (SharedPreferences settings, String key, boolean defaultValue) {
        return settings.getBoolean(key, defaultValue);
    }
    
    public static void setPreferencesFloat(String key, float value, Context ctx) {
        SharedPreferences settings = getSharedPreferences(ctx);
        setPreferencesFloat (settings, key, value);
    }
    
    public static void setPreferencesFloat(String key, float value) {
        SharedPreferences settings = getSharedPreferences();
        setPreferencesFloat (settings, key, value);
    }
    
    private static void setPreferencesFloat(SharedPreferences settings, String key, float value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat(key, value);
        editor.commit();
    }
    
    public static float getPreferencesFloat (String key, float defaultValue, Context ctx) {
        SharedPreferences settings = getSharedPreferences(ctx);
        return getPreferencesFloat (settings, key, defaultValue);
    }
    
    public static float getPreferencesFloat (String key, float defaultValue) {
        SharedPreferences settings = getSharedPreferences();
        return getPreferencesFloat (settings, key, defaultValue);
    }
    
    /**
     * Floats keep float precision only, so a double narrowed by the caller does not round-trip to
     * its original value.
     */
    private static float getPreferencesFloat (SharedPreferences settings, String key, float defaultValue) {
        return settings.getFloat(key, defaultValue);
    }

    public static void setPreferencesInt(String key, int value, Context ctx) {
        SharedPreferences settings = getSharedPreferences(ctx);
        setPreferencesInt (settings, key, value);
    }
    
    public static void setPreferencesInt(String key, int value) {
        SharedPreferences settings = getSharedPreferences();
        setPreferencesInt (settings, key, value);
    }
    
    private static void setPreferencesInt(SharedPreferences settings, String key, int value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    
    public static int getPreferencesInt (String key, int defaultValue, Context ctx) {
        SharedPreferences settings = getSharedPreferences(ctx);
        return getPreferencesInt (settings, key, defaultValue);
    }
    
    public static int getPreferencesInt (String key, int defaultValue) {
        SharedPreferences settings = getSharedPreferences();
        return getPreferencesInt (settings, key, defaultValue);
    }
    
    /**
     * Int and long are separate stored types, so a key written by setPreferencesLong fails here
     * with a type error rather than being truncated.
     */
    private static int getPreferencesInt (SharedPreferences settings, String key, int defaultValue) {
        return settings.getInt(key, defaultValue);
    }

    public static void setPreferencesLong (String key, long value, Context ctx) {
        SharedPreferences settings = getSharedPreferences(ctx);
        setPreferencesLong (settings, key, value);
    }
    
    public static void setPreferencesLong (String key, long value) {
        SharedPreferences settings = getSharedPreferences();
        setPreferencesLong (settings, key, value);
    }
    
    private static void setPreferencesLong(SharedPreferences settings, String key, long value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        editor.commit();
    }
    
    public static long getPreferencesLong (String key, long defaultValue, Context ctx) {
        SharedPreferences settings = getSharedPreferences(ctx);
        return getPreferencesLong (settings, key, defaultValue);
    }
    
    public static long getPreferencesLong (String key, long defaultValue) {
        SharedPreferences settings = getSharedPreferences();
        return getPreferencesLong (settings, key, defaultValue);
    }
    
    private static long getPreferencesLong (SharedPreferences settings, String key, long defaultValue) {
        return settings.getLong(key, defaultValue);
    }
    
    public static void setPreferencesString(String key, String value, Context ctx) {
        SharedPreferences settings = getSharedPreferences(ctx);
        setPreferencesString (settings, key, value);
    }
    
    public static void setPreferencesString(String key, String value) {
        SharedPreferences settings = getSharedPreferences();
        setPreferencesString (settings, key, value);
    }
    
    /**
     * A null value makes the editor remove the key, so a later getPreferencesString returns the
     * default and contains reports false.
     */
    private static void setPreferencesString(SharedPreferences settings, String key, String value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

	public static String getPreferencesString (String key, String defaultValue, Context ctx) {
	    SharedPreferences settings = getSharedPreferences(ctx);
	    return getPreferencesString (settings, key, defaultValue);
	}
	
    public static String getPreferencesString (String key, String defaultValue) {
        SharedPreferences settings = getSharedPreferences();
        return getPreferencesString (settings, key, defaultValue);
    }
    
	/**
	 * defaultValue may be null, in which case a missing key yields null.
	 */
	private static String getPreferencesString (SharedPreferences settings, String key, String defaultValue) {
		return settings.getString(key, defaultValue);
	}
	
	public static boolean contains (String key, Context ctx)
	{
	    SharedPreferences settings = getSharedPreferences(ctx);
	    return contains (settings, key);
	}

	public static boolean contains (String key)
	{
	    SharedPreferences settings = getSharedPreferences();
	    return contains (settings, key);
	}
	
	/**
	 * Returns true for a key of any stored type, so it does not show which typed getter will
	 * succeed.
	 */
	private static boolean contains (SharedPreferences settings, String key)
	{
		return settings.contains(key);
	}
	
	public static void remove (String key, Context ctx)
	{
	    SharedPreferences settings = getSharedPreferences(ctx);
	    remove (settings, key);
	}
	
	public static void remove (String key)
	{
	    SharedPreferences settings = getSharedPreferences();
	    remove (settings, key);
	}
	
	/**
	 * Removing a key that does not exist leaves the stored data as it was, although commit still
	 * runs.
	 */
	private static void remove (SharedPreferences settings, String key)
	{
		SharedPreferences.Editor editor = settings.edit();
		editor.remove(key);
		editor.commit();
	}
	
	public static String listAllKeys (Context ctx) {
	    SharedPreferences settings = getSharedPreferences(ctx);
	    return listAllKeys (settings);
	}
	
	public static String listAllKeys () {
	    SharedPreferences settings = getSharedPreferences();
	    return listAllKeys (settings);
	}
	
	/**
	 * Each key is followed by a semicolon, so keys "a" and "b" give "a;b;" or "b;a;", because the
	 * map's iteration order is not defined; with no stored keys nothing is appended.
	 */
	private static String listAllKeys (SharedPreferences settings) {
		
		StringBuffer keys = new StringBuffer();
		// Only the entry keys are used, and the values of every type are ignored.
		Map<String, ?> allValues = settings.getAll();
		Iterator<?> iterator = allValues.entrySet().iterator();
		
		while (iterator.hasNext()) {
			// The cast is needed because the iterator is typed with a wildcard, while getAll's
			// entries are Map.Entry<String, ?>.
			@SuppressWarnings("unchecked")
			Map.Entry<String, ?> curPair = (Map.Entry<String, ?>) iterator.next();
			String curKey = curPair.getKey();
			
			keys.append(curKey + ";");
		}
		
		return keys.toString();
	}
    
}
