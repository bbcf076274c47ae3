// Stand-in for Firebase Performance's PerfSession under a given name: a session a trace ran in.
package app.spans;

import app.tracemetric.GetItemTask;

import java.util.List;

public class SpanAttribute {
    public final String sessionId;
    public final boolean verbose;

    public SpanAttribute(String sessionId, boolean verbose) {
        this.sessionId = sessionId;
        this.verbose = verbose;
    }

    /**
     * The sessions as messages, the first verbose one moved to the front (as the library sorts
     * them); null for an empty list.
     */
    public static GetItemTask[] convertAll(List<SpanAttribute> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        GetItemTask[] result = new GetItemTask[sessions.size()];
        int verboseIndex = -1;
        for (int i = 0; i < sessions.size(); i++) {
            SpanAttribute session = sessions.get(i);
            result[i] = new GetItemTask(session.sessionId, session.verbose);
            if (verboseIndex < 0 && session.verbose) {
                verboseIndex = i;
            }
        }
        if (verboseIndex > 0) {
            GetItemTask first = result[0];
            result[0] = result[verboseIndex];
            result[verboseIndex] = first;
        }
        return result;
    }
}
