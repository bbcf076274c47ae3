package parts.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.generated.Application;
import com.evrinex.autocad.engine.generated.DocumentBecomeCurrentEventArgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The engine's events reach the listener added for each, decoded from their JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = EngineEventsTest.EngineSide.class)
public class EngineEventsTest {
    /** Plays the engine's side: keeps the handler the binding registers. */
    @Implements(Application.class)
    public static class EngineSide {
        static EventCallback handler;

        @Implementation
        protected void jniRegisterEventHandler(EventCallback callback) {
            handler = callback;
        }
    }

    @Test
    public void anEngineEventReachesItsListenerAndAnUnknownOneIsRefused() {
        List<Object> received = new ArrayList<>();
        Application.INSTANCE.addDocumentBecomeCurrentEventsCallback(args -> {
            received.add(args);
            return Unit.INSTANCE;
        });
        Application.INSTANCE.registerEventHandler();
        EngineSide.handler.onEvent("DocumentBecomeCurrent", "{\"obj\":{\"currentDocument\":42}}");
        assertEquals(Collections.singletonList(new DocumentBecomeCurrentEventArgs(42)), received);
        assertThrows(IllegalArgumentException.class, () -> EngineSide.handler.onEvent("Renamed", "{}"));
    }
}
