/*
 * Routes analytics events to registered agents according to a JSON mapping read from the app's
 * assets. initializeMap fills two static tables, one keyed by event name and one keyed by event
 * class simple name, each listing agent class simple names. registerAnalyticsAgent adds agents to
 * a shared static list. event() does nothing until enable() has set the global flag; after that it
 * picks a table by event kind and hands the event to each registered agent whose simple class name
 * appears in the matched list. enable, disable and reset act on every agent registered at the time
 * of the call.
 */
package com.evrinex.autocadws.components.Analytics;

import android.content.Context;

import com.evrinex.autocadws.components.Analytics.Events.SendEventEvent;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import t0.a.a;

public class AnalyticsManager {
    public static final String TAG = "AnalyticsManager";
    public static final String EVENTS_MAPPING_FILE_NAME = "events_mapping.json";
    /**
     * Shared across the process, and nothing here removes entries, so registration order is also
     * delivery order.
     */
    public static ArrayList<AnalyticsAgent> mAnalyticsAgents = new ArrayList<>(1);

    /**
     * holds a map of event-names => list of analytics agents that report them
     */
    public static Map <String, ArrayList<String>> eventsAgentsMap;

    /**
     * holds a map of event-class => list of analytics agents that report them
     */
    public static Map <String, ArrayList<String>> eventsTypesMap;

    /**
     * Starts false, so no event is delivered before enable() runs.
     */
    public static boolean isAnalyticsEnabled = false;

    public static void registerAnalyticsAgent(AnalyticsAgent agent) {
        if (agent == null) {
            throw new IllegalArgumentException("agent == null");
        }
        mAnalyticsAgents.add(agent);
    }

    /**
     * event() reads both tables, so this must run before analytics is enabled and events arrive.
     */
    public static void initializeMap(Context context) {
        String jsonString = loadJSONFromAsset(context);
        ObjectMapper mapper = new ObjectMapper();
        // Unknown keys in the JSON are ignored. ACCEPT_SINGLE_VALUE_AS_ARRAY lets a lone string
        // stand for a one-item list, so "X": "AppsflyerAgent" reads as ["AppsflyerAgent"].
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.configure(MapperFeature.AUTO_DETECT_CREATORS, false);
        mapper.configure(MapperFeature.AUTO_DETECT_SETTERS, false);
        mapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY,true);

        EventsList eventsList;
        try {
            // A parse failure is rethrown as an unchecked exception, so callers need not declare
            // IOException and the failure propagates out of initializeMap.
            eventsList = mapper.readValue(jsonString, EventsList.class);
        } catch (IOException e) {
            // exception thrown means serious json configuration error.
            throw new NullPointerException("Events json parsing returned null, please validate the json structure");
        }

        eventsAgentsMap = eventsList.eventsAgents;
        eventsTypesMap = eventsList.eventsTypes;
    }

    public static class EventsList{
        public Map<String, ArrayList<String>> eventsAgents;
        public Map<String, ArrayList<String>> eventsTypes;
    }

    /**
     * Reads the whole mapping asset as UTF-8 text and returns null when the asset cannot be opened
     * or read.
     */
    public static String loadJSONFromAsset(Context context) {
        String json;
        try {
            InputStream is = context.getAssets().open(EVENTS_MAPPING_FILE_NAME);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public interface AnalyticsAgent {
        void event(Event event);

        void reset();

        void setOptOutStatus(boolean optOutStatus);

        void setLoggingEnabled(boolean val);
    }

    public interface Event{}

    /**
     * Only agents already registered get their opt-out cleared; an agent registered afterwards
     * keeps whatever opt-out state it had.
     */
    public static void enable() {
        for (AnalyticsAgent agent: mAnalyticsAgents) {
            agent.setOptOutStatus(false);
        }
        isAnalyticsEnabled = true;
    }

    public static void disable() {
        for (AnalyticsAgent agent: mAnalyticsAgents) {
            agent.setOptOutStatus(true);
        }
        isAnalyticsEnabled = false;
    }

    //TODO: we will need a good logging framework here
    public static void event(Event event) {
        // don't trigger any analytics if they are disabled.
        if (isAnalyticsEnabled) {
            // Agents are matched by getSimpleName. An AppsflyerAgent instance is chosen only when
            // this event name's list contains exactly "AppsflyerAgent", so a subclass would need
            // its own entry.
            if (event instanceof SendEventEvent) {
                SendEventEvent sendEventEvent = (SendEventEvent)event;
                ArrayList<String> relevantAgent = eventsAgentsMap.get(sendEventEvent.eventName);
                // With no entry, the event is only logged and reaches no agent.
                if (relevantAgent == null) {
                    a.d.b("No agents for analytics event - %s", sendEventEvent.eventName);
                }
                for (AnalyticsAgent agent: mAnalyticsAgents) {
                    if (relevantAgent != null && relevantAgent.contains(agent.getClass().getSimpleName())){
                        agent.event(event);
                    }
                }
            }
            else{
                // Any other event is looked up by its own class simple name in the types table.
                ArrayList<String> eventAgent = eventsTypesMap.get(event.getClass().getSimpleName());
                if (eventAgent == null) {
                    a.d.b("No agents for analytics type class - %s", event.getClass().getSimpleName());
                }
                for (AnalyticsAgent agent: mAnalyticsAgents) {
                    if(eventAgent != null && eventAgent.contains(agent.getClass().getSimpleName()))
                        agent.event(event);
                }
            }
        }
    }

    /**
     * Runs on every registered agent, whether or not analytics is enabled.
     */
    public static void reset() {
        for (AnalyticsAgent agent: mAnalyticsAgents) {
            agent.reset();
        }
    }

}
