// Stand-in for the Compose runtime's BroadcastFrameClock under a short name: e is its lock, n the
// frame awaiters and q the count of frames asked for (reset once no awaiter is left).
package n0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class g_2 {
    public final Object e = new Object();
    public final List<f_2> n = new ArrayList<>();
    public final AtomicInteger q = new AtomicInteger(0);
}
