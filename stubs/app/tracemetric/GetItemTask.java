// Stand-in for Firebase Performance's PerfSession message (v1) under a given name: a session id and
// whether the session is verbose.
package app.tracemetric;

public final class GetItemTask {
    public final String sessionId;
    public final boolean verbose;

    public GetItemTask(String sessionId, boolean verbose) {
        this.sessionId = sessionId;
        this.verbose = verbose;
    }
}
