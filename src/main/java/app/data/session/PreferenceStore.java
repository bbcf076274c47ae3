package app.data.session;

import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * Shared preferences keyed by string resources; a key's resource may take format arguments (one
 * value per user or per drawing, say), given after the value.
 */
public class PreferenceStore {

    private final Resources resources;
    private final SharedPreferences preferences;

    public PreferenceStore(Resources resources, SharedPreferences preferences) {
        this.resources = resources;
        this.preferences = preferences;
    }

    private String key(int keyResId, String... formatArgs) {
        return formatArgs.length == 0 ? resources.getString(keyResId) : resources.getString(keyResId, (Object[]) formatArgs);
    }

    public boolean getBoolean(int keyResId, boolean defaultValue, String... formatArgs) {
        return preferences.getBoolean(key(keyResId, formatArgs), defaultValue);
    }

    public void putBoolean(int keyResId, boolean value, String... formatArgs) {
        preferences.edit().putBoolean(key(keyResId, formatArgs), value).apply();
    }
}
