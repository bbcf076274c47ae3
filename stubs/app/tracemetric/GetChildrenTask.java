// Stand-in for Firebase Performance's TraceMetric.Builder under a given name: fills a message, copied
// before the first change after build() so a built message never changes.
package app.tracemetric;

public final class GetChildrenTask {
    public Placeable message = new Placeable();
    private boolean built;

    /** Sets the trace's name (the first field the library's builder sets). */
    public void setStartTime(String name) {
        ensureCopied();
        message.name = name;
    }

    /** Sets the client start time, in microseconds. */
    public void setDuration(long startTimeUs) {
        ensureCopied();
        message.clientStartTimeUs = startTimeUs;
    }

    /** Sets the duration from start to end, in microseconds. */
    public void setEndTime(long durationUs) {
        ensureCopied();
        message.durationUs = durationUs;
    }

    public void putCounter(long count, String name) {
        ensureCopied();
        message.counters.put(name, count);
    }

    public void addSubtrace(Placeable subtrace) {
        ensureCopied();
        message.subtraces.add(subtrace);
    }

    public void ensureCopied() {
        if (built) {
            message = message.copy();
            built = false;
        }
    }

    public Placeable build() {
        built = true;
        return message;
    }
}
