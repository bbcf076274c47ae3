// Stand-in for the drawing engine's native xrefs collection (the engine's native library can't be
// had here): the open drawing holds the xrefs that xrefs names (none unless a test sets them);
// asked for them, it answers those, and changed() sends the engine's Changed event with them, as
// the engine does when a drawing's xrefs load or change.
package hosts;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.XrefsCollection;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(XrefsCollection.class)
public class EngineXrefsHost {
    private static final String NONE = "{\"dwgXrefs\":[]}";
    private static EventCallback handler;
    /** The drawing's xrefs, as the engine lists them ({"dwgXrefs":[...]}). */
    public static String xrefs = NONE;

    @Resetter
    public static void reset() {
        handler = null;
        xrefs = NONE;
    }

    /** The engine tells of the drawing's xrefs. */
    public static void changed() {
        if (handler != null) {
            handler.onEvent("Changed", "{\"obj\":" + xrefs + "}");
        }
    }

    @Implementation
    protected void jniRegisterEventHandler(EventCallback callback) {
        handler = callback;
    }

    @Implementation
    protected void jniGetXrefs(String args, MessagingApiCallback callback) {
        callback.onSuccess("{\"result\":" + xrefs + "}");
    }
}
