// Stand-in for the Optimizely SDK's preview log (the SDK isn't served): the goals reached and the
// errors met while a preview runs, each with its time.
package com.optimizely.preview;

import java.util.ArrayList;
import java.util.List;

public class PreviewLog {
    public enum Type { GOAL, ERROR }

    public static class LogEntry {
        public final Type type;
        public final String message;
        public final long timestamp;

        public LogEntry(Type type, String message, long timestamp) {
            this.type = type;
            this.message = message;
            this.timestamp = timestamp;
        }
    }

    private final List<LogEntry> goals = new ArrayList<>();
    private final List<LogEntry> errors = new ArrayList<>();

    public void add(LogEntry entry) {
        (entry.type == Type.GOAL ? goals : errors).add(entry);
    }

    public List<LogEntry> getGoals() {
        return goals;
    }

    public List<LogEntry> getErrors() {
        return errors;
    }
}
