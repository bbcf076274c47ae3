// Stand-in for Firebase Performance's TraceMetric message under a given name: a trace's name, start,
// duration, counters, subtraces, custom attributes and sessions.
package app.tracemetric;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Placeable {
    /**
     * Unlike the library's TraceMetric, which cannot change once built and is read through
     * getters, these public fields stay writable on a built message.
     */
    public String name;
    public long clientStartTimeUs;
    public long durationUs;
    public final Map<String, Long> counters = new LinkedHashMap<>();
    public final List<Placeable> subtraces = new ArrayList<>();
    public final Map<String, String> customAttributes = new LinkedHashMap<>();
    public final List<GetItemTask> perfSessions = new ArrayList<>();

    public static GetChildrenTask newBuilder() {
        return new GetChildrenTask();
    }

    public static Map<String, String> customAttributesOf(Placeable message) {
        return message.customAttributes;
    }

    public static void setAllSpans(Placeable message, List spans) {
        message.perfSessions.addAll(spans);
    }

    Placeable copy() {
        Placeable copy = new Placeable();
        copy.name = name;
        copy.clientStartTimeUs = clientStartTimeUs;
        copy.durationUs = durationUs;
        copy.counters.putAll(counters);
        copy.subtraces.addAll(subtraces);
        copy.customAttributes.putAll(customAttributes);
        copy.perfSessions.addAll(perfSessions);
        return copy;
    }
}
