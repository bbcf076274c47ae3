/*
 * Adapts AnalyticsManager events to a Mixpanel instance held in mMixpanel. event() checks each
 * event's runtime type, drops it when its required name, key or id is empty, and routes it to a
 * helper that builds JSON and calls the instance. Identifying a user through setAnalyticsId writes
 * profile fields, then UTM values parsed from an install referrer string kept in shared
 * preferences, then the locale property. Several helpers first check mMixpanel.l() and do nothing
 * when it returns true. reset() clears state held by the instance and queues a message to its
 * worker.
 */
package com.evrinex.autocadws.components.Analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.Analytics.Events.IncrementUserPropertyEvent;
import com.evrinex.autocadws.components.Analytics.Events.RemoveSuperPropertyEvent;
import com.evrinex.autocadws.components.Analytics.Events.SendEventEvent;
import com.evrinex.autocadws.components.Analytics.Events.SetAliasIdEvent;
import com.evrinex.autocadws.components.Analytics.Events.SetAnalyticsIdEvent;
import com.evrinex.autocadws.components.Analytics.Events.SetSuperPropertiesEvent;
import com.evrinex.autocadws.components.Analytics.Events.SetSuperPropertyEvent;
import com.evrinex.autocadws.components.Analytics.Events.SetUserPropertyEvent;
import com.evrinex.autocadws.components.Analytics.Events.SetUserPropertyListEvent;
import com.evrinex.autocadws.components.Analytics.Events.TimeEventEvent;

import f.l.a.f.a;
import f.l.a.f.a0;
import f.l.a.f.d;
import f.l.a.f.r;
import f.l.a.h.e;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A wrapper of mixpanel.
 * The client should track/ delegate its UI actions to this class.
 * Some Non-UI Actions can be tracked only to the main agent ( using the AnalyticsManager)
 */
public class MixPanelAgent implements AnalyticsManager.AnalyticsAgent {

    /**
     * Each pattern finds one UTM key in an ampersand-separated string: the key must start the
     * string or follow '&', group 2 takes the value up to '&', '#' or '=', and the value must end
     * the string or be followed by '&' or '#'. In utm_source=google&utm_medium=cpc group 2 is
     * google, while utm_source=a=b matches nowhere because '=' ends the value without a valid
     * terminator.
     */
    public final Pattern UTM_SOURCE_PATTERN =
            Pattern.compile("(^|&)utm_source=([^&#=]*)([#&]|$)");
    public final Pattern UTM_MEDIUM_PATTERN =
            Pattern.compile("(^|&)utm_medium=([^&#=]*)([#&]|$)");
    public final Pattern UTM_CAMPAIGN_PATTERN =
            Pattern.compile("(^|&)utm_campaign=([^&#=]*)([#&]|$)");
    public final Pattern UTM_CONTENT_PATTERN =
            Pattern.compile("(^|&)utm_content=([^&#=]*)([#&]|$)");
    public final Pattern UTM_TERM_PATTERN =
            Pattern.compile("(^|&)utm_term=([^&#=]*)([#&]|$)");
    public final Context mContext;
    public boolean mIsLoggingEnabled;
    /**
     * Instance built from the mixpanel_token string resource; the helpers below dereference it
     * with no null check.
     */
    public r mMixpanel;

    public MixPanelAgent(final Context context) {
        mIsLoggingEnabled = false;
        mContext = context.getApplicationContext();
        mMixpanel = r.k(context, context.getString(R.string
                .mixpanel_token));
    }

    /**
     * Creates the agent, creating the mixpanel instance only when requested.
     */
    public MixPanelAgent(final Context context, final boolean createMixpanel) {
        mIsLoggingEnabled = false;
        mContext = context.getApplicationContext();
        // With createMixpanel false, mMixpanel stays null, so such an agent must not be given
        // events or reset calls, which all reach it.
        if (createMixpanel) {
            mMixpanel = r.k(context, context.getString(R.string
                    .mixpanel_token));
        }
    }

    /**
     * Returns the first match's group 2, decoded as UTF-8, or null when nothing matches.
     * "utm_term=&x=1" yields an empty string, not null. A '+' decodes to a space, and a malformed
     * percent escape yields null.
     */
    private String find(Matcher m) {
        if (m.find()) {
            String candidate = m.group(2);
            if (null != candidate) {
                try {
                    return URLDecoder.decode(candidate, "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /** Sets the Default People Properties.
     *
     * This should be called after setting a user token
     */
    private void setDefaultPeopleProperties() {
        // Read at call time, so a locale change since startup is picked up; its toString form,
        // such as en_US, is the stored value.
        final Locale currentLocale = Locale.getDefault();
        setUserProperty(mContext.getString(R.string.event_key_people_property_locale),
                currentLocale.toString());
    }

    @Override
    public void setLoggingEnabled(final boolean isEnabled) {
        mIsLoggingEnabled = isEnabled;
    }

    @Override
    public void setOptOutStatus(final boolean optOut) {
    }

    @Override
    public void reset() {
        // Every step works on the local alias mixPanel, the same object as mMixpanel, and the
        // steps run in the order shown.
        r mixPanel = mMixpanel;
        mixPanel.g.b();
        a messages = mixPanel.h();
        a.c clearMessage = new a.c(mixPanel.d);
        // Queue a message of type 7 to the mixpanel worker
        Message message = Message.obtain();
        message.what = 7;
        message.obj = clearMessage;
        messages.a_4.b(message);
        // j() is evaluated first and passed to m with false, whereas setAnalyticsId passes a user
        // id with true.
        mixPanel.m(mixPanel.j(), false);
        d decide = mixPanel.j;
        decide.c = null;
        decide.d = 0;
        mixPanel.f_4.c(new JSONArray());
        mixPanel.f_4.e();
        mixPanel.f();
    }

    /**
     * Dispatches an analytics event to the matching mixpanel call.
     */
    @Override
    public void event(final AnalyticsManager.Event event) {
        // Track a single event
        if (event instanceof SendEventEvent) {
            // TextUtils.isEmpty is true for null as well as "", so a missing name drops the event;
            // null properties are allowed and handled in sendEvent.
            final SendEventEvent sendEventEvent = (SendEventEvent) event;
            if (!TextUtils.isEmpty(sendEventEvent.eventName)) {
                sendEvent(sendEventEvent.eventName, sendEventEvent.properties);
            }
        }
        // Begin timing the length of an event
        else if (event instanceof TimeEventEvent) {
            final TimeEventEvent timeEventEvent = (TimeEventEvent) event;
            if (!TextUtils.isEmpty(timeEventEvent.eventName)) {
                sendTimeEvent(timeEventEvent.eventName);
            }
        }
        // Sets the current user id and the user's people properties
        else if (event instanceof SetAnalyticsIdEvent) {
            final SetAnalyticsIdEvent setAnalyticsIdEvent = (SetAnalyticsIdEvent) event;
            // An empty id skips setAnalyticsId entirely, so no profile, referrer or locale values
            // are written.
            if (!TextUtils.isEmpty(setAnalyticsIdEvent.id)) {
                setAnalyticsId(setAnalyticsIdEvent);
            }
        }
        // Establishes an alias for the current user
        else if (event instanceof SetAliasIdEvent) {
            final SetAliasIdEvent aliasIdEvent = (SetAliasIdEvent) event;
            if (!TextUtils.isEmpty(aliasIdEvent.id)) {
                setAliasId(aliasIdEvent.id);
            }
        }
        // Register a single super property
        else if (event instanceof SetSuperPropertyEvent) {
            final SetSuperPropertyEvent superPropertyEvent = (SetSuperPropertyEvent) event;
            if (!TextUtils.isEmpty(superPropertyEvent.key)) {
                // A null value is dropped here even when the key is valid.
                if (superPropertyEvent.value != null) {
                    setSuperProperty(superPropertyEvent.key, superPropertyEvent.value);
                }
            }
        }
        // Register super properties. SuperProperties are a collection of properties that if set,
        // are sent with every event ( ie track )
        else if (event instanceof SetSuperPropertiesEvent) {
            final SetSuperPropertiesEvent superPropertiesEvent = (SetSuperPropertiesEvent) event;
            // Only the map itself is null-checked; a null key inside it is caught in
            // setSuperProperties.
            if (superPropertiesEvent.superProperties != null) {
                setSuperProperties(superPropertiesEvent.superProperties);
            }
        }
        // Sets a single user property, or adds it to a list
        else if (event instanceof SetUserPropertyEvent) {
            final SetUserPropertyEvent userPropertyEvent = (SetUserPropertyEvent) event;
            if (!TextUtils.isEmpty(userPropertyEvent.key)) {
                if (userPropertyEvent.value != null) {
                    // addToList picks setUserPropertyList instead of setUserProperty for the same
                    // key and value.
                    if (!userPropertyEvent.addToList) {
                        setUserProperty(userPropertyEvent.key, userPropertyEvent.value);
                    }
                    else {
                        setUserPropertyList(userPropertyEvent.key, userPropertyEvent.value);
                    }
                }
            }
        }
        // Sets a single user property list
        else if (event instanceof SetUserPropertyListEvent) {
            final SetUserPropertyListEvent userPropertyListEvent =
                    (SetUserPropertyListEvent) event;
            if (!TextUtils.isEmpty(userPropertyListEvent.key)) {
                setUserPropertyList(userPropertyListEvent.key, userPropertyListEvent.values);
            }
        }
        // Increments numerical properties stored on a people profile.
        else if (event instanceof IncrementUserPropertyEvent) {
            final IncrementUserPropertyEvent incrementUserPropertyEvent =
                    (IncrementUserPropertyEvent) event;
            // incrementValue is passed unchanged; zero or negative amounts are not filtered.
            if (!TextUtils.isEmpty(incrementUserPropertyEvent.property)) {
                incrementUserProperty(incrementUserPropertyEvent.property,
                        incrementUserPropertyEvent.incrementValue);
            }
        }
        else if (event instanceof RemoveSuperPropertyEvent) {
            final RemoveSuperPropertyEvent removeSuperPropertyEvent =
                    (RemoveSuperPropertyEvent) event;
            if (!TextUtils.isEmpty(removeSuperPropertyEvent.property)) {
                removeSuperProperty(removeSuperPropertyEvent.property);
            }
        }
    }

    public final void incrementUserProperty(final String property, final int incrementValue) {
        mMixpanel.e_3.e(property, incrementValue);
    }

    public final void removeSuperProperty(final String property) {
        r mixPanel = mMixpanel;
        // The removal happens only when l() returns false; removing a key the cache lacks leaves
        // it unchanged.
        if (!mMixpanel.l()) {
            a0 prefs = mixPanel.g;
            // Holding prefs.g keeps the read, the removal and the r() call together against other
            // blocks synchronized on that object.
            synchronized (prefs.g) {
                final JSONObject propCache = prefs.g();
                propCache.remove(property);
                prefs.r();
            }
        }
    }

    /**
     * Send a single event on behalf of the setAnalytics Id.
     */
    public final void sendEvent(final String eventName, final Map<String, ?> properties) {
        r mixPanel = mMixpanel;
        if (!mixPanel.l()) {
            // With null properties the event is passed to r with no JSON object.
            if (null == properties) {
                if (!mixPanel.l()) {
                    mixPanel.r(eventName, null, false);
                }
            }
            else {
                try {
                    // new JSONObject(Map) throws NullPointerException for a null key; that is
                    // caught and logged through e.j, and the event is not sent.
                    JSONObject propertiesJson = new JSONObject(properties);
                    if (!mixPanel.l()) {
                        mixPanel.r(eventName, propertiesJson, false);
                    }
                }
                catch (NullPointerException ex) {
                    e.j("MixpanelAPI.API",
                            "Can't have null keys in the properties of trackMap!");
                }
            }
        }
    }

    /**
     * Begin timing a single event on behalf of the setAnalytics Id.
     */
    public final void sendTimeEvent(final String eventName) {
        r mixPanel = mMixpanel;

        if (!mixPanel.l()) {
            // The start time is taken once and stored twice: in m_2 in memory and in shared
            // preferences under the event name.
            final long now = System.currentTimeMillis();
            synchronized (mixPanel.m_2) {
                mixPanel.m_2.put(eventName, now); // overwrites if there's an old value.
                a0 prefs = mixPanel.g;
                try {
                    // prefs.c.get() declares InterruptedException and ExecutionException; if it
                    // fails the trace is printed and only the m_2 entry remains, while apply()
                    // writes asynchronously.
                    SharedPreferences.Editor editor = prefs.c.get().edit();
                    editor.putLong(eventName, now);
                    editor.apply();
                }
                catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                catch (ExecutionException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Call/ Set this method once a user is authenticated. E.g, GUID, MailId, OxygenId
     */
    public final void setAliasId(final String id) {
        // Unlike setAnalyticsId, this writes no email, name, device or referrer properties, only
        // the locale after the c call.
        mMixpanel.c(id, null);
        setDefaultPeopleProperties();
    }

    /**
     * Highly suggested to call/ set this method once a user is authenticated. E.g, GUID, MailId,
     * OxygenId
     */
    public final void setAnalyticsId(final SetAnalyticsIdEvent event) {
        // m(id, true) and e_3.a(id) run before any profile field below is written.
        mMixpanel.m(event.id, true);
        mMixpanel.e_3.a(event.id);
        // Email and name values come straight from the event and are passed even when null.
        mMixpanel.e_3.f(mContext.getString(R.string.mixpanel_stored_property_email),
                event.email);
        mMixpanel.e_3.f(mContext.getString(R.string.mixpanel_stored_property_first_name),
                event.firstName);
        mMixpanel.e_3.f(mContext.getString(R.string.mixpanel_stored_property_last_name),
                event.lastName);
        mMixpanel.e_3.f(mContext.getString(R.string.mixpanel_stored_property_name),
                event.fullName);
        // The ABI list is written both as a people property and as a super property, formatted by
        // Arrays.toString, e.g. [arm64-v8a, armeabi-v7a].
        mMixpanel.e_3.f(mContext.getString(R.string.mixpanel_stored_property_cpu_abi),
                Arrays.toString(Build.SUPPORTED_ABIS));
        setSuperProperty(mContext.getString(R.string.mixpanel_stored_property_cpu_abi),
                Arrays.toString(Build.SUPPORTED_ABIS));
        mMixpanel.e_3.f(mContext.getString(R.string.mixpanel_stored_property_os_arch),
                System.getProperty("os.arch"));
        mMixpanel.e_3.f(
                mContext.getString(R.string.event_key_people_property_oxygen_id),
                event.oxygenID);
        // Referrer and locale properties are written last, after the id and profile calls above.
        setInstallReferrerProperties();
        setDefaultPeopleProperties();
    }

    public void setInstallReferrerProperties() {
        //Gather the User properties from the stored Install Referrer
        //Ex?referrer=utm_source%3Dgoogle%26utm_medium%3Dcpc%26utm_campaign%3D4455667788

        final String prefKey = mContext.getString(R.string.pref_install_referrer);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // A missing preference reads as "", which skips all parsing and leaves the preference
        // untouched.
        final String referrer = prefs.getString(prefKey, "");

        if (!TextUtils.isEmpty(referrer)) {

            // Each UTM value is looked up on its own: for
            // utm_source=google&utm_medium=cpc&utm_campaign=4455667788 this sets source google,
            // medium cpc and campaign 4455667788, and skips content and term. A bad percent escape
            // also yields null and skips that key, but an empty value such as utm_term= sets an
            // empty string.
            String source = find(UTM_SOURCE_PATTERN.matcher(referrer));
            if (null != source) {
                mMixpanel.e_3.f(mContext.getString(
                        R.string.event_key_people_property_utm_source), source);
            }
            String medium = find(UTM_MEDIUM_PATTERN.matcher(referrer));
            if (null != medium) {
                mMixpanel.e_3.f(mContext.getString(
                        R.string.event_key_people_property_utm_medium), medium);
            }
            String campaign = find(UTM_CAMPAIGN_PATTERN.matcher(referrer));
            if (null != campaign) {
                mMixpanel.e_3.f(mContext.getString(
                        R.string.event_key_people_property_utm_campaign), campaign);
            }
            String content = find(UTM_CONTENT_PATTERN.matcher(referrer));
            if (null != content) {
                mMixpanel.e_3.f(mContext.getString(
                        R.string.event_key_people_property_utm_content), content);
            }
            String term = find(UTM_TERM_PATTERN.matcher(referrer));
            if (null != term) {
                mMixpanel.e_3.f(mContext.getString(
                        R.string.event_key_people_property_utm_term), term);
            }
            // The stored referrer is removed after a non-empty read, so a later setAnalyticsId
            // call sends no UTM properties again.
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().remove(prefKey).apply();
        }
    }

    public void setSuperProperties(final Map<String, Object> properties) {

        r mixPanel = mMixpanel;
        if (!mMixpanel.l()) {
            // A null map is only logged through e.c; nothing is registered.
            if (properties == null) {
                e.c("MixpanelAPI.API",
                        "registerSuperPropertiesMap does not accept null properties");
            }
            else {
                try {
                    // All entries go to o in one JSONObject; a null key throws
                    // NullPointerException, which is logged and leaves every entry unregistered.
                    JSONObject propertiesJson = new JSONObject(properties);
                    mixPanel.o(propertiesJson);
                }
                catch (NullPointerException ex) {
                    e.j("MixpanelAPI.API",
                            "Can't have null keys in the properties of registerSuperPropertiesMap");
                }
            }
        }
    }

    public final void setSuperProperty(final String key, final Object value) {
        JSONObject properties = new JSONObject();
        try {
            // JSONObject.put throws JSONException for a NaN or infinite number; the trace is
            // printed and o still receives the object without that key.
            properties.put(key, value);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        mMixpanel.o(properties);
    }

    public final void setUserProperty(final String key, final Object value) {
        // Passes key and value unchanged to e_3.f, the same call setAnalyticsId uses for each
        // profile field.
        mMixpanel.e_3.f(key, value);
    }

    public final void setUserPropertyList(final String key, final Object value) {
        // Wraps the single value in a one-element JSONArray before e_3.k, so "pro" becomes
        // ["pro"].
        mMixpanel.e_3.k(key, new JSONArray().put(value));
    }

    public final void setUserPropertyList(final String key, final List<String> value) {
        // Copies the list into a JSONArray, one element per entry, for the same e_3.k call.
        mMixpanel.e_3.k(key, new JSONArray(value));
    }
}
