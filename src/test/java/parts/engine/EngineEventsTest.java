/*
 * Checks how engine events reach Kotlin. A callback is added for one event type, the handler is
 * registered, and the host's event sink is fed an event name with its JSON. The payload should
 * arrive as the decoded arguments object, and an unknown name should be refused.
 */
package parts.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.evrinex.autocad.engine.generated.Application;
import com.evrinex.autocad.engine.generated.DocumentBecomeCurrentEventArgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import hosts.EngineDocumentHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.HostRunner;

/** The engine's events reach the listener added for each, decoded from their JSON. */
@RunWith(HostRunner.class)
public class EngineEventsTest {
    @Test
    public void anEngineEventReachesItsListenerAndAnUnknownOneIsRefused() {
        List<Object> received = new ArrayList<>();
        Application.INSTANCE.addDocumentBecomeCurrentEventsCallback(args -> {
            received.add(args);
            return Unit.INSTANCE;
        });
        // Registering comes after the callback is added, and before any event is fed.
        Application.INSTANCE.registerEventHandler();
        // The payload sits under "obj", and its currentDocument field becomes the argument's
        // value.
        EngineDocumentHost.events.onEvent("DocumentBecomeCurrent", "{\"obj\":{\"currentDocument\":42}}");
        assertEquals(Collections.singletonList(new DocumentBecomeCurrentEventArgs(42)), received);
        // The name "Renamed" matches no event type, so dispatch throws.
        assertThrows(IllegalArgumentException.class, () -> EngineDocumentHost.events.onEvent("Renamed", "{}"));
    }
}
