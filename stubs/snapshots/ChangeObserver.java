// Stand-in for the Compose runtime's SnapshotStateObserver under a given name: the apply
// notifications not yet drained (null, one Set or a List of Sets), the scheduler that runs the
// drain, and whether a drain is already scheduled.
package snapshots;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

public final class ChangeObserver {
    public final AtomicReference<Object> pendingChanges = new AtomicReference<>(null);
    public final Function1 scheduler;
    private final AtomicBoolean sendingNotifications = new AtomicBoolean(false);

    public ChangeObserver(Function1 scheduler) {
        this.scheduler = scheduler;
    }

    /** True when no drain was scheduled yet; the caller then schedules one. */
    public static boolean trySchedule(ChangeObserver observer) {
        return observer.sendingNotifications.compareAndSet(false, true);
    }

    /** Marks the scheduled drain as done, so the next change schedules another. */
    public void drained() {
        sendingNotifications.set(false);
    }
}
