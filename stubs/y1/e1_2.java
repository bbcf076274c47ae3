// Compose UI's node comparators under a short name: kind 1 is DepthSortedSet's DepthComparator,
// which orders layout nodes by depth and then by identity, so distinct nodes never compare equal.
package y1;

import java.util.Comparator;

public final class e1_2 implements Comparator<Object> {
    public final int kind;

    public e1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        e0_2 a = (e0_2) first;
        e0_2 b = (e0_2) second;
        int byDepth = Integer.compare(a.depth, b.depth);
        if (byDepth != 0) {
            return byDepth;
        }
        return Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    }
}
