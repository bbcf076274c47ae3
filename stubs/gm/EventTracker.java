// Stand-in for Mixpanel's analytics client under the short name MixpanelAgent uses (no registry serves a client with these members): events, people updates and super properties are kept in memory and written to the log, never sent.
package gm;

import android.content.Context;
import android.util.Log;

import g1.SessionState;
import viewutils.FileExtensions;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EventTracker {
    private static final Map<String, EventTracker> instances = new HashMap<>();

    /** The project token. */
    public final String d;
    public final ViewModelHandler b = new ViewModelHandler();
    public final MeasurementLogger g;
    public final ConnectivityListenerAdapter e;
    /** Start times of timed events, by event name. */
    public final HashMap l = new HashMap();
    public final SessionState i = new SessionState();
    public final FileExtensions f = new FileExtensions() {
    };
    public final Identity j = new Identity();
    /** Events tracked, each with its properties, in order. */
    public final List<JSONObject> events = new ArrayList<>();
    /** People updates recorded, in order. */
    public final List<JSONObject> peopleMessages = new ArrayList<>();

    private EventTracker(Context context, String token) {
        this.d = token;
        this.g = new MeasurementLogger(context, token);
        this.e = new ConnectivityListenerAdapter(this);
    }

    /** One client per token. */
    public static EventTracker h(Context context, String token) {
        synchronized (instances) {
            EventTracker tracker = instances.get(token);
            if (tracker == null) {
                tracker = new EventTracker(context.getApplicationContext(), token);
                instances.put(token, tracker);
            }
            return tracker;
        }
    }

    /** Whether the user opted out of tracking; never here. */
    public boolean i() {
        return false;
    }

    /** Makes distinctId the id events are tracked under. */
    public void j(String distinctId, boolean markAsUserId) {
        synchronized (g) {
            if (!g.i) {
                g.e();
            }
            g.l = distinctId;
            g.m();
        }
    }

    /** Records a people update. */
    public static void a(EventTracker tracker, JSONObject message) {
        synchronized (tracker.peopleMessages) {
            tracker.peopleMessages.add(message);
        }
        Log.d("MixpanelAPI.API", "people " + message);
    }

    /** Tracks eventName with the super properties, then properties (which win on a clash). */
    public void n(JSONObject properties, String eventName) {
        JSONObject event = new JSONObject();
        try {
            JSONObject merged = new JSONObject();
            synchronized (g.g) {
                if (g.f == null) {
                    g.h();
                }
                copy(g.f, merged);
            }
            if (properties != null) {
                copy(properties, merged);
            }
            Long start;
            synchronized (l) {
                start = (Long) l.remove(eventName);
            }
            if (start != null) {
                merged.put("$duration", (System.currentTimeMillis() - start) / 1000.0);
            }
            merged.put("distinct_id", g.b());
            event.put("event", eventName);
            event.put("properties", merged);
        } catch (JSONException ex) {
            Log.e("MixpanelAPI.API", "Exception tracking event " + eventName, ex);
            return;
        }
        synchronized (events) {
            events.add(event);
        }
        Log.d("MixpanelAPI.API", "track " + event);
    }

    /** Adds properties to the super properties sent with every event. */
    public void l(JSONObject properties) {
        synchronized (g.g) {
            if (g.f == null) {
                g.h();
            }
            try {
                copy(properties, g.f);
            } catch (JSONException ex) {
                Log.e("MixpanelAPI.API", "Exception registering super properties", ex);
            }
            g.l();
        }
    }

    /** Links alias to original (the current id when null). */
    public void b(String alias, String original) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("alias", alias);
            properties.put("original", original != null ? original : g.b());
        } catch (JSONException ex) {
            Log.e("MixpanelAPI.API", "Failed to alias", ex);
            return;
        }
        n(properties, "$create_alias");
    }

    public ViewModelHandler g() {
        return b;
    }

    /** Forgets the timed events. */
    public void e() {
        synchronized (l) {
            l.clear();
        }
    }

    private static void copy(JSONObject from, JSONObject to) throws JSONException {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            to.put(key, from.get(key));
        }
    }

    /** Holds the id that linked integrations are told about. */
    public static final class Identity {
        public String distinctId;

        public void c(String distinctId) {
            this.distinctId = distinctId;
        }
    }
}
