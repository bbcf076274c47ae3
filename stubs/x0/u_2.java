// Stand-in for Compose's SnapshotStateObserver under a short name: f holds its scope maps (x0.t_2, also the lock
// they are read under), c whether a notification pass is running, pending the changed state sets not yet handled.
// a(observer) hands the pending changes to the scope maps and tells whether any scope was invalidated.
package x0;

import java.util.ArrayDeque;
import java.util.Set;

public final class u_2 {
    public final p0.d_2<t_2> f = new p0.d_2<>(new Object[16]);
    public boolean c;
    public final ArrayDeque<Set<?>> pending = new ArrayDeque<>();

    /** Queues a set of changed states for the next pass. */
    public void onChanged(Set<?> changed) {
        synchronized (pending) {
            pending.add(changed);
        }
    }

    public static boolean a(u_2 observer) {
        boolean invalidated = false;
        while (true) {
            Set<?> changed;
            synchronized (observer.pending) {
                changed = observer.pending.poll();
            }
            if (changed == null) {
                return invalidated;
            }
            synchronized (observer.f) {
                for (int i = 0; i < observer.f.k; i++) {
                    invalidated |= ((t_2) observer.f.d[i]).invalidate(changed);
                }
            }
        }
    }
}
