// Stand-in for the drawing engine's native system variables (the engine's native library can't be
// had here): it keeps DBMOD, the engine's mark of unsaved changes, at 0 until the command line runs
// a command that changes the drawing (any but the undo-group, idle and zoom controls that the editor
// sends by itself); then DBMOD is 1 and the engine's ObservedVariablesChanged event tells the
// observer. Asked for variables, it answers DBMOD's value.
package hosts;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.SystemVariableCollection;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(SystemVariableCollection.class)
public class EngineSystemVariablesHost {
    private static EventCallback handler;
    private static int dbmod;

    @Resetter
    public static void reset() {
        handler = null;
        dbmod = 0;
    }

    @Implementation
    protected void jniRegisterEventHandler(EventCallback callback) {
        handler = callback;
    }

    @Implementation
    protected void jniStartObservingVariables(String args, MessagingApiCallback callback) {
        callback.onSuccess("{}");
    }

    @Implementation
    protected void jniGetVariables(String args, MessagingApiCallback callback) {
        callback.onSuccess(args.contains("\"DBMOD\"") ? "{\"result\":[{\"name\":\"DBMOD\",\"value\":\"" + dbmod + "\"}]}" : "{\"result\":[]}");
    }

    /** The command line ran a command (the text posted, up to its first line end; ' runs it transparently). */
    static void commandRun(String text) {
        String command = text.replaceFirst("^'", "");
        if (command.startsWith("_UNDO") || command.startsWith("_CONTROL") || command.startsWith("_ZOOM") || command.isEmpty()) {
            return;
        }
        dbmod = 1;
        if (handler != null) {
            handler.onEvent("ObservedVariablesChanged", "{\"obj\":[{\"name\":\"DBMOD\",\"newValue\":\"1\"}]}");
        }
    }
}
