// Stand-in for Mixpanel's stored identity under the short name MixpanelAgent uses: the distinct id and super properties kept in the app's shared preferences.
package gm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class MeasurementLogger {
    /** The identity and super properties store. */
    public final Future<SharedPreferences> a;
    /** The timed events store. */
    public final Future<SharedPreferences> c;
    /** Lock of the super properties. */
    public final Object g = new Object();
    /** Super properties, read lazily. */
    public JSONObject f;
    /** Whether the identity has been read. */
    public boolean i;
    /** The distinct id. */
    public String l;

    public MeasurementLogger(Context context, String token) {
        this.a = CompletableFuture.completedFuture(
                context.getSharedPreferences("com.mixpanel.android.mpmetrics.MixpanelAPI_" + token, Context.MODE_PRIVATE));
        this.c = CompletableFuture.completedFuture(
                context.getSharedPreferences("com.mixpanel.android.mpmetrics.MixpanelAPI.TimeEvents_" + token, Context.MODE_PRIVATE));
    }

    private SharedPreferences prefs() {
        try {
            return a.get();
        } catch (ExecutionException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads the distinct id, making a new one on first use. */
    public synchronized void e() {
        l = prefs().getString("events_distinct_id", null);
        if (l == null) {
            l = UUID.randomUUID().toString();
            m();
        }
        i = true;
    }

    /** Stores the distinct id. */
    public synchronized void m() {
        prefs().edit().putString("events_distinct_id", l).apply();
    }

    public synchronized String b() {
        if (!i) {
            e();
        }
        return l;
    }

    /** Reads the super properties. */
    public void h() {
        String stored = prefs().getString("super_properties", "{}");
        try {
            f = new JSONObject(stored);
        } catch (JSONException ex) {
            Log.e("MixpanelAPI.PIdentity", "Cannot parse stored super properties", ex);
            f = new JSONObject();
        }
    }

    /** Stores the super properties. */
    public void l() {
        if (f != null) {
            prefs().edit().putString("super_properties", f.toString()).apply();
        }
    }
}
