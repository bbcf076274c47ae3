// Stand-in for compose-foundation's LazyListIntervalContent (internal there) under a short name: the
// items a lazy list's content block declares, here the key of each item in order (a).
package c0;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    /** the keys of the items, in order */
    public final List<Object> a = new ArrayList<>();
}
