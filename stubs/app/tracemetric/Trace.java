// Stand-in for Firebase Performance's Trace under the member names TypedHolder reads (the library's
// own fields are private): n name, X start, Y end, p counters by name, t subtraces, r sessions.
package app.tracemetric;

import app.metrics.MetricEntry;
import app.spans.SpanAttribute;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Trace {
    public final String n;
    public TraceTimer X;
    public TraceTimer Y;
    public final Map<String, MetricEntry> p = new LinkedHashMap<>();
    public final ArrayList<Trace> t = new ArrayList<>();
    public final List<SpanAttribute> r = new ArrayList<>();
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public Trace(String name) {
        this.n = name;
    }

    public Map<String, String> getAttributes() {
        return new LinkedHashMap<>(attributes);
    }
}
