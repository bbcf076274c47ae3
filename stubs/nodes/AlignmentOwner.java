// Stand-in for Compose's AlignmentLinesOwner under a given name: a child layout whose alignment
// lines its parent collects.
package nodes;

import java.util.Map;

public interface AlignmentOwner {
    /** The owner's alignment lines: whether they need refreshing and their positions by key. */
    final class Lines {
        public boolean dirty;
        public final Map values = new java.util.LinkedHashMap();
    }

    boolean isPlaced();

    Lines alignmentLines();

    void refresh();

    Coordinator coordinator();
}
