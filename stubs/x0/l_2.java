// Stand-in for Compose's snapshot globals (SnapshotKt) under a short name: b = the global snapshot
// lock, d = the next snapshot id, g = the registered apply observers.
package x0;

import java.util.Collections;
import java.util.List;

public final class l_2 {
    public static final Object b = new Object();
    public static int d = 1;
    public static Object g = Collections.<Object>emptyList();

    private l_2() {
    }
}
