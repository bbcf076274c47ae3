// Stand-in for Mixpanel's people profile updates under the short name MixpanelAgent uses: each update is recorded on the client, never sent.
package gm;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectivityListenerAdapter {
    public final EventTracker a;

    public ConnectivityListenerAdapter(EventTracker tracker) {
        this.a = tracker;
    }

    /** A people message: action applied to value for the current user. */
    public JSONObject g(Object value, String action) throws JSONException {
        JSONObject message = new JSONObject();
        message.put(action, value);
        message.put("$token", a.d);
        message.put("$time", System.currentTimeMillis());
        message.put("$distinct_id", a.g.b());
        return message;
    }

    /** Adds values to the list property name. */
    public void j(String name, JSONArray values) {
        record(name, values, "$union");
    }

    /** Sets property name to value. */
    public void e(Object value, String name) {
        record(name, value, "$set");
    }

    /** Adds increment to the number property name. */
    public void d(String name, int increment) {
        record(name, increment, "$add");
    }

    private void record(String name, Object value, String action) {
        if (a.i()) {
            return;
        }
        try {
            EventTracker.a(a, g(new JSONObject().put(name, value), action));
        } catch (JSONException ex) {
            Log.e("MixpanelAPI.API", "Exception in people " + action, ex);
        }
    }
}
