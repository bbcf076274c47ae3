// Stand-in for the feature-flag SDK's preview manager under a short name (the SDK isn't served):
// it keeps the preview's settings and ends the preview; the preview itself runs from the web editor,
// which is not rebuilt, so starting it changes nothing.
package com.optimizely.g;

import android.app.PendingIntent;

import com.optimizely.OptimizelyEditorModule;
import com.optimizely.h_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class b_2 {
    /** The screen the preview opens. */
    public PendingIntent d;
    /** The saved settings. */
    public final Settings b = new Settings();

    private final com.optimizely.d_2 optimizely;

    public b_2(com.optimizely.d_2 optimizely, OptimizelyEditorModule module, h_2 viewModule, boolean startWithEdits) {
        this.optimizely = optimizely;
    }

    /** Starts the preview. */
    public void a() {
    }

    /** Starts the edit mode. */
    public void b() {
    }

    /** Ends the preview: the SDK runs in its normal mode again. */
    public void c() {
        optimizely.f_3 = com.optimizely.f_2.NORMAL;
    }

    /** Opens the preview's screen. */
    public void d() {
    }

    /** Keeps the preview's settings. */
    public void a(Map<String, String> settings) {
        b.values.put("com.optimizely.PREVIEW_SETTINGS", new JSONObject(settings).toString());
    }

    /** The settings saved as a JSON object of strings; none where it doesn't parse. */
    public static Map<String, String> a(String json) {
        Map<String, String> settings = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                settings.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            settings.clear();
        }
        return settings;
    }

    public static final class Settings {
        final Map<String, String> values = new HashMap<>();

        public String a(String key, String fallback) {
            String value = values.get(key);
            return value != null ? value : fallback;
        }
    }
}
