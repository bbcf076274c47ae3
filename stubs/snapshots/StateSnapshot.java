// Stand-in for the Compose runtime's Snapshot under a short name, handing on to the real
// androidx.compose.runtime.snapshots.Snapshot: takeNested is takeNestedSnapshot with a read
// observer, enter is makeCurrent and restore restoreCurrent (published to inline code, so reached
// from Java).
package snapshots;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSnapshot {
    public final Snapshot snapshot;

    public StateSnapshot(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    public StateSnapshot takeNested(Function1<Object, Unit> readObserver) {
        return new StateSnapshot(snapshot.takeNestedSnapshot(readObserver));
    }

    /** Makes this snapshot current and returns the one it replaced. */
    public StateSnapshot enter() {
        Snapshot previous = snapshot.makeCurrent();
        return previous == null ? null : new StateSnapshot(previous);
    }

    public void dispose() {
        snapshot.dispose();
    }

    public static void restore(StateSnapshot previous) {
        Snapshot.Companion.getCurrent().restoreCurrent(previous == null ? null : previous.snapshot);
    }
}
