// Stand-in for the drawing engine's native trace collection (the engine's native library can't be
// had here): a drawing it opens holds no primary traces; addTrace() puts one in the open drawing, and
// the engine's Changed event tells of it. Asked for the primary traces, it answers them; opening one
// at the command line (_TRACE _OPEN and its name) makes it the drawing's current trace, which the
// engine tells through TRACECURRENT (EngineSystemVariablesHost). The open drawing's trace sheets
// are those that addSheet() puts in it, each an author's, shown at first; asked for the sheets it
// answers them, and toggling an author's visibility shows or hides that
// author's sheets (it answers false for an author with no sheet). The sheets' authors are the
// contributors of each primary trace. _TRACE _RENAME (the trace's name, then the new one) and
// _TRACE _DELETE (its name) rename and delete a primary trace, and the Changed event tells of it;
// _TRACE _CLOSE ends the current trace (TRACECURRENT emptied), as deleting the current trace does.
// A new name is refused when empty or already a primary trace's.
package hosts;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.TraceCollection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(TraceCollection.class)
public class EngineTracesHost {
    /** Each sheet's author (id, first and last name) by author id, and whether the sheet is shown. */
    private static final Map<String, String[]> authors = new LinkedHashMap<>();
    private static final Map<String, Boolean> shown = new LinkedHashMap<>();
    /** The open drawing's primary traces by name: each the trace's and its author's parts as the engine sends them. */
    private static final Map<String, String[]> traces = new LinkedHashMap<>();
    private static EventCallback handler;

    @Resetter
    public static void reset() {
        authors.clear();
        shown.clear();
        traces.clear();
    }

    /** A drawing opens: it holds no primary traces, and no trace is current. */
    static void opened() {
        traces.clear();
        String current = EngineSystemVariablesHost.get("TRACECURRENT");
        if (current != null && !current.isEmpty()) {
            EngineSystemVariablesHost.set("TRACECURRENT", "");
        }
    }

    /** The open drawing gets the primary trace [name] (id [id], on the model) of the author [authorId]. */
    public static void addTrace(String id, String name, String authorId, String firstName, String lastName) {
        traces.put(name, new String[] {"{\"traceId\":\"" + id + "\",\"traceName\":\"" + name + "\",\"layoutName\":\"Model\",\"createdBy\":\""
            + authorId + "\",\"createdAt\":\"\",\"modifiedBy\":\"" + authorId + "\",\"modifiedAt\":\"\",\"authors\":[\"" + authorId
            + "\"],\"primary\":true,\"connectedPaper\":{\"traceId\":\"" + id + "\",\"sourceType\":0,\"dwgShareUrl\":\"\",\"hubId\":\"\","
            + "\"projectId\":\"\",\"lineageUrn\":\"\",\"accMarkupAuthors\":[]},\"isCheckout\":false,\"checkoutStatus\":\"\",\"checkoutStatusDetails\":\"\"}",
            "{\"authorId\":\"" + authorId + "\",\"userName\":\"" + authorId + "\",\"firstName\":\"" + firstName + "\",\"lastName\":\""
            + lastName + "\",\"avatar\":\"\"}"});
        changed();
    }

    /** The engine's Changed event: the open drawing's primary traces as they are now. */
    private static void changed() {
        if (handler != null) {
            StringBuilder changed = new StringBuilder();
            for (String[] trace : traces.values()) {
                changed.append(changed.length() == 0 ? "" : ",").append(trace[0]);
            }
            handler.onEvent("Changed", "{\"obj\":[" + changed + "]}");
        }
    }

    /** The command line ran [command] (its lines joined by spaces). */
    static void commandRun(String command) {
        String name = command.replaceFirst("^_TRACE _(OPEN|DELETE|RENAME) ", "").trim();
        String current = EngineSystemVariablesHost.get("TRACECURRENT");
        if (command.startsWith("_TRACE _OPEN ") && traces.containsKey(name)) {
            EngineSystemVariablesHost.set("TRACECURRENT", name);
        } else if (command.startsWith("_TRACE _CLOSE") && current != null && !current.isEmpty()) {
            EngineSystemVariablesHost.set("TRACECURRENT", "");
        } else if (command.startsWith("_TRACE _DELETE ") && traces.remove(name) != null) {
            if (name.equals(current)) {
                EngineSystemVariablesHost.set("TRACECURRENT", "");
            }
            changed();
        } else if (command.startsWith("_TRACE _RENAME ")) {
            // The trace's name, then its new name.
            Map<String, String[]> renamed = new LinkedHashMap<>();
            for (Map.Entry<String, String[]> trace : traces.entrySet()) {
                String old = trace.getKey();
                String newName = name.startsWith(old + " ") ? name.substring(old.length() + 1) : old;
                renamed.put(newName, new String[] {trace.getValue()[0].replace("\"traceName\":\"" + old + "\"", "\"traceName\":\"" + newName + "\""), trace.getValue()[1]});
                if (old.equals(current) && !newName.equals(old)) {
                    EngineSystemVariablesHost.set("TRACECURRENT", newName);
                }
            }
            traces.clear();
            traces.putAll(renamed);
            changed();
        }
    }

    /** A trace's new name: refused when empty (EmptyString) or a primary trace's already (DuplicateKey), else Ok. */
    @Implementation
    protected void jniValidateName(String args, MessagingApiCallback callback) {
        String name = args.replaceFirst("^\\{\"traceName\":\"(.*)\"}$", "$1");
        callback.onSuccess("{\"result\":" + (name.isEmpty() ? -251 : traces.containsKey(name) ? 23 : 0) + "}");
    }

    @Implementation
    protected void jniRegisterEventHandler(EventCallback callback) {
        handler = callback;
    }

    /** The open drawing holds a sheet of the author [id] on the trace "Review". */
    public static void addSheet(String id, String firstName, String lastName) {
        authors.put(id, new String[] {id, firstName, lastName});
        shown.put(id, true);
    }

    /** Whether the sheet of the author [id] is shown. */
    public static boolean isShown(String id) {
        return shown.get(id);
    }

    @Implementation
    protected void jniGetPrimaryTraces(String args, MessagingApiCallback callback) {
        StringBuilder result = new StringBuilder();
        for (String[] trace : traces.values()) {
            // The sheets' authors are the trace's contributors.
            StringBuilder contributions = new StringBuilder();
            for (String[] author : authors.values()) {
                contributions.append(contributions.length() == 0 ? "" : ",").append("{\"trace\":").append(trace[0]).append(",\"author\":{\"authorId\":\"")
                    .append(author[0]).append("\",\"userName\":\"").append(author[0]).append("\",\"firstName\":\"").append(author[1])
                    .append("\",\"lastName\":\"").append(author[2]).append("\",\"avatar\":\"\"}}");
            }
            result.append(result.length() == 0 ? "" : ",").append("{\"primary\":").append(trace[0]).append(",\"author\":").append(trace[1])
                .append(",\"contributions\":[").append(contributions).append("]}");
        }
        callback.onSuccess("{\"result\":[" + result + "]}");
    }

    @Implementation
    protected void jniGetTraceSheets(String args, MessagingApiCallback callback) {
        StringBuilder sheets = new StringBuilder();
        for (String[] author : authors.values()) {
            sheets.append(sheets.length() == 0 ? "" : ",").append("{\"authorId\":\"").append(author[0]).append("\",\"traceId\":\"T1\",")
                .append("\"authorName\":\"").append(author[0]).append("\",\"authorFirstName\":\"").append(author[1])
                .append("\",\"authorLastName\":\"").append(author[2]).append("\",\"avatarURI\":\"\",\"isPrimary\":false,")
                .append("\"isOn\":").append(shown.get(author[0])).append(",\"isActiveInEditor\":false,\"modifiedAt\":\"\",")
                .append("\"primaryTraceName\":\"Review\",\"blockReferenceId\":0,\"isProvisional\":false}");
        }
        callback.onSuccess("{\"result\":[" + sheets + "]}");
    }

    @Implementation
    protected void jniToggleTraceSheetVisibility(String args, MessagingApiCallback callback) {
        String id = args.replaceFirst("^\\{\"authorId\":\"(.*)\"}$", "$1");
        boolean known = shown.containsKey(id);
        if (known) {
            shown.put(id, !shown.get(id));
        }
        callback.onSuccess("{\"result\":" + known + "}");
    }
}
