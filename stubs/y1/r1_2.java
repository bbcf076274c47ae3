// Compose UI's SortedSet (a java.util.TreeSet on the JVM) under a short name: the nodes of a
// DepthSortedSet, in the order of the comparator given.
package y1;

import java.util.Comparator;
import java.util.TreeSet;

public final class r1_2 extends TreeSet<Object> {
    public r1_2(Comparator<Object> comparator) {
        super(comparator);
    }
}
