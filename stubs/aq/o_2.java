// Stand-in for compose-foundation's NearestRangeKeyIndexMap (internal there) under a short name: the
// index of each item key of a lazy list's content within a range of indices; b(key) is the index of
// key, -1 when it isn't in the range.
package aq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class o_2 {
    private final Map<Object, Integer> indices = new HashMap<>();

    public o_2(wo.g_2 range, c0.g_2 content) {
        List<Object> keys = content.a;
        int last = Math.min(range.getLast(), keys.size() - 1);
        for (int i = Math.max(range.getFirst(), 0); i <= last; i++) {
            this.indices.put(keys.get(i), i);
        }
    }

    /** getIndex(key) */
    public int b(Object key) {
        Integer index = this.indices.get(key);
        return index == null ? -1 : index;
    }
}
