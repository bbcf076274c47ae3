// Stand-in for the drawing engine's native trace collection (the engine's native library can't be
// had here): the drawings it opens hold no primary traces, so asked for them it answers none. The
// open drawing's trace sheets are those that addSheet() puts in it, each an author's, shown at first;
// asked for the sheets it answers them, and toggling an author's visibility shows or hides that
// author's sheets (it answers false for an author with no sheet).
package hosts;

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

    @Resetter
    public static void reset() {
        authors.clear();
        shown.clear();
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
        callback.onSuccess("{\"result\":[]}");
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
