// A shrinker-merged list helper under a short name: b(n, list) is the n-th element from the end.
package kn;

import java.util.List;

public final class c_2 {
    private c_2() {
    }

    public static Object b(int fromEnd, List<?> list) {
        return list.get(list.size() - fromEnd);
    }
}
