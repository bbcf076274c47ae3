// Stand-in for Firebase Performance's Counter under a given name: a named count.
package app.metrics;

import java.util.concurrent.atomic.AtomicLong;

public class MetricEntry {
    public final String name;
    public final AtomicLong counter = new AtomicLong();

    public MetricEntry(String name) {
        this.name = name;
    }
}
