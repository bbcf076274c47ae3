/*
 * Keeps settings copied from an optional settings object and opens SharedPreferences named
 * preferencesName from the application context only when first needed. getEditor depends on
 * collectionEnabled: when it is true, the first editor is cached in editor and reused; when it is
 * false, every call returns a new editor. collectionEnabled starts true in the main constructor,
 * and settings can override it.
 */
package app.delegate;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;

public final class PrefsStore {
    public Object defaultCollectionEnabled;
    public Object preferences;
    public Object initialValue;
    public long timestamp;
    public String preferencesName;
    public Object editor;
    public Object settings;
    public Context context;
    public boolean collectionEnabled;
    public Comparable comparableValue;

    public PrefsStore(Context context, com.google.android.gms.internal.measurement.a1_2 settings, Long initialValue) {
        // Set before settings are read, so it stays true when settings is null.
        this.collectionEnabled = true;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        // The application context is stored instead of the caller's context.
        Context applicationContext = context.getApplicationContext();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(applicationContext);
        this.context = applicationContext;
        this.initialValue = initialValue;
        if (settings != null) {
            this.settings = settings;
            this.preferencesName = settings.q;
            this.preferences = settings.p;
            this.editor = settings.n;
            this.collectionEnabled = settings.k;
            this.timestamp = settings.e;
            this.comparableValue = settings.t;
            BaseBundle bundle = settings.r;
            if (bundle != null) {
                // A missing key defaults to true.
                this.defaultCollectionEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }

    public static String preferencesNameFor(Context context) {
        // The package name plus "_preferences", so each app gets its own name.
        return context.getPackageName() + "_preferences";
    }

    public SharedPreferences.Editor getEditor() {
        if (!collectionEnabled) return getPreferences().edit();
        if (editor == null) editor = getPreferences().edit();
        return (SharedPreferences.Editor) editor;
    }

    public SharedPreferences getPreferences() {
        // Opened once with mode 0 (private), then reused.
        if (preferences == null) preferences = context.getSharedPreferences(preferencesName, 0);
        return (SharedPreferences) preferences;
    }

    /**
     * Leaves every field at its default, including collectionEnabled false and context null;
     * context must be set before getPreferences is called.
     */
    public PrefsStore() {}
}
