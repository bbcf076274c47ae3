/*
 * Routes the app's analytics events to one EventTracker: event() checks the runtime type of each
 * AnalyticsManager.Event and calls a private helper. The helper turns the event's fields into JSON
 * and passes it to the tracker or to the ConnectivityListenerAdapter held in the tracker's e
 * field. Several helpers first call the tracker's i() and do nothing when it returns true.
 * Identifying a user also reads a stored install referrer, pulls out five utm_ parameters with the
 * regex fields, sets each one found as a user property, and deletes the stored referrer. reset()
 * clears persisted state, posts a message with what 7, and calls j again with an id read from the
 * MeasurementLogger.
 */
package com.evrinex.autocadws.legacy.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.Events.AliasEvent;
import com.evrinex.autocadws.legacy.analytics.Events.IdentifyEvent;
import com.evrinex.autocadws.legacy.analytics.Events.IncrementUserPropertyEvent;
import com.evrinex.autocadws.legacy.analytics.Events.RemovePeoplePropertyEvent;
import com.evrinex.autocadws.legacy.analytics.Events.RemoveSuperPropertyEvent;
import com.evrinex.autocadws.legacy.analytics.Events.SendEventEvent;
import com.evrinex.autocadws.legacy.analytics.Events.SetSuperPropertyEvent;
import com.evrinex.autocadws.legacy.analytics.Events.SetUserPropertyEvent;
import com.evrinex.autocadws.legacy.analytics.Events.SetUserPropertyListEvent;
import com.evrinex.autocadws.legacy.analytics.Events.TimeEventEvent;

import gm.AcadDMProviderCompanion;
import gm.UploadFontRepository;
import gm.ConnectivityListenerAdapter;
import gm.ViewModelHandler;
import gm.EventTracker;
import gm.MeasurementLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pe.ViewBindings;

import g1.SessionState;

import viewutils.FileExtensions;

/**
 * Holds a single tracker built in the constructor, so every call on one agent works on that
 * tracker's shared state.
 */
public final class MixpanelAgent implements AnalyticsManager.AnalyticsAgent {

    public static final int $stable = 8;
    private final Context context;
    /**
     * This id is only stored and returned by getId() and id(); the tracker is built from key
     * instead.
     */
    private final String id;
    /**
     * Each utm pattern matches a whole parameter: it must start the string or follow '&', and end
     * at '&', '#' or the string's end; group 2 holds the value, which can't contain '&', '#' or
     * '='. So 'xutm_source=a' doesn't match, while 'a=1&utm_source=ads&b=2' gives 'ads'.
     */
    private final Pattern UTM_SOURCE_PATTERN;
    private final Pattern UTM_MEDIUM_PATTERN;
    private final Pattern UTM_CAMPAIGN_PATTERN;
    private final Pattern UTM_CONTENT_PATTERN;
    private final Pattern UTM_TERM_PATTERN;
    private EventTracker mixpanel;

    public MixpanelAgent(Context context, String key, String id)
    {
        this.UTM_SOURCE_PATTERN = Pattern.compile("(^|&)utm_source=([^&#=]*)([#&]|$)");
        this.UTM_MEDIUM_PATTERN = Pattern.compile("(^|&)utm_medium=([^&#=]*)([#&]|$)");
        this.UTM_CAMPAIGN_PATTERN = Pattern.compile("(^|&)utm_campaign=([^&#=]*)([#&]|$)");
        this.UTM_CONTENT_PATTERN = Pattern.compile("(^|&)utm_content=([^&#=]*)([#&]|$)");
        this.UTM_TERM_PATTERN = Pattern.compile("(^|&)utm_term=([^&#=]*)([#&]|$)");
        this.context = context;
        this.id = id;
        // The tracker comes from EventTracker.h with the context and key, and is assigned before
        // any event can be routed.
        EventTracker tracker = EventTracker.h(context, key);
        mixpanel = tracker;
    }

    @Override
    public void event(AnalyticsManager.Event event)
    {
        // Dispatch goes by instanceof in this order; an event of any type not listed here falls
        // through every branch and is ignored.
        if (event instanceof SendEventEvent) {
            SendEventEvent castedEvent = (SendEventEvent) event;
            String eventName = castedEvent.eventName;
            sendEvent(eventName, castedEvent.properties);
        } else if (event instanceof TimeEventEvent) {
            TimeEventEvent castedEvent = (TimeEventEvent) event;
            String eventName = castedEvent.eventName;
            sendTimeEvent(eventName);
        } else if (event instanceof IdentifyEvent) {
            IdentifyEvent castedEvent = (IdentifyEvent) event;
            String analyticsId = castedEvent.analyticsId;
            identify(analyticsId);
            // The referrer properties are applied right after identify, and this is the only path
            // that calls setInstallReferrerProperties.
            setInstallReferrerProperties();
        } else if (event instanceof AliasEvent) {
            AliasEvent castedEvent = (AliasEvent) event;
            String analyticsId = castedEvent.analyticsId;
            alias(analyticsId);
        } else if (event instanceof SetSuperPropertyEvent) {
            SetSuperPropertyEvent castedEvent = (SetSuperPropertyEvent) event;
            String key = castedEvent.key;
            setSuperProperty(key, castedEvent.value);
        } else if (event instanceof SetUserPropertyEvent) {
            SetUserPropertyEvent castedEvent = (SetUserPropertyEvent) event;
            // addToList wins over once: an event with both flags set is appended to a list and
            // never set once.
            if (castedEvent.addToList) {
                String key = castedEvent.key;
                addToUserPropertyList(key, castedEvent.value);
            } else if (castedEvent.once) {
                String key = castedEvent.key;
                Object value = castedEvent.value;
                setUserPropertyOnce(key, value);
            } else {
                String key = castedEvent.key;
                Object value = castedEvent.value;
                setUserProperty(key, value);
            }
        } else if (event instanceof SetUserPropertyListEvent) {
            SetUserPropertyListEvent castedEvent = (SetUserPropertyListEvent) event;
            String key = castedEvent.key;
            addToUserPropertyList(key, castedEvent.values);
        } else if (event instanceof IncrementUserPropertyEvent) {
            IncrementUserPropertyEvent castedEvent = (IncrementUserPropertyEvent) event;
            String property = castedEvent.property;
            incrementUserProperty(property, castedEvent.incrementValue);
        } else if (event instanceof RemoveSuperPropertyEvent) {
            RemoveSuperPropertyEvent castedEvent = (RemoveSuperPropertyEvent) event;
            String property = castedEvent.property;
            removeSuperProperty(property);
        } else if (event instanceof RemovePeoplePropertyEvent) {
            RemovePeoplePropertyEvent castedEvent = (RemovePeoplePropertyEvent) event;
            String property = castedEvent.property;
            removePeopleProperty(property);
        }
    }

    private final void sendTimeEvent(String eventName) {
        EventTracker mixpanel = this.mixpanel;
        // The start time is put in the tracker's l map and also written, under the event name, to
        // the SharedPreferences from the MeasurementLogger's c future, so both hold the same
        // millisecond value.
        if (!mixpanel.i()) {
            long timeNow = System.currentTimeMillis();
            HashMap times;
            times = mixpanel.l;
            // The lock on the map covers both writes, so another thread locking the same map sees
            // them together.
            synchronized (times) {
                mixpanel.l.put(eventName, Long.valueOf(timeNow));
                MeasurementLogger measurement = mixpanel.g;
                try {
                    // get() blocks until the future completes; if it is interrupted or fails, the
                    // map entry stays but the stored copy is not written.
                    SharedPreferences prefs = ((SharedPreferences) measurement.c.get());
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong(eventName, timeNow);
                    editor.apply();
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                } catch (ExecutionException executionException) {
                    executionException.printStackTrace();
                }
            }
        }
    }

    private final void setUserPropertyOnce(String key, Object value) {
        ConnectivityListenerAdapter connectivity = this.mixpanel.e;
        EventTracker mixpanel = connectivity.a;
        if (!mixpanel.i()) {
            try {
                // JSONObject.put throws JSONException for a null key or a non-finite number; that
                // case is logged under 'set' and nothing is sent.
                JSONObject message = new JSONObject().put(key, value);
                EventTracker mixpanel2 = connectivity.a;
                if (!mixpanel2.i()) {
                    try {
                        // g wraps the object with the '$set_once' key, and EventTracker.a receives
                        // it together with the tracker.
                        EventTracker.a(mixpanel2, connectivity.g(message, "$set_once"));
                    } catch (JSONException e) {
                        ViewBindings.s("MixpanelAPI.API", "Exception setting people properties");
                    }
                }
            } catch (JSONException ex) {
                ViewBindings.t("MixpanelAPI.API", "set", ex);
            }
        }
    }

    private final void identify(String analyticsId) {
        // j is called before the i() check and before the null check, so it runs even when the
        // remaining steps are skipped.
        this.mixpanel.j(analyticsId, true);
        ConnectivityListenerAdapter connectivity = this.mixpanel.e;
        EventTracker mixpanel = connectivity.a;
        if (mixpanel.i()) {
            return;
        }
        if (analyticsId == null) {
            ViewBindings.s("MixpanelAPI.API", "Can't identify with null distinct_id.");
            return;
        }
        // Both locks are on the same MeasurementLogger object, and Java locks are reentrant; the
        // id is stored in its l field and passed to j.c while no other thread holding that lock
        // can interleave.
        synchronized (connectivity.a.g) {
            MeasurementLogger measurement = connectivity.a.g;
            synchronized (measurement) {
                // e() runs only while the i flag is false, and always before l is overwritten and
                // m() is called.
                if (!measurement.i) {
                    measurement.e();
                }
                measurement.l = analyticsId;
                measurement.m();
            }
            connectivity.a.j.c(analyticsId);
        }
        EventTracker mixpanel2 = connectivity.a;
        ViewModelHandler handler = mixpanel2.b;
        UploadFontRepository upload = new UploadFontRepository(analyticsId, mixpanel2.d);
        // A pooled Message with what 4 carries an UploadFontRepository, built from the id and the
        // tracker's d field, to the handler's a.b.
        Message message = Message.obtain();
        message.what = 4;
        message.obj = upload;
        handler.a.b(message);
    }

    private final void sendEvent(String eventName, Map<String, ?> properties) {
        EventTracker mixpanel = this.mixpanel;
        if (mixpanel.i()) {
            return;
        }
        // A null map is passed on as a null JSON object, not an empty one.
        if (properties == null) {
            mixpanel.n(null, eventName);
            return;
        }
        JSONObject propertiesObject;
        try {
            // new JSONObject(Map) throws NullPointerException for a null key; that case is logged
            // and the event is dropped.
            propertiesObject = new JSONObject(properties);
            mixpanel.n(propertiesObject, eventName);
        } catch (NullPointerException e) {
            ViewBindings.b0("MixpanelAPI.API", "Can't have null keys in the properties of trackMap!");
        }
    }

    private final void addToUserPropertyList(String key, Object value) {
        ConnectivityListenerAdapter connectivity = this.mixpanel.e;
        // A Collection becomes a JSONArray of its elements; any other value is put into a
        // one-element array, so 'a' is sent as ['a'] and a list of 1 and 2 as [1,2].
        connectivity.j(key, value instanceof Collection ? new JSONArray((Collection) value) : new JSONArray().put(value));
    }

    private final void setUserProperty(String key, Object value) {
        // Only Collections are turned into arrays; strings, numbers and other values go through
        // unchanged with the key.
        this.mixpanel.e.e(value instanceof Collection ? new JSONArray((Collection) value) : value, key);
    }

    private final void removeSuperProperty(String property) {
        EventTracker mixpanel = this.mixpanel;
        if (!mixpanel.i()) {
            MeasurementLogger measurement = mixpanel.g;
            synchronized (measurement.g) {
                // The f map is loaded through h() while still null, so remove never runs on null;
                // l() then runs after the change inside the same lock on g.
                if (measurement.f == null) {
                    measurement.h();
                }

                measurement.f.remove(property);
                measurement.l();
            }

        }
    }

    private final void removePeopleProperty(String property) {
        ConnectivityListenerAdapter connectivity = this.mixpanel.e;
        EventTracker mixpanel = connectivity.a;
        if (!mixpanel.i()) {
            try {
                // The property name goes into a one-element array that g wraps with the '$unset'
                // key.
                JSONArray names = new JSONArray();
                names.put(property);
                EventTracker mixpanel2 = connectivity.a;
                EventTracker.a(mixpanel2, connectivity.g(names, "$unset"));
            } catch (JSONException e) {
                ViewBindings.t("MixpanelAPI.API", "Exception unsetting a property", e);
            }
        }
    }

    private final void alias(String id) {
        // b receives the new id and a null second argument.
        this.mixpanel.b(id, (String) null);
    }

    private final void setInstallReferrerProperties() {
        String pref = context.getString(R.string.pref_install_referrer);
        String referrer = PreferenceManager.getDefaultSharedPreferences(context).getString(pref, "");
        // A missing or empty stored referrer skips everything, including the removal at the end.
        if (!TextUtils.isEmpty(referrer)) {
            // Each of the five parameters is looked up on its own with a fresh matcher, so any
            // subset may be present: for 'utm_source=news&utm_term=cad%20app' only source 'news'
            // and term 'cad app' are set.
            Matcher m = UTM_SOURCE_PATTERN.matcher(referrer);
            String source = find(m);
            if (source != null) {
                mixpanel.e.e(source, context.getString(R.string.event_key_people_property_utm_source));
            }

            m = UTM_MEDIUM_PATTERN.matcher(referrer);
            String medium = find(m);
            if (medium != null) {
                mixpanel.e.e(medium, context.getString(R.string.event_key_people_property_utm_medium));
            }

            m = UTM_CAMPAIGN_PATTERN.matcher(referrer);
            String campaign = find(m);
            if (campaign != null) {
                mixpanel.e.e(campaign, context.getString(R.string.event_key_people_property_utm_campaign));
            }

            m = UTM_CONTENT_PATTERN.matcher(referrer);
            String content = find(m);
            if (content != null) {
                mixpanel.e.e(content, context.getString(R.string.event_key_people_property_utm_content));
            }

            m = UTM_TERM_PATTERN.matcher(referrer);
            String term = find(m);
            if (term != null) {
                mixpanel.e.e(term, context.getString(R.string.event_key_people_property_utm_term));
            }
            // The stored referrer is removed once parsed, even if no parameter matched, so later
            // identify calls find nothing and set no utm properties.
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove(pref).apply();
        }
    }

    private final String find(Matcher matcher) {
        // Only the first match is used. The captured value is URL-decoded as UTF-8; a malformed
        // escape such as '%2' makes decode throw IllegalArgumentException, and the parameter is
        // then treated as absent.
        if (matcher.find()) {
            String tmp = matcher.group(2);
            if (tmp != null) {
                try {
                    return URLDecoder.decode(tmp, "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    return null;
                }
            }
        }

        return null;
    }

    private final void setSuperProperty(String key, Object value) {
        JSONObject superProperty = new JSONObject();

        try {
            // If put throws, the stack trace is printed and l still receives the empty object.
            superProperty.put(key, value instanceof Collection ? new JSONArray((Collection) value) : value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.mixpanel.l(superProperty);
    }

    private final void incrementUserProperty(String property, int increment) {
        ConnectivityListenerAdapter connectivity = this.mixpanel.e;
        // The int increment is passed straight to d together with the property name.
        connectivity.d(property, increment);
    }

    public final Context getContext() {
        return context;
    }

    public final String getId() {
        return id;
    }

    @Override
    public String id() {
        return id;
    }

    public final void setSuperProperties(Map<String, ?> superProperties)
    {
        EventTracker mixpanel = this.mixpanel;
        if (mixpanel.i()) {
            return;
        }
        try {
            // A null key in the map makes the JSONObject constructor throw NullPointerException,
            // which is logged, and l is then not called.
            JSONObject superPropertiesJSON = new JSONObject(superProperties);
            mixpanel.l(superPropertiesJSON);
        } catch (NullPointerException e) {
            ViewBindings.b0("MixpanelAPI.API", "Can't have null keys in the properties of registerSuperPropertiesMap");
        }
    }

    @Override
    public void setLoggingEnabled(boolean isEnabled)
    {
        // The chosen value goes into the static field ViewBindings.d, so the setting is shared by
        // every agent in the process.
        int logLevel = isEnabled ? 2 : Integer.MAX_VALUE;
        ViewBindings.d = logLevel;
    }

    @Override
    public void reset()
    {
        EventTracker mixpanel = this.mixpanel;
        MeasurementLogger measurement = mixpanel.g;
        // Clear the persisted identity and reload it
        synchronized (measurement) {
            try {
                // The SharedPreferences from the a future is cleared, then h() and e() run in that
                // order under the MeasurementLogger lock; a failed or interrupted future is
                // rethrown as a RuntimeException.
                SharedPreferences.Editor editor = ((SharedPreferences) measurement.a.get()).edit();
                editor.clear();
                editor.apply();
                measurement.h();
                measurement.e();
            } catch (ExecutionException e) {
                throw new RuntimeException(e.getCause());
            } catch (InterruptedException e) {
                throw new RuntimeException(e.getCause());
            }
        }
        // A Message with what 7 carries an AcadDMProviderCompanion, built from the tracker's d
        // field, to the handler returned by g().
        ViewModelHandler handler = mixpanel.g();
        AcadDMProviderCompanion clearMessage = new AcadDMProviderCompanion(mixpanel.d);
        Message message = Message.obtain();
        message.what = 7;
        message.obj = clearMessage;
        handler.a.b(message);
        // j then receives the id read back from the logger's b(), this time with false rather than
        // the true used in identify.
        mixpanel.j(measurement.b(), false);
        // The SessionState fields d and a are set to null and 0, and the FileExtensions object
        // gets an empty JSONArray before its e() runs, followed by e() on the tracker.
        SessionState session = mixpanel.i;
        session.d = null;
        session.a = 0;
        FileExtensions extensions = mixpanel.f;
        extensions.c(new JSONArray());
        extensions.e();
        mixpanel.e();
    }
}
