// Stand-in for the drawing engine's native xrefs collection (the engine's native library can't be
// had here): the open drawing holds the xrefs that xrefs names (none unless a test sets them);
// asked for them, it answers those, and changed() sends the engine's Changed event with them, as
// the engine does when a drawing's xrefs load or change. A DWG xref reloaded from a file takes that
// file as where it is found, resolved, and the engine tells of the change.
package hosts;

import com.evrinex.autocad.engine.EventCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

    @Implementation
    protected void jniResolveDwgXref(String args, MessagingApiCallback callback) {
        JsonObject asked = JsonParser.parseString(args).getAsJsonObject();
        JsonObject all = JsonParser.parseString(xrefs).getAsJsonObject();
        for (JsonElement xref : all.getAsJsonArray("dwgXrefs")) {
            if (xref.getAsJsonObject().get("id").getAsLong() == asked.get("id").getAsLong()) {
                xref.getAsJsonObject().addProperty("foundPath", asked.get("dwgFilePath").getAsString());
                xref.getAsJsonObject().addProperty("status", 1);
            }
        }
        xrefs = all.toString();
        callback.onSuccess("{}");
        changed();
    }
}
