/*
 * Runs the static AnalyticsManager and CadAnalytics pipeline with two recording agents registered
 * under the ids "MixPanelAgent" and "OtherAgent". The events mapping loaded by initializeMap
 * decides which of those ids gets a routed event. The agents and the enabled switch are static, so
 * setUp clears the agents and registers them again, and tearDown clears and disables them. The
 * last test takes a different path: it initializes CadAnalytics with the real agents and inspects
 * the Mixpanel client's people messages and the stored install referrer.
 */
package parts.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evrinex.autocadws.legacy.analytics.AnalyticsManager;
import com.evrinex.autocadws.legacy.analytics.CadAnalytics;
import com.evrinex.autocadws.legacy.analytics.Events.SendEventEvent;
import com.evrinex.autocadws.legacy.analytics.Events.SetSuperPropertyEvent;
import android.app.Application;
import android.preference.PreferenceManager;
import com.evrinex.autocadws.R;
import gm.EventTracker;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import start.HostRunner;

/** The legacy analytics pipeline: events routed to agents by the events mapping, and consent. */
@RunWith(HostRunner.class)
public class LegacyAnalyticsTest {
    /**
     * This id is the one the mapping sends "Login Fail" and super properties to. The other agent's
     * id gets neither.
     */
    private final RecordingAgent mixpanel = new RecordingAgent("MixPanelAgent");
    private final RecordingAgent other = new RecordingAgent("OtherAgent");

    @Before
    public void setUp() {
        AnalyticsManager.clearAgents();
        // Loads the name-to-agent mapping from the application's resources before the agents are
        // registered.
        AnalyticsManager.initializeMap(RuntimeEnvironment.getApplication());
        AnalyticsManager.registerAnalyticsAgent(mixpanel);
        AnalyticsManager.registerAnalyticsAgent(other);
    }

    @After
    public void tearDown() {
        AnalyticsManager.clearAgents();
        // Static state outlives the test instance, so it is reset after each test as well as
        // before it.
        AnalyticsManager.disable();
    }

    /** An event goes, with its properties, only to the agents its name is mapped to. */
    @Test
    public void eventReachesTheAgentsItsNameIsMappedTo() {
        CadAnalytics.enable();
        Map<String, Object> properties = new HashMap<>();
        properties.put("Error Type", "timeout");
        AnalyticsManager.event(new SendEventEvent("Login Fail", properties));
        // A name that is not in the mapping is dropped without an error, so the counts below only
        // see "Login Fail".
        AnalyticsManager.event(new SendEventEvent("Not A Mapped Event", properties));

        assertEquals(1, mixpanel.events.size());
        SendEventEvent sent = (SendEventEvent) mixpanel.events.get(0);
        assertEquals("Login Fail", sent.eventName);
        assertEquals("timeout", sent.properties.get("Error Type"));
        // This agent is registered but not mapped to "Login Fail", so it receives nothing.
        assertTrue(other.events.isEmpty());
    }

    /**
     * With usage statistics turned off nothing is routed; direct events still reach every agent.
     * Other event kinds are routed by their class.
     */
    @Test
    public void disabledAnalyticsDropsRoutedEventsOnly() {
        CadAnalytics.disable();
        AnalyticsManager.event(new SendEventEvent("Login Fail", new HashMap<>()));
        CadAnalytics.setSuperProperty("Platform", "Android");
        // While analytics is disabled, the routed event and the super property are both dropped.
        assertTrue(mixpanel.events.isEmpty());

        // A direct event skips the mapping and the disabled switch, so it reaches both agents.
        CadAnalytics.event("Direct", new HashMap<>());
        assertEquals(1, mixpanel.events.size());
        assertEquals(1, other.events.size());

        CadAnalytics.enable();
        CadAnalytics.setSuperProperty("Platform", "Android");
        // The super property arrives at index 1, after the direct event at index 0.
        assertEquals(2, mixpanel.events.size());
        SetSuperPropertyEvent property = (SetSuperPropertyEvent) mixpanel.events.get(1);
        assertEquals("Platform", property.key);
        assertEquals("Android", property.value);
        // The count stays at 1: the super property went to the mixpanel agent alone.
        assertEquals(1, other.events.size());
    }

    /** A reported event's property keys are capitalized and keep their values. */
    @Test
    public void reportedEventKeepsItsPropertyValues() {
        CadAnalytics.initialize(RuntimeEnvironment.getApplication(), false);
        CadAnalytics.enable();
        Map<String, Object> properties = new HashMap<>();
        properties.put("file type", "dwg");
        // The event name comes from the string resource, and the lower-case key "file type"
        // arrives as "File Type".
        CadAnalytics.reportSystemEvent(R.string.event_key_operation_open_drawing, properties);

        assertEquals(1, mixpanel.events.size());
        SendEventEvent sent = (SendEventEvent) mixpanel.events.get(0);
        assertEquals("Open Drawing", sent.eventName);
        assertEquals("dwg", sent.properties.get("File Type"));
    }

    /**
     * Signing in identifies the user to Mixpanel and copies the install referrer's UTM parameters,
     * URL-decoded, onto the user's profile once; the referrer is then forgotten.
     */
    @Test
    public void identifyCopiesTheInstallReferrerOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String referrerKey = app.getString(R.string.pref_install_referrer);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(referrerKey, "utm_source=store&utm_campaign=spring%20sale&utm_term=a=b").commit();
        // Clears the recording agents so that only what initialize sets up takes part in this
        // test.
        AnalyticsManager.clearAgents();
        CadAnalytics.initialize(app, true);
        CadAnalytics.enable();

        CadAnalytics.identify("user-1");

        EventTracker mixpanelClient = EventTracker.h(app, app.getString(R.string.mixpanel_token));
        assertEquals("user-1", mixpanelClient.g.b());
        List<String> set = new ArrayList<>();
        // Collects each people message's "$set" object in order: one message for each UTM
        // parameter that was copied.
        for (JSONObject message : mixpanelClient.peopleMessages) {
            set.add(message.getJSONObject("$set").toString());
        }
        // "a=b" holds '=', so the term does not match and is not set.
        assertEquals(List.of("{\"UTM Source\":\"store\"}", "{\"UTM Campaign\":\"spring sale\"}"), set);
        // getString's default is also empty, so this passes whether the referrer was blanked or
        // removed. Either way a later identify finds nothing to copy.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getString(referrerKey, "").isEmpty());
    }

    /**
     * Keeps every event it receives in arrival order. reset empties the list, and
     * setLoggingEnabled does nothing.
     */
    private static final class RecordingAgent implements AnalyticsManager.AnalyticsAgent {
        private final String id;
        final List<AnalyticsManager.Event> events = new ArrayList<>();

        RecordingAgent(String id) {
            this.id = id;
        }

        @Override
        public String id() {
            // The two agents differ only in this id, which is all the mapping can tell them apart
            // by.
            return id;
        }

        @Override
        public void reset() {
            events.clear();
        }

        @Override
        public void event(AnalyticsManager.Event event) {
            events.add(event);
        }

        @Override
        public void setLoggingEnabled(boolean enabled) {
        }
    }
}
