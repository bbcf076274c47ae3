// Stand-in for the drawing engine's native command line (the engine's native library can't be had
// here): each text posted to it is taken, as the engine takes a command, and kept in the order
// posted, so the commands that a job sends to the engine can be read back; a LISP expression
// handed to it for evaluation (the scripts loaded with a drawing) fails, as no LISP runs here, but
// the app's save script (fabric_save), with which the engine saves the open drawing to its file,
// answers that it saved, its DBMOD cleared. A command run tells the system variables
// (EngineSystemVariablesHost), the layouts (EngineLayoutsHost), the selection (EngineSelectionHost),
// the styles (EngineStylesHost), the layers (EngineLayersHost) and the traces (EngineTracesHost) of
// it. The command version set is taken and kept.
package hosts;

import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.CommandLine;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CommandLine.class)
public class EngineCommandLineHost {
    /** The posted requests as the engine gets them ({"str":..., "flags":...}). */
    public static final List<String> posted = new ArrayList<>();
    /** The command version last set ({"version":...}). */
    public static volatile String commandVersion;

    @Implementation
    protected void jniPostString(String args, MessagingApiCallback callback) {
        posted.add(args);
        callback.onSuccess("{}");
        String command = args.replaceFirst("^\\{\"str\":\"", "").split("\\\\n")[0];
        EngineSystemVariablesHost.commandRun(command);
        EngineLayoutsHost.commandRun(command);
        EngineSelectionHost.commandRun(command);
        EngineStylesHost.commandRun(command);
        // A command's later lines are its answers to the prompts (the new name of a layer renamed).
        EngineLayersHost.commandRun(args.replaceFirst("^\\{\"str\":\"", "").replace("\\n", " "));
        EngineTracesHost.commandRun(args.replaceFirst("^\\{\"str\":\"", "").replaceFirst("\", \"flags\".*", "").replace("\\n", " "));
    }

    @Implementation
    protected void jniSetCommandVersion(String args, MessagingApiCallback callback) {
        commandVersion = args;
        callback.onSuccess("{}");
    }

    @Implementation
    protected void jniEvaluateLisp(String args, MessagingApiCallback callback) {
        if (args.contains("(fabric_save ")) {
            EngineSystemVariablesHost.cleared();
            callback.onSuccess("{\"result\":\"[{\\\"type\\\":\\\"short\\\",\\\"value\\\":1}]\"}");
            return;
        }
        callback.onError("{\"status\":1,\"result\":\"no LISP evaluator\"}");
    }
}
