// Stand-in for the drawing engine's native document open (the engine's native library can't be had
// here): a drawing the engine is asked to open opens, on an empty canvas, and the engine tells of its
// xrefs as it loads them (EngineXrefsHost); it holds no traces (EngineTracesHost) and nothing unsaved
// (its DBMOD cleared, EngineSystemVariablesHost). It keeps the handler that the app registers for the
// engine's events. The engine's other native methods return default values (its package is
// instrumented, see robolectric.properties).
package hosts;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.Application;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Application.class)
public class EngineDocumentHost {
    /** The handler of the engine's events, as the app registered it. */
    public static volatile EventCallback events;

    @Implementation
    protected void jniRegisterEventHandler(EventCallback callback) {
        events = callback;
    }

    @Implementation
    protected void jniOpenDocument(String params, MessagingApiCallback callback) {
        EngineTracesHost.opened();
        EngineSystemVariablesHost.cleared();
        callback.onSuccess("{}");
        EngineXrefsHost.changed();
    }
}
