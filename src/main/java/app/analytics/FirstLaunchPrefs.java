/*
 * Decides whether the app is running for the first time by looking for one flag in two preference
 * stores, and records a first launch, with its time, only in the persistent store.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import app.delegate.PrefsStore;

public final class FirstLaunchPrefs {
    public static final PrefsCompanion Companion = new PrefsCompanion();
    public final SharedPreferences appPrefs;
    public final SharedPreferences persistentPrefs;

    public FirstLaunchPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appPrefs =
                context.getSharedPreferences(PrefsStore.preferencesNameFor(context), 0);
        this.persistentPrefs =
                context.getSharedPreferences("acad_persistant_pref", 0);
    }

    public final boolean isFirstLaunch() {
        SharedPreferences sharedPreferences = this.appPrefs;
        boolean contains = sharedPreferences.contains("pref_first_time_launch");
        SharedPreferences persistPrefs = this.persistentPrefs;
        // True only when neither store has the key. On a fresh install this returns true and
        // writes the flag and a timestamp, so the next call finds the key and returns false. If
        // only the app store has the key, false is returned and nothing is written.
        boolean persistFirstLaunch = !contains && !persistPrefs.contains("pref_first_time_launch");
        if (persistFirstLaunch) {
            Intrinsics.checkNotNull(persistPrefs);
            SharedPreferences.Editor editor = persistPrefs.edit();
            editor.putBoolean("pref_first_time_launch", false);
            editor.putLong("pref_first_launch_time", System.currentTimeMillis());
            editor.apply();
        }
        return persistFirstLaunch;
    }
}
