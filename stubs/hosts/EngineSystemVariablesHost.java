// Stand-in for the drawing engine's native system variables (the engine's native library can't be
// had here): it keeps DBMOD, the engine's mark of unsaved changes, at 0 until the command line runs
// a command that changes the drawing (any but the undo-group, idle and zoom controls that the editor
// sends by itself); then DBMOD is 1 and the engine's ObservedVariablesChanged event tells the
// observer; a save that completes and a drawing that opens set it back to 0, which the same event
// tells. A SETVAR run at the command line sets the variable, which the same event tells of.
// The variables of the settings palette's rows start as in a new drawing (inches, decimal units at
// 4 places, decimal degrees, grid and snap off at 0.5 spacing, a major line every 5 grid lines, the
// default object snaps and tracking, polar angles in steps of 90 degrees). Asked for variables, it
// answers DBMOD's value and those of the others.
package hosts;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.SystemVariableCollection;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(SystemVariableCollection.class)
public class EngineSystemVariablesHost {
    private static EventCallback handler;
    private static int dbmod;
    private static final Map<String, String> variables = new HashMap<>();
    private static final Pattern SETVAR = Pattern.compile("_SETVAR (\\S+) (\\S+)");

    @Resetter
    public static void reset() {
        handler = null;
        dbmod = 0;
        variables.clear();
        String[] drawing = {"INSUNITS", "1", "LUNITS", "2", "LUPREC", "4", "AUNITS", "0", "AUPREC", "0", "GRIDMODE", "0",
            "GRIDUNIT", "0.5000,0.5000", "GRIDMAJOR", "5", "SNAPMODE", "0", "SNAPUNIT", "0.5000,0.5000", "OSMODE", "4133", "AUTOSNAP", "63", "POLARANG", "90"};
        for (int i = 0; i < drawing.length; i += 2) {
            variables.put(drawing[i], drawing[i + 1]);
        }
    }

    static {
        reset();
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
        StringBuilder result = new StringBuilder();
        Matcher name = Pattern.compile("\"([A-Z_]+)\"").matcher(args.replaceFirst("^\\{\"names\":", ""));
        while (name.find()) {
            String value = name.group(1).equals("DBMOD") ? String.valueOf(dbmod) : variables.get(name.group(1));
            if (value != null) {
                result.append(result.length() == 0 ? "" : ",").append("{\"name\":\"").append(name.group(1)).append("\",\"value\":\"").append(value).append("\"}");
            }
        }
        callback.onSuccess("{\"result\":[" + result + "]}");
    }

    /** The command line ran a command (the text posted, up to its first line end; ' runs it transparently). */
    static void commandRun(String text) {
        String command = text.replaceFirst("^'", "");
        if (command.startsWith("_UNDO") || command.startsWith("_CONTROL") || command.startsWith("_ZOOM") || command.isEmpty()) {
            return;
        }
        dbmod = 1;
        Matcher setvar = SETVAR.matcher(command);
        if (setvar.matches()) {
            variables.put(setvar.group(1), setvar.group(2));
            changed("{\"name\":\"" + setvar.group(1) + "\",\"newValue\":\"" + setvar.group(2) + "\"},");
        } else {
            changed("");
        }
    }

    /** The engine saved the open drawing, or opened one: nothing in it is unsaved. */
    static void cleared() {
        dbmod = 0;
        changed("");
    }

    /** The variable's value, as the engine holds it. */
    static String get(String name) {
        return variables.get(name);
    }

    /** The engine sets a variable by itself (a key the user presses on the drawing). */
    public static void set(String name, String value) {
        variables.put(name, value);
        changed("{\"name\":\"" + name + "\",\"newValue\":\"" + value + "\"},");
    }

    private static void changed(String variable) {
        if (handler != null) {
            handler.onEvent("ObservedVariablesChanged", "{\"obj\":[" + variable + "{\"name\":\"DBMOD\",\"newValue\":\"" + dbmod + "\"}]}");
        }
    }
}
