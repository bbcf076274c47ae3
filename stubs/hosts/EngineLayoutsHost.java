// Stand-in for the drawing engine's native layouts collection (the engine's native library can't
// be had here): the open drawing's layouts are a new drawing's, the model space (current at first)
// and one paper layout, "Layout1"; asked for them, it answers them. The command line's layout
// switches (_LAYOUT _SET with a name, _MODEL; EngineCommandLineHost hands each command run on) make
// that layout current, and the engine's Changed event goes out.
package hosts;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.LayoutsCollection;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(LayoutsCollection.class)
public class EngineLayoutsHost {
    private static EventCallback handler;
    private static String current = "22";

    private static String layout(String name, String id) {
        return "{\"name\":\"" + name + "\",\"id\":\"" + id + "\",\"persistentId\":\"" + id + "\",\"initialized\":true,"
            + "\"plotPaperSize\":{\"local\":\"\",\"global\":\"\"},\"plotStyleTable\":\"\",\"plotRotation\":0,\"plotOrientation\":1,\"plotUpsideDown\":false}";
    }

    private static String layouts() {
        return "{\"current\":\"" + current + "\",\"layouts\":[" + layout("Model", "22") + "," + layout("Layout1", "1E") + "]}";
    }

    @Resetter
    public static void reset() {
        handler = null;
        current = "22";
    }

    /** The command line ran [command]; a layout switch makes its layout current. */
    public static void commandRun(String command) {
        String upper = command.trim().toUpperCase();
        if (upper.equals("_MODEL")) {
            current = "22";
        } else if (upper.equals("_LAYOUT _SET LAYOUT1")) {
            current = "1E";
        } else {
            return;
        }
        if (handler != null) {
            handler.onEvent("Changed", "{\"obj\":" + layouts() + "}");
        }
    }

    @Implementation
    protected void jniRegisterEventHandler(EventCallback callback) {
        handler = callback;
    }

    @Implementation
    protected void jniGetLayouts(String args, MessagingApiCallback callback) {
        callback.onSuccess("{\"result\":" + layouts() + "}");
    }
}
