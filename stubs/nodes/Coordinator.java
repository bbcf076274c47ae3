// Stand-in for Compose's NodeCoordinator under a given name: one level of a layout node's chain,
// with the alignment lines it reports and the level that wraps it.
package nodes;

import java.util.LinkedHashMap;
import java.util.Map;

import layout.AlignmentKey;

public class Coordinator {
    public Coordinator parent;
    public final Map<AlignmentKey, Integer> lines = new LinkedHashMap<>();
}
