/*
 * Forwards analytics events to registered agents, filtered by an agent-id mapping read from an
 * asset. All state is static and shared: initializeMap must load the mapping and enable must set
 * the flag before event delivers anything. SendEventEvent instances are routed by their event name
 * through eventsAgents and all others by their class's simple name through eventsTypes, and an
 * agent gets the event only if its id is in the matching list. directEvent skips both the flag and
 * the mapping.
 */
package com.evrinex.autocadws.legacy.analytics;

import android.content.Context;

import com.evrinex.autocadws.legacy.analytics.Events.SendEventEvent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import logging.Logger3;

public class AnalyticsManager
{
    public static final String TAG = "AnalyticsManager";
    /**
     * Keeps registration order, which is the order in which agents receive events; duplicates are
     * not filtered out.
     */
    private static ArrayList<AnalyticsAgent> mAnalyticsAgents = new ArrayList<>(1);
    private static final String EVENTS_MAPPING_FILE_NAME = "events_mapping.json";
    public static boolean isAnalyticsEnabled = false;

    public interface AnalyticsAgent
    {
        String id();
        void reset();
        void event(Event type);
        void setLoggingEnabled(boolean enabled);
    }

    public interface Event
    {
    }

    public static void clearAgents()
    {
        mAnalyticsAgents.clear();
    }

    public static void directEvent(Event event)
    {
        for (AnalyticsAgent agent : mAnalyticsAgents) {
            agent.event(event);
        }
    }

    public static void disable()
    {
        isAnalyticsEnabled = false;
    }

    public static void enable()
    {
        isAnalyticsEnabled = true;
    }

    public static void event(Event event)
    {
        // Drops the event silently while analytics is disabled or before the mapping is loaded; a
        // JSON without an eventsAgents or eventsTypes key leaves that map null, which also drops
        // every event.
        if (!isAnalyticsEnabled || eventsAgentsMap == null || eventsTypesMap == null)
            return;

        if (event instanceof SendEventEvent)
        {
            SendEventEvent adp = (SendEventEvent)event;
            ArrayList<String> agentsArray = eventsAgentsMap.get(adp.eventName);
            // An unmapped name is only logged; the loop below still runs but delivers to no agent.
            if (agentsArray == null)
                Logger3.INSTANCE.log("No agents for analytics event - %s", adp.eventName);

            for (AnalyticsAgent agent : mAnalyticsAgents)
            {
                if (agentsArray != null && agentsArray.contains(agent.id()) == true)
                    agent.event(event);
            }
        }
        else
        {
            // Keyed by the simple class name, so event classes with the same simple name in
            // different packages share one entry.
            ArrayList<String> agentsArray = eventsTypesMap.get(event.getClass().getSimpleName());
            if (agentsArray == null)
                Logger3.INSTANCE.log("No agents for analytics type class - %s", event.getClass().getSimpleName());

            for (AnalyticsAgent agent : mAnalyticsAgents)
            {
                if (agentsArray != null && agentsArray.contains(agent.id()) == true)
                    agent.event(event);
            }
        }

    }

    /**
     * Returns the registry itself, not a copy, so changes made through it alter which agents
     * receive events.
     */
    public static List<AnalyticsAgent> getRegisteredAgents() {
        return mAnalyticsAgents;
    }

    // Agent ids per event name and per event class, loaded from the events mapping asset
    private static Map<String, ArrayList<String>> eventsAgentsMap;
    private static Map<String, ArrayList<String>> eventsTypesMap;

    public static class EventsList
    {
        public Map<String, ArrayList<String>> eventsAgents;
        public Map<String, ArrayList<String>> eventsTypes;
    }

    public static void initializeMap(Context context)
    {
        EventsList eventsList;
        String json = loadJSONFromAsset(context);
        try
        {
            GsonBuilder builder = new GsonBuilder();
            builder.setLenient();
            Gson gson = builder.create();

            // If the asset could not be read, json is null and Gson returns null rather than
            // throwing, so that failure shows up as a NullPointerException at the assignment
            // below.
            eventsList = gson.fromJson(json, EventsList.class);
        }
        catch (Exception e)
        {
            // Any parse exception becomes a NullPointerException with this message, without the
            // original exception as its cause.
            throw new NullPointerException("Events json parsing returned null, please validate the json structure");
        }

        eventsAgentsMap = eventsList.eventsAgents;
        eventsTypesMap = eventsList.eventsTypes;
    }

    public static String loadJSONFromAsset(Context context)
    {
        String json = null;
        try
        {
            InputStream is = context.getAssets().open(EVENTS_MAPPING_FILE_NAME);

            // Sizes the buffer from available() and fills it with a single read before decoding it
            // as UTF-8; an IOException is printed and yields null.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        }
        catch (IOException ex)
        {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Registers an Analytics Agent on which the events will be forwarded to; Agent will be called in the order as they
     * were registered first.
     *
     * @param agent An Analytics Agent which will receive the triggered events.
     */
    public static void registerAnalyticsAgent(AnalyticsAgent agent)
    {
        if (agent == null)
            throw new IllegalArgumentException("agent == null");
        mAnalyticsAgents.add(agent);
    }

    /**
     * Reset all current analytic agents
     *
     */
    public static void reset() {
        for (AnalyticsAgent agent : mAnalyticsAgents) {
            agent.reset();
        }
    }
}
