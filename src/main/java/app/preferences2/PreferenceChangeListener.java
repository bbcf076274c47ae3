/*
 * Republishes two preferences when they change. A pref_layout_type change sends the re-read layout
 * type to the owner's layoutChanges, and a pref_send_usage_statistics change sends the re-read
 * flag to usageStatisticsChanges. Other keys and a null key do nothing.
 */
package app.preferences2;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceStorage owner;

    public PreferenceChangeListener(PreferenceStorage preferenceStorage) {
        this.owner = preferenceStorage;
    }

    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key != null) {
            // The hash is tested first and equals confirms it, so a different key with a colliding
            // hash is still ignored.
            int hashCode = key.hashCode();
            if (hashCode != -55552708) {
                if (hashCode == 722377491 && key.equals("pref_layout_type")) {
                    this.owner.layoutChanges.m(Integer.valueOf(this.owner.getSelectedLayoutType()));
                }
            } else if (key.equals("pref_send_usage_statistics")) {
                this.owner.usageStatisticsChanges.m(Boolean.valueOf(this.owner.getSendUsageStatistics()));
            }
        }
    }
}
