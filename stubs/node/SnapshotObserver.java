// Stand-in for Compose's OwnerSnapshotObserver under a given name, handing on to the real
// SnapshotStateObserver: observeReads runs block and calls onChanged with target when a state it
// read changes.
package node;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SnapshotObserver {
    public final SnapshotStateObserver observer;

    public SnapshotObserver(Function1<Function0<Unit>, Unit> onChangedExecutor) {
        this.observer = new SnapshotStateObserver(onChangedExecutor);
    }

    public <T> void observeReads(T target, Function1<T, Unit> onChanged, Function0<Unit> block) {
        observer.observeReads(target, onChanged, block);
    }
}
