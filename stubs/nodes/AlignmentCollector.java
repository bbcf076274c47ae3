// Stand-in for Compose's AlignmentLines under a given name: gathers the alignment line positions
// that an owner's children report, by key.
package nodes;

import java.util.LinkedHashMap;
import java.util.Map;

import layout.AlignmentKey;

public class AlignmentCollector {
    public final Object owner;
    public final Map<AlignmentKey, Integer> results = new LinkedHashMap<>();

    public AlignmentCollector(AlignmentOwner owner) {
        this.owner = owner;
    }

    public Map<AlignmentKey, Integer> linesOf(Coordinator coordinator) {
        return coordinator.lines;
    }

    public int positionOf(Coordinator coordinator, AlignmentKey line) {
        Integer position = coordinator.lines.get(line);
        return position != null ? position : Integer.MIN_VALUE;
    }

    /** Keeps the furthest position seen for a line. */
    public static void record(AlignmentCollector collector, AlignmentKey line, int position, Coordinator coordinator) {
        Integer known = collector.results.get(line);
        collector.results.put(line, known == null ? position : Math.max(known, position));
    }
}
