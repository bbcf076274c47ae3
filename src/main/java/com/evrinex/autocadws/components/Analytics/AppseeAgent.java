/*
 * Routes analytics events to Appsee by their runtime type. A SendEventEvent becomes an Appsee
 * event, a SetAnalyticsIdEvent sets the user id, and a SetUserPropertyEvent is sent as a one-entry
 * event under the "People Props" name; any other event type is ignored. reset ends the current
 * session and then forces a new one. The static helpers call Appsee directly and need no agent
 * instance.
 */
package com.evrinex.autocadws.components.Analytics;

import android.text.TextUtils;
import android.view.View;

import com.appsee.Appsee;
import com.evrinex.autocadws.components.Analytics.Events.SendEventEvent;
import com.evrinex.autocadws.components.Analytics.Events.SetAnalyticsIdEvent;
import com.evrinex.autocadws.components.Analytics.Events.SetUserPropertyEvent;

import java.util.HashMap;
import java.util.Map;

public class AppseeAgent implements AnalyticsManager.AnalyticsAgent {

    /**
     * Event name shared by every user-property update, since those are sent as ordinary events
     * here.
     */
    final String APPSEE_USER_PROPERTY_EVENT_NAME = "People Props";

    @Override
    public void event(AnalyticsManager.Event event) {
        if (event instanceof SendEventEvent) {
            final SendEventEvent sendEventEvent = (SendEventEvent)event;
            // Null or empty event names are dropped before reaching Appsee; the properties map is
            // passed on unchecked.
            if (!TextUtils.isEmpty(sendEventEvent.eventName)) {
                sendEvent(sendEventEvent.eventName, sendEventEvent.properties);
            }
        } else if (event instanceof SetAnalyticsIdEvent) {
            Appsee.setUserId(((SetAnalyticsIdEvent) event).id);
        } else if(event instanceof SetUserPropertyEvent) {
            final SetUserPropertyEvent setUserPropertyEvent = (SetUserPropertyEvent)event;
            // A property needs a non-empty key and a non-null value; key "plan" with value "pro"
            // becomes event "People Props" with properties {plan=pro}.
            if (!TextUtils.isEmpty(setUserPropertyEvent.key) && setUserPropertyEvent.value != null) {
                final Map<String, Object> properties = new HashMap<>();
                properties.put(setUserPropertyEvent.key, setUserPropertyEvent.value);
                sendEvent(APPSEE_USER_PROPERTY_EVENT_NAME, properties);
            }
        }
    }

    @Override
    public void reset() {
        // The current session is finished before forceNewSession, so the reset starts a fresh
        // session.
        Appsee.finishSession(false, true);
        Appsee.forceNewSession();
    }

    @Override
    public void setOptOutStatus(boolean waitingForOptOutConfirmation) {
        Appsee.setOptOutStatus(waitingForOptOutConfirmation);
    }

    @Override
    public void setLoggingEnabled(boolean loggingEnabled) {
        Appsee.setDebugToLogcat(loggingEnabled);
    }

    public static void hideView(View view) {
        Appsee.markViewAsSensitive(view);
    }

    public static void startScreen(String screenName) {
        Appsee.startScreen(screenName);
    }

    private void sendEvent(String eventName, Map<String, Object> properties) {
        Appsee.addEvent(eventName, properties);
    }
}
